package ru.gardetra.sbis.attachments.decl.v2

/**
 * Тип сортировки списка вложений.
 */
enum class AttachmentListSortType {
    /** По названию. */
    BY_NAME,

    /** По дате. */
    BY_DATE
}

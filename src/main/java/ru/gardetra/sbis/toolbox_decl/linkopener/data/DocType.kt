package ru.gardetra.sbis.toolbox_decl.linkopener.data

/**
 * Тип документа, на который ведёт ссылка.
 */
enum class DocType {
    /** Инструкция. */
    INSTRUCTDOC,

    /** Файл на диске. */
    DISC
}

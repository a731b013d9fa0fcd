package ru.gardetra.sbis.attachments.ui.v2.swipe_menu

import java.util.EnumSet

/**
 * Пункт свайп-меню вложения.
 */
enum class AttachmentSwipeItemType {
    /** Удаление. */
    DELETE
}

/**
 * Пункты свайп-меню вложения по умолчанию: все.
 */
val defaultAttachmentSwipeItemsType: Set<AttachmentSwipeItemType> =
    EnumSet.allOf(AttachmentSwipeItemType::class.java)

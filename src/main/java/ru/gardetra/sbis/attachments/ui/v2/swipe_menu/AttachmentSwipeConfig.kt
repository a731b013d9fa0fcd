package ru.gardetra.sbis.attachments.ui.v2.swipe_menu

/**
 * Настройка свайп-меню вложений.
 *
 * @property swipeItemsType показываемые пункты меню
 * @property swipeCallback обработчик нажатий на пункты меню
 */
data class AttachmentSwipeConfig(
    val swipeItemsType: Set<AttachmentSwipeItemType>,
    val swipeCallback: AttachmentSwipeItemClickHandler
)

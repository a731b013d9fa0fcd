package ru.gardetra.sbis.attachments.ui.v2.swipe_menu

import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentSwipeItemClickHandler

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

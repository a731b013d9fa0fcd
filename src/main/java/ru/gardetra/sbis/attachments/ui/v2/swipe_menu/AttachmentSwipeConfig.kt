package ru.gardetra.sbis.attachments.ui.v2.swipe_menu

import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentSwipeItemClickHandler

/**
 * Настройка свайп-меню вложений.
 *
 * @property swipeItemsType показываемые пункты меню
 * @property blParamSource список, который выполняет действия пунктов меню над своими вложениями
 */
data class AttachmentSwipeConfig(
    val swipeItemsType: Set<AttachmentSwipeItemType>,
    val blParamSource: AttachmentSwipeItemClickHandler
)

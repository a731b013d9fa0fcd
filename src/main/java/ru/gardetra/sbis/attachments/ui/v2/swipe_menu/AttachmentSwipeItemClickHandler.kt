package ru.gardetra.sbis.attachments.ui.v2.swipe_menu

/**
 * Обработчик нажатий на пункты свайп-меню вложения.
 */
interface AttachmentSwipeItemClickHandler

package ru.gardetra.sbis.attachments.ui.v2.handler

/**
 * Обработчик нажатий на пункты свайп-меню вложения.
 */
interface AttachmentSwipeItemClickHandler

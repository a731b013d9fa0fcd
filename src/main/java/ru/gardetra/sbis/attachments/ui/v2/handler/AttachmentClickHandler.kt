package ru.gardetra.sbis.attachments.ui.v2.handler

/**
 * Обработчик нажатий на вложения списка.
 */
interface AttachmentClickHandler

package ru.gardetra.sbis.attachments.ui.v2.handler

/**
 * Обработчик нажатий на загружаемые файлы списка.
 */
interface UploadFileClickHandler

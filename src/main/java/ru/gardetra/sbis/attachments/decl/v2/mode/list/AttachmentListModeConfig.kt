package ru.gardetra.sbis.attachments.decl.v2.mode.list

/**
 * Конфигурация режима работы списка вложений (добавление файлов, выбор файлов и т.п.),
 * активируемого через AttachmentListComponent.activateMode.
 */
interface AttachmentListModeConfig

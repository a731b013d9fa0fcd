package ru.gardetra.sbis.attachments.models

/**
 * Модель вложения документа ЭДО.
 */
interface AttachmentEdoModel

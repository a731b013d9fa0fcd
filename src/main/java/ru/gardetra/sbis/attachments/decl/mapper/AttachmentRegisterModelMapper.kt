package ru.gardetra.sbis.attachments.decl.mapper

/**
 * Маппер вложений в модели реестра вложений.
 */
interface AttachmentRegisterModelMapper

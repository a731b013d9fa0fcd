package ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel

/**
 * Состояние экрана ссылки на вложение.
 *
 * @property url адрес ссылки
 * @property publiclyAvailable доступна ли ссылка всем
 * @property canSwitchPubliclyAvailable можно ли менять доступ
 * @property onPubliclyAvailableSwitching идёт смена доступа
 */
data class AttachmentLinkVM(
    val url: String,
    val publiclyAvailable: Boolean,
    val canSwitchPubliclyAvailable: Boolean,
    val onPubliclyAvailableSwitching: Boolean = false
)

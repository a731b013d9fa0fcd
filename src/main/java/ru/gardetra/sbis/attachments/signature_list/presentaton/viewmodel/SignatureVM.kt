package ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel

/**
 * Подпись в списке подписей вложения.
 *
 * @property isMy подпись текущего пользователя
 */
data class SignatureVM(
    val fullName: String,
    val companyName: String,
    val inn: String,
    val isMy: Boolean
)

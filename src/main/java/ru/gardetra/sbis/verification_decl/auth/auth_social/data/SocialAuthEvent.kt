package ru.gardetra.sbis.verification_decl.auth.auth_social.data

/**
 * Результат входа через соцсеть.
 *
 * @property authData данные входа.
 * @param isSuccess вход выполнен.
 * @property error текст ошибки соцсети; null — соцсеть ошибку не сообщила (например, вход отменён).
 * @property isCodeAuth соцсеть вернула код авторизации, полученный на экране входа приложения.
 * @property isRestorePassword вход не отменён пользователем.
 */
class SocialAuthEvent(
    val authData: SocialAuthData?,
    isSuccess: Boolean,
    val error: String? = null,
    val isCodeAuth: Boolean = false,
    val isRestorePassword: Boolean = false
) {

    /** Вход выполнен. */
    val success: Boolean = isSuccess

    /** Показать ошибку входа: вход не выполнен и соцсеть сообщила ошибку. */
    val showError: Boolean = !isSuccess && error != null

    /** Закрыть экран входа соцсети приложения: он открывается для входа по коду. */
    val navigateBack: Boolean = isCodeAuth
}

package ru.gardetra.sbis.verification_decl.auth.auth_social.data

/**
 * Соцсеть, через которую выполняется вход; [EMPTY] — вход через соцсеть не начат.
 */
enum class SocialProvider {
    VK,
    GOOGLE,
    YANDEX,
    ESIA,
    APPLE,
    EMPTY
}

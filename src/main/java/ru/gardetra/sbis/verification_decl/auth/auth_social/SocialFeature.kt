package ru.gardetra.sbis.verification_decl.auth.auth_social

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича входа через соцсети.
 */
interface SocialFeature : Feature {

    /** Новый менеджер входа через соцсети для экрана входа. */
    fun createSocialAuthManager(): SocialAuthManager
}

package ru.gardetra.sbis.verification_decl.auth.auth_social

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича входа через соцсети.
 */
interface SocialFeature : Feature {

    /** Новый менеджер входа через соцсети для экрана входа. */
    fun createSocialAuthManager(): SocialAuthManager

    /** Экран входа через Apple ID в приложении; null - такого экрана нет. */
    val appleFragment: (() -> Fragment)? get() = null

    /** Экран входа через ЕСИА в приложении; null - такого экрана нет. */
    val esiaFragment: (() -> Fragment)? get() = null
}

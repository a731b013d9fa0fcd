package ru.gardetra.sbis.auth_social

import javax.inject.Inject
import javax.inject.Provider
import ru.gardetra.sbis.auth_social.socialauth.utils.SocialAuthManagerImpl
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature

/**
 * Фича входа через соцсети: новый менеджер со своими авторизаторами на каждый экран входа.
 */
internal class SocialFeatureImpl @Inject constructor(
    private val managerProvider: Provider<SocialAuthManagerImpl>
) : SocialFeature {

    override fun createSocialAuthManager(): SocialAuthManager = managerProvider.get()
}

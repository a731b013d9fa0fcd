package ru.gardetra.sbis.login.obnera.auth.entry.di

import ru.gardetra.sbis.login.obnera.auth.contract.SabyClientsAuthDependency
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager

/** Зависимости экрана входа. */
internal class EntryModule {

    /** Менеджер входа через соцсети с роутером экрана [delegateRouter]; null - соцсети не подключены. */
    fun provideAuthManager(delegateRouter: EntryRouter, dependency: SabyClientsAuthDependency): SocialAuthManager? =
        dependency.socialFeature?.createSocialAuthManager()?.apply { setRouter(delegateRouter) }
}

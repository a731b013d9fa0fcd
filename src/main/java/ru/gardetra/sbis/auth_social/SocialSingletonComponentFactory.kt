package ru.gardetra.sbis.auth_social

import ru.gardetra.sbis.auth_social.di.DaggerSocialSingletonComponent
import ru.gardetra.sbis.auth_social.di.SocialSingletonComponent

/** Компонент модуля для приложения плагина. */
internal fun createSocialSingletonComponent(): SocialSingletonComponent =
    DaggerSocialSingletonComponent.builder()
        .context(AuthSocialPlugin.application)
        .build()

/*
 * Declares the social sign-in Dagger component: it exposes the feature, and it must be built with
 * a Context.
 */
package ru.gardetra.sbis.auth_social.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature

/**
 * Компонент модуля входа через соцсети.
 */
@Singleton
@Component
interface SocialSingletonComponent {

    /** Фича входа через соцсети. */
    val feature: SocialFeature

    @Component.Builder
    interface Builder {

        /**
         * The bound Context is what the graph passes to the authorizers and prefs that need one.
         */
        @BindsInstance
        fun context(context: Context): Builder

        /**
         * Building requires context() to have been called first.
         */
        fun build(): SocialSingletonComponent
    }
}

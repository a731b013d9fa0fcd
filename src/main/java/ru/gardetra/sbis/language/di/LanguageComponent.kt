/*
 * Dagger component of the language module, scoped @Singleton and fed by LanguageModule,
 * CommonSingletonComponent and LanguageDependency.
 */
package ru.gardetra.sbis.language.di

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.language.LanguagePlugin
import ru.gardetra.sbis.language.domain.change.LanguageInteractor
import ru.gardetra.sbis.language.domain.listening.ListeningLanguageInteractor
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Компонент модуля языка приложения.
 */
@Singleton
@Component(
    modules = [LanguageModule::class],
    dependencies = [CommonSingletonComponent::class, LanguageDependency::class]
)
interface LanguageComponent {

    fun context(): Context

    val interactor: LanguageInteractor

    val listenInteractor: ListeningLanguageInteractor

    /**
     * Comes from LanguageDependency, whose getter in LanguagePlugin asks the provider on each
     * call.
     */
    fun loginInterface(): LoginInterface

    /**
     * getInstance ignores its context argument and returns the plugin's cached or newly built
     * component.
     */
    companion object {
        /** Компонент модуля языка; доступен после старта менеджера плагинов. */
        @JvmStatic
        fun getInstance(context: Context): LanguageComponent = LanguagePlugin.languageComponent
    }
}

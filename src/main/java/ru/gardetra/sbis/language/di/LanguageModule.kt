/*
 * Provides the two language repositories, both built over Prefs; with @Singleton, each component
 * creates each repository once.
 */
package ru.gardetra.sbis.language.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.sbis.language.data.Prefs
import ru.gardetra.sbis.language.domain.change.ChangeLanguageRepository
import ru.gardetra.sbis.language.domain.listening.ListeningLanguageRepository

@Module
class LanguageModule {

    /**
     * Prefs is unscoped, so this repository and the listening one receive separate Prefs objects.
     */
    @Singleton
    @Provides
    fun provideLanguageRepo(prefs: Prefs): ChangeLanguageRepository = ChangeLanguageRepository(prefs)

    @Singleton
    @Provides
    fun provideListeningLanguageRepo(prefs: Prefs): ListeningLanguageRepository = ListeningLanguageRepository(prefs)
}

/*
 * Dagger module that builds one ChangeLanguagePresenter per ChangeLanguageScope from the bound app
 * name, the LanguageInteractor and the withEnabled flag.
 */
package ru.gardetra.sbis.language.presentation.di

import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.language.domain.change.LanguageInteractor
import ru.gardetra.sbis.language.presentation.ChangeLanguagePresenter

@Module
class ChangeLanguageModule {

    @ChangeLanguageScope
    @Provides
    fun providePresenter(
        demoApplication: String,
        interactor: LanguageInteractor,
        withEnabled: Boolean,
    ): ChangeLanguagePresenter = ChangeLanguagePresenter(demoApplication, interactor, withEnabled)
}

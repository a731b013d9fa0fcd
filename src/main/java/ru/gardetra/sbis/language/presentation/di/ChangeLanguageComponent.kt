/*
 * Dagger component for the language panel. The app name and the withEnabled flag are bound as
 * instances, and the parent LanguageComponent supplies the rest. getPresenter returns the
 * presenter kept for this component's ChangeLanguageScope.
 */
package ru.gardetra.sbis.language.presentation.di

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.language.di.LanguageComponent
import ru.gardetra.sbis.language.presentation.ChangeLanguagePresenter

/**
 * Компонент панели смены языка.
 */
@ChangeLanguageScope
@Component(modules = [ChangeLanguageModule::class], dependencies = [LanguageComponent::class])
interface ChangeLanguageComponent {

    fun getPresenter(): ChangeLanguagePresenter

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance demoApplication: String,
            parent: LanguageComponent,
            @BindsInstance withEnabled: Boolean,
        ): ChangeLanguageComponent
    }
}

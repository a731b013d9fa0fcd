/*
 * Builds the screen's ViewModel in two steps: first a Factory from the user, personal account and
 * interactor, then a fragment-scoped ViewModelProvider.
 */
package ru.gardetra.sbis.manage_features.presentation.di

import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.manage_features.data.GetValueInteractor
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesViewModel
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount

/** Зависимости экрана фич. */
class ManageFeaturesFragmentModule {

    fun provideVMFactory(user: UserAccount?, account: PersonalAccount, getValue: GetValueInteractor) =
        ManageFeaturesViewModel.Factory(user, account, getValue)

    /**
     * Because the provider is scoped to the fragment, repeated calls within its lifetime return
     * the same instance, and the factory's arguments are used only on first creation.
     */
    fun provideViewModel(fragment: ManageFeaturesFragment, factory: ManageFeaturesViewModel.Factory) =
        ViewModelProvider(fragment, factory)[ManageFeaturesViewModel::class.java]
}

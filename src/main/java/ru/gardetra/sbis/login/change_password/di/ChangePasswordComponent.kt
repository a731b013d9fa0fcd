/*
 * Wires the change-password screen together. The component factory receives the fragment, the
 * config, the user id and the request delegate. The module derives a command runner, a Context, a
 * ValidationRepository and the ViewModel from the fragment and the mapper. The view-model factory
 * then passes everything it collected to ChangePasswordViewModel's constructor in a fixed order.
 * The ViewModel is fetched through a ViewModelProvider bound to the fragment, so an existing
 * instance for that fragment is returned instead of building a new one.
 */
package ru.gardetra.sbis.login.change_password.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordRouter
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.ChangePasswordViewModel
import ru.gardetra.sbis.login.change_password.presentation.viewmodel.request.ChangePasswordDelegate
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.login.common.utils.validators.PasswordValidator

/** Зависимости экрана смены пароля. */
interface ChangePasswordComponent {

    fun viewModel(): ChangePasswordViewModel

    interface Factory {
        /**
         * All four arguments become graph bindings. userId and delegate reach the ViewModel
         * unchanged through ChangePasswordViewModelFactory.
         */
        fun create(fragment: ChangePasswordFragment, config: ChangePasswordConfig, userId: Int, delegate: ChangePasswordDelegate): ChangePasswordComponent
    }
}

@Module
class ChangePasswordModule {

    @Provides
    fun provideCommandRunner(fragment: ChangePasswordFragment) = FragmentCommandRunner(fragment)

    /**
     * requireContext throws if the fragment has no host, so the component must be built while the
     * fragment is attached.
     */
    @Provides
    fun provideContext(fragment: ChangePasswordFragment): Context = fragment.requireContext()

    @Provides
    fun provideValidationRepository(mapper: PasswordLevelMapper) = ValidationRepository(mapper)

    /**
     * ViewModels are keyed by class in the fragment's store, so the factory is only used when no
     * ChangePasswordViewModel is stored there yet.
     */
    @Provides
    fun provideViewModel(fragment: ChangePasswordFragment, factory: ChangePasswordViewModelFactory): ChangePasswordViewModel =
        ViewModelProvider(fragment, factory)[ChangePasswordViewModel::class.java]
}

/** Создаёт [ChangePasswordViewModel]. */
class ChangePasswordViewModelFactory(
    private val router: ChangePasswordRouter,
    private val passwordValidator: PasswordValidator,
    private val userId: Int,
    private val delegate: ChangePasswordDelegate,
    private val resourceProvider: ResourceProvider,
    private val config: ChangePasswordConfig,
    private val validationRepository: ValidationRepository
) : ViewModelProvider.Factory {

    /**
     * Returns a ChangePasswordViewModel for any modelClass. This matches the only request made,
     * which is ChangePasswordViewModel::class.java in provideViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChangePasswordViewModel(router, passwordValidator, userId, delegate, resourceProvider, config, validationRepository) as T
}

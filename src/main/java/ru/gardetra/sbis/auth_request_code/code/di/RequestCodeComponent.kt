/*
 * Dependency graph pieces for the request-code screen. The component interface exposes the
 * screen's view model and is created from the fragment and the host fragment's component. The
 * module builds screen helpers from that fragment and binds the screen router as the social
 * router. It picks the social block from the plugin's optional social feature, or falls back to
 * NoSocialViewModel, which stays hidden and does nothing. The view model itself comes from
 * ViewModelProvider through a factory that passes every dependency into its constructor.
 */
package ru.gardetra.sbis.auth_request_code.code.di

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.auth_request_code.AuthRequestCodePlugin
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeSocialDelegate
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeViewModel
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate
import ru.gardetra.sbis.auth_request_code.host.di.HostFragmentComponent
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig
import ru.gardetra.sbis.auth_social.socialauth.presentation.viewmodel.SocialViewModelDelegate
import ru.gardetra.sbis.auth_social.socialauth.utils.SocialAuthManagerImpl
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository
import ru.gardetra.sbis.login.common.utils.ErrorHandler
import ru.gardetra.sbis.login.common.utils.SecondsTimer
import ru.gardetra.sbis.login.common.utils.delegates.OnFocusKeyboardHiding
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.pin_code.PinCodeFeatureImpl
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialViewModel

/** Зависимости экрана запроса кода. */
internal interface RequestCodeComponent {

    fun viewModel(): RequestCodeViewModel

    interface Factory {
        fun create(fragment: RequestCodeFragment, hostFragmentComponent: HostFragmentComponent): RequestCodeComponent
    }
}

@Module
internal class RequestCodeModule {

    @Provides
    fun provideCommandRunner(fragment: RequestCodeFragment) = FragmentCommandRunner(fragment)

    /**
     * The feature's type argument is Any because BasePinCodeRepository.checkCode returns Any.
     */
    @Provides
    fun providePinCodeRepository(fragment: RequestCodeFragment, repository: BasePinCodeRepository): PinCodeFeature<Any> =
        PinCodeFeatureImpl(fragment, repository)

    @Provides
    fun provideActivityLauncher(fragment: RequestCodeFragment): ActivityResultLauncher<Intent> = fragment.socialAppLauncher

    /**
     * Unscoped, so every injection point gets its own SecondsTimer.
     */
    @Provides
    fun provideSecondsTimer() = SecondsTimer()

    @Provides
    fun provideValidationRepository(mapper: PasswordLevelMapper) = ValidationRepository(mapper)

    /**
     * Social navigation goes through the screen's own RequestCodeRouter.
     */
    @Provides
    fun provideSocialRouter(router: RequestCodeRouter): SocialAuthRouter = router

    /** Блок соцсетей из модуля соцсетей; скрыт, если соцсетей в настройках нет или модуль соцсетей не подключён. */
    @Provides
    fun provideSocialViewModelDelegate(
        router: SocialAuthRouter,
        delegate: RequestCodeSocialDelegate,
        config: RequestCodeConfig
    ): SocialViewModel {
        // Returns NoSocialViewModel early when the plugin's optional social feature is null.
        // Otherwise the created manager must be a SocialAuthManagerImpl, or the cast throws
        // ClassCastException.
        val manager = (AuthRequestCodePlugin.socialFeature ?: return NoSocialViewModel()).get()
            .createSocialAuthManager() as SocialAuthManagerImpl
        // The router is set on the manager before the delegate is built around it.
        manager.setRouter(router)
        // networkUtils is lateinit, so this throws UninitializedPropertyAccessException if the
        // plugin never received it. Visibility is set to true afterwards; the disable flag and
        // socialList both come from config.socialProviders.
        return SocialViewModelDelegate(
            AuthRequestCodePlugin.networkUtils.get(),
            manager,
            disable = config.socialProviders.isEmpty(),
            router = router,
            requestDelegate = delegate,
            socialList = config.socialProviders
        ).apply { socialMediaVisible.set(true) }
    }

    @Provides
    fun provideKeyboardHiding() = OnFocusKeyboardHiding()

    @Provides
    fun provideViewModel(fragment: RequestCodeFragment, factory: RequestCodeViewModelFactory): RequestCodeViewModel =
        ViewModelProvider(fragment, factory)[RequestCodeViewModel::class.java]
}

/** Создаёт [RequestCodeViewModel] экрана. */
internal class RequestCodeViewModelFactory(
    private val router: RequestCodeRouter,
    private val errorHandler: ErrorHandler,
    private val automate: Automate,
    private val resourceProvider: ResourceProvider,
    private val socialViewModel: SocialViewModel,
    private val keyboardHiding: OnFocusKeyboardHiding,
    private val pinCodeFeature: PinCodeFeature<Any>,
    private val pinCodeRepository: BasePinCodeRepository,
    private val closeOnBackPress: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; the factory always builds RequestCodeViewModel, the class
     * provideViewModel requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RequestCodeViewModel(
        router, errorHandler, automate, resourceProvider, socialViewModel, keyboardHiding, pinCodeFeature,
        pinCodeRepository, closeOnBackPress
    ) as T
}

/** Блок соцсетей приложения без модуля соцсетей: скрыт, кнопок и результатов входа нет. */
private class NoSocialViewModel : SocialViewModel {
    /**
     * Every flag starts false and nothing in this class changes it, so the block stays hidden and
     * its buttons stay disabled.
     */
    override val socialMediaVisible = ObservableBoolean(false)
    override val socialButtonsEnability = ObservableBoolean(false)
    /**
     * Holds a dimension resource id for a zero value, not a pixel amount.
     */
    override val socialContainerMarginBotton = ObservableInt(ru.gardetra.sbis.login.common.R.dimen.auth_common_zero_value)
    override val socialVkVisibility = ObservableBoolean(false)
    override val socialGoogleVisibility = ObservableBoolean(false)
    override val socialYandexVisibility = ObservableBoolean(false)
    override val socialESIAVisibility = ObservableBoolean(false)
    override val socialAppleVisibility = ObservableBoolean(false)
    /**
     * Empty lambdas, so any click that reaches these actions does nothing.
     */
    override val socialVKAction = {}
    override val socialGoogleAction = {}
    override val socialYandexAction = {}
    override val socialEsiaAction = {}
    override val socialAppleAction = {}
    /**
     * There are no resources to clear and no social results to handle, so both calls are no-ops.
     */
    override fun clearResources() = Unit
    override fun onSocialResult(bundle: Bundle) = Unit
}

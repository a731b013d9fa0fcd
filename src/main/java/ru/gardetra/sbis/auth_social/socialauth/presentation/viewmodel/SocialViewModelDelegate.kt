package ru.gardetra.sbis.auth_social.socialauth.presentation.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import ru.gardetra.sbis.auth_social.socialauth.utils.SocialAuthManagerImpl
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.login.common.R
import ru.gardetra.sbis.login.common.utils.extentions.connect
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialRequestDelegate
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialViewModel
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider
import timber.log.Timber

/**
 * Делегат для методов и свойств отвечающих за вход через соцсети по умолчанию.
 *
 * @property networkUtils утилити для мониторинга интернет соединения.
 * @property socialAuthManager менеджер сервисов соц. авторизации.
 * @property disable флаг отключения блока социальных аккаунтов в UI.
 * @property router роутер навигации по фичи-модулю.
 * @property requestDelegate делегат для обработки логики входа.
 * @property socialList список провайдеров, через которые можно авторизоваться.
 * @property uiSchedulers шедулер основного потока.
 * @property socialMediaVisible изменяемое поле видимости блока социальных аккаунтов для view.
 * @property socialVkVisibility изменяемое поле видимости кнопки вк для view.
 * @property socialGoogleVisibility изменяемое поле видимости кнопки гугл для view.
 * @property socialYandexVisibility изменяемое поле видимости кнопки яндекс для view.
 * @property socialESIAVisibility изменяемое поле видимости кнопки гос услуг для view.
 * @property socialAppleVisibility изменяемое поле видимости кнопки apple для view.
 * @property socialVKAction лямбда, вызывающаяся при клике на кнопку вк.
 * @property socialGoogleAction лямбда, вызывающаяся при клике на кнопку google.
 * @property socialYandexAction лямбда, вызывающаяся при клике на кнопку yandex.
 * @property socialEsiaAction лямбда, вызывающаяся при клике на кнопку гос услуг.
 * @property socialAppleAction лямбда, вызывающаяся при клике на кнопку apple.
 * */
internal class SocialViewModelDelegate(
    private val networkUtils: NetworkUtils,
    private val socialAuthManager: SocialAuthManagerImpl,
    private val disable: Boolean = true,
    private val router: SocialAuthRouter,
    private val requestDelegate: SocialRequestDelegate,
    socialList: List<SocialProvider> = emptyList(),
    private val uiSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : SocialViewModel {

    /**
     * A var because clearResources replaces it with a fresh instance after disposing the old one.
     */
    private var socialDisposable = SerialDisposable()

    /** @SelfDocumented */
    override val socialMediaVisible = object : ObservableBoolean() {
        // disable always wins: the block stays hidden whatever value was set.
        override fun get(): Boolean {
            if (disable) {
                return false
            }

            return super.get()
        }
    }

    override val socialButtonsEnability = ObservableBoolean()

    /**
     * Holds a dimension resource id, not a pixel size; it starts at the zero dimension.
     */
    override val socialContainerMarginBotton = ObservableInt(R.dimen.auth_common_zero_value)

    /** @SelfDocumented */
    override val socialVkVisibility =
        ObservableBoolean(socialMediaVisible).apply {
            set(socialList.contains(SocialProvider.VK))
        }

    /** @SelfDocumented */
    override val socialGoogleVisibility =
        ObservableBoolean(socialMediaVisible).apply {
            set(socialList.contains(SocialProvider.GOOGLE))
        }

    /** @SelfDocumented */
    override val socialYandexVisibility =
        ObservableBoolean(socialMediaVisible).apply {
            set(socialList.contains(SocialProvider.YANDEX))
        }

    /** @SelfDocumented */
    override val socialESIAVisibility =
        ObservableBoolean(socialMediaVisible).apply {
            set(socialList.contains(SocialProvider.ESIA))
        }

    /** @SelfDocumented */
    override val socialAppleVisibility =
        ObservableBoolean(socialMediaVisible).apply {
            set(socialList.contains(SocialProvider.APPLE))
        }

    /** @SelfDocumented */
    override val socialVKAction = { startSocialRegistration(SocialProvider.VK) }

    /** @SelfDocumented */
    override val socialGoogleAction = { startSocialRegistration(SocialProvider.GOOGLE) }

    /** @SelfDocumented */
    override val socialYandexAction = { startSocialRegistration(SocialProvider.YANDEX) }

    /** @SelfDocumented */
    override val socialEsiaAction = { startSocialRegistration(SocialProvider.ESIA) }

    /** @SelfDocumented */
    override val socialAppleAction = { startSocialRegistration(SocialProvider.APPLE) }

    init {
        Timber.d("SocialMediaVisible: $socialMediaVisible")
        // Subscribes at creation only when a current authorizer is already recorded, so a result
        // for an authorization already under way still reaches processResult; otherwise the
        // subscription is made in startSocialRegistration.
        if (socialAuthManager.currentAuthorizer != null) createSocialAuthSubscription() connect socialDisposable
    }

    /**
     * Создание подписки на результаты регистрации/авторизации через соц.сеть.
     *
     * @return disposable подписки на результат.
     */
    private fun createSocialAuthSubscription() =
        socialAuthManager.subscribeAuth()!!
            .observeOn(uiSchedulers)
            .subscribe(::processResult, ::processError)

    /**
     * Ошибка регистрации/авторизации.
     *
     * @param error выброшенная ошибка.
     */
    private fun processError(
        error: Throwable
    ) {
        // An onError ends the Rx subscription, so no later results arrive until
        // startSocialRegistration subscribes again.
        router.showSocialMediaError()
        Timber.e(error)
    }

    /**
     * Результат регистрации/авторизации.
     *
     * @param event результат регистрации/авторизации через соц.сеть.
     */
    private fun processResult(
        event: SocialAuthEvent
    ) {
        val authData = event.authData
        // Data is sent only when success comes with non-null authData; a success without data
        // shows an error only if showError is set.
        if (event.success && authData != null) {
            requestDelegate.sendDataAction(authData)
        } else if (event.showError) {
            router.showSocialMediaError()
        }

        // Closing does not depend on the outcome and runs after the data or error has been
        // handled.
        if (event.navigateBack) router.closeSocialAuthFragment()
    }

    /**
     * Начало регистрации через соц.сеть.
     *
     * @param authorizer: провайдер выбранный пользователем.
     */
    private fun startSocialRegistration(authorizer: SocialProvider) {
        // When offline, no provider is saved and no authorization starts.
        if (!networkUtils.isConnected()) {
            router.showInternetConnectionError()
        } else {
            // The provider is saved and the subscription made before startAuth, so the stream is
            // observed before authorization begins.
            socialAuthManager.saveCurrentProvider(authorizer)
            createSocialAuthSubscription() connect socialDisposable
            socialAuthManager.startAuth(authorizer)
        }
    }

    /** @SelfDocumented */
    override fun clearResources() {
        // A disposed SerialDisposable immediately disposes anything set into it later, so a fresh
        // instance is needed for the next subscription.
        socialDisposable.dispose()
        socialDisposable = SerialDisposable()
        requestDelegate.clear()
        socialAuthManager.clear()
    }

    /** @SelfDocumented */
    override fun onSocialResult(bundle: Bundle) {
        socialAuthManager.onResult(bundle)
    }
}

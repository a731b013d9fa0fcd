package ru.gardetra.sbis.verification_decl.auth.auth_social

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * Состояние и действия блока входа через соцсети.
 */
interface SocialViewModel {

    /** Виден ли блок соцсетей. */
    val socialMediaVisible: ObservableBoolean

    /** Доступны ли кнопки соцсетей. */
    val socialButtonsEnability: ObservableBoolean

    /** Ресурс нижнего отступа блока соцсетей. */
    val socialContainerMarginBotton: ObservableInt

    /** Видна ли кнопка VK. */
    val socialVkVisibility: ObservableBoolean

    /** Видна ли кнопка Google. */
    val socialGoogleVisibility: ObservableBoolean

    /** Видна ли кнопка Yandex. */
    val socialYandexVisibility: ObservableBoolean

    /** Видна ли кнопка Госуслуг. */
    val socialESIAVisibility: ObservableBoolean

    /** Видна ли кнопка Apple. */
    val socialAppleVisibility: ObservableBoolean

    /** Нажатие на кнопку VK. */
    val socialVKAction: () -> Unit

    /** Нажатие на кнопку Google. */
    val socialGoogleAction: () -> Unit

    /** Нажатие на кнопку Yandex. */
    val socialYandexAction: () -> Unit

    /** Нажатие на кнопку Госуслуг. */
    val socialEsiaAction: () -> Unit

    /** Нажатие на кнопку Apple. */
    val socialAppleAction: () -> Unit

    /** Освободить ресурсы. */
    fun clearResources()

    /** Результат экрана входа соцсети. */
    fun onSocialResult(bundle: Bundle)
}

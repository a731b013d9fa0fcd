package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate

import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states.StateSwitcher
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig

/** Автомат экрана кода: переходы [stateSwitcher] по настройкам модуля [config]. */
class Automate(val config: RequestCodeConfig, private val stateSwitcher: StateSwitcher) {

    val state get() = stateSwitcher.state

    /** Запросить код на [recipient] способом из настроек. */
    fun requestCode(recipient: String, onSent: (String, Int) -> Unit) =
        stateSwitcher.request(recipient, config.checkCodeByPhone, onSent)

    /** Адрес изменён: снова ввод. */
    fun onRecipientChanged() {
        if (stateSwitcher.canRequest) stateSwitcher.reset()
    }
}

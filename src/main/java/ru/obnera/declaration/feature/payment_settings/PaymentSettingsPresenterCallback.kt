package ru.obnera.declaration.feature.payment_settings

/**
 * Интерфейс для взаимодействия с презенторои
 */
interface PaymentSettingsPresenterCallback {

    // Разворачивание доп полей
    fun updateSubtitleList()

    fun collapseAdditionalFields()

    // Процесс завершение оформления заказа
    fun requestShowNextScreen()

    /**
     * errorTitle may be omitted when only the message is available.
     */
    fun error(errorMessage: String, errorTitle: String = "")
}

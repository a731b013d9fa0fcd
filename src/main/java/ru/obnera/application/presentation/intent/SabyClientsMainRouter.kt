package ru.obnera.application.presentation.intent

import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy

/**
 * Роутер главного экрана приложения: переходы, которые нужны общей обработке интентов.
 */
interface SabyClientsMainRouter {

    /** Показать панель входа. */
    fun showAuthorizationPanel()

    /** Открыть сканер кодов; отсканированный код придёт в поток кодов интерактора. */
    fun showCodeReader(isFromOrderFlow: Boolean, manualInputStrategy: ManualInputStrategy)
}

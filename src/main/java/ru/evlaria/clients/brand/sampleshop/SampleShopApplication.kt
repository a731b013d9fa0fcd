package ru.evlaria.clients.brand.sampleshop

import ru.evlaria.clients.brand.application.MainPlugin
import ru.gardetra.brands.company_chain_chooser.CompanyChainChooserPlugin
import ru.gardetra.brands.company_details.CompanyDetailsHostPlugin
import ru.gardetra.brands.purchase.PurchaseListPlugin
import ru.gardetra.showcase.company_details_about.CompanyDetailsAboutPlugin
import ru.gardetra.sbis.base_app_components.BuildConfig
import ru.gardetra.sbis.business.receipt.ReceiptPlugin
import ru.gardetra.sbis.entrypoint_guard.activity.ActivityAssistant
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.stubs.cashbox.CashboxHostPlugin
import ru.gardetra.sbis.version_checker_decl.VersioningDispatcher
import ru.obnera.application.application.SabyClientsApplication

/**
 * Приложение бренда: брендовая сборка SabyClients с главным экраном бренда.
 *
 * @param isDebug отладочная ли сборка.
 */
open class SampleShopApplication(isDebug: Boolean = BuildConfig.DEBUG) : SabyClientsApplication(
    isDebug = isDebug,
    isBrand = true,
    launcherIconRes = R.mipmap.brand_ic_launcher,
    appNameRes = R.string.app_name,
    authConsentConfig = ConsentConfig(),
    yandexAppMetrica = APP_METRICA_API_KEY,
) {

    /**
     * Плагины приложения: системный плагин приложения, главный экран бренда, касса, в которую встроена
     * карточка товара, экраны бренда (страница компании, её "О компании", выбор компании сети, покупки) и
     * чеки кассы.
     */
    override val applicationPlugins: Array<Plugin<*>> = arrayOf(
        SampleShopPlugin, MainPlugin, CashboxHostPlugin, CompanyDetailsHostPlugin, CompanyDetailsAboutPlugin,
        CompanyChainChooserPlugin, PurchaseListPlugin, ReceiptPlugin
    )

    /** Версия приложения на точках входа не проверяется: активити пускается сразу. */
    override val versionInterceptor: VersioningDispatcher = object : VersioningDispatcher {
        override fun getOnReadyInterceptor(): ActivityAssistant.OnReadyInterceptor = ActivityAssistant.PassThrough
    }

    private companion object {
        /** Ключ приложения в AppMetrica. */
        const val APP_METRICA_API_KEY = "sampleshop-appmetrica-key"
    }
}

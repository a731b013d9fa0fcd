/*
 * Answers the main screen's requests for other modules' screens from MainPlugin's optional
 * providers. Each provider is read anew on every call, so a provider set after construction is
 * still used. Tab screens fall back to a new empty Fragment when a provider is missing, while
 * transition screens and the scanner intent come back as null. The link controller alone is fixed
 * when the instance is created.
 */
package ru.evlaria.clients.brand.application

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.citychooser.CityChooserParams
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams

/**
 * Зависимости главного экрана из фич, полученных [MainPlugin]. Вкладка модуля, который не
 * подключён, - пустой фрагмент.
 */
internal class MainPluginDependency : MainDependency {

    /** Ссылки открывает модуль ссылок, а без него - система. */
    override val openLinkController: OpenLinkController =
        MainPlugin.openLinkControllerProvider?.get()?.openLinkController ?: OpenLinkController { link ->
            MainPlugin.application.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

    /**
     * The elvis covers the whole safe-call chain, so a null provider and a null from get() both
     * give an empty Fragment, a new one on each call.
     */
    override fun getCompanyDetailsFragment(params: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment =
        MainPlugin.companyDetailsFragmentProvider?.get()?.getCompanyDetailsFragment(params, hasAccordion) ?: Fragment()

    override fun getPurchaseListFragment(params: PurchaseListParams): Fragment =
        MainPlugin.purchaseListFragmentProvider?.get()?.getPurchaseListFragment(params) ?: Fragment()

    override fun createSabyGetChatsListHostFragment(sabyGetOpenChatsParams: SabyGetOpenChatsParams): Fragment =
        MainPlugin.chatsListHostFragmentFactory?.get()?.createSabyGetChatsListHostFragment(sabyGetOpenChatsParams)
            ?: Fragment()

    override fun getSabyClientsSettingsHostFragment(hasAccordion: Boolean): Fragment =
        MainPlugin.settingsHostFragmentProvider?.get()?.getSabyClientsSettingsHostFragment(hasAccordion) ?: Fragment()

    /**
     * Typed Fragment? by the contract, yet it never returns null here: like the tab methods above,
     * it falls back to an empty Fragment.
     */
    override fun getChipsMenuFragment(params: ChipsMenuParams): Fragment? =
        MainPlugin.chipsMenuFragmentProvider?.get()?.getChipsMenuFragment(params) ?: Fragment()

    /**
     * There is no fallback here: without a city chooser provider the result is null, and the same
     * holds for the three transition screens below.
     */
    override fun getCityChooserFragment(params: CityChooserParams): Fragment? =
        MainPlugin.cityChooserFragmentProvider?.get()?.getCityChooserFragment(params)

    override fun getCompanyChainChooserFragment(params: CompanyChainChooserParams): Fragment? =
        MainPlugin.companyChainChooserFragmentProvider?.get()?.getCompanyChainChooserFragment(params)

    override fun createConsultationFragment(params: CRMConsultationParams): Fragment? =
        MainPlugin.consultationFragmentFactory?.get()?.createConsultationFragment(params)

    override fun getPrestoTableOrderFragment(params: PrestoTableOrderParams): Fragment? =
        MainPlugin.prestoTableOrderFragmentProvider?.get()?.getPrestoTableOrderFragment(params)

    /**
     * Builds the scanner activity intent with the given manual input strategy and with
     * showErrorDialogOnExternalFinish set to false for every scan started from here. The result is
     * null when no barcode reader feature is present.
     */
    override fun getCodeReaderIntent(context: Context, manualInputStrategy: ManualInputStrategy): Intent? =
        MainPlugin.barcodeReaderFeature?.get()?.createIntentBarcodeCaptureActivity(
            context,
            BarcodeReaderParams(manualInputStrategy, showErrorDialogOnExternalFinish = false)
        )
}

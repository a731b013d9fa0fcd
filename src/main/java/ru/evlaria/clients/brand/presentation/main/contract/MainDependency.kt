package ru.evlaria.clients.brand.presentation.main.contract

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.citychooser.CityChooserParams
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams

/**
 * Экраны других модулей, которые открывает главный экран бренда. Экраны вкладок есть всегда
 * (пустые, если модуль не подключён), экраны переходов - null без модуля.
 */
interface MainDependency {

    /** Открытие ссылок. */
    val openLinkController: OpenLinkController

    /** Вкладка "Компания". */
    fun getCompanyDetailsFragment(params: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment

    /** Вкладка покупок. */
    fun getPurchaseListFragment(params: PurchaseListParams): Fragment

    /** Вкладка чатов. */
    fun createSabyGetChatsListHostFragment(sabyGetOpenChatsParams: SabyGetOpenChatsParams): Fragment

    /** Вкладка профиля или входа. */
    fun getSabyClientsSettingsHostFragment(hasAccordion: Boolean): Fragment

    /** Вкладка каталога или доставки. */
    fun getChipsMenuFragment(params: ChipsMenuParams): Fragment?

    /** Выбор города. */
    fun getCityChooserFragment(params: CityChooserParams): Fragment?

    /** Выбор компании цепочки. */
    fun getCompanyChainChooserFragment(params: CompanyChainChooserParams): Fragment?

    /** Чат с компанией. */
    fun createConsultationFragment(params: CRMConsultationParams): Fragment?

    /** Заказ со стола. */
    fun getPrestoTableOrderFragment(params: PrestoTableOrderParams): Fragment?

    /** Экран сканера кодов; null - сканера нет. */
    fun getCodeReaderIntent(context: Context, manualInputStrategy: ManualInputStrategy): Intent?
}

package ru.evlaria.clients.brand.presentation.main.contract

import android.content.Intent
import java.util.UUID
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.obnera.application.presentation.intent.SabyClientsMainRouter
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams
import ru.obnera.models.model.Company

/**
 * Роутер главного экрана бренда.
 */
interface MainRouter : SabyClientsMainRouter {

    /** Показать выбор города для цепочки компании [company]. */
    fun showCityChooser(company: Company) =
        toCityChooser(company.address.cityId, company.address.cityName, company.legalInfo.parentCompanyId)

    /** Показать выбор города цепочки [parentCompanyId], выбран город [cityId] с названием [cityName]. */
    fun toCityChooser(cityId: String, cityName: String, parentCompanyId: Int)

    /** Показать выбор компании цепочки. */
    fun showCompanyChainChooser(params: CompanyChainChooserParams) = toCompanyChainChooser(params)

    /** Показать выбор компании цепочки [params]. */
    fun toCompanyChainChooser(params: CompanyChainChooserParams)

    /** Пересоздать активити, передав в новую ссылку [linkPreview] и интент автотестов [autotestIntent]. */
    fun recreateActivity(linkPreview: LinkPreview?, autotestIntent: Intent?)

    /** Показать отладочные настройки: стенд, тип и СПП компании. */
    fun showDebugSettingsFragment(sppUuid: UUID, companyName: String)

    /** Показать страницу компании: закрыть открытые поверх вкладок экраны. */
    fun showCompanyDetails()

    /** Открыть чат с компанией. */
    fun showChat(openParams: CRMConsultationParams)

    /** Открыть заказ со стола. */
    fun showPrestoTableOrder(params: PrestoTableOrderParams)

    /** Открыть чаты из покупки. */
    fun showChatsFromPurchase(params: SabyGetOpenChatsParams)
}

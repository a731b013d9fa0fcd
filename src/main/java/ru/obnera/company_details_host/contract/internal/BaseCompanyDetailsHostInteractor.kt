package ru.obnera.company_details_host.contract.internal

import io.reactivex.Observable
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.domain.discount_card.command.DiscountCardListFilter
import ru.obnera.models.model.Company
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.obnera.models.model.discountcard.CardInfo

/**
 * Данные страницы компании.
 */
interface BaseCompanyDetailsHostInteractor {

    /** Компания [params]: сначала из кэша (true - загружена полностью), затем её обновления. */
    fun getCompany(params: CompanyDetailsParamBy): Observable<Pair<Company?, Boolean>>

    /** Дисконтные карты пользователя [filter]. */
    fun getDiscountCards(filter: DiscountCardListFilter): Observable<List<CardInfo>>

    /** Корзины компании [company] по способам заказа [orderFlowTypes], при каждом изменении. */
    fun getCarts(company: Company, orderFlowTypes: List<OrderFlowType>): Observable<HashMap<OrderFlowType, SabyClientsCart>>
}

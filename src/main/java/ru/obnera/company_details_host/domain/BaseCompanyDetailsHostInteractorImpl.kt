/*
 * Implements the company page data source over three command wrappers. Company details and cart
 * changes are switched to the main thread, while discount cards pass through unchanged. Carts are
 * watched per order flow under one subscriber key created with the instance, and are merged into
 * one map.
 */
package ru.obnera.company_details_host.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostInteractor
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.discount_card.command.DiscountCardCommandWrapper
import ru.obnera.domain.discount_card.command.DiscountCardListFilter
import ru.obnera.models.model.Company
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.discountcard.CardInfo
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper

/**
 * Данные страницы компании из команд компаний, дисконтных карт и корзины.
 */
class BaseCompanyDetailsHostInteractorImpl(
    private val companyCommandWrapper: CompanyCommandWrapper,
    private val discountCardCommandWrapper: DiscountCardCommandWrapper,
    private val cartCommandWrapper: CartCommandWrapper,
) : BaseCompanyDetailsHostInteractor {

    /** Ключ подписчика корзин страницы компании. */
    private val cartSubscriberKey = UUID.randomUUID()

    override fun getCompany(params: CompanyDetailsParamBy): Observable<Pair<Company?, Boolean>> =
        companyCommandWrapper.getCompanyDetailsValueEventListener(params).observeOn(AndroidSchedulers.mainThread())

    override fun getDiscountCards(filter: DiscountCardListFilter): Observable<List<CardInfo>> =
        discountCardCommandWrapper.getList(filter)

    override fun getCarts(company: Company, orderFlowTypes: List<OrderFlowType>): Observable<HashMap<OrderFlowType, SabyClientsCart>> {
        // combineLatest over no sources would complete without emitting, so an empty type list
        // yields one empty map at once instead.
        if (orderFlowTypes.isEmpty()) return Observable.just(HashMap())
        val carts = orderFlowTypes.map { type ->
            val params = SabyClientsInitCartParams(company.uuid, type, company.getCatalogType(type))
            // The subscriber key is the same for every type and every call on this instance.
            cartCommandWrapper.cartChanges(params, cartSubscriberKey).observeOn(AndroidSchedulers.mainThread())
                .map { type to SabyClientsCart(it, params.catalogType, type) }
        }
        // Emits only after every type's cart stream has emitted once, then a fresh map on each
        // change, e.g. {A→cartA, B→cartB}. If a type is listed twice, the later entry overwrites
        // the earlier one.
        return Observable.combineLatest(carts) { pairs ->
            HashMap(pairs.associate { @Suppress("UNCHECKED_CAST") (it as Pair<OrderFlowType, SabyClientsCart>) })
        }
    }
}

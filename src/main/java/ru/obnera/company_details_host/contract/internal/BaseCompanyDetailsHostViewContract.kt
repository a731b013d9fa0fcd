package ru.obnera.company_details_host.contract.internal

import ru.obnera.company_details_host.presentation.viewmodel.ReservationButton
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/**
 * Контракт страницы компании, общий для всех её вариантов.
 */
interface BaseCompanyDetailsHostViewContract {

    interface View {

        /** Показать компанию [data]. */
        fun displayData(data: Company)

        /** Показать кнопки заказа [reservationButtons] компании [company]. */
        fun showButtons(reservationButtons: List<ReservationButton>, company: Company, orderButtonsEnabled: Boolean)

        /** Корзины компании по способам заказа изменились. */
        fun onCartChange(cartMap: HashMap<OrderFlowType, SabyClientsCart>)

        /** Показать заглушку "компания не опубликована". */
        fun showUnpublishedStubView()
    }

    interface Presenter<V, R> : BasePresenter<V> {

        /** Ключ результата экрана "О компании". */
        val companyDetailsAboutResultKey: String

        fun getRouterProxy(): RouterProxy<R>

        /** Результат экрана "О компании". */
        fun processCompanyDetailsAboutResultData(result: CompanyDetailsAboutResult)

        /** Нажата кнопка заказа способом [orderFlowType]. */
        fun onReservationButtonClick(orderFlowType: OrderFlowType)
    }
}

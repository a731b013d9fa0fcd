/*
 * Defines the two sides of the purchase list screen. The presenter drives the View through its
 * show, hide and set calls for the toolbar period, the stats headers, the search panel and the
 * swipe panels. The View returns purchase and certificate taps as Observable streams, and the
 * header and swipe holders report their taps through the on…Click methods. Navigation leaves the
 * presenter through a RouterProxy typed to PurchaseRouter.
 */
package ru.gardetra.sbis.showcase.purchase.contract.internal

import androidx.annotation.StringRes

import io.reactivex.Observable

import java.util.Date
import java.util.UUID

import ru.obnera.models.model.Purchase
import ru.obnera.models.model.certificate.Certificate
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.search.SearchablePresenter
import ru.gardetra.sbis.mvp.search.SearchableView
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter
import ru.gardetra.sbis.viper.informer.InformerData

/**
 * Контракт фичи "Список покупок".
 *
 */
internal interface PurchaseViewContract {

    /**
     * Интерфейс для списка покупок.
     *
     * Каждый метод выполняет определенную функцию, его имя соответствует этой функции.
     */
    interface View : SearchableView<BaseItem<Any>> {

        fun showInformer(data: InformerData)

        fun updateToolbarTimeTablePeriod(period: String)

        fun setToStatsContainerVisible(isVisible: Boolean)

        fun setArrowHeadersToStatsVisible(isVisible: Boolean)

        fun setToolbarPeriodAndArrowVisible(isVisible: Boolean)

        fun clearToolbarTimeTablePeriod()

        fun showDatePickerDialog(periodPickerParams: DatePickerParams)

        fun setToolbarContentVisible(isVisible: Boolean)

        fun setToolbarArrowVisible(isVisible: Boolean)

        fun setPeriodYearTextInToolbar(year: Int)

        fun setToolbarPeriodVisible(isVisible: Boolean)

        fun hideAllSwipedPanels()

        fun showSearchPanel()

        fun hideSearchPanel()

        /**
         * Besides the two click streams, this is the only View member that returns a value, so the
         * presenter can ask for the panel state instead of tracking it.
         */
        fun isSearchPanelVisible(): Boolean

        fun showOnRemovePurchaseErrorAlert()

        /**
         * Swipe panels are cleared by the item UUID, not by its list position, so the call still
         * works after the list has shifted.
         */
        fun clearSwipePanel(uuid: UUID)

        fun scrollTo(position: Int)

        /**
         * The presenter subscribes to this stream of tapped purchases rather than getting a
         * callback.
         */
        fun clicks() : Observable<Purchase>

        fun certificateClicks() : Observable<Certificate>

        /**
         * Вызов при переходе на следующий экран
         *
         */
        fun onNextScreen()
    }

    /**
     * Интерфейс презентера для списка покупок.
     *
     * Каждый метод выполняет определенную функцию, его имя соответствует этой функции.
     */
    interface Presenter : SearchablePresenter<View>, RouterProxyPresenter<PurchaseRouter> {

        fun getStubContent(@StringRes errorMessageRes: Int, @StringRes errorDetailsRes: Int): StubViewContent

        fun isPurchaseLoadingInProgress(): Boolean

        fun onAddReceiptClick()

        fun onSearchClick()

        fun onStatsClick()

        /**
         * Takes only an index, unlike the next method, which also gets the header item.
         */
        fun onHeaderToStatsClick(headerItemIndex: Int)

        /**
         * Its signature matches the PurchaseHeaderHolder callback, which passes the bound item
         * cast to BaseItem<Date> and its bindingAdapterPosition.
         */
        fun onHeaderItemToStatsClick(item: BaseItem<Date>, index: Int)

        fun onDatePickerClick()

        fun onClearPeriodClick()

        fun toCameraSettings()

        /**
         * Matches the PurchaseHolder swipe callback; a failed removal can be reported with
         * View.showOnRemovePurchaseErrorAlert.
         */
        fun onSwipeRemoveClicked(purchase: Purchase)
    }
}

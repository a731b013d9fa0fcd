/*
 * Defines the contract between the view and the presenter of the purchase details screen, along
 * with the models the presenter sends to the view. The presenter tells the view what to show
 * through View methods and receives user actions through its own callbacks. It also exposes a
 * router proxy for navigation and a payment delegate. Buttons and the tips-and-review area are
 * sealed types, so a when over them can be exhaustive.
 */
package ru.gardetra.sbis.showcase.purchasedetails.contract.internal

import androidx.annotation.StringRes
import ru.evlaria.user_payment.decl.PaymentDelegate
import ru.evlaria.user_payment.decl.PaymentView
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.buttons.base.models.style.SbisButtonStyle
import ru.gardetra.sbis.design.buttons.button.models.SbisButtonModel
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.showcase.purchasedetails.domain.model.PurchaseButtonType
import ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter.PurchaseDetailsPresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.informer.InformerData
import ru.obnera.design.view.tips_review.TipsReviewButton as TipsReviewButtonView
import ru.obnera.design.view.tips_review.WorkerData
import ru.obnera.models.model.Image
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.SumVariant

/**
 * Контракт экрана деталей покупки.
 */
interface PurchaseDetailsViewContract {

    /**
     * Extends PaymentView, so the screen must also implement the payment view methods.
     */
    interface View : PaymentView {
        fun displayData(data: Purchase)
        /**
         * An overload of the one above: this one takes a prepared item list instead of the
         * purchase model.
         */
        fun displayData(content: List<BaseItem<Any>>)
        fun displayAdditionalData(content: List<BaseItem<Any>>)
        fun clearData()
        fun updateEmptyView(data: String?)
        fun showToolbar(
            companyName: String,
            companyAddress: String,
            companyBannerImage: Image,
            companyBannerColor: Int?,
            canCreateCalendarEvent: Boolean,
            isNotEmptyBanner: Boolean
        )
        fun setBackButtonVisible(isVisible: Boolean)
        fun setBackgroundColor(colorRes: Int)
        fun setMapVisible(isVisible: Boolean)
        fun setDeliveryTime(duration: Int)
        fun setAdditionalFieldExpanded(isExpanded: Boolean)
        /**
         * Buttons come keyed by PurchaseButtonType, and a key may map to null instead of a model.
         */
        fun showButtons(buttons: Map<PurchaseButtonType, PurchaseButtonModel?>)
        fun setCancelButtonInProgress(inProgress: Boolean)
        fun setPayForOrderButtonInProgress(inProgress: Boolean)
        fun setRepeatButtonInProgress(inProgress: Boolean)
        /**
         * A separate call from setRepeatButtonInProgress, which takes a flag.
         */
        fun removeRepeatButtonProgress()
        fun setProceedCallWaiterButtonState(isProceed: Boolean)
        fun setTipsReviewButtonState(tipsReviewButtonState: TipsReviewButtonState)
        fun showLoadingProcess(show: Boolean)
        fun hideLoadingProgress()
        fun showInformer(data: InformerData)
        fun showCancelError()
        fun showRepeatError(message: String)
        fun showCreateReviewError(@StringRes errorResId: Int)
        fun showPopupConfirmation(title: String, message: String)
        fun showRequestAuthorization()
        fun showRequestCancel()
        fun onCalendarClick(calendarEvent: PurchaseDetailsPresenter.CalendarEvent)
        fun isFirstLaunch(): Boolean
    }

    /**
     * Also a fragment-result presenter, so it can receive results that come back under a result
     * key, such as those named in the router's payment and review methods.
     */
    interface Presenter : BasePresenter<View>, FragmentResultDelegateContract.Presenter {
        /**
         * Navigation goes through this proxy, not through a router held directly.
         */
        fun getRouterProxy(): RouterProxy<PurchaseDetailsRouter>
        fun getPaymentDelegate(): PaymentDelegate
        fun onButtonBackClick()
        fun onToolbarTitleClick()
        fun onMapClick()
        fun onAcceptCancelClick()
        fun onCalendarClick()
        fun requestAuthorizationPanel(resultKey: String)
        fun isDraftPurchase(): Boolean
        /**
         * Both this and onAddReviewClick can be called without arguments; the variant or rating
         * then arrives as null.
         */
        fun onTipsSumClick(variant: SumVariant? = null)
        fun onAddReviewClick(rating: Int? = null)

        /** Открыт ли экран сразу для создания отзыва. */
        enum class ReviewCreatorMode { NONE, CREATE_REVIEW }
    }

    /** Кнопка действия с покупкой. */
    sealed class PurchaseButtonModel {
        /**
         * Wraps a prepared button model.
         */
        class SbisButton(val model: SbisButtonModel) : PurchaseButtonModel()
        /**
         * Carries its own style, icon, size and click listener instead of a prepared model.
         */
        class SbisRoundButton(
            val style: SbisButtonStyle,
            val icon: SbisMobileIcon.Icon,
            val size: Int,
            val clickListener: () -> Unit
        ) : PurchaseButtonModel()
    }

    /** Что показано внизу экрана для чаевых и отзыва. */
    sealed interface TipsReviewButtonState

    /** Кнопка чаевых и отзыва сотруднику. */
    class TipsReviewButton(
        val workerData: WorkerData,
        val state: TipsReviewButtonView.State,
        val horizontalGravity: Int
    ) : TipsReviewButtonState

    /** Кнопка отзыва. */
    class ReviewButton(val horizontalGravity: Int) : TipsReviewButtonState

    /** Панель чаевых с вариантами суммы и оценкой. */
    class TipsReviewPanel(val workerData: WorkerData, val tipSumVariants: List<SumVariant>) : TipsReviewButtonState

    /** Ничего. */
    object None : TipsReviewButtonState
}

/** Получает знать, что карта покупки готова. */
interface PurchaseMapReadyListener {
    /**
     * Called back once the purchase map is ready.
     */
    fun onMapReady()
}

/*
 * Shows the details of one purchase or order to a client and forwards every user action to the
 * presenter. The screen is built from a main list, an additional list, a map, a toolbar, a bottom
 * container of action buttons and a movable panel for tips and review. The presenter is the only
 * source of state: it calls the view methods here with lists, buttons, toolbar data and the
 * tips/review state, and the fragment turns them into views. The launch arguments are read once,
 * when the lazy Dagger component is built, and they feed the presenter. Results from other screens
 * come back through the result delegate under the keys declared below. Payment calls go to the
 * payment delegate, which is attached in onCreate and detached in onDestroyView.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

import javax.inject.Inject
import javax.inject.Named

import ru.evlaria.user_payment.decl.PaymentDelegate
import ru.evlaria.user_payment.decl.PaymentView
import ru.evlaria.user_payment.model.SberPayParameters
import ru.evlaria.user_payment.utils.PaymentViewImpl
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.design.view.tips_review.TipsReviewButton
import ru.obnera.design.view.tips_review.TipsReviewPanelView
import ru.obnera.design.view.tips_review.WorkerData
import ru.obnera.models.model.Image
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.PurchaseDetailsTitleAction
import ru.obnera.models.model.SumVariant
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.StatusBarColorKeeper
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.common.util.delayRun
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.design.buttons.SbisRoundButton
import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState
import ru.gardetra.sbis.design.confirmation_dialog.BaseContentProvider
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonHandler
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonId
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonOrientation
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialog
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.list_utils.decoration.Decoration
import ru.gardetra.sbis.design.list_utils.decoration.dsl.drawer
import ru.gardetra.sbis.design.list_utils.decoration.offset.BaseOffsetProvider
import ru.gardetra.sbis.design.list_utils.decoration.offset.BottomOffsetProvider
import ru.gardetra.sbis.design.list_utils.decoration.predicate.position.LastItemPredicate
import ru.gardetra.sbis.design.list_utils.decoration.predicate.viewtype.IncludeViewTypePredicate
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design.utils.extentions.getColorFrom
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.view_ext.viewbinding.viewBinding
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.design_dialogs.movablepanel.isEqual
import ru.gardetra.sbis.design_dialogs.movablepanel.isNotEqual
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.showcase.purchasedetails.PurchaseDetailsPlugin
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsViewContract
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseMapReadyListener
import ru.gardetra.sbis.showcase.purchasedetails.databinding.PurchaseDetailsFragmentBinding
import ru.gardetra.sbis.showcase.purchasedetails.di.view.DaggerPurchaseDetailsViewComponent
import ru.gardetra.sbis.showcase.purchasedetails.di.view.PurchaseDetailsViewComponent
import ru.gardetra.sbis.showcase.purchasedetails.domain.model.PurchaseButtonType
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.PurchaseDetailsAdapter
import ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter.PurchaseDetailsPresenter
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateImpl
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.createDecorationDrawable
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerDrawerBefore
import ru.gardetra.sbis.viper.helper.recyclerviewitemdecoration.OneSideDividerItemDecoration
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.showcase.appcommon.helper.formatDeliveryTime
import ru.gardetra.showcase.appcommon.helper.purchaseperiod.plusHour
import ru.gardetra.showcase.appcommon.helper.statusbar.AppStatusBarLightModeDelegate
import ru.gardetra.showcase.appcommon.helper.statusbar.StatusBarLightModeDelegate

/**
 * Экран деталей покупки или заказа у клиента.
 *
 * @property presenter Презентер
 * @property FAST_AUTH_AFTER_PAYMENT_RESULT_KEY Ключ результата после авторизации для повторной оплаты
 * @property FAST_AUTH_FOR_CHAT_RESULT_KEY Ключ результата после авторизации для создания чата
 * @property PAYMENT_CHOOSER_RESULT_KEY Ключ результата для выбора метода оплаты
 * @property PAYMENT_RESULT_KEY Ключ результата для оплаты
 * @property REFERRAL_CARD_RESULT_KEY Ключ результата для реферальной карточки
 * @property TIPS_REVIEW_RESULT_KEY Ключ результата для оценки чаевых
 * @property binding binding [PurchaseDetailsFragmentBinding]
 * @property component Компонент [PurchaseDetailsViewComponent]
 *
 * @see ru.gardetra.sbis.showcase.purchasedetails.R.layout.purchase_details_fragment
 */
class PurchaseDetailsFragment :
    BasePresenterFragment<PurchaseDetailsViewContract.View, PurchaseDetailsViewContract.Presenter>(),
    PurchaseDetailsViewContract.View,
    StatusBarColorKeeper,
    PurchaseMapReadyListener,
    FragmentResultDelegateContract.View by FragmentResultDelegateImpl(),
    PaymentView,
    DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl(),
    StatusBarLightModeDelegate by AppStatusBarLightModeDelegate(),
    // Для получения сигнала клика на кнопке диалога подтверждения
    ConfirmationButtonHandler {

    /**
     * Result keys are shared with the screens that deliver results here. The argument keys and
     * dialog tags are used only inside this class.
     */
    companion object {

        /**
         * Inside the companion object, javaClass is the companion's own JVM class, so each result
         * key is that class name followed by a fixed suffix.
         */
        internal val PAYMENT_RESULT_KEY = javaClass.name + "_PAYMENT_RESULT_KEY"

        internal val PAYMENT_CHOOSER_RESULT_KEY = javaClass.name + "_PAYMENT_CHOOSER_RESULT_KEY"

        internal val TIPS_REVIEW_RESULT_KEY = javaClass.name + "_TIPS_REVIEW_RESULT_KEY"

        internal val FAST_AUTH_AFTER_PAYMENT_RESULT_KEY = javaClass.name + "_FAST_AUTH_AFTER_PAYMENT_RESULT_KEY"

        internal val FAST_AUTH_FOR_CHAT_RESULT_KEY = javaClass.name + "FAST_AUTH_FOR_CHAT_RESULT_KEY"

        internal val REFERRAL_CARD_RESULT_KEY = javaClass.name + "REFERRAL_CARD_RESULT_KEY"

        /**
         * The argument key for the parcelable PurchaseDetailsParamBy. Building the component fails
         * with a NullPointerException (from !!) if this argument is absent.
         */
        private const val PURCHASE_DETAILS_PARAM_BY = "PURCHASE_DETAILS_PARAM_BY"

        private const val PURCHASE_DETAILS_TITLE_ACTION = "PURCHASE_DETAILS_TITLE_ACTION"

        /**
         * This argument is set only by newReviewCreatorInstance. When it is absent, the mode falls
         * back to NONE.
         */
        private const val PURCHASE_DETAILS_REVIEW_CREATOR_MODE = "PURCHASE_DETAILS_REVIEW_CREATOR_MODE"

        /**
         * Holds the key passed to newInstance, default empty. It is handed unchanged to the
         * component as keySelectPurchaseTab.
         */
        private const val SELECT_PURCHASE_TAB_AFTER_AUTH_RESULT_KEY = "SELECT_PURCHASE_TAB_AFTER_AUTH_RESULT_KEY"

        // Теги диалоговых окон.
        private const val DIALOG_CODE_REQUEST_CANCEL = 72462
        /**
         * onButtonClick compares these codes as strings, because each dialog receives toString()
         * of its code as its tag.
         */
        private const val DIALOG_CODE_REQUEST_AUTHORIZATION = 60606
        private const val DIALOG_CODE_CALENDAR_EVENT = 72291

        // Задержка показа прогресса загрузки.
        private const val PROGRESS_DELAY = 300L

        /**
         * Возвращает новый экземпляр фрагмента [PurchaseDetailsFragment].
         */
        fun newInstance(
            paramBy: PurchaseDetailsParamBy,
            titleAction: PurchaseDetailsTitleAction,
            key: String = ""
        ): PurchaseDetailsFragment =
            PurchaseDetailsFragment().apply {
                // Every argument of the screen goes into one Bundle, so the screen is rebuilt from
                // it after process death. The title action is stored as Serializable and read back
                // per API level in the component builder.
                arguments = Bundle().apply {
                    putParcelable(PURCHASE_DETAILS_PARAM_BY, paramBy)
                    putSerializable(PURCHASE_DETAILS_TITLE_ACTION, titleAction)
                    putString(SELECT_PURCHASE_TAB_AFTER_AUTH_RESULT_KEY, key)
                }
            }

        /**
         * Builds a normal instance with TO_COMPANY_DETAILS and then adds the CREATE_REVIEW mode to
         * the same arguments. The ?: Bundle() branch never creates anything here, because
         * newInstance has already set the arguments.
         */
        fun newReviewCreatorInstance(paramBy: PurchaseDetailsParamBy) = newInstance(
            paramBy,
            PurchaseDetailsTitleAction.TO_COMPANY_DETAILS
        ).apply {
            arguments = arguments ?: Bundle()
            requireNotNull(arguments).putSerializable(
                PURCHASE_DETAILS_REVIEW_CREATOR_MODE,
                PurchaseDetailsViewContract.Presenter.ReviewCreatorMode.CREATE_REVIEW
            )
        }
    }

    @Inject
    @Named("CONTENT_ADAPTER")
    internal lateinit var contentAdapter: PurchaseDetailsAdapter

    @Inject
    @Named("ADDITIONAL_CONTENT_ADAPTER")
    internal lateinit var additionalContentAdapter: PurchaseDetailsAdapter

    /**
     * Set in showToolbar and reported through isStatusBarLightMode. It stays false until the
     * toolbar data arrives.
     */
    private var statusBarLightMode: Boolean = false

    /** Была ли панель с чаевыми и отзывом уже показана по высоте содержимого. */
    private var isTipsReviewPanelOnceVisible = false

    /* делегат для обработки платежной активности */
    private val paymentViewDelegate = PaymentViewImpl()

    /* Признак первого запуска */
    private var firstLaunch = true

    /* Анимация контейнера нижних кнопок. */
    private val transitionSet: TransitionSet by lazy(::createTransitionSet)

    /**
     * Holds the button views built by the last showButtons call, keyed by type.
     * setButtonInProgress looks buttons up here, so a type that is absent from the last call
     * cannot be put into progress.
     */
    private var buttonsMap: Map<PurchaseButtonType, View?> = emptyMap()

    /**
     * Built on first access, which happens in createPresenter or inject, so the arguments must
     * already be set. A missing title action becomes TO_COMPANY_DETAILS and a missing review mode
     * becomes NONE. A missing or wrong-typed value is treated the same way, through the as? casts.
     */
    private val component: PurchaseDetailsViewComponent by lazy {
        DaggerPurchaseDetailsViewComponent.builder()
            .component(PurchaseDetailsPlugin.purchaseDetailsComponent)
            .androidComponent(this@PurchaseDetailsFragment)
            .mapFragmentContainerId(R.id.purchase_details_map)
            .paramBy(
                requireArguments().getParcelableUniversally(
                    PURCHASE_DETAILS_PARAM_BY,
                    PurchaseDetailsParamBy::class.java
                )!!
            )
            .titleAction(
                requireArguments().let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 (TIRAMISU) the typed getSerializable overload is used. Older
                        // releases use the deprecated untyped call with a safe cast.
                        bundle.getSerializable(PURCHASE_DETAILS_TITLE_ACTION, PurchaseDetailsTitleAction::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(PURCHASE_DETAILS_TITLE_ACTION) as? PurchaseDetailsTitleAction
                    }
                } ?: PurchaseDetailsTitleAction.TO_COMPANY_DETAILS
            )
            .reviewCreatorMode(
                requireArguments().let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(
                            PURCHASE_DETAILS_REVIEW_CREATOR_MODE,
                            PurchaseDetailsViewContract.Presenter.ReviewCreatorMode::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(PURCHASE_DETAILS_REVIEW_CREATOR_MODE)
                            as? PurchaseDetailsViewContract.Presenter.ReviewCreatorMode
                    }
                } ?: PurchaseDetailsViewContract.Presenter.ReviewCreatorMode.NONE
            )
            .keySelectPurchaseTab(
                requireArguments().getString(SELECT_PURCHASE_TAB_AFTER_AUTH_RESULT_KEY, "")
            )
            .build()
    }

    /**
     * Binds lazily to the view inflated in onCreateView, so it is used only while the fragment has
     * a view.
     */
    private val binding by viewBinding(PurchaseDetailsFragmentBinding::bind)

    /**
     * Created once per fragment instance and added to the panel's content container in initView.
     */
    private val tipsReviewView by lazy { TipsReviewPanelView(requireContext()) }

    /*
     * Высоты панели с отзывами и чаевыми: по размеру содержимого и скрытая.
     */
    private var fitContentPeekHeight: MovablePanelPeekHeight.FitToContent = MovablePanelPeekHeight.FitToContent()
    /**
     * Zero percent stands for the collapsed state. It is also the initial peek height passed to
     * setPeekHeightList.
     */
    private val hiddenPeekHeight: MovablePanelPeekHeight.Percent = MovablePanelPeekHeight.Percent(0f)

    /**
     * Holds the delayed task that shows the progress bar. Under RxJava rules, once it is disposed,
     * anything set into it later is disposed at once.
     */
    private val showLoadingProgressDisposer = SerialDisposable()

    /**
     * Провайдер отступа снизу обеспечивающий нужное расстояние для кнопок или отзыва, для списков контента.
     *
     * @see decorateContentDividers
     */
    private val bottomOffsetProvider = BottomOffsetProvider(0)

    /**
     * Слушатель размеров нижнего блока кнопок и отзыва,
     * обновляющий нижний отступ списков контента по высоте нижнего блока.
     *
     * @see decorateContentDividers
     */
    private val bottomOffsetListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The listener can run when the fragment has no view, and in that case binding must not be
        // touched.
        view ?: return@OnGlobalLayoutListener
        // The offset is the tallest of the three bottom blocks. For example, heights 0, 120 and 96
        // give 120 px under the last list items.
        val panelOffset = maxOf(
            binding.purchaseDetailsTipsReviewButton.height,
            binding.purchaseDetailsReviewButton.height,
            binding.purchaseDetailsBottomButtonsContainer.height
        )
        // Work is done only when the height changes. Invalidating decorations on every layout pass
        // would trigger new layouts.
        if (bottomOffsetProvider.bottom != panelOffset) {
            bottomOffsetProvider.bottom = panelOffset
            binding.purchaseDetailsContent.invalidateItemDecorations()
            // The additional list is refreshed only when it has items, because its last item
            // carries the same bottom offset.
            if (additionalContentAdapter.itemCount != 0) {
                binding.purchaseDetailsAdditionalContent.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** Подписки фрагмента. */
    private val disposer = CompositeDisposable()

    /**
     * Draws the fill under the last main-list item. It shares bottomOffsetProvider for its height,
     * and its color is set in setBackgroundColor.
     */
    private val bottomDecorator = SolidBottomDecorator(bottomOffsetProvider)

    /**
     * Reading component here builds the Dagger graph from the fragment arguments.
     */
    override fun createPresenter() = component.presenter

    override fun inject() {
        component.inject(this)
    }

    /**
     * The panel-state subscription and the round-button click subscriptions live until the
     * fragment itself is destroyed, not until its view is.
     */
    override fun onDestroy() {
        disposer.dispose()
        super.onDestroy()
    }

    /** Текущее состояние кнопки отзывов. */
    private var tipsReviewButtonState: PurchaseDetailsViewContract.TipsReviewButtonState =
        PurchaseDetailsViewContract.None

    /** Состояние кнопки с чаевыми и отзывами. */
    override fun setTipsReviewButtonState(tipsReviewButtonState: PurchaseDetailsViewContract.TipsReviewButtonState) {
        // The state is stored before the views change, because the panel-state subscription and
        // updateTipsReviewPanelVisible read it later to decide whether the tips button is visible.
        this.tipsReviewButtonState = tipsReviewButtonState
        // Each branch hides the other two elements and shows only its own. In the None branch all
        // three are hidden.
        when (tipsReviewButtonState) {
            is PurchaseDetailsViewContract.TipsReviewButton -> {
                hideReviewButton()
                hideTipsReviewPanel()
                showTipsReviewButton(tipsReviewButtonState.workerData, tipsReviewButtonState.state, tipsReviewButtonState.horizontalGravity)
            }
            is PurchaseDetailsViewContract.ReviewButton -> {
                hideTipsReviewButton()
                hideTipsReviewPanel()
                showReviewButton(tipsReviewButtonState.horizontalGravity)
            }
            is PurchaseDetailsViewContract.TipsReviewPanel -> {
                hideTipsReviewButton()
                hideReviewButton()
                showTipsReviewPanel(tipsReviewButtonState.workerData, tipsReviewButtonState.tipSumVariants)
            }
            is PurchaseDetailsViewContract.None -> {
                hideTipsReviewButton()
                hideReviewButton()
                hideTipsReviewPanel()
            }
        }
    }

    /**
     * The decorations on both lists read this visibility when they decide on the bottom fill and
     * the bottom offset.
     */
    override fun setMapVisible(isVisible: Boolean) {
        binding.purchaseDetailsMapContainer.isVisible = isVisible
    }

    /**
     * Intentionally empty. The content arrives through displayData(List) instead.
     */
    override fun displayData(data: Purchase) {}

    override fun updateEmptyView(data: String?) {}

    /**
     * Null models are dropped, and each remaining model becomes a new view. For example, {REPEAT
     * to model, CANCEL to null} leaves only the repeat button. The old views are replaced in
     * updateButtons.
     */
    override fun showButtons(buttons: Map<PurchaseButtonType, PurchaseDetailsViewContract.PurchaseButtonModel?>) {
        buttonsMap = buttons
            .filterValues { it != null }
            .mapValues { (type, model) -> type.mapToButton(model!!) }
        updateButtons()
    }

    override fun showCancelError() {
        showFailureSnackbar(getString(R.string.purchase_details_cancel_order_error))
    }

    /**
     * Clears the repeat button's progress first, so the button is usable again when the error
     * appears.
     */
    override fun showRepeatError(message: String) {
        setRepeatButtonInProgress(false)
        showFailureSnackbar(message)
    }

    override fun showInformer(data: InformerData) {
        PurchaseDetailsPlugin.globalInformerInterface.get().showGlobalInformer(data)
    }

    /**
     * true shows the progress bar at once. false goes through hideLoadingProgress, which also
     * cancels the delayed show.
     */
    override fun showLoadingProcess(show: Boolean) {
        if (show) {
            binding.purchaseDetailsProgressBar.isVisible = true
        } else {
            hideLoadingProgress()
        }
    }

    /**
     * The dialog has a null tag, so in onButtonClick it matches none of the tag branches, and YES
     * or CANCEL only dismiss it.
     */
    override fun showPopupConfirmation(title: String, message: String) {
        ConfirmationDialog(
            BaseContentProvider(title, message),
            popupConfirmationCallback,
            ConfirmationDialogStyle.ERROR,
            null,
            ConfirmationButtonOrientation.HORIZONTAL,
            false,
            null,
            true
        ).show(childFragmentManager)
    }

    /**
     * YES on this dialog asks the presenter for the authorization panel with
     * FAST_AUTH_AFTER_PAYMENT_RESULT_KEY. The result comes back through the listener registered in
     * onViewCreated.
     */
    override fun showRequestAuthorization() {
        val title = getString(R.string.purchase_details_authorization_request_title)
        val description = getString(R.string.purchase_details_authorization_request_message)
        ConfirmationDialog(
            BaseContentProvider(title, description),
            requestAuthorizationCallback,
            ConfirmationDialogStyle.ERROR,
            DIALOG_CODE_REQUEST_AUTHORIZATION.toString(),
            ConfirmationButtonOrientation.HORIZONTAL,
            false,
            null,
            true
        ).show(childFragmentManager)
    }

    /**
     * The message is used as the dialog title, with no description. YES leads to
     * presenter.onAcceptCancelClick.
     */
    override fun showRequestCancel() {
        val message = getString(R.string.purchase_details_cancel_order_request_message)
        ConfirmationDialog(
            BaseContentProvider(message, null),
            requestCancelCallback,
            ConfirmationDialogStyle.ERROR,
            DIALOG_CODE_REQUEST_CANCEL.toString(),
            ConfirmationButtonOrientation.HORIZONTAL,
            false,
            null,
            true
        ).show(childFragmentManager)
    }

    /**
     * Fills the toolbar from company data and picks the status-bar mode from whether a banner
     * exists.
     */
    override fun showToolbar(
        companyName: String,
        companyAddress: String,
        companyBannerImage: Image,
        companyBannerColor: Int?,
        canCreateCalendarEvent: Boolean,
        isNotEmptyBanner: Boolean
    ) {
        binding.purchaseDetailsToolbar.apply {
            titleText = companyName
            subtitleText = companyAddress
            setImage(companyBannerImage, companyBannerColor)
            isCalendarVisible = canCreateCalendarEvent
            changeToolbarStyle(isNotEmptyBanner)
        }
        // Светлый режим статус-бара, если баннера нет.
        statusBarLightMode = !isNotEmptyBanner
        // A light status bar is requested only when there is no banner. With a banner the status
        // bar stays in dark mode.
        requestToChangeStatusBarLightMode(requireActivity(), statusBarLightMode)
    }

    override fun showCreateReviewError(@StringRes errorResId: Int) {
        showFailureSnackbar(getString(errorResId))
    }

    override fun onMapReady() {
        // nop
    }

    /**
     * The fragment itself is the view that is handed to the presenter.
     */
    override fun getPresenterView(): PurchaseDetailsViewContract.View = this

    /**
     * Expansion state is kept by the additional adapter, which redraws its item.
     */
    override fun setAdditionalFieldExpanded(isExpanded: Boolean) {
        additionalContentAdapter.setAdditionalFieldExpanded(isExpanded)
    }

    /**
     * Cancels the pending delayed show, so a slow timer cannot reveal the bar after loading has
     * ended.
     */
    override fun hideLoadingProgress() {
        showLoadingProgressDisposer.dispose()
        binding.purchaseDetailsContentProgress.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.purchase_details_fragment, container, false)

    /**
     * initView runs before the base implementation, so adapters, listeners and decorations already
     * exist when the base class continues.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initView()
        super.onViewCreated(view, savedInstanceState)
        // The top system-window inset becomes the toolbar's top content margin, which keeps its
        // content below the status bar.
        initInsetListener(
            DefaultViewInsetDelegateParams(
                toolBarView = binding.purchaseDetailsToolbar to {
                    binding.purchaseDetailsToolbar.setTopContentMargin(it.systemWindowInsetTop)
                }
            )
        )
        // Results under any of these keys go to the presenter. The last two are given as literal
        // strings that must match the keys their senders use.
        setResultListener(
            presenter,
            listOf(
                PAYMENT_RESULT_KEY,
                PAYMENT_CHOOSER_RESULT_KEY,
                TIPS_REVIEW_RESULT_KEY,
                FAST_AUTH_AFTER_PAYMENT_RESULT_KEY,
                FAST_AUTH_FOR_CHAT_RESULT_KEY,
                REFERRAL_CARD_RESULT_KEY,
                "PURCHASE_LOYALTY_PAYMENT_SUCCESS_RESULT_KEY",
                "PURCHASE_LOYALTY_PAYMENT_CLOSE_CONTENT_RESULT_KEY"
            )
        )
    }

    /**
     * The payment delegate gets the activity, the child fragment manager and the saved-state
     * registry before any payment call can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachToActivity(requireActivity(), childFragmentManager, presenter.getPaymentDelegate(), savedStateRegistry)
        // firstLaunch is true only on a fresh creation. After recreation with saved state, for
        // example a rotation, it is false.
        firstLaunch = savedInstanceState == null
    }

    /**
     * The keyboard is hidden while the view still exists, because requireView would throw after it
     * is gone.
     */
    override fun onDestroyView() {
        KeyboardUtils.hideKeyboard(requireView())
        detachActivity()
        showLoadingProgressDisposer.dispose()
        super.onDestroyView()
    }

    override fun isFirstLaunch(): Boolean {
        return firstLaunch
    }

    /**
     * Always returns true, so the back press is consumed here, and the presenter decides where to
     * navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onButtonBackClick()
        return true
    }

    /**
     * YES dispatches by tag and then dismisses the dialog. CANCEL only dismisses it. Any other
     * button id leaves the dialog open.
     */
    override fun onButtonClick(tag: String?, buttonId: String, sbisDialog: SbisContainerImpl) {
        if (buttonId == ConfirmationButtonId.YES.toString()) {
            when (tag) {
                DIALOG_CODE_REQUEST_CANCEL.toString() -> presenter.onAcceptCancelClick()
                DIALOG_CODE_CALENDAR_EVENT.toString() -> presenter.onCalendarClick()
                DIALOG_CODE_REQUEST_AUTHORIZATION.toString() ->
                    presenter.requestAuthorizationPanel(FAST_AUTH_AFTER_PAYMENT_RESULT_KEY)
            }
            sbisDialog.dismiss()
        } else if (buttonId == ConfirmationButtonId.CANCEL.toString()) {
            sbisDialog.dismiss()
        }
    }

    /**
     * Opens the system calendar insert screen with only the fields that are not null. The end time
     * is the start plus one hour, computed by plusHour.
     */
    override fun onCalendarClick(calendarEvent: PurchaseDetailsPresenter.CalendarEvent) {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            calendarEvent.title?.let { putExtra(CalendarContract.Events.TITLE, it) }
            calendarEvent.address?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
            calendarEvent.startTime?.let { startDate ->
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startDate.plusHour(1))
            }
            calendarEvent.nomenclature?.let { putExtra(CalendarContract.Events.DESCRIPTION, it) }
        }
        // Under Android rules, startActivity throws ActivityNotFoundException when no app handles
        // ACTION_INSERT for calendar events.
        startActivity(intent)
    }

    override fun clearData() {
        // nop
    }

    override fun displayAdditionalData(content: List<BaseItem<Any>>) {
        additionalContentAdapter.setContent(content)
    }

    /**
     * The router is attached only between onStart and onStop, so the proxy holds no router while
     * the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        presenter.getRouterProxy().router = component.router
    }

    override fun onStop() {
        presenter.getRouterProxy().router = null
        super.onStop()
    }

    override fun displayData(content: List<BaseItem<Any>>) {
        contentAdapter.setContent(content)
    }

    /**
     * setButtonInProgress changes only SbisButton views, so round buttons and absent types are
     * left as they are.
     */
    override fun removeRepeatButtonProgress() {
        setRepeatButtonInProgress(false)
    }

    override fun setProceedCallWaiterButtonState(isProceed: Boolean) {
        contentAdapter.setCallWaiterInProcess(isProceed)
    }

    override fun setCancelButtonInProgress(inProgress: Boolean) {
        setButtonInProgress(PurchaseButtonType.CANCEL, inProgress)
    }

    @Suppress("SpellCheckingInspection")
    override fun setPayForOrderButtonInProgress(inProgress: Boolean) {
        setButtonInProgress(PurchaseButtonType.PAY_FOR_ORDER, inProgress)
    }

    override fun setRepeatButtonInProgress(inProgress: Boolean) {
        setButtonInProgress(PurchaseButtonType.REPEAT, inProgress)
    }

    /**
     * The text is always set, but a duration of zero or less hides the whole delivery-time block.
     */
    override fun setDeliveryTime(duration: Int) {
        binding.purchaseDetailsDeliveryTime.apply {
            sabyClientsDesignDeliveryTimeText.text = formatDeliveryTime(requireContext(), duration)
            root.isVisible = duration > 0
        }
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        binding.purchaseDetailsToolbar.setBackButtonVisible(isVisible)
    }

    /**
     * The same color goes to the root and to the bottom fill under the last item, so the fill
     * blends with the background.
     */
    override fun setBackgroundColor(colorRes: Int) {
        val color = requireContext().getColorFrom(colorRes)
        bottomDecorator.color = color
        binding.root.setBackgroundColor(color)
    }

    override fun isStatusBarLightMode(): Boolean {
        return statusBarLightMode
    }

    /**
     * This and the payment methods below forward to paymentViewDelegate. showLoadingError is the
     * exception and does nothing.
     */
    override fun onPaymentResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return paymentViewDelegate.onPaymentResult(requestCode, resultCode, data)
    }

    override fun openSberbankOnline(sberPayParameters: SberPayParameters) {
        paymentViewDelegate.openSberbankOnline(sberPayParameters)
    }

    override fun isSberbankOnlineInstalled(sberPayParameters: SberPayParameters): Boolean {
        return paymentViewDelegate.isSberbankOnlineInstalled(sberPayParameters)
    }

    override fun showPaymentError(message: String, title: String) {
        paymentViewDelegate.showPaymentError(message, title)
    }

    override fun showServiceUnavailableError(message: String) {
        paymentViewDelegate.showServiceUnavailableError(message)
    }

    override fun showLoadingError(message: String) {
        // nop
    }

    override fun getPaymentsClient(): PaymentsClient? {
        return paymentViewDelegate.getPaymentsClient()
    }

    override fun showGPayPaymentProcessing() {
        paymentViewDelegate.showGPayPaymentProcessing()
    }

    override fun stopGPayPaymentProcessing() {
        paymentViewDelegate.stopGPayPaymentProcessing()
    }

    override fun taskGooglePayment(request: PaymentDataRequest) {
        paymentViewDelegate.taskGooglePayment(request)
    }

    override fun attachToActivity(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        paymentDelegate: PaymentDelegate,
        savedStateRegistry: SavedStateRegistry
    ) {
        paymentViewDelegate.attachToActivity(activity, fragmentManager, paymentDelegate, savedStateRegistry)
    }

    override fun detachActivity() {
        paymentViewDelegate.detachActivity()
    }

    /**
     * Sets up every listener and decoration once per view, and must run while binding is usable.
     */
    private fun initView() {
        // The progress bar appears only if loading lasts longer than PROGRESS_DELAY. A
        // hideLoadingProgress call that comes earlier cancels it.
        showLoadingProgressDisposer.set(
            delayRun(PROGRESS_DELAY) { binding.purchaseDetailsProgressBar.isVisible = true }
        )
        // The toolbar's back button goes through onBackPressed, so it ends in the same presenter
        // call as the system back.
        binding.purchaseDetailsToolbar
            .setOnBackClickListener { onBackPressed() }
            .setOnTitleClickListener { presenter.onToolbarTitleClick() }
            .setOnCalendarClickListener { showCalendarRequest() }
        binding.purchaseDetailsMapClick.setOnClickListener { presenter.onMapClick() }

        binding.purchaseDetailsContent.apply {
            adapter = contentAdapter
            // Remove and move animations take zero time, and change animations are off, so content
            // updates redraw items in place.
            itemAnimator = DefaultItemAnimator().apply {
                removeDuration = 0L
                moveDuration = 0L
                supportsChangeAnimations = false
            }
            decorateContentDividers()
        }

        binding.purchaseDetailsAdditionalContent.apply {
            adapter = additionalContentAdapter
            // With no item animator, the additional list applies adapter updates without
            // animation.
            itemAnimator = null
            // Нижний отступ под кнопки у последнего элемента, если карта скрыта.
            addItemDecoration(
                Decoration().apply {
                    // The bottom offset goes to the last item only while the map is hidden. Both
                    // predicates must hold (AND).
                    setPredicate(LastItemPredicate(), Decoration.Predicate.Strategy.AND)
                    setPredicate(
                        Decoration.Predicate { _, _, _ -> !binding.purchaseDetailsMapContainer.isVisible },
                        Decoration.Predicate.Strategy.AND
                    )
                    setOffsets(bottomOffsetProvider)
                }
            )
            // A 12 dp bottom divider is drawn under the last item, and only when that item has the
            // additional view type.
            addItemDecoration(
                OneSideDividerItemDecoration(
                    context,
                    OneSideDividerDrawerBefore.Side.BOTTOM,
                    createDecorationDrawable(
                        SabyClientsViewUtils.getDp(12),
                        requireContext().getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_white16)
                    )
                ).apply {
                    setPredicate(LastItemPredicate(), Decoration.Predicate.Strategy.AND)
                    setPredicate(
                        IncludeViewTypePredicate(R.id.purchase_details_additional_id),
                        Decoration.Predicate.Strategy.AND
                    )
                }
            )
        }

        tipsReviewView.apply {
            isVisible = false
            // Clicking the sum and clicking the tips button both call onTipsSumClick without a
            // variant. Selecting a variant passes that variant.
            setOnSumClickListener { presenter.onTipsSumClick() }
            setOnTipsReviewButtonClickListener { presenter.onTipsSumClick() }
            setOnVariantSelectionListener { variant -> presenter.onTipsSumClick(variant) }
            setOnReviewButtonClickListener { rating -> presenter.onAddReviewClick(rating) }
        }

        binding.purchaseDetailsTipsReviewPanel.apply {
            // The panel's default header padding is turned off, and its grip is hidden.
            setDefaultHeaderPaddingEnabled(false)
            updateGripViewVisibility(View.GONE)
            // The subscription lives until onDestroy. The tips button is shown in button mode, and
            // in panel mode whenever the panel is not at fit-content height.
            disposer += panelStateSubject.subscribe { height ->
                val isButton = tipsReviewButtonState is PurchaseDetailsViewContract.TipsReviewButton
                val isPanel = tipsReviewButtonState is PurchaseDetailsViewContract.TipsReviewPanel
                binding.purchaseDetailsTipsReviewButton.isVisible =
                    isButton || (isPanel && height.isNotEqual(fitContentPeekHeight))
            }
            // The panel's only content is the lazily created tipsReviewView.
            contentContainer?.addView(tipsReviewView)
            // The panel can stop only at fit-content or hidden, and it starts hidden.
            setPeekHeightList(listOf(fitContentPeekHeight, hiddenPeekHeight), hiddenPeekHeight)
        }

        // Every scroll of the receipt recomputes whether the panel may stay expanded.
        binding.purchaseDetailsReceiptLayout.nestedScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, _, _, _ -> updateTipsReviewPanelVisible() }
        )
        binding.purchaseDetailsTipsReviewButton.setOnButtonClickListener { presenter.onTipsSumClick() }
        binding.purchaseDetailsReviewButton.setOnClickListener { presenter.onAddReviewClick() }

        // The listener is removed when the root detaches, so a detached view tree does not keep a
        // reference to this fragment.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(bottomOffsetListener)
        binding.root.doOnDetach {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(bottomOffsetListener)
        }
    }

    /**
     * Adds three decorations to the main list: a bottom fill, a top offset for one item type, and
     * top dividers for four item types.
     */
    private fun RecyclerView.decorateContentDividers() {
        // Нижняя заливка под кнопками у последнего элемента основного списка.
        addItemDecoration(
            Decoration().apply {
                // The fill under the last item is drawn only when there is no map, no additional
                // content and no draft purchase. In any of those three cases, the content below
                // already covers that space.
                drawer(bottomDecorator)
                setPredicate(LastItemPredicate(), Decoration.Predicate.Strategy.AND)
                setPredicate(
                    Decoration.Predicate { _, _, _ ->
                        !binding.purchaseDetailsMapContainer.isVisible &&
                            additionalContentAdapter.itemCount == 0 &&
                            !presenter.isDraftPurchase()
                    },
                    Decoration.Predicate.Strategy.AND
                )
            }
        )
        addItemDecoration(
            Decoration().apply {
                // Items of the presto-table QR view type get an offset whose second argument is
                // the standard 12 padding dimension, with zero in the other three.
                setPredicate(IncludeViewTypePredicate(R.id.purchase_details_presto_table_qr_id))
                setOffsets(
                    BaseOffsetProvider(
                        0,
                        this@PurchaseDetailsFragment.resources.getDimensionPixelSize(
                            ru.obnera.design.R.dimen.obnera_design_standard_layout_padding_12
                        ),
                        0,
                        0
                    )
                )
            }
        )
        // With the OR strategy, a 12 dp top divider goes before any item whose view type is
        // referral info, certificates, advertising or news.
        addItemDecoration(
            OneSideDividerItemDecoration(
                context,
                OneSideDividerDrawerBefore.Side.TOP,
                createDecorationDrawable(
                    SabyClientsViewUtils.getDp(12),
                    requireContext().getColorFrom(ru.gardetra.sbis.design.R.color.palette_color_white16)
                )
            ).apply {
                setPredicate(
                    IncludeViewTypePredicate(R.id.purchase_details_referral_info_id),
                    Decoration.Predicate.Strategy.OR
                )
                setPredicate(
                    IncludeViewTypePredicate(R.id.purchase_details_certificates_id),
                    Decoration.Predicate.Strategy.OR
                )
                setPredicate(
                    IncludeViewTypePredicate(R.id.purchase_details_advertising_id),
                    Decoration.Predicate.Strategy.OR
                )
                setPredicate(
                    IncludeViewTypePredicate(R.id.purchase_details_news_id),
                    Decoration.Predicate.Strategy.OR
                )
            }
        )
    }

    private fun hideReviewButton() {
        binding.purchaseDetailsReviewButton.isVisible = false
    }

    private fun hideTipsReviewButton() {
        binding.purchaseDetailsTipsReviewButton.isVisible = false
    }

    /**
     * Hiding the panel sets its peek height to hidden as well as hiding its content, so the panel
     * collapses.
     */
    private fun hideTipsReviewPanel() {
        tipsReviewView.isVisible = false
        binding.purchaseDetailsTipsReviewPanel.peekHeight = hiddenPeekHeight
    }

    /**
     * Each call creates a new view. Round buttons subscribe to throttled clicks into the
     * fragment-wide disposer, so those subscriptions last until onDestroy. SbisButton gets only
     * its model.
     */
    private fun PurchaseButtonType.mapToButton(buttonModel: PurchaseDetailsViewContract.PurchaseButtonModel): View {
        val button = when (buttonModel) {
            is PurchaseDetailsViewContract.PurchaseButtonModel.SbisButton ->
                SbisButton(requireContext()).apply {
                    model = buttonModel.model
                }
            is PurchaseDetailsViewContract.PurchaseButtonModel.SbisRoundButton ->
                SbisRoundButton(requireContext()).apply {
                    style = buttonModel.style
                    icon = buttonModel.icon
                    size = buttonModel.size
                    disposer += subscribeThrottleClick().subscribe { buttonModel.clickListener.invoke() }
                }
        }
        // Each button type gets a fixed view id. The when must cover every PurchaseButtonType, or
        // the code does not compile.
        button.id = when (this) {
            PurchaseButtonType.REPEAT -> R.id.purchase_details_repeat_button_id
            PurchaseButtonType.CANCEL -> R.id.purchase_details_cancel_button_id
            PurchaseButtonType.PAY_FOR_ORDER -> R.id.purchase_details_pay_for_order_button_id
            PurchaseButtonType.CHAT -> R.id.purchase_details_chat_button_id
            PurchaseButtonType.FINISH -> R.id.purchase_details_finish_button_id
            PurchaseButtonType.COURSE_DOWNLOAD -> R.id.purchase_details_course_download_button_id
            PurchaseButtonType.COURSE_SHARE -> R.id.purchase_details_course_share_button_id
        }
        return button
    }

    /**
     * Copies the model with only the state changed. For example, setRepeatButtonInProgress(true)
     * on a REPEAT SbisButton sets IN_PROGRESS, and false sets ENABLED.
     */
    private fun setButtonInProgress(buttonActionType: PurchaseButtonType, inProgress: Boolean) {
        buttonsMap[buttonActionType]?.let { buttonView ->
            (buttonView as? SbisButton)?.let { button ->
                button.model = button.model.copy(
                    state = if (inProgress) SbisButtonState.IN_PROGRESS else SbisButtonState.ENABLED
                )
            }
        }
    }

    private fun showCalendarRequest() {
        // The request is skipped once the child FragmentManager has saved its state, because
        // fragment transactions are then no longer committed normally.
        if (childFragmentManager.isStateSaved) return
        val message = getString(R.string.purchase_details_calendar_event_request_message)
        val comment = getString(R.string.purchase_details_calendar_event_request_comment)
        ConfirmationDialog(
            BaseContentProvider(message, comment),
            calendarRequestCallback,
            ConfirmationDialogStyle.PRIMARY,
            DIALOG_CODE_CALENDAR_EVENT.toString(),
            ConfirmationButtonOrientation.HORIZONTAL,
            false,
            null,
            true
        ).show(childFragmentManager)
    }

    /**
     * Errors use the global informer with the ACCENT type instead of a local snackbar.
     */
    private fun showFailureSnackbar(message: String) {
        PurchaseDetailsPlugin.globalInformerInterface.get()
            .showGlobalInformer(InformerData(InformerType.ACCENT, message))
    }

    private fun showReviewButton(horizontalGravity: Int) {
        binding.purchaseDetailsReviewButton.apply {
            // The presenter's horizontal gravity is combined with BOTTOM. For example,
            // Gravity.START gives bottom-start. The cast requires the parent to be a
            // CoordinatorLayout.
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                gravity = horizontalGravity or Gravity.BOTTOM
            }
            isVisible = true
        }
    }

    private fun showTipsReviewButton(workerData: WorkerData, state: TipsReviewButton.State, horizontalGravity: Int) {
        binding.purchaseDetailsTipsReviewButton.apply {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                gravity = horizontalGravity or Gravity.BOTTOM
            }
            this.workerData = workerData
            this.state = state
            isVisible = true
        }
    }

    /**
     * In panel mode the tips button is set to bottom-end with TIPS_AND_REVIEW. Whether it is
     * visible is left to updateTipsReviewPanelVisible and the panel-state subscription.
     */
    private fun showTipsReviewPanel(workerData: WorkerData, tipSumVariants: List<SumVariant>) {
        binding.purchaseDetailsTipsReviewButton.apply {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
            this.workerData = workerData
            this.state = TipsReviewButton.State.TIPS_AND_REVIEW
        }
        tipsReviewView.workerData = workerData
        tipsReviewView.tipSumVariants = tipSumVariants
        tipsReviewView.isVisible = true
        updateTipsReviewPanelVisible()
    }

    /**
     * wasEmpty is read before the old views are removed, so only the move from no buttons to some
     * is animated. The first call with two buttons animates, and the next call does not.
     */
    private fun updateButtons() {
        val container = binding.purchaseDetailsBottomButtonsContainer
        val wasEmpty = container.childCount == 0
        container.removeAllViews()
        // Кнопки добавляются невидимыми и показываются после запуска анимации.
        buttonsMap.values.filterNotNull().forEach { button ->
            button.visibility = View.INVISIBLE
            container.addView(button)
        }
        // An empty map hides the container. The bottom offset listener then sees a smaller height
        // and resets the list padding.
        container.isVisible = buttonsMap.isNotEmpty()
        if (wasEmpty && buttonsMap.isNotEmpty()) {
            TransitionManager.beginDelayedTransition(container, transitionSet)
        }
        // Buttons are made visible only after beginDelayedTransition has recorded them as
        // invisible, so the transition animates their appearance.
        buttonsMap.values.forEach { it?.isVisible = true }
    }

    /**
     * The panel may be expanded only in panel state and with the receipt scrolled to the top.
     * Otherwise it is hidden.
     */
    private fun updateTipsReviewPanelVisible() {
        val scrollOffset = binding.purchaseDetailsReceiptLayout.nestedScrollView.computeVerticalScrollOffset()
        val isPanel = tipsReviewButtonState is PurchaseDetailsViewContract.TipsReviewPanel
        val tipsReviewPanel = binding.purchaseDetailsTipsReviewPanel
        // Панель раскрыта только вверху списка; при повторном показе сохраняет выбранную пользователем высоту.
        val peekHeight: MovablePanelPeekHeight = if (isPanel && scrollOffset <= 0) {
            // The first time, the panel opens at fit-content. After that, returning to the top
            // reuses the panel's current peek height instead of forcing fit-content.
            if (isTipsReviewPanelOnceVisible) tipsReviewPanel.peekHeight else fitContentPeekHeight
        } else {
            hiddenPeekHeight
        }
        if (peekHeight.isEqual(fitContentPeekHeight)) {
            isTipsReviewPanelOnceVisible = true
        }
        // Assigning only on a change keeps every scroll event from setting the same height again.
        if (tipsReviewPanel.peekHeight != peekHeight) {
            tipsReviewPanel.peekHeight = peekHeight
        }
        val isButton = tipsReviewButtonState is PurchaseDetailsViewContract.TipsReviewButton
        // The tips button replaces the panel whenever the panel is not at fit-content height, in
        // both panel and button states.
        binding.purchaseDetailsTipsReviewButton.isVisible =
            peekHeight.isNotEqual(fitContentPeekHeight) && (isPanel || isButton)
    }

}

/*
 * Shows the sale card for one nomenclature item. It inflates a themed layout, binds the view
 * model's view state into the card body, and turns the view model's navigation events into
 * dialogs, menus, tooltips and router calls. Button presses in those dialogs come back through
 * onContentAction as action-id strings and are passed on to the view model. Dependencies are
 * injected in onAttach from the arguments that newInstance stores, so injection has to finish
 * before onCreateView reads viewModel. View references and the Rx focus subscription exist from
 * onViewCreated until onDestroyView, which releases them. ToolbarManagementOnScroll fades the
 * toolbar title and background in and out as the data list scrolls past the header.
 */
package ru.gardetra.sbis.catalog_card.sale.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.base_components.keyboard.KeyboardAware
import ru.gardetra.sbis.base_components.keyboard.KeyboardAwareExtension
import ru.gardetra.sbis.base_components.keyboard.KeyboardDetector
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.catalog_card.BR
import ru.gardetra.sbis.catalog_card.CatalogCardSingletonComponent
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureBarcodeConsumer
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract
import ru.gardetra.sbis.catalog_card.sale.model.TobaccoValidationCase
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.catalog_common.showConfirmationDialog
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.common.util.scroll.ScrollEvent
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.isVisible
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.progress.SbisLoadingIndicator
import ru.gardetra.sbis.design.theme.global_variables.InlineHeight
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/** Фрагмент с карточкой номенклатуры для продажи. */
class SaleNomenclatureFragment : BaseFragment(), NomenclatureBarcodeConsumer, ContentActionHandler,
    KeyboardAware, KeyboardDetector.Delegate {

    /**
     * Holds the focus-change subscription created in onViewCreated. onDestroyView calls clear
     * rather than dispose, so the same container can take the subscription again when the view is
     * recreated.
     */
    private val destroyViewDisposable = CompositeDisposable()

    /**
     * Обработчик листенера прикрепления фрагментов карточки.
     * При изменении составов обновляет модификаторы.
     */
    private val fragmentOnAttachListener =
        CompositionsFeature.createCompositionActionListenerAttachHelper(object : CompositionsFeature.Presentation.ActionListener {
            // The helper calls this when compositions change in a child fragment. That can only
            // happen after onAttach has registered the listener, and onAttach injects viewModel
            // first, so the lateinit property is already set here.
            override fun onCompositionsWasChanged() {
                // Lets the view model reload its retail modifiers after the composition dialog
                // edits them.
                viewModel.onRefreshRetailModifiers()
            }
        })

    /**
     * AnchorView для приклепления меню, всплывающего при нажатии кнопки кол-во.
     * Используется в ContextMenu с кол-во позиций в пачках (уп)
     */
    private var countAnchor: View? = null

    /**
     * Set by the component that injectDi builds. onCreateView, the observers and onContentAction
     * all read it, so reading it before onAttach would throw for an uninitialized lateinit.
     */
    @set:Inject
    @set:JvmName("setViewModel\$catalog_card_release")
    internal lateinit var viewModel: SaleNomenclatureContract.ViewModel

    /**
     * Gets the first chance at back presses. It also opens codes, units, balance, the batch list,
     * barcode capture and dialog fragments.
     */
    @set:Inject
    @set:JvmName("setRouter\$catalog_card_release")
    internal lateinit var router: NomenclatureRouter

    /**
     * Used only by showTooltip to show tooltips anchored to a view found by id.
     */
    @set:Inject
    @set:JvmName("setTooltipInterface\$catalog_card_release")
    internal lateinit var tooltipInterface: TooltipInterface

    /**
     * Receives fake scroll events: a scroll-down event on resume when no overlay covers the body,
     * and a scroll-up event on destroy.
     */
    @set:Inject
    @set:JvmName("setScrollHelper\$catalog_card_release")
    internal lateinit var scrollHelper: ScrollHelper

    /**
     * Builds most of the dialogs and context menus this fragment shows. Dialogs created with this
     * fragment as target send their button ids back through onContentAction.
     */
    @set:Inject
    @set:JvmName("setSaleNomenclatureDataSource\$catalog_card_release")
    internal lateinit var saleNomenclatureDataSource: SaleNomenclatureDataSource

    /** Фича для вызова окна модификаторов nom-retail */
    @set:Inject
    @set:JvmName("setRetailCompositionsPresentationFeature\$catalog_card_release")
    internal var retailCompositionsPresentationFeature: CompositionsFeature.Presentation? = null

    /** Управление заголовком и фоном тулбара при скролле. */
    private var toolbarManagerScrollView: ToolbarManagementOnScroll? = null

    /**
     * AnchorView для меню информации о скидке.
     * Используется, когда метка скидки видима.
     */
    private var discountAnchor: View? = null

    /**
     * AnchorView для меню выбора скидки.
     */
    private var selectDiscountAnchor: View? = null

    /**
     * AnchorView поля цены.
     * Используется для меню информации о скидке, когда метка скидки скрыта.
     */
    private var priceAnchor: View? = null

    /**
     * Name field. It is one of five views whose focus changes decide whether the keyboard is
     * hidden. It is assigned in onViewCreated and nulled in onDestroyView.
     */
    private var name: View? = null

    /**
     * Description field. It takes part in the same focus check as the name field.
     */
    private var descriptionEdit: View? = null

    /**
     * Code field in the card body. It takes part in the focus check.
     */
    private var bodyCode: View? = null

    /**
     * Code column field. It takes part in the focus check.
     */
    private var columnCode: View? = null

    /**
     * Loading indicator that the progress observer shows and hides.
     */
    private var catalogCardProgress: SbisLoadingIndicator? = null

    /**
     * Было ли обработано открытие клавиатуры
     */
    private var isOpenMeasure = false

    /**
     * Слушатель событий открытия/закрытия клавиатуры для вложенных view и фрагментов
     */
    private var dispatcher: KeyboardDetector.Delegate? = null

    /**
     * super must run first so that requireContext and requireArguments work inside injectDi.
     * Injection runs before the attach listener is registered and before any view callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDi()
        // Registered on the child manager, so the composition dialog that
        // showRetailModifiersDialog opens as a child can report its changes. It is removed in
        // onDetach.
        childFragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener)
    }

    /**
     * Short-circuit order: the view model is asked only when the router does not consume the back
     * press.
     */
    override fun onBackPressed(): Boolean {
        return router.onBackPressed() || viewModel.onBackPressed()
    }

    /**
     * Routes dialog button ids to the view model. Ids not listed are ignored. For the tobacco
     * cases the bundle carries the TobaccoValidationCase that showTobaccoValidationResultDialog
     * put under TOBACCO_CASE_DATA_KEY. The boolean passed to onTobaccoDialogResult is true for the
     * continue-with-violation buttons and false for the accept buttons. A null bundle or a missing
     * case does nothing.
     */
    override fun onContentAction(actionId: String, bundle: Bundle?) {
        when (actionId) {
            // The Save button of the save-changes dialog that showAlertDialogSaveChanges builds.
            CONFIRM_SAVE_NOMENCLATURE_KEY ->
                viewModel.onClickSaveAndClose()

            "GOVERNMENT_DIALOG_CONTINUE_WITH_VIOLATION_WHEN_PRICE_LESS_MINIMAL_GOVERNMENT_PRICE" ->
                bundle?.getParcelableUniversally(TOBACCO_CASE_DATA_KEY, TobaccoValidationCase::class.java)
                    ?.let { viewModel.onTobaccoDialogResult(it, true) }
            "GOVERNMENT_DIALOG_ACCEPT_EMP_MORE_MRC" ->
                bundle?.getParcelableUniversally(TOBACCO_CASE_DATA_KEY, TobaccoValidationCase::class.java)
                    ?.let { viewModel.onTobaccoDialogResult(it, false) }
            "GOVERNMENT_DIALOG_ACCEPT_PRICE_LESS_MINIMAL_GOVERNMENT_PRICE" ->
                bundle?.getParcelableUniversally(TOBACCO_CASE_DATA_KEY, TobaccoValidationCase::class.java)
                    ?.let { viewModel.onTobaccoDialogResult(it, false) }
            "GOVERNMENT_DIALOG_ACCEPT_PRICE_NOT_EQUALS_MAXIMUM_PRICE_FROM_PRODUCT_CODE" ->
                bundle?.getParcelableUniversally(TOBACCO_CASE_DATA_KEY, TobaccoValidationCase::class.java)
                    ?.let { viewModel.onTobaccoDialogResult(it, false) }

            // Passing null removes the marking code. FORCE_ADD_MERCH below recovers the validation
            // info from the current navigation value. It acts only while that value is still a
            // ValidateMarkingCode event carrying non-null info.
            CODE_MARKING_DELETE_ACTION_KEY ->
                viewModel.setCodeMarking(null)
            "CANCEL_MARKING_CODE_SCAN" ->
                viewModel.nomenclatureViewState.onClickCancelCodeMarkingScan()
            "SCAN_MARKED_CODE_WITH_PHONE_CAMERA" ->
                viewModel.nomenclatureViewState.onClickCameraScan()
            "REMOVE_MARKING_CODE_WITHOUT_SCAN" ->
                viewModel.nomenclatureViewState.onClickRemoveCodeMarkingWithoutScan()
            "FORCE_ADD_MERCH" ->
                (viewModel.navigation.value as? SaleNomenclatureContract.ModuleNavigationEvent.ValidateMarkingCode)
                    ?.markingCodeValidationInfo?.let { viewModel.setCodeMarking(it) }

            // Skip buttons of the extra and not-enough serial number warnings that the navigation
            // observer shows.
            DIALOG_EXTRA_SN_SKIP_ACTION_KEY ->
                viewModel.onSkipExtraSnWarningDialog()
            // The not-enough serial numbers warning was skipped.
            DIALOG_NOT_ENOUGH_SN_SKIP_ACTION_KEY ->
                viewModel.onSkipNotEnoughSnWarningDialog()
            // Serial number dialog closed with skip; true tells the view model to proceed.
            // showSerialNumberWarningDialog makes the same call when the validation handler
            // already reports a skip.
            DIALOG_SERIAL_SKIP_ACTION_KEY ->
                viewModel.onClosedSerialNumberDialog(true)
            // Serial number dialog closed without skipping.
            DIALOG_SERIAL_CLOSE_ACTION_KEY ->
                viewModel.onClosedSerialNumberDialog(false)
            // Asks the view model to remove the serial number.
            REMOVE_SERIAL_NUMBER_KEY ->
                viewModel.onClickRemoveSerialNumber()

            // The Don't save button of the save-changes dialog.
            DECLINE_SAVE_NOMENCLATURE_KEY ->
                viewModel.onClickClosedWithoutSave()

            // Accept button of the alcohol minimum retail price dialog, which receives this key
            // from the AlcoPriceIncorrectByMRC branch.
            ALCO_MIN_PRICE_DIALOG_ACTION_KEY ->
                viewModel.onAcceptAlcoMrcPrice()

            "SET_UNIFIED_MINIMUM_PRICE_ACTION_ID" ->
                viewModel.onUnifiedMinimumPrice()
            "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID" ->
                viewModel.onSelectedRetailPrice(false)
            "SKIP_THRESHOLD_RETAIL_PRICE_ACTION_ID" ->
                viewModel.onSelectedRetailPrice(true)

            "BATCH_SELECTED" ->
                bundle?.getParcelableUniversally("BATCH_KEY", IndicatedBatch::class.java)
                    ?.let { viewModel.onSelectBatch(it) }

            "CONTINUE_WHEN_PRICE_NOT_EQUALS_MAXIMUM_PRICE_FROM_PRODUCT_CODE_CONTINUE_WITH_VIOLATION" ->
                bundle?.getParcelableUniversally(TOBACCO_CASE_DATA_KEY, TobaccoValidationCase::class.java)?.let {
                    // Continue with violation for the price-not-equal-to-maximum case, so the flag
                    // is true, as with the first government action.
                    viewModel.onTobaccoDialogResult(it, true)
                }
        }
    }

    /**
     * Scans that arrive while there is no view are dropped, before onCreateView or after
     * onDestroyView, when no observers are listening to the view model.
     */
    override fun consumeBarcode(barcode: String?) {
        if (view != null) {
            viewModel.onBarcodeEvent(barcode)
        }
    }

    /**
     * Inflates the outer card layout, then inflates the data-bound sale layout into its body
     * container and binds the view state to it.
     */
    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both inflations use the same inflater, so the outer layout and the bound body share
        // CatalogCardTheme on top of the wrapped context.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext().cloneInThemeWrapper(), R.style.CatalogCardTheme)
        )

        return themedInflater
            .inflate(R.layout.catalog_card_fragment_nomenclature, container, false)
            .also {
                // The same body container later gets the keyboard-driven bottom padding in
                // onViewCreated.
                val body = it.findViewById<ViewGroup>(R.id.catalog_card_container_body)
                // attachToParent is true, so the bound layout is added into body and the outer
                // view is still what this method returns.
                DataBindingUtil.inflate<ViewDataBinding>(
                    themedInflater,
                    R.layout.catalog_card_layout_selling_nom,
                    body,
                    true
                ).apply {
                    // Requires viewModel to be injected already, which onAttach guarantees.
                    setVariable(BR.viewModel, viewModel.nomenclatureViewState)
                }
            }
    }

    /**
     * Mirrors onAttach: the listener is removed before super so it never outlives the attachment.
     */
    override fun onDetach() {
        childFragmentManager.removeFragmentOnAttachListener(fragmentOnAttachListener)
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent after super.onDestroy. It is the counterpart of the scroll-down event sent in
        // onResume.
        scrollHelper.sendFakeScrollEvent(ScrollEvent.SCROLL_UP_FAKE)
    }

    /**
     * Drops every view-scoped reference so nothing holds the old view. toolbarManagerScrollView is
     * released separately by the detach listener registered in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispatcher = null
        destroyViewDisposable.clear()
        countAnchor = null
        discountAnchor = null
        priceAnchor = null
        name = null
        descriptionEdit = null
        bodyCode = null
        columnCode = null
    }

    // Обработка событий открытия/закрытия клавиатуры
    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
        // Forwards to the compound dispatcher, which is null outside onViewCreated..onDestroyView.
        // It then records that an open was handled and always reports the event as consumed.
        dispatcher?.onKeyboardOpenMeasure(keyboardHeight)
        isOpenMeasure = true
        return true
    }

    /**
     * Reports whether a matching open was handled, then resets the flag. For example, open then
     * close returns true on the close; a second close in a row returns false.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
        dispatcher?.onKeyboardCloseMeasure(keyboardHeight)
        return isOpenMeasure.also {
            isOpenMeasure = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent only when no child fragment sits in the body container, so an overlay card keeps
        // the scroll state.
        if (hasNoOverlay()) scrollHelper.sendFakeScrollEvent(ScrollEvent.SCROLL_DOWN_FAKE)
    }

    /**
     * Wires the keyboard handling, view references, focus tracking, toolbar behaviour and all
     * view-model observers. Everything here is scoped to the view lifecycle.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain both containers. A missing id fails here with a
        // NullPointerException.
        val root: View = view.findViewById(R.id.catalog_card_container_body)!!
        val container: View = view.findViewById(R.id.catalog_card_fragment_container)!!
        // Additional sale info starts expanded in portrait and collapsed in landscape. It is reset
        // each time the view is created, for example after a rotation.
        viewModel.nomenclatureViewState.expandAdditionalInfoSelling.set(
            !DeviceConfigurationUtils.isLandscape(requireContext())
        )

        // Отступ снизу у тела карточки подстраивается под высоту клавиатуры
        val containedBodyDispatcher = object : KeyboardDetector.Delegate {
            // Bottom padding equal to the keyboard height keeps the body's content scrollable
            // above the keyboard.
            override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, keyboardHeight)
                return true
            }

            override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
                // The keyboard is gone, so the extra bottom space is removed.
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, 0)
                return true
            }
        }
        // Fans each keyboard measurement out to the body padding and to the fragment nested in
        // catalog_card_fragment_container, along with a height resizer built for that container.
        // onKeyboardOpenMeasure and onKeyboardCloseMeasure forward to it.
        dispatcher = KeyboardAwareExtension.createCompoundDelegate(
            this,
            listOf(
                containedBodyDispatcher,
                KeyboardAwareExtension.createDispatcherToNestedFragment(
                    this,
                    R.id.catalog_card_fragment_container,
                    KeyboardAwareExtension.createViewHeightResizer(this, container)
                )
            )
        )
        // The list and the header are required for the toolbar manager. The custom toolbar is
        // optional, so toolbar features are skipped when it is absent.
        val dataList = view.findViewById<View>(R.id.catalog_card_data_list)!!
        val header = view.findViewById<View>(R.id.catalog_card_header)!!
        val toolbar: View? = view.findViewById(R.id.catalog_card_custom_toolbar)
        // These anchors may be null if the layout lacks them. showPackSelectionMenu checks for
        // null, while the discount tooltip and the select-discount menu dereference with !!.
        countAnchor = view.findViewById(R.id.catalog_card_anchor_count)
        discountAnchor = view.findViewById(R.id.catalog_card_label_discount)
        priceAnchor = view.findViewById(R.id.catalog_card_price)
        selectDiscountAnchor = view.findViewById(R.id.catalog_card_btn_select_discount)
        name = view.findViewById(R.id.catalog_card_name)
        descriptionEdit = view.findViewById(R.id.catalog_card_description_edit)
        bodyCode = view.findViewById(R.id.catalog_card_body_code)
        columnCode = view.findViewById(R.id.catalog_card_column_code)
        catalogCardProgress = view.findViewById(R.id.catalog_card_progress)
        // Merges the focus changes of the five editable fields. Any field missing from the layout
        // contributes an empty stream instead of failing.
        Observable.merge(
            listOf<Observable<Boolean>>(
                name?.let { RxView.focusChanges(it) } ?: Observable.empty(),
                priceAnchor?.let { RxView.focusChanges(it) } ?: Observable.empty(),
                descriptionEdit?.let { RxView.focusChanges(it) } ?: Observable.empty(),
                bodyCode?.let { RxView.focusChanges(it) } ?: Observable.empty(),
                columnCode?.let { RxView.focusChanges(it) } ?: Observable.empty()
            )
        )
            .subscribe {
                // Runs on every focus change, gain or loss. The keyboard is hidden only when none
                // of the five fields holds focus.
                if (!hasEditTextFocus()) hideKeyboard()
            }
            .add(destroyViewDisposable)

        // Clearing focus on the list clears its focused descendant, which fires the focus pipeline
        // and hides the keyboard. Returning false lets the touch continue to scrolling.
        dataList?.setOnTouchListener { v, _ ->
            v.clearFocus()
            false
        }

        // Sizes the toolbar for the status bar inset.
        toolbar?.setupToolbarApplyWindowInsets()
        toolbar?.apply {
            val toolbarName = findViewById<View>(R.id.catalog_card_toolbar_name)
            val toolbarBackgroundView = findViewById<View>(R.id.catalog_card_toolbar_background)
            // Created only when a toolbar exists. The title and background views may be null, and
            // the manager then leaves them alone.
            toolbarManagerScrollView = ToolbarManagementOnScroll(
                dataList,
                header,
                toolbarName,
                toolbarBackgroundView
            )
            // Listens to scroll changes anywhere in the view tree. On detach the listener is
            // removed and the field nulled, so later setPictureMode calls do nothing.
            view.viewTreeObserver.addOnScrollChangedListener(toolbarManagerScrollView)
            view.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        v.viewTreeObserver.removeOnScrollChangedListener(toolbarManagerScrollView)
                        toolbarManagerScrollView = null
                    }
                }
            )
        }

        // При остановке скрываем клавиатуру, при уничтожении отписываемся от жизненного цикла
        val lifecycleObserver = object : DefaultLifecycleObserver {
            // Hides the keyboard whenever the view stops.
            override fun onStop(owner: LifecycleOwner) {
                hideKeyboard()
            }

            // Unregisters itself once the view lifecycle ends.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        }
        // Bound to the view lifecycle, so each recreated view gets its own observer.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Switches how the toolbar background behaves. This is a no-op when there is no toolbar
        // manager.
        viewModel.toolbarModeWithPicture.observe(viewLifecycleOwner) {
            toolbarManagerScrollView?.setPictureMode(it)
        }
        // The value tells whether the item is a kit, which picks the modifier view to drop.
        viewModel.removeModifierViewTrigger.observe(viewLifecycleOwner) {
            removeUnusedModifiersViewIfNeeded(view, it)
        }
        // Maps each navigation event to a dialog, menu, tooltip, router call or fragment result.
        // Events not listed fall into else and are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                SaleNomenclatureContract.ModuleNavigationEvent.BackPress ->
                    finish()
                is SaleNomenclatureContract.ModuleNavigationEvent.AlertDialogSaveChanges ->
                    showAlertDialogSaveChanges()
                is SaleNomenclatureContract.ModuleNavigationEvent.ExtraSerialNumbers ->
                    saleNomenclatureDataSource.showAlertDialogExtraSerialNumbers(
                        this,
                        DIALOG_EXTRA_SN_SKIP_ACTION_KEY
                    )
                is SaleNomenclatureContract.ModuleNavigationEvent.NotEnoughSerialNumbers ->
                    saleNomenclatureDataSource.showAlertDialogNotEnoughSerialNumbers(
                        this,
                        DIALOG_NOT_ENOUGH_SN_SKIP_ACTION_KEY
                    )
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowCodes ->
                    router.showCodes(it.codesModel, it.changeMode, it.nomName)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowTooltip ->
                    showTooltip(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowUnits ->
                    router.showUnits(it.initParams)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowBalance ->
                    router.showBalance(it.nom)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowPackSelectionMenu ->
                    showPackSelectionMenu(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowDetailDiscount ->
                    saleNomenclatureDataSource.showDiscountInfo(childFragmentManager, it.discountInfo)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowDiscountTooltip ->
                    showDiscountTooltip(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowBatchListDialog ->
                    router.showRightFragment(
                        saleNomenclatureDataSource.createBatchListFragment(it.nomenclatureUuid)
                    )
                is SaleNomenclatureContract.ModuleNavigationEvent.SerialNumberAlreadyAdded ->
                    showAlertDialogSerialNumberAlreadyAdded()
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowRetailModifiersDialog ->
                    showRetailModifiersDialog(it.saleNomenclatureId)
                is SaleNomenclatureContract.ModuleNavigationEvent.QuantityWarningDialog ->
                    saleNomenclatureDataSource.quantityWarningDialog(
                        this,
                        it.name,
                        it.fullSnControl,
                        it.snControl,
                        it.subAccounting
                    )
                // Shows the error for a missing marking code, tied to the marking code view id.
                SaleNomenclatureContract.ModuleNavigationEvent.MarkingCodeIsRequired ->
                    saleNomenclatureDataSource.showMarkingCodeNotScannedError(
                        this,
                        R.id.catalog_card_marking_code
                    )
                // The select-discount button must exist in the layout, or the !! throws. The
                // chosen discount goes to the view model through the callback.
                SaleNomenclatureContract.ModuleNavigationEvent.ShowSelectDiscountMenu ->
                    saleNomenclatureDataSource.showSelectDiscountTooltipMenu(
                        this,
                        selectDiscountAnchor!!,
                        SaleNomenclatureSelectDiscountCallback(viewModel)
                    )
                // Informs the user that this marking code was already added.
                SaleNomenclatureContract.ModuleNavigationEvent.CodeMarkingAlreadyAdded ->
                    showCodeMarkingAlreadyAddedDialog()
                is SaleNomenclatureContract.ModuleNavigationEvent.MaxRetailPriceAskUser ->
                    showMaxRetailPriceAskUserDialog(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.SerialNumberCheckValid ->
                    showSerialNumberWarningDialog(it.result)
                is SaleNomenclatureContract.ModuleNavigationEvent.ValidateMarkingCode ->
                    validateMarkingCode(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.RequestMarkingCode ->
                    showRequestCodeMarkedDialog(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.WrongCodeMarkToRemove ->
                    showWrongMarkingCodeScanned(it.nomenclatureName)
                is SaleNomenclatureContract.ModuleNavigationEvent.ShowTobaccoValidationResultDialog ->
                    showTobaccoValidationResultDialog(it.case)
                is SaleNomenclatureContract.ModuleNavigationEvent.RemoveCurrentCodeMarkingIsRequired ->
                    showRemoveCurrentCodeMarkIsRequired()
                // Opens the camera barcode capture through the router.
                SaleNomenclatureContract.ModuleNavigationEvent.ShowBarcodeCapture ->
                    router.showBarcodeCapture()
                is SaleNomenclatureContract.ModuleNavigationEvent.UnifiedMinimumTobaccoPriceDialog ->
                    showUnifiedMinimumTobaccoPriceDialog(it)
                is SaleNomenclatureContract.ModuleNavigationEvent.AlcoPriceIncorrectByMRC ->
                    saleNomenclatureDataSource.showAlcoMinimalRetailPriceDialog(
                        this,
                        it.positionTitle,
                        it.currentPrice,
                        it.mrcValue,
                        null,
                        ALCO_MIN_PRICE_DIALOG_ACTION_KEY
                    )
                is SaleNomenclatureContract.ModuleNavigationEvent.SetFragmentResult -> {
                    // Posts the card result for the caller that passed the request key.
                    setFragmentResult(it.result)
                }
                else -> Unit
            }
        }
        // The pair holds the title and an optional description.
        viewModel.alertDialogInfo.observe(viewLifecycleOwner) {
            showAlertDialogInfo(it.first, it.second)
        }
        // Null or blank messages are skipped, so only real text opens an error dialog.
        viewModel.toastMsg.observe(viewLifecycleOwner) {
            it.takeIf { str ->
                str?.isNotBlank() == true
            }?.run {
                showError(this)
            }
        }
        // Shows or hides the loading indicator, if the layout has one.
        viewModel.progress.observe(viewLifecycleOwner) {
            catalogCardProgress?.visible(it)
        }
    }

    /**
     * The result goes to the parent fragment's parent manager under the request key from
     * newInstance. Without a parent fragment it is dropped. Missing arguments or a missing key
     * throw. extractResult reads it back under RESULT_KEY.
     */
    private fun setFragmentResult(result: SaleNomenclatureCardFragmentResult) {
        parentFragment?.parentFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResult(
                requireArguments().getString(ARG_REQUEST_KEY)!!,
                bundleOf(RESULT_KEY to result)
            )
        }
    }

    /**
     * Opens the pack menu anchored to the count anchor. The chosen pack is handed to the view
     * state with the flag set to true.
     */
    private fun showPackSelectionMenu(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.ShowPackSelectionMenu
    ) {
        // Without an anchor view the menu cannot be positioned, so the event is dropped.
        if (countAnchor == null) return

        saleNomenclatureDataSource.showPackSelectionMenu(
            this,
            countAnchor!!,
            menuModel.positionUuid,
            menuModel.selectedPack,
            {
                viewModel.nomenclatureViewState.onSelectedPack(it, true)
            },
            menuModel.operationUUID,
            menuModel.isDraftPerfume
        )
    }

    /**
     * Opens the discount info menu with the event's price and permission data, and passes the view
     * model to handle the menu's actions.
     */
    private fun showDiscountTooltip(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.ShowDiscountTooltip
    ) {
        // Anchors to the discount label when it is shown, otherwise to the price field.
        // discountAnchor must exist in the layout.
        val anchor = if (discountAnchor!!.isVisible()) discountAnchor else priceAnchor
        saleNomenclatureDataSource.showDiscountInfoContextMenu(
            this,
            anchor!!,
            menuModel.isChangeCatalogPriceAllowed,
            menuModel.isPriceEditable,
            menuModel.saleNomenclatureData,
            menuModel.discountInfo,
            menuModel.currentPrice,
            menuModel.isConditionalNomenclature,
            viewModel
        )
    }

    /**
     * Info dialog with a single default button. A null description shows only the title.
     */
    private fun showAlertDialogInfo(title: String, description: String?) {
        showConfirmationDialog(
            ALERT_DIALOG_INFO_TAG,
            title = title,
            cause = description
        ) {
            listOf(getButtonModelWithDefaultAction())
        }
    }

    /**
     * Error-styled dialog where the message becomes the title. It is shared by the toast messages
     * and the remove-marking-code error.
     */
    private fun showError(description: String?) {
        showConfirmationDialog(
            ERROR_NOMENCLATURE_DIALOG_TAG,
            title = description,
            style = ConfirmationDialogStyle.ERROR
        ) {
            listOf(getButtonModelWithDefaultAction())
        }
    }

    /**
     * Asks whether to save before closing. The two buttons carry ids that onContentAction maps to
     * save-and-close and close-without-save.
     */
    private fun showAlertDialogSaveChanges() {
        showConfirmationDialog(
            CLOSE_NOMENCLATURE_DIALOG_TAG,
            title = getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_title),
            cause = getString(ru.gardetra.sbis.catalog_common.R.string.catalog_common_save_changes_subtitle)
        ) {
            listOf(
                getButtonModelWithDefaultAction(R.string.catalog_card_btn_save).copy(id = CONFIRM_SAVE_NOMENCLATURE_KEY),
                getButtonModelWithDefaultAction(R.string.catalog_card_btn_dont_save, false).copy(id = DECLINE_SAVE_NOMENCLATURE_KEY)
            )
        }
    }

    /**
     * Builds the sale card component for this fragment and its init params, then injects the
     * lateinit fields.
     */
    private fun injectDi() {

        // Arguments must come from newInstance. Without the params the !! throws during onAttach.
        val catalogInitParams =
            requireArguments().getParcelableUniversally(
                SELLING_NOMENCLATURE_PARAMS,
                SellingNomenclatureInitParams::class.java
            )!!

        CatalogCardSingletonComponent[requireContext()]
            .saleNomenclatureComponentBuilder()
            .fragment(this)
            .sellingNomenclatureParams(catalogInitParams)
            .build()
            .inject(this)
    }

    /**
     * Grows the toolbar by the top system inset and pads its content down by the same amount. For
     * example, with an XL height of 100 px and a 60 px inset, the height becomes 160 px with a top
     * padding of 60 px. The insets are returned as received.
     */
    private fun View.setupToolbarApplyWindowInsets() {
        setOnApplyWindowInsetsListener { view, insets ->
            val offset = insets.systemWindowInsetTop
            view.updateLayoutParams {
                height = InlineHeight.XL.getDimenPx(context) + offset
            }
            setPadding(paddingLeft, offset, paddingRight, paddingBottom)
            insets
        }
    }

    /**
     * Dialog with one default button that reports an already added marking code.
     */
    private fun showCodeMarkingAlreadyAddedDialog() {
        showConfirmationDialog(
            CODE_MARKING_ALREADY_ADDED_DIALOG,
            getString(R.string.catalog_card_selling_code_marking_already_added)
        ) {
            listOf(getButtonModelWithDefaultAction())
        }
    }

    /**
     * Anchors a tooltip to the view with the event's id. If there is no view, or the id is not
     * found, nothing is shown.
     */
    private fun showTooltip(
        tooltipModel: SaleNomenclatureContract.ModuleNavigationEvent.ShowTooltip
    ) {
        view?.findViewById<View>(tooltipModel.viewId)?.let {
            tooltipInterface.showTooltip(
                this,
                it,
                tooltipModel.text.getString(requireContext()),
                0,
                tooltipModel.state,
                tooltipModel.position,
                tooltipModel.pointerPosition
            )
        }
    }

    /**
     * Error dialog titled with the item name, explaining that the scanned marking code does not
     * match.
     */
    private fun showWrongMarkingCodeScanned(nomenclatureName: String) {
        showConfirmationDialog(
            ERROR_NOMENCLATURE_DIALOG_TAG,
            title = nomenclatureName,
            cause = getString(R.string.catalog_card_error_msg_wrong_marking_code_scanned),
            style = ConfirmationDialogStyle.ERROR
        ) {
            listOf(getButtonModelWithDefaultAction())
        }
    }

    /**
     * Tells the user to remove the current marking code first, using the shared error dialog.
     */
    private fun showRemoveCurrentCodeMarkIsRequired() {
        showError(getString(R.string.catalog_card_error_msg_first_remove_marking_code))
    }

    /**
     * Builds one government price dialog per validation case. The when is used as an expression,
     * so it must cover every case it handles before .show is called. Each dialog gets a bundle
     * with the case under TOBACCO_CASE_DATA_KEY, so onContentAction can hand that exact case back
     * to the view model.
     */
    private fun showTobaccoValidationResultDialog(tvc: TobaccoValidationCase) {
        when (tvc) {
            is TobaccoValidationCase.MaximalProductCodePriceLessThatMinimalGovernmentPrice -> {
                saleNomenclatureDataSource.createMaximumProductCodePriceLessThatMinimalGovernmentPriceDialog(
                    DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice(
                        tvc.productName,
                        tvc.minimalPrice,
                        tvc.positionPrice,
                        tvc.maximumPrice,
                        tvc.isContinueWithViolationAvailable
                    ),
                    bundleOf(TOBACCO_CASE_DATA_KEY to tvc)
                )
            }
            is TobaccoValidationCase.PriceLessThatMinimalGovernmentPrice -> {
                saleNomenclatureDataSource.createMerchPriceLessThatMinimalGovernmentPriceDialog(
                    requireContext(),
                    DialogDataMerchPriceLessThatMinimalGovernmentPrice(
                        tvc.productName,
                        tvc.minimalPrice,
                        tvc.positionPrice,
                        tvc.isContinueWithViolationAvailable
                    ),
                    bundleOf(TOBACCO_CASE_DATA_KEY to tvc)
                )
            }
            is TobaccoValidationCase.PriceNotEqualsMaximumPrice -> {
                saleNomenclatureDataSource.createMerchPriceNotEqualsMaximumPriceFromProductCodeDialog(
                    requireContext(),
                    DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode(
                        tvc.productName,
                        tvc.minimalPrice,
                        tvc.positionPrice,
                        tvc.maximumPrice,
                        tvc.isContinueWithViolationAvailable
                    ),
                    bundleOf(TOBACCO_CASE_DATA_KEY to tvc)
                )
            }
        }.show(childFragmentManager, this)
    }

    /**
     * The data source either shows a dialog whose buttons return as the skip or close ids, or
     * returns true to mean skip right away.
     */
    private fun showSerialNumberWarningDialog(result: SaleFeature.CommonValidateSerialResult) {
        val skipResult = saleNomenclatureDataSource.handleSerialNumberValidationResult(
            result,
            this,
            DIALOG_SERIAL_SKIP_ACTION_KEY,
            DIALOG_SERIAL_CLOSE_ACTION_KEY
        )
        // An immediate skip is reported the same way as pressing the skip button.
        if (skipResult) viewModel.onClosedSerialNumberDialog(true)
    }

    /**
     * Shows or hides the marking code request dialog according to the event. The tag lookup keeps
     * repeated events from stacking dialogs.
     */
    private fun showRequestCodeMarkedDialog(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.RequestMarkingCode
    ) {
        val dialog =
            childFragmentManager.findFragmentByTag(MARKING_CODE_REQUEST_DIALOG_TAG)

        // Shows the dialog only when one is requested and none is already under the tag. Dismisses
        // only when hiding is requested and one exists.
        if (menuModel.show && dialog == null) {
            // The event's flags choose the dialog variant: removal, optional code or marked
            // alcohol.
            saleNomenclatureDataSource.getMarkingCodeRequestDialog(
                menuModel.requestForRemove,
                menuModel.isOptionalCode,
                menuModel.isForMarkedAlco,
                MARKING_CODE_REQUEST_DIALOG_TAG
            ).show(childFragmentManager, this)
        } else if (!menuModel.show && dialog != null) {
            (dialog as DialogFragment).dismiss()
        }
    }

    /**
     * A throwable takes precedence and goes to the error handler. If both the throwable and the
     * validation info are null, nothing happens.
     */
    private fun validateMarkingCode(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.ValidateMarkingCode
    ) {
        if (menuModel.throwable != null) {
            saleNomenclatureDataSource.handleGetMarkingCodeValidationInfoErrors(
                menuModel.saleNomenclatureUUID,
                this,
                menuModel.throwable
            )
        } else if (menuModel.markingCodeValidationInfo != null) {
            // Validation may show its own messages through this fragment and returns whether the
            // code is accepted.
            val validateResult = saleNomenclatureDataSource.validateMarkingCode(
                menuModel.saleNomenclatureUUID,
                menuModel.code,
                menuModel.markingCodeValidationInfo,
                this,
                menuModel.subAccounting,
                menuModel.markedProductionGroup
            )
            // The code is stored only when accepted, but the view model gets the result either
            // way.
            if (validateResult) viewModel.setCodeMarking(menuModel.markingCodeValidationInfo)
            viewModel.onCodeMarkingValidationResult(validateResult)
        }
    }

    /**
     * Asks the user about the tobacco maximum retail price.
     */
    private fun showMaxRetailPriceAskUserDialog(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.MaxRetailPriceAskUser
    ) {
        val dialog =
            childFragmentManager.findFragmentByTag(MAX_RETAIL_PRICE_ASK_USER_DIALOG)

        // Shows the dialog only if none is already attached under its tag.
        if (dialog == null) {
            saleNomenclatureDataSource.getTobaccoMaxRetailPriceDialog(
                menuModel.name,
                menuModel.price,
                menuModel.maxRetailPrice
            ).show(childFragmentManager, this)
        }
    }

    /**
     * Shows the unified minimum tobacco price dialog.
     */
    private fun showUnifiedMinimumTobaccoPriceDialog(
        menuModel: SaleNomenclatureContract.ModuleNavigationEvent.UnifiedMinimumTobaccoPriceDialog
    ) {
        // Skipped while a dialog with this tag is already shown, so repeated events do not stack
        // copies.
        if(childFragmentManager.findFragmentByTag(UNIFIED_MINIMUM_TOBACCO_PRICE_DIALOG_TAG) == null) {
            saleNomenclatureDataSource.getUnifiedMinimumTobaccoPriceDialog(
                menuModel.name,
                menuModel.maxRetailPrice,
                menuModel.unifiedMinimumTobaccoPrice,
            ).show(childFragmentManager, this)
        }
    }

    /**
     * Opens the retail modifiers dialog in card mode for this item. Nothing happens when the
     * feature is not injected.
     */
    private fun showRetailModifiersDialog(saleNomenclatureId: UUID) {
        val initParams = CompositionsFeature.Presentation.ModuleMode.CardMode(saleNomenclatureId)
        retailCompositionsPresentationFeature?.createCompositionsDialogFragment(initParams)?.let {
            router.showDialogFragment(
                it,
                NOM_RETAIL_MODIFIERS_DIALOG_TAG,
            )
        }
    }

    /**
     * Dialog with one default button that reports an already added serial number.
     */
    private fun showAlertDialogSerialNumberAlreadyAdded() {
        showConfirmationDialog(
            SN_ALREADY_ADDED_DIALOG_TAG,
            title = getString(R.string.catalog_card_nom_serial_number_already_added)
        ) {
            listOf(getButtonModelWithDefaultAction())
        }
    }

    // Удаляет неиспользуемую view с модификаторами в зависимости
    // от наличия фичи модификаторов и признака комплекта.
    private fun removeUnusedModifiersViewIfNeeded(view: View, isKitNomenclature: Boolean) {
        // Removes the plain modifiers view only when the feature exists and the item is not a kit.
        // In every other case the retail modifiers view goes. For example, without the feature, or
        // for a kit with the feature, the retail view is removed.
        val viewToRemoveId = if (this.retailCompositionsPresentationFeature != null && !isKitNomenclature) {
            R.id.catalog_card_nomenclature_modifiers
        }else {
            R.id.catalog_card_retail_nomenclature_modifiers
        }

        // A repeated trigger finds nothing once the view is gone, so the removal runs at most once
        // per view.
        val viewToRemove = view.findViewById<View>(viewToRemoveId)
        val parentViewGroup = viewToRemove?.parent as? ViewGroup
        parentViewGroup?.removeView(viewToRemove)
    }

    /**
     * Closes the card by sending a back press to the activity.
     */
    private fun finish() {
        activity?.onBackPressed()
    }

    /**
     * Needs a live view to get the window token; otherwise it does nothing.
     */
    private fun hideKeyboard() {
        view?.let { KeyboardUtils.hideKeyboard(it) }
    }

    /**
     * Any child fragment placed in the body container counts as an overlay.
     */
    private fun hasNoOverlay() = childFragmentManager.findFragmentById(R.id.catalog_card_container_body) == null

    /**
     * Если хоть какая-то редактируемая область имеет фокус, то клавиатура должна показываться на экране
     */
    private fun hasEditTextFocus() = name?.isFocused == true
            || priceAnchor?.isFocused == true
            || descriptionEdit?.isFocused == true
            || bodyCode?.isFocused == true
            || columnCode?.isFocused == true

    /** Управляет видимостью заголовка и фона тулбара при прокрутке списка. */
    class ToolbarManagementOnScroll(
        private val dataList: View,
        private val header: View,
        private val toolbarName: View?,
        private val toolbarBackgroundView: View?
    ) : ViewTreeObserver.OnScrollChangedListener {
        /**
         * The last visibility applied, so animations start only on transitions and not on every
         * scroll event.
         */
        private var toolbarIsVisible: Boolean = false
        /**
         * Starts in picture mode until the view model's observer says otherwise.
         */
        private var pictureMode = true

        /**
         * Fade duration comes from the platform's short animation time.
         */
        private val animateDuration = dataList.context.resources
            .getInteger(android.R.integer.config_shortAnimTime).toLong()

        /**
         * The title starts hidden, without animation.
         */
        init {
            setTitleVisibility(false)
        }

        /**
         * Changes only alpha, so the title keeps its place in the layout and fades instead of
         * jumping.
         */
        private fun setTitleVisibility(visible: Boolean, needAnimation: Boolean = false) {
            toolbarName?.let {
                if (needAnimation) {
                    it.startAnimation(visible)
                } else {
                    it.alpha = if (visible) 1f else 0f
                }
            }
        }

        /**
         * Same alpha rule as the title, applied to the toolbar background.
         */
        private fun setBackground(visible: Boolean, needAnimation: Boolean = false) {
            toolbarBackgroundView?.let {
                if (needAnimation) {
                    it.startAnimation(visible)
                } else {
                    it.alpha = if (visible) 1f else 0f
                }
            }
        }

        /**
         * The toolbar counts as visible once the list has scrolled to or past the header's top.
         * For example, with the header at 200 px, a scrollY of 250 shows it and 150 hides it
         * again.
         */
        override fun onScrollChanged() {
            // Пропускаем событие, пока список не прокручен и шапка в самом начале
            if (dataList.scrollY == 0 && header.top == 0) return

            (dataList.scrollY >= header.top).let { visible ->
                if (visible != toolbarIsVisible) {
                    // Fades the title to match the new state.
                    setTitleVisibility(visible, true)
                    // Outside picture mode the background is not touched, because
                    // setPictureMode(false) already made it fully opaque.
                    if (pictureMode) {
                        // в режиме с картинкой фон показываем или скрываем анимацией
                        setBackground(visible, true)
                    }
                    // Stores the state so the next scroll event with the same result does nothing.
                    toolbarIsVisible = visible
                }
            }
        }

        /**
         * Задаем режим отображения фона тулбара.
         * Если режим с картинкой, то фон должен появляться или исчезать анимацией
         * Если режим без картинки, то фон должен стоять постоянно
         */
        fun setPictureMode(pictureMode: Boolean) {
            // Stores the mode so onScrollChanged knows whether to fade the background.
            this.pictureMode = pictureMode
            if (pictureMode) {
                // If the toolbar is currently shown, the background is left as it is, so switching
                // modes does not make it flicker.
                if (!toolbarIsVisible) {
                    // Тулбар скрыт - убираем фон сразу, без анимации
                    setBackground(false)
                }
            } else {
                // Фон должен стоять, показываем его сразу, без анимации
                setBackground(true)
            }
        }

        /**
         * Fades alpha to 1 or 0 over the short animation time with a ViewPropertyAnimator.
         */
        private fun View.startAnimation(visible: Boolean) {
            animate()
                .setDuration(animateDuration)
                .alpha(if (visible) 1f else 0f)
                .start()
        }
    }

    /**
     * Argument keys, dialog tags and action ids. The action ids must match between the dialogs
     * that send them and onContentAction.
     */
    companion object {

        /**
         * Argument key for the init params that injectDi reads.
         */
        private const val SELLING_NOMENCLATURE_PARAMS = "SELLING_NOMENCLATURE_PARAMS"

        /**
         * The request key goes in the arguments; the result travels in the result bundle.
         */
        private const val ARG_REQUEST_KEY = "REQUEST_KEY"
        private const val RESULT_KEY = "RESULT_KEY"

        /**
         * Tag and button ids of the save-changes dialog.
         */
        private const val CLOSE_NOMENCLATURE_DIALOG_TAG = "CLOSE_NOMENCLATURE_DIALOG_TAG"
        private const val CONFIRM_SAVE_NOMENCLATURE_KEY = "CONFIRM_SAVE_NOMENCLATURE_KEY"
        private const val DECLINE_SAVE_NOMENCLATURE_KEY = "DECLINE_SAVE_NOMENCLATURE_KEY"

        /**
         * Tag that showRequestCodeMarkedDialog uses to find the marking code request dialog so it
         * can skip showing it again or dismiss it.
         */
        private const val MARKING_CODE_REQUEST_DIALOG_TAG = "MARKING_CODE_REQUEST_DIALOG_TAG"
        private const val DIALOG_NOT_ENOUGH_SN_SKIP_ACTION_KEY = "DIALOG_NOT_ENOUGH_SN_SKIP_ACTION_KEY"
        private const val DIALOG_EXTRA_SN_SKIP_ACTION_KEY = "DIALOG_EXTRA_SN_SKIP_ACTION_KEY"
        private const val DIALOG_SERIAL_SKIP_ACTION_KEY = "DIALOG_SERIAL_SKIP_ACTION_KEY"
        private const val DIALOG_SERIAL_CLOSE_ACTION_KEY = "DIALOG_SERIAL_CLOSE_ACTION_KEY"
        private const val REMOVE_SERIAL_NUMBER_KEY = "REMOVE_SERIAL_NUMBER_KEY"
        private const val CODE_MARKING_DELETE_ACTION_KEY = "CODE_MARKING_DELETE_ACTION_KEY"
        private const val ERROR_NOMENCLATURE_DIALOG_TAG = "ERROR_NOMENCLATURE_DIALOG_TAG"
        private const val CODE_MARKING_ALREADY_ADDED_DIALOG = "CODE_MARKING_ALREADY_ADDED_DIALOG"
        /**
         * Tags checked before showing the tobacco price dialogs, to avoid duplicates.
         */
        private const val MAX_RETAIL_PRICE_ASK_USER_DIALOG = "MAX_RETAIL_PRICE_ASK_USER_DIALOG"
        private const val UNIFIED_MINIMUM_TOBACCO_PRICE_DIALOG_TAG = "UNIFIED_MINIMUM_TOBACCO_PRICE_DIALOG_TAG"
        private const val SN_ALREADY_ADDED_DIALOG_TAG = "SN_ALREADY_ADDED_DIALOG_TAG"
        private const val NOM_RETAIL_MODIFIERS_DIALOG_TAG = "NOM_RETAIL_MODIFIERS_DIALOG_TAG"
        /**
         * Bundle key that carries a TobaccoValidationCase from a dialog back to onContentAction.
         */
        private const val TOBACCO_CASE_DATA_KEY = "TOBACCO_CASE_DATA_KEY"

        private const val ALERT_DIALOG_INFO_TAG = "ALERT_DIALOG_INFO_TAG"

        /**
         * Action id given to the alcohol minimum price dialog and matched in onContentAction.
         */
        private const val ALCO_MIN_PRICE_DIALOG_ACTION_KEY = "ALCO_MIN_PRICE_DIALOG_ACTION_KEY"

        /** Создать фрагмент */
        fun newInstance(
            requestKey: String,
            sellingNomenclatureParams: SellingNomenclatureInitParams
        ): SaleNomenclatureFragment {
            // The only way the arguments are set. injectDi and setFragmentResult both depend on
            // these two entries.
            return SaleNomenclatureFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    SELLING_NOMENCLATURE_PARAMS to sellingNomenclatureParams
                )
            }
        }

        /** Получить результат с фрагмента */
        fun extractResult(data: Bundle): SaleNomenclatureCardFragmentResult {
            // Reads the result that setFragmentResult posted. It throws if the bundle has none.
            return data.getParcelableUniversally(RESULT_KEY, SaleNomenclatureCardFragmentResult::class.java)!!
        }
    }
}

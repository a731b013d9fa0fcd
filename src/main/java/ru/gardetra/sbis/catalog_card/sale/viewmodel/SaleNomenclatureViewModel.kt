/*
 * Backs the sale-line card for one nomenclature item. On construction it builds
 * SaleNomenclatureViewState, loads the item, its sale data and its restrictions on an IO thread,
 * and then subscribes to permission changes, barcode events and scales. User actions from the
 * fragment arrive through the contract overrides, which change the view state and report results
 * by setting one-shot navigation, toast and dialog events. Saving runs through accentSelling, a
 * chain of checks in which each failing check emits an event and returns; dialog answers call it
 * again with skip flags so that a check already confirmed is not repeated. Marking codes, serial
 * numbers and price checks keep small pieces of state that link a request to its later answer, and
 * Rx subscriptions are collected here and disposed in onCleared.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature.DiscountVisibilityState
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature.SaleNomenclatureRestrictions
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckMarkCodeStatus
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoGovernmentRulesResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoPriceResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkingCodeValidationInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.getMinTobaccoPriceDependOfPack
import ru.gardetra.sbis.cashboxes_lite_decl.model.isDraftPerfume
import ru.gardetra.sbis.cashboxes_lite_decl.model.needToAddWithMaxRetailPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.needToAskUser
import ru.gardetra.sbis.cashboxes_lite_decl.model.needToAskUserAddWithUnifiedMinimumPriceOrMaxRetailPrice
import ru.gardetra.sbis.catalog_card.CatalogCardReviewEvent
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.comment.CommentFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.view.createAttributesVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.AlertDialogSaveChanges
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.BackPress
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.MaxRetailPriceAskUser
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.RemoveCurrentCodeMarkingIsRequired
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.RequestMarkingCode
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.SetFragmentResult
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowBalance
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowBarcodeCapture
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowBatchListDialog
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowCodes
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowDetailDiscount
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowDiscountTooltip
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowPackSelectionMenu
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowRetailModifiersDialog
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowSelectDiscountMenu
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowTobaccoValidationResultDialog
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ShowUnits
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.UnifiedMinimumTobaccoPriceDialog
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.ValidateMarkingCode
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract.ModuleNavigationEvent.WrongCodeMarkToRemove
import ru.gardetra.sbis.catalog_card.sale.model.TobaccoValidationCase
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewStateListener.CodeMarkingCase
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewStateListener.CodeMarkingCase.ChangeIndicatedBatch
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewStateListener.CodeMarkingCase.ChangePack
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.contents.ContentElement
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.MeasureUnit
import ru.gardetra.sbis.catalog_decl.catalog.isSubAccountingWithSn
import ru.gardetra.sbis.catalog_decl.catalog.isTobacco
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter
import ru.gardetra.sbis.richtext.util.SpannableUtil
import timber.log.Timber
import java.math.BigDecimal
import java.util.UUID

/**
 * The nullable dependencies (compositions, review, barcode, cook comment, alcohol and marking
 * checkers) are optional. Each one is null-checked or called through ?. before use, so the card
 * still loads and saves when a feature is absent; the part of the screen that feature drives is
 * then disabled or skipped.
 */
class SaleNomenclatureViewModel(
    internal val nomenclatureCardDataSource: NomenclatureCardDataSource,
    private val resourceProvider: ResourceProvider,
    private val jsonRichTextConverter: JsonRichTextConverter,
    internal val sellingNomenclatureParams: SellingNomenclatureInitParams,
    internal val saleNomenclatureDataSource: SaleNomenclatureDataSource,
    private val retailCompositionsDataSourceFeature: CompositionsFeature.DataSource?,
    private val currentWarehouseProvider: CurrentWarehouseProvider,
    private val reviewFeature: ReviewFeature?,
    barcodeFeature: BarcodeFeature?,
    private val cookCommentFeature: CommentFeature?,
    private val alcoholFeatureChecker: AlcoholFeatureChecker?,
    private val markingFeatureChecker: MarkingFeatureChecker?,
    catalogScopeChecker: InternalCatalogScopeChecker
) : ViewModel(), SaleNomenclatureContract.ViewModel, SaleNomenclatureViewStateListener {

    /**
     * Holds every Rx subscription made here except the scales one. Disposing it in onCleared drops
     * results that arrive after the ViewModel is gone, so callbacks never touch a dead view state.
     */
    private val clearedDisposables = CompositeDisposable()

    override val toastMsg = SingleLiveEvent<String>()
    /**
     * Handlers such as onSelectedRetailPrice and onClickRemoveSerialNumber() read navigation.value
     * back to learn which dialog prompted them. The event set just before a dialog must therefore
     * remain the current value until the user answers, and no other event may be emitted in
     * between.
     */
    override val navigation = SingleLiveEvent<ModuleNavigationEvent>()
    /**
     * True when the loaded item has at least one image. It is set to false on a load error or an
     * empty result, so the toolbar falls back to its plain mode.
     */
    override val toolbarModeWithPicture = MutableLiveData<Boolean>()
    /**
     * Pair of message and optional second text. accentSelling uses it for the perfume quantity
     * error and passes null as the second element.
     */
    override val alertDialogInfo = SingleLiveEvent<Pair<String, String?>>()
    /**
     * Posted true when the loaded item's type is a kit, and false otherwise, including when the
     * type is unknown.
     */
    override val removeModifierViewTrigger = SingleLiveEvent<Boolean>()

    override val progress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Assigned in init before load and before any subscription, because every callback below
     * writes into it.
     */
    override val nomenclatureViewState: SaleNomenclatureViewState

    /**
     * Serial number currently being validated or waiting in the confirmation dialog. While it is
     * non-null, checkSerialNumber ignores new input. onClosedSerialNumberDialog stores the number
     * (or not) and then clears it.
     */
    private var latestSerialNumber: String? = null
    private var descRichText: CharSequence? = null

    private var codesModel: CodesModel? = null
    /**
     * Set by the fragment through onChangedVisibilityPlan. While it is true, onBarcodeEvent
     * ignores scanned codes.
     */
    private var isSecondPlan: Boolean = false
    /**
     * Makes the review event in load fire only on the first successful load.
     */
    private var isFirstLoadCard: Boolean = true
    /**
     * Filled inside the load chain. accentSelling returns silently while it is null, so saving is
     * impossible until loading succeeds.
     */
    private var saleRestrictions: SaleNomenclatureRestrictions? = null
    /**
     * State of the alcohol minimal-price suggestion. It moves to SUGGESTED whenever a dialog is
     * shown and to ACCEPTED in onAcceptAlcoMrcPrice. It returns to NONE only when accentSelling
     * replaces the price in the ACCEPTED branch.
     */
    private var alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.NONE
    /**
     * Set when load succeeds. Before that, methods that read it either return early or, as in
     * onClickDiscount and the tobacco dialogs, use !! and expect the load to have finished.
     */
    internal var nomenclature: Nomenclature? = null

    /**
     * Attached to background coroutines for balance, extended info and retail compositions. Their
     * failures are only logged, so they neither crash the app nor show a message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }

    /**
     * Single scales subscription, kept outside clearedDisposables and disposed separately in
     * onCleared. While it is non-null, obtainWeightFromScales does not subscribe again.
     */
    private var measuredValueDisposable: Disposable? = null
    /**
     * Case that started the current marking-code request. onCodeMarkingResult consumes it exactly
     * once and clears it, so a second result for the same request is ignored.
     */
    private var codeMarkingCase: CodeMarkingCase? = null
    /**
     * Batch that was shown before a cancelled batch change was rolled back. If a code is set
     * afterwards anyway, setCodeMarking re-applies this batch and clears the field. Each new scan
     * in checkCodeMarking resets it to null.
     */
    private var restoreBatchOnForceSetCM: IndicatedBatch? = null

    /**
     * Флаг, сигнализирует, что пользователь подтвердил выход из карточки продажи без сохранения изменений.
     */
    private var confirmedClosureWithoutSave = false

    init {
        // Permissions are read once here to seed the view state. Later changes come from
        // getPermissionChanges below.
        val permission = nomenclatureCardDataSource.checkUserPermission()
        // The view state receives this ViewModel as its listener and two callbacks: checkDiscount
        // for recalculating the discount block, and showErrorEmptyPrice for the empty-price
        // tooltip. Both run against this ViewModel's state.
        nomenclatureViewState = SaleNomenclatureViewState(
            this,
            permission.baseWrite,
            sellingNomenclatureParams.priceEditable,
            sellingNomenclatureParams.isMarkedCodeAvailable,
            permission,
            barcodeFeature?.hasCamera == true,
            ::checkDiscount,
            ::showErrorEmptyPrice,
            isCookCommentFeatureSupported = cookCommentFeature != null,
            catalogScopeChecker = catalogScopeChecker
        )
        // Loading starts only after the view state exists, because the load callbacks write into
        // it.
        load(sellingNomenclatureParams.catalogUUID)

        // Pushes every permission change into the view state on the main thread. Errors are only
        // logged, and the subscription ends with the ViewModel.
        nomenclatureCardDataSource.getPermissionChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nomenclatureViewState.onUpdateUserPermission(it) },
                { Timber.e(it) }
            ).add(clearedDisposables)

        // Barcode handling is wired only when the feature is present. The observable is keyed by
        // this class's canonical name, and each scanned code goes through onBarcodeEvent on the
        // main thread.
        barcodeFeature?.let { baFeature ->
            baFeature.barcodeObservable(SaleNomenclatureViewModel::class.java.canonicalName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onBarcodeEvent(it) },
                    { Timber.e(it) }
                ).add(clearedDisposables)

            // Tracks whether a hardware scanner is active, which the view state uses when choosing
            // how to scan.
            baFeature.hasActiveHardwareDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    nomenclatureViewState::setHasActiveHardwareDevice,
                    { Timber.e(it) }
                ).add(clearedDisposables)
        }

        // The cook comment is initialised with the sale line UUID, and the stored comment is
        // copied into the view state. This copy is the baseline isCookCommentChanged compares
        // against. A failure only shows a toast, and the card keeps working without the comment.
        cookCommentFeature?.run {
            fun initCookComment() {
                init(sellingNomenclatureParams.saleNomenclatureUUID)
                nomenclatureViewState.cookComment.set(comment)
            }

            try {
                initCookComment()
            } catch (e: Exception) {
                toastMsg.postValue(e.localizedMessage)
            }
        }
    }

    /**
     * Флаг наличия изменений
     */
    private fun hasChange(): Boolean {
        // While the body is hidden (still loading, or showing an error or empty stub) there is
        // nothing the user could have changed, so back press never asks to save.
        return if (!nomenclatureViewState.showBody.get()) {
            false
        } else {
            nomenclatureViewState.saleNomenclatureData?.let { sellingNom ->
                val currentQuantity = nomenclatureViewState.quantitySellingDecimal
                val currentPrice = nomenclatureViewState.priceSellingWithoutScale
                // BigDecimal values are compared with compareTo, so the same amount written with a
                // different scale, such as 10.0 and 10.00, is not treated as a change. For marking
                // codes only the first entry of the saved list is compared with the current code.
                if (sellingNom.price.compareTo(currentPrice) != 0 ||
                    sellingNom.quantity.compareTo(currentQuantity) != 0 ||
                    sellingNom.serialNumbers != nomenclatureViewState.serialNumbers ||
                    sellingNom.markedGoodsParamList.firstOrNull() != nomenclatureViewState.currentMarkedGoodsParams
                ) {
                    return true
                }
            }

            // A null result (no cook comment feature, or reading the comment failed) counts as
            // unchanged.
            isCookCommentChanged() == true
        }
    }

    /**
     * Returns null when the feature is absent or reading the stored comment throws; the error is
     * then shown as a toast. Otherwise it returns whether the edited text differs from the stored
     * one.
     */
    private fun isCookCommentChanged(): Boolean? {
        return cookCommentFeature?.run {
            try {
                comment != nomenclatureViewState.cookComment.get()
            } catch (e: Exception) {
                toastMsg.postValue(e.localizedMessage)
                null
            }
        }
    }

    /**
     * Returns the warning dialog event only when the item's type requires serial numbers (full
     * control, plain control, or sub-accounting with serial numbers). It returns null when it does
     * not, or when the item or its type has not been loaded.
     */
    private fun quantityFractionalCheck(): ModuleNavigationEvent? {
        return nomenclature?.let { nom ->
            nom.nomType?.let { nomType ->
                if (nomType.fullSnControl || nomType.snControl == true || isSubAccountingWithSn(nomType.subAccounting)) {
                    ModuleNavigationEvent.QuantityWarningDialog(
                        nom.name.orEmpty(),
                        nomType.fullSnControl,
                        nomType.snControl ?: false,
                        nomType.subAccounting
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Обработчик нажатия кнопки "Применить"
     */
    private fun accentSelling(
        skipQuantityFractionalCheck: Boolean,
        skipCheckRetailPrice: Boolean = false,
        skipCheckExtraSn: Boolean = false,
        skipCheckNotEnoughSn: Boolean = false
    ) {
        // Both the saved sale data and the restrictions come from loading. Until they exist, a tap
        // on apply does nothing.
        val sellingNom = nomenclatureViewState.saleNomenclatureData ?: return
        val restrictions = saleRestrictions ?: return
        val quantity = nomenclatureViewState.quantitySellingDecimal
        // Declared var because the ACCEPTED branch of the alcohol check below replaces the user's
        // price with the minimal retail price.
        var price = nomenclatureViewState.priceSellingWithoutScale

        // The restriction checks run first, and the first violation found becomes a tooltip event
        // that stops the save.
        checkPriceAndQuantityForRestrictions(quantity, price, restrictions)?.also {
            navigation.value = it
            return
        }

        // For editable medications, quantity is capped by the selected pack's denominator, then by
        // the base quantity, and otherwise by Double.MAX_VALUE, which leaves it uncapped.
        if (nomenclatureViewState.isEditableMedications()) {
            val packsCount = nomenclatureViewState.selectPackSelling.get()
                ?.packs?.pack?.denominator
                ?: nomenclatureViewState.selectPackSelling.get()
                    ?.packs?.base?.qty
                ?: Double.MAX_VALUE

            // Converting through toString keeps the decimal text of the double instead of its
            // binary expansion. With a denominator of 10.0 the cap is 10.0, and a quantity of 12
            // produces a tooltip showing 10.
            val bigDecimalCountByPack = packsCount.toString().toBigDecimal()

            if (quantity > bigDecimalCountByPack) {
                navigation.value = ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_quantity,
                    text = PlatformSbisString.ResWithArgs(
                        R.string.catalog_card_selling_empty_above_max,
                        arrayOf(TextFormatUtils.formatDigits(bigDecimalCountByPack, removeTrailingZeros = true))
                    )
                )
                return
            }
        }

        // stripTrailingZeros().scale() > 0 holds only for non-integer quantities. For example,
        // 2.500 becomes 2.5 with scale 1 and is checked, while 3.000 becomes 3 with scale 0 and is
        // skipped.
        if (!skipQuantityFractionalCheck && quantity.stripTrailingZeros().scale() > 0) {
            quantityFractionalCheck()?.also {
                navigation.value = it
                return
            }
        }

        // Applies to items with serial-number control or sub-accounting with serial numbers. With
        // 3 serial numbers entered and a quantity of 2, the ExtraSerialNumbers dialog is shown.
        // onSkipExtraSnWarningDialog re-enters with this check skipped.
        if (!skipCheckExtraSn &&
            (
                nomenclature?.nomType?.snControl == true ||
                    isSubAccountingWithSn(nomenclature?.nomType?.subAccounting)
                ) &&
            nomenclatureViewState.serialNumbers.size.toBigDecimal() > nomenclatureViewState.quantitySellingDecimal
        ) {
            navigation.value = ModuleNavigationEvent.ExtraSerialNumbers
            return
        }

        // Applies only under full serial control. With 1 serial number and a quantity of 2,
        // NotEnoughSerialNumbers is shown. onSkipNotEnoughSnWarningDialog re-enters with this
        // check skipped.
        if (!skipCheckNotEnoughSn &&
            nomenclature?.nomType?.fullSnControl == true &&
            nomenclatureViewState.serialNumbers.size.toBigDecimal() < nomenclatureViewState.quantitySellingDecimal
        ) {
            navigation.value = ModuleNavigationEvent.NotEnoughSerialNumbers
            return
        }

        val markedGoodsParams = nomenclatureViewState.currentMarkedGoodsParams
        // The tobacco retail-price check runs only when the price differs from the saved one and
        // the current marking code carries a serial number.
        if (!skipCheckRetailPrice &&
            price != sellingNom.price &&
            markedGoodsParams?.serialNumber != null &&
            isTobacco(markedGoodsParams.markedGoodsType)
        ) {
            // The check is asynchronous. When it passes, or when the user resolves its dialog, it
            // calls accentSelling again with the retail check skipped, so this call returns
            // without saving.
            checkPriceByRetailPrice(saveAfter = true)
            return
        }

        // Если это алкоголь и введеная цена ниже установленной МРЦ, предложить пользователю вернуть МРЦ в поле цена.
        if (isAlcoMrcCheckMustBeLaunched(sellingNom) && isEnoughtDataToLaunchAlcoMrcCheck(sellingNom)) {
            // NONE and SUGGESTED both show the dialog when the price is below the minimum.
            // ACCEPTED follows onAcceptAlcoMrcPrice: a price still below the minimum is suggested
            // again; otherwise the minimum replaces the price and the state resets. For example,
            // with a minimum of 300, ACCEPTED and an entered price of 350, the price saved is 300.
            when (alcoMinimumPriceSuggestionStatus) {
                AlcoMinimumRetailPriceSuggestionStatus.NONE -> {
                    // The !! relies on isEnoughtDataToLaunchAlcoMrcCheck above, which has already
                    // confirmed that minimalRetailPrice is non-null. The same applies to the other
                    // branches.
                    if (price < sellingNom.minimalRetailPrice!!) {
                        alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.SUGGESTED
                        navigation.value = ModuleNavigationEvent.AlcoPriceIncorrectByMRC(
                            nomenclatureViewState.name.get() ?: "",
                            price, sellingNom.minimalRetailPrice
                        )
                        return
                    }
                }
                // пользователь принял МРЦ: если цена снова ниже МРЦ, предложить ещё раз
                AlcoMinimumRetailPriceSuggestionStatus.ACCEPTED -> {
                    if (price < sellingNom.minimalRetailPrice!!) {
                        alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.SUGGESTED
                        navigation.value = ModuleNavigationEvent.AlcoPriceIncorrectByMRC(
                            nomenclatureViewState.name.get() ?: "",
                            price, sellingNom.minimalRetailPrice
                        )
                        return
                    } else {
                        // Если цена пользователя не ниже установленной, заменить его цену на МРЦ
                        price = sellingNom.minimalRetailPrice!!
                        alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.NONE
                    }
                }
                // In SUGGESTED, a price at or above the minimum is saved as entered, and the state
                // stays SUGGESTED.
                AlcoMinimumRetailPriceSuggestionStatus.SUGGESTED -> {
                    if (price < sellingNom.minimalRetailPrice!!) {
                        alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.SUGGESTED
                        navigation.value = ModuleNavigationEvent.AlcoPriceIncorrectByMRC(
                            nomenclatureViewState.name.get() ?: "",
                            price, sellingNom.minimalRetailPrice
                        )
                        return
                    }
                }
            }
        }

        // saleCatalogPrice must be set by this point, or the !! throws. The serial numbers are
        // copied into a new ArrayList, so later edits in the view state do not change the data
        // being saved.
        SaleNomenclatureDataSource.SaleNomenclatureData(
            operationUUID = sellingNomenclatureParams.operationUUID,
            saleNomenclatureUUID = sellingNomenclatureParams.saleNomenclatureUUID,
            price = price,
            amount = nomenclatureViewState.getAmountSellingDecimal(),
            saleCatalogPrice = nomenclatureViewState.saleCatalogPrice!!,
            quantity = quantity,
            serialNumbers = ArrayList(nomenclatureViewState.serialNumbers),
            priceUnit = nomenclatureViewState.selectPackSelling.get(),
            isMarkedBySubAccountingType = sellingNom.isMarkedBySubAccountingType,
            markedGoodsParamList = nomenclatureViewState.markedGoodsParamsList,
            null,
            canBeSoldWithoutMarkingCode = sellingNom.canBeSoldWithoutMarkingCode,
            indicatedBatch = nomenclatureViewState.indicatedBatch.get(),
            null,
            alcoInfo = sellingNom.alcoInfo,
            minimalRetailPrice = sellingNom.minimalRetailPrice,
            draftAlcoData = sellingNom.draftAlcoData,
            perfumeInfo = sellingNom.perfumeInfo
        ).let { saleSellingData ->
            setCookCommentIfNeeded()
            // This check runs after setCookCommentIfNeeded, so an edited cook comment is written
            // even when the perfume quantity then blocks the save.
            val (isValidPerfumeQuantity, wrongQuantity) = validateQuantityForPerfume()
            if (!isValidPerfumeQuantity) {
                alertDialogInfo.value = Pair(
                    resourceProvider.getString(
                        R.string.catalog_card_error_msg_wrong_quantity_for_perfume,
                        wrongQuantity.toString(), nomenclature?.name ?: ""
                    ),
                    null
                )
            } else {
                // Persists on an IO thread. On success it emits the close result for this sale
                // line; on failure it shows the error as a toast and keeps the card open.
                saleNomenclatureDataSource.setNomenclatureData(saleSellingData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            navigation.value = SetFragmentResult(
                                SaleNomenclatureCardFragmentResult.ClickToCloseSellingNom(sellingNomenclatureParams.saleNomenclatureUUID)
                            )
                        },
                        {
                            toastMsg.postValue(it.localizedMessage)
                            Timber.e(it)
                        }
                    ).add(clearedDisposables)
            }
        }
    }

    /**
     * Проведение проверок перед принятием решения об установке кода маркировки.
     * @param code - считанный код маркировки
     */
    private fun checkCodeMarking(code: String) {
        // Any batch remembered from an earlier cancelled request is dropped, so it cannot be
        // re-applied to this new scan.
        restoreBatchOnForceSetCM = null
        saleNomenclatureDataSource.getMarkingCodeValidationInfo(
            operationUUID = sellingNomenclatureParams.operationUUID,
            nomenclatureUUID = nomenclatureViewState.saleNomenclatureData?.uuid,
            marking = code,
            saleUUID = sellingNomenclatureParams.saleNomenclatureUUID
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { markingCodeValidationInfo ->
                    val removeIndex = nomenclatureViewState.pendingRemoveCodeMarking.get()

                    // A pending index of 0 or more targets that entry of the code list. A pending
                    // index of -1, or no pending removal, targets the current code.
                    val modelToReplace =
                        if (removeIndex != null && removeIndex != -1)
                            nomenclatureViewState.markedGoodsParamsList[removeIndex]
                        else
                            nomenclatureViewState.currentMarkedGoodsParams

                    // The check-status fields are cleared before comparing, so a matching scan is
                    // recognised even if the stored code carries a check result that the freshly
                    // validated one lacks.
                    val modelToCompare = modelToReplace?.copy(
                        barcodeCheckStatus = null,
                        barcodeCheckStatusMessage = null
                    )

                    // A scan equal to the targeted code confirms an action on it: with a list
                    // index the entry is removed, and otherwise the current code is cleared so a
                    // replacement can be scanned.
                    if (
                        markingCodeValidationInfo.markedGoodsParams != null &&
                        modelToCompare == markingCodeValidationInfo.markedGoodsParams
                    ) {
                        // Действие удаления уже добавленного кода
                        if (removeIndex != null && removeIndex != -1) {
                            nomenclatureViewState.removeCodeMarking(removeIndex)
                            navigation.value = RequestMarkingCode(
                                show = false,
                                isForMarkedAlco = isMarkedAlcoByCurrentMarkedGoodsParams(),
                            )
                        } else { // Действие замены кода
                            setCodeMarking(null)
                        }
                        // Removal is finished, so the pending index is cleared and the request is
                        // reported as completed, not cancelled.
                        nomenclatureViewState.pendingRemoveCodeMarking.set(null)
                        onCodeMarkingResult(false)
                    } else if (nomenclatureViewState.pendingRemoveCodeMarking.get() != null) {
                        navigation.value = WrongCodeMarkToRemove(
                            nomenclatureViewState.name.get() ?: ""
                        )
                        // With a hardware scanner the pending removal is kept, so the user can
                        // scan the right code next. With the camera it is cleared.
                        if (!isScanningByScanner()) {
                            nomenclatureViewState.pendingRemoveCodeMarking.set(null)
                        }
                        onCodeMarkingResult(true)
                    } else {
                        // A code that is new to this card goes to validation on the fragment side.
                        // The answer comes back through setCodeMarking and
                        // onCodeMarkingValidationResult.
                        navigation.value = ValidateMarkingCode(
                            saleNomenclatureUUID = sellingNomenclatureParams.saleNomenclatureUUID,
                            code = code,
                            markingCodeValidationInfo = markingCodeValidationInfo,
                            throwable = null,
                            subAccounting = nomenclature?.nomType?.subAccounting,
                            markedProductionGroup = nomenclature?.markedProductionGroup
                        )
                    }
                }, { error ->
                    navigation.value = ValidateMarkingCode(
                        saleNomenclatureUUID = sellingNomenclatureParams.saleNomenclatureUUID,
                        code = code,
                        markingCodeValidationInfo = null,
                        throwable = error,
                        subAccounting = nomenclature?.nomType?.subAccounting,
                        markedProductionGroup = nomenclature?.markedProductionGroup
                    )
                    // A lookup failure still reaches the validation screen, carrying the
                    // throwable, and the pending case is rolled back as cancelled.
                    onCodeMarkingResult(true)
                }
            )
            .add(clearedDisposables)
    }

    /**
     * Определение видимости блока расчета скидки
     */
    internal fun checkDiscount() {
        // Any missing input (item, catalog price, current price or saved price) leaves the
        // discount fields unchanged.
        val nom = nomenclature ?: return
        val saleCatalogPrice = nomenclatureViewState.saleCatalogPrice ?: return
        val priceSellingDecimal = nomenclatureViewState.getPriceSellingDecimal() ?: return
        val priceOrigin = nomenclatureViewState.saleNomenclatureData?.price ?: return
        val isConditional = nom.isConditional
        val systemDiscount = nomenclatureViewState.saleNomenclatureData?.discountInfo
        val currentMarkedGoodsParams = nomenclatureViewState.saleNomenclatureData?.markedGoodsParamList?.firstOrNull()

        // The data source chooses which discount block applies, based on whether the item is
        // conditional, on the catalog, current and saved prices, on the system discount and on the
        // first saved marking code.
        val state = saleNomenclatureDataSource.getDiscountVisibilityState(
            isConditional,
            saleCatalogPrice,
            priceSellingDecimal,
            priceOrigin,
            systemDiscount,
            currentMarkedGoodsParams
        )

        // Exactly one of the two discount fields stays set: the system discount or the manual one.
        // NO_DISCOUNT clears both, and any other state changes neither.
        when (state) {
            DiscountVisibilityState.SYSTEM_DISCOUNT -> {
                nomenclatureViewState.manualDiscount.set(null)
                nomenclatureViewState.discount.set(nomenclatureViewState.saleNomenclatureData?.discountInfo)
            }

            DiscountVisibilityState.MANUAL_DISCOUNT -> {
                nomenclatureViewState.calculateDiscountManually()
                nomenclatureViewState.discount.set(null)
            }

            DiscountVisibilityState.NO_DISCOUNT -> {
                nomenclatureViewState.manualDiscount.set(null)
                nomenclatureViewState.discount.set(null)
            }

            else -> {}
        }
    }

    /**
     * Проверить возможна ли реализация выбранной позиции
     */
    private fun checkPriceAndQuantityForRestrictions(
        quantity: BigDecimal,
        price: BigDecimal,
        restrictions: SaleNomenclatureRestrictions,
    ): ModuleNavigationEvent.ShowTooltip? {
        // The checks run in order (zero quantity, maximum quantity, zero price, maximum price,
        // maximum sum), and only the first failure is reported. With both quantity and price at 0,
        // only the quantity tooltip appears.
        return when {
            quantity.compareTo(BigDecimal.ZERO) == 0 ->
                ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_quantity,
                    text = PlatformSbisString.Res(R.string.catalog_card_selling_empty_quantity_error)
                )
            restrictions.maxQuantity.toBigDecimal() < quantity ->
                ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_quantity,
                    text = PlatformSbisString.ResWithArgs(
                        R.string.catalog_card_selling_empty_above_max,
                        arrayOf(TextFormatUtils.formatDigits(restrictions.maxQuantity, removeTrailingZeros = true))
                    )
                )
            price.compareTo(BigDecimal.ZERO) == 0 ->
                ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_price,
                    text = PlatformSbisString.Res(R.string.catalog_card_selling_empty_price_error)
                )
            restrictions.maxPrice.toBigDecimal() < price ->
                ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_price,
                    text = PlatformSbisString.ResWithArgs(
                        R.string.catalog_card_selling_price_above_max,
                        arrayOf(TextFormatUtils.formatSum(restrictions.maxPrice, true))
                    )
                )
            // The sum is quantity × price. With quantity 3, price 400 and a maxSumm of 1000, 1200
            // exceeds the limit, and the tooltip points at the end of the sum field.
            restrictions.maxSumm.toBigDecimal() < (quantity * price) ->
                ModuleNavigationEvent.ShowTooltip(
                    viewId = R.id.catalog_card_sum,
                    text = PlatformSbisString.ResWithArgs(
                        R.string.catalog_card_selling_summ_too_big_error_message,
                        arrayOf(TextFormatUtils.formatSum(restrictions.maxSumm))
                    ),
                    pointerPosition = TooltipPointerPosition.END
                )
            else -> null
        }
    }

    private fun checkPriceByRetailPrice(price: BigDecimal? = null, saveAfter: Boolean = false) {
        // An explicit price (such as the catalog price from onRevertWithConfirmationClick)
        // overrides the price on screen. Nothing happens unless the current marking code is a
        // tobacco code.
        val priceToCheck = price ?: nomenclatureViewState.getPriceSellingDecimal() ?: return
        val currentMarkedGoodsParams = nomenclatureViewState.currentMarkedGoodsParams ?: return
        if (!isTobacco(currentMarkedGoodsParams.markedGoodsType)) return

        viewModelScope.launch {
            // With the marking check feature off, or with no checker at all, the plain price check
            // runs. Otherwise the government-rules check runs. Each result type is handled by its
            // own overload of handleTobaccoValidationResult.
            if (markingFeatureChecker?.isMarkingCodeCheckFeatureEnabled() != true) {
                // The check runs on the IO dispatcher. A null result ends the flow silently,
                // including the save that was requested through saveAfter.
                val checkResult = withContext(Dispatchers.IO) {
                    saleNomenclatureDataSource.checkTobaccoPrice(currentMarkedGoodsParams, priceToCheck)
                }
                checkResult?.let { handleTobaccoValidationResult(it, priceToCheck, saveAfter) }
            } else {
                val checkResult = withContext(Dispatchers.IO) {
                    saleNomenclatureDataSource.checkTobaccoGovernmentRules(currentMarkedGoodsParams, priceToCheck)
                }
                checkResult?.let { handleTobaccoValidationResult(it, priceToCheck, saveAfter) }
            }
        }
    }

    /**
     * Проверка введеного серийного номера
     */
    private fun checkSerialNumber(sn: String) {
        // Only one serial number is processed at a time. Input that arrives while a validation or
        // its dialog is open is dropped.
        if (latestSerialNumber != null) return

        // A number already in the list opens the duplicate dialog. onClickRemoveSerialNumber() can
        // then remove that same number.
        val aleradyAdded = nomenclatureViewState.serialNumbers.firstOrNull { it == sn }
        if (aleradyAdded != null) {
            navigation.value = ModuleNavigationEvent.SerialNumberAlreadyAdded(aleradyAdded)
            return
        }

        // Set before the request, so a second scan during validation is ignored by the guard
        // above.
        latestSerialNumber = sn
        saleNomenclatureDataSource.validateSerialNumber(
            sellingNomenclatureParams.operationUUID,
            sellingNomenclatureParams.catalogUUID,
            sn,
            nomenclature?.nomType?.subAccounting
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { navigation.value = ModuleNavigationEvent.SerialNumberCheckValid(it) },
                { Timber.e(it) }
            )
            .add(clearedDisposables)
    }

    private fun close(withoutSave: Boolean = false) {
        // Recorded before BackPress is emitted, so onBackPressed lets a confirmed close through
        // without the save dialog.
        confirmedClosureWithoutSave = withoutSave
        // The force-close result is emitted first and the back press second, so the caller
        // receives the result before the card is popped.
        navigation.value = SetFragmentResult(SaleNomenclatureCardFragmentResult.ClickToForceCloseSellingNom)
        navigation.value = BackPress
    }

    /**
     * Scanner mode is assumed whenever the camera scan button is not shown.
     */
    private fun isScanningByScanner() = !nomenclatureViewState.showCameraScanBtn.get()

    private fun isMarkedAlcoByCurrentMarkedGoodsParams(): Boolean =
        nomenclatureViewState.currentMarkedGoodsParams?.isAlco ?: false

    /**
     * Passed to the view state in init, which calls it when the price field is left empty.
     */
    private fun showErrorEmptyPrice() {
        navigation.value = ModuleNavigationEvent.ShowTooltip(
            viewId = R.id.catalog_card_price,
            text = PlatformSbisString.Res(R.string.catalog_card_selling_empty_price_error)
        )
    }

    /**
     * Конвертация [strRichText] в JsonRichText
     */
    private fun convertRichText(strRichText: String?): CharSequence? =
        if (strRichText?.isBlank() != false) {
            strRichText
        } else {
            jsonRichTextConverter.convert(strRichText).run {
                this.takeUnless { SpannableUtil.isEmptySpannable(it) } ?: strRichText
            }
        }

    // region: Загрузка номенклатуры

    /**
     * Загрузка номенклатуры с параметрами продажи
     */
    private fun load(uuid: UUID) {
        // The loading flag is cleared by onLoadNewNomenclature, or by the error and empty handlers
        // below.
        nomenclatureViewState.setProcessLoadingNomenclature(true)
        // Captured inside the chain so that loadBalance can later use the same warehouse as the
        // refresh.
        var warehouseId: Long? = null

        // When no default warehouse exists, -1 is used, and that value reaches both the refresh
        // and the balance request.
        currentWarehouseProvider.defaultWarehouseIdRx
            .defaultIfEmpty(-1L)
            .flatMap { warehouseIdFromMaybe ->
                warehouseId = warehouseIdFromMaybe
                nomenclatureCardDataSource.refreshRx(
                    uuid,
                    warehouseIdFromMaybe
                )
            }
            .map {
                // This map runs on the IO scheduler, so blockingGet here and the blocking calls in
                // convertingOnAfterDownload stay off the main thread.
                saleRestrictions = saleNomenclatureDataSource.nomenclatureRestrictions.blockingGet()
                convertingOnAfterDownload(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Only the first successful load sends the review event.
                if (isFirstLoadCard) {
                    reviewFeature?.onEvent(CatalogCardReviewEvent.ON_SUCCESS_SHOW_CATALOG_CARD)
                    isFirstLoadCard = false
                }
            }
            .subscribe(
                { nomEvent ->
                    nomenclature = nomEvent.nom
                    // Modifiers or compositions are loaded first. The callback then fills the view
                    // state and starts loading the balance, so the body appears only after the
                    // retail compositions have arrived.
                    loadModifiers(nomEvent) {
                        onLoadNewNomenclature(nomEvent)
                        loadBalance(nomEvent.nom.uuid, warehouseId)
                    }
                },
                { error ->
                    Timber.e(error)
                    // On error the body is hidden behind an error stub carrying the message, and
                    // loading stops.
                    nomenclatureViewState.showStub.set(ViewModelArch.EmptyData.Error(error.localizedMessage))
                    nomenclatureViewState.showBody.set(false)
                    nomenclatureViewState.setProcessLoadingNomenclature(false)
                    toolbarModeWithPicture.value = false
                },
                {
                    // A completion without an item shows the empty stub instead of the body.
                    nomenclatureViewState.showStub.set(ViewModelArch.EmptyData.Empty)
                    nomenclatureViewState.showBody.set(false)
                    nomenclatureViewState.setProcessLoadingNomenclature(false)
                    toolbarModeWithPicture.value = false
                }
            )
            .add(clearedDisposables)
    }

    /**
     * Конвертация данных после загрузки
     */
    private fun convertingOnAfterDownload(nom: Nomenclature): LoadNomenclatureEvent {
        // Runs on the IO thread inside load's map, and prepares everything the main thread needs
        // in a single LoadNomenclatureEvent.
        val nomDesc = convertRichText(nom.description)
        val prodInfoDescription = nom.prodInfoDescription?.let { convertRichText(it) }

        val nomAttrs = createAttributesVm(
            capacity = nom.capacity,
            alcoholVolume = nom.alcoVolume,
            floorPrice = nom.retail,
            attributes = nom.info ?: emptyList(),
            addProps = nom.addProps,
            resourceProvider = resourceProvider,
            jsonRichTextConverter = jsonRichTextConverter
        )

        // The saved sale data is fetched synchronously here, because the event cannot be built
        // without it.
        val data = saleNomenclatureDataSource.getNomenclatureData(
            sellingNomenclatureParams.operationUUID,
            sellingNomenclatureParams.saleNomenclatureUUID
        ).blockingGet()

        // runBlocking is used to call the suspend feature checks from this Rx thread. A missing
        // checker counts as the feature being off.
        val beer = runBlocking { alcoholFeatureChecker?.isBeerFeatureEnabled() } ?: false
        val strongAlco = runBlocking { alcoholFeatureChecker?.isStrongAlcoholFeatureEnabled() } ?: false
        return LoadNomenclatureEvent(nom, nomDesc, prodInfoDescription, nomAttrs, data, beer, strongAlco)
    }

    /**
     * Загрузка остатков
     */
    internal fun loadBalance(nomUUID: UUID, warehouseId: Long?) {
        // The balance is requested twice with different flags. Each non-null result updates the
        // view state, so the second one, when present, overwrites the first.
        viewModelScope.launch(exceptionHandler) {
            nomenclatureCardDataSource.getBalance(nomUUID, warehouseId, false)?.let {
                nomenclatureViewState.onUpdateBalance(it)
            }
            nomenclatureCardDataSource.getBalance(nomUUID, warehouseId, true)?.let {
                nomenclatureViewState.onUpdateBalance(it)
            }
        }
    }

    /**
     * Загрузка дополнительных данных: модификаторы и контент
     */
    private fun loadExtendedInfo(nomUUID: UUID, nomId: Long?) {
        viewModelScope.launch(exceptionHandler) {
            val dbContent = nomenclatureCardDataSource.extendedRefreshRx(nomUUID, nomId)

            // Builds a two-level tree. Modifiers without a parent become roots at level 0, and
            // their direct children are listed at level 1; modifiers nested deeper than that are
            // not shown.
            val modifiers = dbContent.modifiers
                .filter { it.parentUUID == null }
                .map { child ->
                    ModifierVm(
                        child = child,
                        nestedLvl = 0,
                        childList = dbContent.modifiers
                            .filter { it.parentUUID == child.uuid }
                            .map { subChild -> ModifierVm(subChild, 1) }
                    )
                }

            // A single content is shown as its elements directly, starting at depth 0 with no
            // header. With several contents, each becomes a header at depth 0 with its elements
            // starting at depth 1.
            val contentNomenclature = if (dbContent.contentsNomenclature.size == 1) {
                dbContent.contentsNomenclature.getOrNull(0)?.let { content ->
                    createContentsNomenclatureVm(
                        content.id, 0, content.elements.groupBy { it.folder }
                    )
                } ?: emptyList()
            } else {
                dbContent.contentsNomenclature.map { content ->
                    ContentsNomenclatureVm(
                        nomenclatureName = content.name,
                        null,
                        null,
                        null,
                        depth = 0,
                        nomenclatureContentElements = createContentsNomenclatureVm(
                            content.id, 1, content.elements.groupBy { it.folder }
                        )
                    )
                }
            }
            // Both lists are pushed at the end, after the whole tree has been built.
            nomenclatureViewState.onUpdateModifiers(modifiers)
            nomenclatureViewState.onUpdateContentsNomenclature(contentNomenclature)
        }
    }

    /**
     * Метод для загрузки расширенной инфомрации относительно типа номенклатуры:
     * Рознечная или нет
     */
    private fun loadModifiers(
        nomEvent: LoadNomenclatureEvent,
        function: () -> Unit
    ) {
        // Tells the view whether the modifiers block applies: it is removed for kit items.
        removeModifierViewTrigger.postValue(
            nomEvent.nom.nomType?.isKit == true
        )
        // The retail path loads compositions and runs the callback only after both of its requests
        // finish. The other path starts the extended-info load in the background and runs the
        // callback at once.
        runIfRetailPrestoAppOrNot(
            nomenclatureType = nomEvent.nom.nomType,
            ifPrestoAppAction = {
                loadRetailExtendedInfo(function = function)
            },
            ifOtherAppAction = {
                loadExtendedInfo(nomEvent.nom.uuid, nomEvent.nom.id)
                function()
            }
        )
    }

    /**
     * Загрузка данных для рознечной модели
     */
    private fun loadRetailExtendedInfo(
        function: () -> Unit = {}
    ) {
        // Without the compositions feature there is nothing to load, so the callback runs right
        // away.
        val dataSourceFeature = retailCompositionsDataSourceFeature ?: run {
            function()
            return
        }
        val saleNomenclatureUUID = sellingNomenclatureParams.saleNomenclatureUUID
        viewModelScope.launch(exceptionHandler) {
            // The edit-availability and composition requests run concurrently. Both are awaited
            // before the fields are set and before the callback runs.
            val deferredVisibility = async {
                dataSourceFeature.isEditAvailable(saleNomenclatureUUID)
            }
            val deferredCompositions = async {
                dataSourceFeature.getCompositions(saleNomenclatureUUID)
            }
            nomenclatureViewState.bodyViewState.retailModifierEditBtnVisible.set(
                deferredVisibility.await()
            )
            nomenclatureViewState.bodyViewState.retailAppliedModifiers.set(
                deferredCompositions.await()
            )
            function()
        }
    }
    // endregion

    // region: Преобразования

    /**
     * Проверка, что нужно сделать дополнительные запросы данных
     */
    private fun runIfRetailPrestoAppOrNot(
        nomenclatureType: NomenclatureTypeModel? = null,
        ifPrestoAppAction: () -> Unit = {},
        ifOtherAppAction: () -> Unit = {}
    ) {
        // The retail path is chosen when the compositions feature exists and the item is not a
        // kit. The explicit type takes priority, with the loaded item's type as fallback, and a
        // null isKit counts as not a kit. For example, with no type passed and isKit null on the
        // item, the retail path is taken.
        if (
            retailCompositionsDataSourceFeature != null &&
            nomenclatureType?.isKit ?: nomenclature?.nomType?.isKit != true
        ) {
            ifPrestoAppAction()
        } else {
            ifOtherAppAction()
        }
    }

    /**
     * A null code list from the item becomes an empty list in the model.
     */
    private fun createCodesModel(n: Nomenclature): CodesModel {
        return CodesModel(
            customCode = n.customNomenclature,
            articles = n.article,
            codeList = n.codesList ?: emptyList()
        )
    }

    /**
     * Elements are grouped by their folder id. The elements whose folder equals folderKey become
     * this level, and each element's own id is the key for its children one level deeper. A key
     * with no group yields an empty list.
     */
    private fun createContentsNomenclatureVm(
        folderKey: Int,
        depth: Int,
        items: Map<Int?, List<ContentElement>>
    ): List<ContentsNomenclatureVm> = items[folderKey]?.map {
        ContentsNomenclatureVm(
            it.nomenclatureName,
            it.nomenclatureDeleted,
            it.qty,
            it.measurementUnitName,
            depth,
            createContentsNomenclatureVm(it.id, depth + 1, items)
        )
    }.orEmpty()
    // endregion

    // region: Действия на фрагменте
    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press and asks whether to save. This happens only when
        // the close was not already confirmed, there are changes, and editing is permitted.
        if (!confirmedClosureWithoutSave && hasChange() && nomenclatureViewState.permissionEdit) {
            navigation.value = AlertDialogSaveChanges
            return true
        }
        return false
    }

    override fun onChangedVisibilityPlan(isSecondPlan: Boolean) {
        this.isSecondPlan = isSecondPlan
    }

    override fun onClickBalance() {
        // Does nothing until the item has loaded.
        nomenclature?.let {
            navigation.value = ShowBalance(it)
        }
    }

    /**
     * codesModel is created in onLoadNewNomenclature, so this expects the load to have finished.
     * The custom code is taken from the view state, so an edit made on screen is what gets shown.
     */
    override fun onClickCodes() {
        navigation.value = ShowCodes(
            codesModel!!.copy(
                customCode = nomenclatureViewState.bodyViewState.customNomenclature.get()
            ),
            false,
            nomenclature?.name
        )
    }

    override fun onClickDiscount() {
        val sellingNom = nomenclatureViewState.saleNomenclatureData ?: return
        // The system discount is passed only when no manual discount is active, so the tooltip
        // never shows both.
        val systemDiscount = if (nomenclatureViewState.manualDiscount.get() == null) {
            nomenclatureViewState.discount.get()
        } else {
            null
        }
        // Changing the catalog price is offered only with the base package selected.
        // nomenclature!! expects a completed load.
        navigation.value = ShowDiscountTooltip(
            isChangeCatalogPriceAllowed = !nomenclatureViewState.packagingSelectedNotBasic(),
            isPriceEditable = sellingNomenclatureParams.priceEditable,
            saleNomenclatureData = sellingNom,
            discountInfo = systemDiscount,
            currentPrice = nomenclatureViewState.getPriceSellingDecimal() ?: BigDecimal.ZERO,
            isConditionalNomenclature = nomenclature!!.isConditional
        )
    }

    override fun onClickLabelCount() {
        // The pack menu opens only when a pack is selected.
        if (nomenclatureViewState.selectPackSelling.get() != null) {
            navigation.value = ShowPackSelectionMenu(
                sellingNomenclatureParams.operationUUID,
                sellingNomenclatureParams.saleNomenclatureUUID,
                nomenclatureViewState.selectPackSelling.get(),
                isDraftPerfume = nomenclatureViewState.perfumeInfo.get().isDraftPerfume()
            )
        }
    }

    override fun setCodeMarking(code: MarkingCodeValidationInfo?) {
        val newMarkedGoodsParams = code?.markedGoodsParams
        val oldBarcodeContainer =
            nomenclatureViewState.currentMarkedGoodsParams?.barcodeContainer
        val removeIndex = nomenclatureViewState.pendingRemoveCodeMarking.get()

        // Multi-code handling applies only when a new code arrives while a code is already
        // present. A pending index of 0 or more replaces that entry; no pending removal appends
        // the code unless it is already in the list. A pending index of -1 falls through to the
        // single-code path below, which replaces the current code.
        if (newMarkedGoodsParams != null && oldBarcodeContainer != null) {
            when {
                removeIndex != null && removeIndex != -1 -> { // замена УК
                    nomenclatureViewState.removeCodeMarking(removeIndex)
                    nomenclatureViewState.addCodeMarking(newMarkedGoodsParams)
                    nomenclatureViewState.pendingRemoveCodeMarking.set(null)
                    return
                }
                removeIndex == null -> { // добавление новой УК
                    if (!nomenclatureViewState.markedGoodsParamsList.contains(newMarkedGoodsParams)) {
                        nomenclatureViewState.addCodeMarking(newMarkedGoodsParams)
                    }
                    return
                }
            }
        }
        // Single-code path: the not-scanned error is hidden and the current code is set, or
        // cleared when the code is null.
        saleNomenclatureDataSource.hideMarkingCodeNotScannedError()
        nomenclatureViewState.setCodeMarking(newMarkedGoodsParams)
        // A batch remembered from a cancelled batch change is re-applied, without asking for a
        // code again, and then forgotten.
        restoreBatchOnForceSetCM?.let {
            nomenclatureViewState.setSelectedBatch(it, false)
        }
        restoreBatchOnForceSetCM = null

        // Applied only when a validated code was given: its pack, its milk weight, the perfume
        // data and the tobacco price check.
        code?.apply {
            code.pack?.let {
                nomenclatureViewState.onSelectedPack(it, false)
            }
            // The milk weight from the code becomes the quantity only when the milk quantity is
            // editable, after recountMilkWeight converts it.
            markedGoodsParams?.milkWeight?.let {
                if (nomenclatureViewState.isEditableMilkQuantity()) {
                    nomenclatureViewState.quantitySelling.set(
                        nomenclatureViewState.recountMilkWeight(it).toString()
                    )
                }
            }
            // Perfume data is fetched on the IO dispatcher. When present, the quantity is
            // recomputed for the selected pack. Failures show a toast and are logged.
            nomenclature?.uuid?.let { nomenclatureUUID ->
                viewModelScope.launch {
                    try {
                        val perfumeInfo = withContext(Dispatchers.IO) {
                            saleNomenclatureDataSource.getPerfumeInfo(nomenclatureUUID)
                        }
                        nomenclatureViewState.perfumeInfo.set(perfumeInfo)
                        perfumeInfo?.run {
                            nomenclatureViewState.quantitySelling.set(
                                convertQuantity(nomenclatureViewState.selectPackSelling.get()?.packs)
                                    .toString()
                            )
                        }
                    } catch (e: Throwable) {
                        toastMsg.postValue(e.localizedMessage)
                        Timber.e(e)
                    }
                }
            }
            // Runs the tobacco check on the code's price without saving afterwards. Non-tobacco
            // codes return immediately.
            checkPriceByRetailPrice()
        }
        // Closes the code request once the code has been applied.
        navigation.value = RequestMarkingCode(
            false,
            isForMarkedAlco = isMarkedAlcoByCurrentMarkedGoodsParams()
        )
    }

    private fun validateQuantityForPerfume(): Pair<Boolean, BigDecimal?> {
        // Only draft perfume items are limited. Any other item passes with no limit value.
        if (!nomenclatureViewState.perfumeInfo.get().isDraftPerfume()) {
            return Pair(true, null)
        }

        val perfumeInfo = nomenclatureViewState.perfumeInfo.get() ?: return Pair(true, null)

        val convertedQuantity = perfumeInfo.convertQuantity(
            nomenclatureViewState.selectPackSelling.get()?.packs
        )
        // Valid while the quantity does not exceed the converted limit. With a quantity of 5 and a
        // limit of 3 it returns false with 3, and accentSelling puts that 3 into the error
        // message.
        val isValid = nomenclatureViewState.quantitySellingDecimal.compareTo(convertedQuantity) <= 0
        return Pair(isValid, convertedQuantity)
    }

    override fun onClickRemoveCodeMarking(codeMarkingCase: CodeMarkingCase, index: Int?) {
        this.codeMarkingCase = codeMarkingCase
        // Changing the pack clears the code immediately and asks for a new one without the remove
        // option. Any other case marks the entry for removal (-1 meaning the current code) and
        // waits for a matching scan in checkCodeMarking.
        val needSupportRemove = if (codeMarkingCase is ChangePack) {
            setCodeMarking(null)
            false
        } else {
            nomenclatureViewState.pendingRemoveCodeMarking.set(index ?: -1)
            true
        }
        navigation.value = RequestMarkingCode(
            true,
            needSupportRemove,
            isForMarkedAlco = isMarkedAlcoByCurrentMarkedGoodsParams()
        )
    }

    override fun onClickRemoveCodeMarkingWithoutScan() {
        val removeIndex = nomenclatureViewState.pendingRemoveCodeMarking.get()
        // With more than one code and a specific index, only that entry is removed. Otherwise
        // every code is reset. In both cases the request is completed as not cancelled.
        if (nomenclatureViewState.markedGoodsParamsList.size > 1 && removeIndex != null && removeIndex != -1) {
            nomenclatureViewState.removeCodeMarking(removeIndex)
            nomenclatureViewState.pendingRemoveCodeMarking.set(null)
        } else {
            nomenclatureViewState.resetCodeMarking()
        }
        onCodeMarkingResult(false)
    }

    override fun onClickCancelCodeMarkingScan() {
        // Cancelling drops any pending removal and rolls back a batch change through
        // onCodeMarkingResult.
        if (nomenclatureViewState.pendingRemoveCodeMarking.get() != null) {
            nomenclatureViewState.pendingRemoveCodeMarking.set(null)
        }
        onCodeMarkingResult(true)
    }

    override fun onRequestCodeMarking(codeMarkingCase: CodeMarkingCase) {
        // Two events are sent in order: the first closes any open request, the second opens a new
        // one. The optional flag comes only from a ChangeIndicatedBatch case.
        navigation.value = RequestMarkingCode(
            false,
            isForMarkedAlco = isMarkedAlcoByCurrentMarkedGoodsParams()
        )
        this.codeMarkingCase = codeMarkingCase
        val isOptionalCode = (codeMarkingCase as? ChangeIndicatedBatch)?.isOptionalCode ?: false
        navigation.value = RequestMarkingCode(
            true,
            isOptionalCode = isOptionalCode,
            isForMarkedAlco = isMarkedAlcoByCurrentMarkedGoodsParams()
        )
    }

    override fun onPlainRevertClick() {
        // Restores the catalog price into the price field.
        nomenclatureViewState.setPriceForCatalog()
    }

    override fun onRememberDiscountClick() {
        // Makes the entered price the catalog price.
        nomenclatureViewState.setCatalogPriceForPrice()
    }

    /**
     * Puts the maximum retail price from the marking code into the price field.
     */
    override fun onSetPriceToMrcValueClick() {
        nomenclatureViewState.setMaxRetailPrice()
    }

    override fun onSelectedRetailPrice(skipChanged: Boolean) {
        fun askUser(user: MaxRetailPriceAskUser) {
            if (skipChanged) {
                nomenclatureViewState.priceSelling.set(user.price.toString())
            } else {
                nomenclatureViewState.setMaxRetailPrice()
            }
            if (user.saleAfter) {
                accentSelling(true, true)
            }
        }

        // The answer is matched to the dialog still held in navigation.value. For
        // MaxRetailPriceAskUser, skipChanged keeps the user's price and otherwise the maximum
        // retail price is used, and the save is resumed only if the dialog asked for it. The
        // unified-price dialog always sets the maximum retail price and saves.
        when (val event = navigation.value) {
            is MaxRetailPriceAskUser -> askUser(event)
            is UnifiedMinimumTobaccoPriceDialog -> {
                nomenclatureViewState.setMaxRetailPrice()
                accentSelling(true, true)
            }
            else -> {}
        }
    }

    override fun onRevertWithConfirmationClick() {
        // Re-runs the tobacco check against the catalog price, without saving. Nothing happens
        // when the catalog price is unknown.
        val priceForRestrictionsCheck = nomenclatureViewState.saleCatalogPrice ?: return
        checkPriceByRetailPrice(priceForRestrictionsCheck)
    }

    override fun onUnifiedMinimumPrice() {
        // The unified minimum price is applied only when both the minimum and the package kind are
        // known. The save then continues either way, skipping the fractional and retail checks.
        getUnifiedMinimumTobaccoPrice()?.let {
            nomenclatureViewState.setPrice(price = it)
        }
        accentSelling(true, true)
    }

    override fun onCodeMarkingValidationResult(result: Boolean) {
        // A true validation result means the code was accepted, so the request counts as not
        // cancelled.
        onCodeMarkingResult(!result)
    }

    // Обрабатывает результат апдейта или назначения УК.
    //
    // Если канселим, нужно восстановить предыдущую партию и прежнюю УК.
    private fun onCodeMarkingResult(canceling: Boolean) {
        // Runs at most once per request, because the case is cleared before it is handled.
        val case = codeMarkingCase ?: return
        codeMarkingCase = null

        if (case is ChangeIndicatedBatch) {
            // Cancelling a batch change restores the old batch and old code, and remembers the
            // batch the user picked in restoreBatchOnForceSetCM, in case a code is set later
            // anyway.
            if (canceling) {
                restoreBatchOnForceSetCM = nomenclatureViewState.indicatedBatch.get()
                nomenclatureViewState.setSelectedBatch(
                    indicatedBatch = case.oldBatch,
                    requestCodeMarking = false
                )
                nomenclatureViewState.setCodeMarking(case.oldCode)
            } else if (!nomenclatureViewState.hasCodeMarking()) {
                // УК так и не установлена - запрашиваем её повторно
                onRequestCodeMarking(case)
            }
        }
    }

    override fun onBarcodeEvent(barcode: String?) {
        when {
            // Scans are handled only while the card is in the foreground and the code is not
            // blank. Serial-number mode takes priority over marking.
            !isSecondPlan && barcode?.isBlank() == false -> {
                when {
                    nomenclatureViewState.isSnControl.get() -> {
                        checkSerialNumber(barcode)
                    }
                    nomenclatureViewState.isMarking.get() && sellingNomenclatureParams.isMarkedCodeAvailable -> {
                        val barcodeExist =
                            nomenclatureViewState.currentMarkedGoodsParams?.barcodeContainer == barcode
                        val scheduleForRemoval =
                            nomenclatureViewState.pendingRemoveCodeMarking.get() != null
                        // Scanning the code that is already current does nothing, unless a removal
                        // is pending and the scan is meant to confirm it.
                        if (barcodeExist && !scheduleForRemoval) return
                        // Items that allow only one code must have the current code removed before
                        // another can be scanned.
                        if (nomenclatureViewState.isNonSupportMiltyCM() &&
                            nomenclatureViewState.currentMarkedGoodsParams?.barcodeContainer != null &&
                            !scheduleForRemoval
                        ) {
                            navigation.value = RemoveCurrentCodeMarkingIsRequired
                            return
                        }
                        checkCodeMarking(barcode)
                    }
                    else -> {}
                }
            }
            // A null barcode means the scan was dismissed, and it is handled as a cancel.
            barcode == null -> {
                nomenclatureViewState.onClickCancelCodeMarkingScan()
            }
            else -> {}
        }
    }

    override fun onAcceptAlcoMrcPrice() {
        // Puts the minimal price into the field, marks the suggestion as ACCEPTED, and saves with
        // all four skippable checks skipped. The ACCEPTED branch in accentSelling then saves the
        // minimal price and resets the state.
        nomenclatureViewState.saleNomenclatureData?.minimalRetailPrice?.toString()?.let { minimalRetailPrice ->
            nomenclatureViewState.priceSelling.set(minimalRetailPrice)
            alcoMinimumPriceSuggestionStatus = AlcoMinimumRetailPriceSuggestionStatus.ACCEPTED
            accentSelling(true, true, true, true)
        }
    }

    override fun onClickAccentSelling() {
        // Starts a save with every check active.
        accentSelling(false)
    }

    override fun onSkipExtraSnWarningDialog() {
        // Continues a save after the extra-serial dialog. The fractional check and this check are
        // skipped; the retail and not-enough checks still run.
        accentSelling(true, skipCheckExtraSn = true)
    }

    override fun onSkipNotEnoughSnWarningDialog() {
        // Continues a save after the not-enough-serial dialog. The fractional check and this check
        // are skipped; the retail and extra checks still run.
        accentSelling(true, skipCheckNotEnoughSn = true)
    }

    override fun onClickAddSerialnumber() {
        val sn = nomenclatureViewState.serialNumberInput.get()
        // Blank input is ignored. Otherwise the field is cleared and the trimmed number is
        // checked.
        if (sn?.isBlank() == false) {
            nomenclatureViewState.serialNumberInput.set("")
            checkSerialNumber(sn.trim())
        }
    }

    override fun onClosedSerialNumberDialog(storeSerialNumber: Boolean) {
        if (storeSerialNumber) {
            val sellingQuantity = nomenclatureViewState.quantitySellingDecimal
            val serialsQuantity = nomenclatureViewState.serialNumbers.size.toBigDecimal()

            // When every unit already has a serial number, the quantity grows by one to make room.
            // For example, quantity 2 with 2 numbers becomes 3, and then the third number is
            // added.
            if (sellingQuantity.compareTo(serialsQuantity) == 0) {
                val increaseQuantity = sellingQuantity + BigDecimal.ONE
                nomenclatureViewState.quantitySelling.set(increaseQuantity.toString())
            }
            nomenclatureViewState.serialNumbers.add(latestSerialNumber)
        }
        // Always cleared, so the next serial number can be checked whether or not this one was
        // stored.
        latestSerialNumber = null
    }

    override fun onClickRemoveSerialNumber(position: Int) {
        // An index out of range is logged instead of thrown, so a stale click from the view cannot
        // crash the card.
        if (nomenclatureViewState.serialNumbers.indices.contains(position)) {
            nomenclatureViewState.serialNumbers.removeAt(position)
        } else {
            Timber.e(
                IndexOutOfBoundsException(
                    "Index: $position, Size: ${nomenclatureViewState.serialNumbers.size}"
                )
            )
        }
    }

    override fun onClickRemoveSerialNumber() {
        // Removes the duplicate named by the SerialNumberAlreadyAdded event that is still current.
        // With any other current event it does nothing.
        val alreadyAdded = navigation.value as? ModuleNavigationEvent.SerialNumberAlreadyAdded
        alreadyAdded?.sn?.let {
            nomenclatureViewState.serialNumbers.remove(it)
        }
    }

    override fun onClickBatch() {
        navigation.value =
            ShowBatchListDialog(sellingNomenclatureParams.saleNomenclatureUUID)
    }

    override fun onSelectBatch(batch: IndicatedBatch) {
        nomenclatureViewState.setSelectedBatch(batch, true)
    }

    override fun onClickCameraScan() {
        navigation.value = ShowBarcodeCapture
    }

    override fun onClickUnits() {
        val nom = nomenclature ?: return
        val packs = nomenclatureViewState.packList.get() ?: emptyList()
        val isAccounting = nom.isAccounting
        // userPermissions is expected to be set at this point, or the !! throws. The balance is
        // shown only for accounted items when stock balances are permitted, and defaults to 0.0
        // when it is unknown.
        val stockBalances = nomenclatureViewState.userPermissions.get()!!.stockBalances

        var balance: Double? = null
        if (isAccounting && stockBalances) {
            balance = nomenclatureViewState.balance.get() ?: 0.0
        }
        // Items without accounting show only their first pack, while accounted items show every
        // pack.
        val isUnits =
            if (packs.isNotEmpty() && !isAccounting) {
                packs.subList(0, 1)
            } else {
                packs
            }
        navigation.value =
            ShowUnits(UnitsNomenclatureInitParams(isUnits, balance, isEditable = false, isAccountable = nom.isAccounting))
    }

    override fun onClickSaveAndClose() {
        // Save-and-close uses the same full-check path as the apply button.
        onClickAccentSelling()
    }

    override fun onClickClosedWithoutSave() {
        // Closes without the save prompt.
        close(withoutSave = true)
    }

    override fun onClickRetailEditModifiers() {
        navigation.value = ShowRetailModifiersDialog(sellingNomenclatureParams.saleNomenclatureUUID)
    }

    override fun onRefreshRetailModifiers() {
        // Reloads compositions after the modifiers dialog, with no callback.
        loadRetailExtendedInfo()
    }

    override fun onClickBack() {
        // A plain close keeps the save prompt, because confirmedClosureWithoutSave stays false.
        close()
    }

    override fun onSelectDiscount(discount: BigDecimal) {
        nomenclatureViewState.setManualDiscount(discount)
    }

    override fun onClickRemoveSelling() {
        navigation.value = SetFragmentResult(
            SaleNomenclatureCardFragmentResult.ClickToRemoveSellingNom(sellingNomenclatureParams.saleNomenclatureUUID)
        )
    }

    override fun onSystemDiscountClick() {
        nomenclatureViewState.discount.get()?.let {
            // Details open only for loyalty programs that have a UUID and are not rounding
            // discounts.
            if (it is LoyaltyProgram && it.uuid != null && !it.isRounding) {
                navigation.value = ShowDetailDiscount(it.toBaseInfo())
            }
        }
    }

    override fun onClickSelectDiscount() {
        navigation.value = ShowSelectDiscountMenu
    }

    override fun onTobaccoDialogResult(tvc: TobaccoValidationCase, continueWithViolation: Boolean) {
        // Continuing with the violation keeps the user's price; otherwise the price is corrected
        // to the limit from the check. In the case where the code's maximum price is below the
        // government minimum, the user's price is kept in both cases. None of these branches
        // saves.
        when (tvc) {
            is TobaccoValidationCase.PriceNotEqualsMaximumPrice -> {
                nomenclatureViewState.setPrice(
                    if (continueWithViolation) tvc.positionPrice else tvc.maximumPrice
                )
            }

            is TobaccoValidationCase.PriceLessThatMinimalGovernmentPrice -> {
                nomenclatureViewState.setPrice(
                    if (continueWithViolation) tvc.positionPrice else tvc.minimalPrice
                )
            }

            is TobaccoValidationCase.MaximalProductCodePriceLessThatMinimalGovernmentPrice -> {
                nomenclatureViewState.setPrice(tvc.positionPrice)
            }
        }
    }

    public override fun onCleared() {
        // The scales subscription lives outside clearedDisposables, so it is disposed here as
        // well.
        clearedDisposables.dispose()
        measuredValueDisposable?.dispose()
        super.onCleared()
    }

    // region: Взвешивание
    /**
     * Получение данных весов
     */
    private fun obtainWeightFromScales() {
        // Subscribes at most once, and only when editing is permitted and the sale data has
        // loaded. onLoadNewNomenclature calls this after filling that data.
        if (measuredValueDisposable == null &&
            nomenclatureViewState.permissionEdit &&
            nomenclatureViewState.saleNomenclatureData != null
        ) {
            measuredValueDisposable = saleNomenclatureDataSource.getWeightFromScales()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Only grams and kilograms are converted; any other unit on either
                            // side leaves the quantity unchanged. For example, 0.25 kg for a
                            // gram-based item gives 250, and 1500 g for a kilogram-based item
                            // gives 1.5000.
                            val nomUnitCode =
                                nomenclatureViewState.getCurrentBasePackCode()?.let { code ->
                                    MeasureUnit.fromCode(code)
                                }

                            val scalesUnitCode = MeasureUnit.fromCode(it.unitByOkei.toString())
                            val measuredValue = BigDecimal.valueOf(it.weight)

                            // приводим вес с весов к единице измерения номенклатуры
                            val converted = when (nomUnitCode) {
                                MeasureUnit.GRAM -> {
                                    when (scalesUnitCode) {
                                        MeasureUnit.GRAM -> measuredValue
                                        MeasureUnit.KILOGRAM -> measuredValue.scaleByPowerOfTen(3)
                                        else -> null
                                    }
                                }

                                MeasureUnit.KILOGRAM -> {
                                    when (scalesUnitCode) {
                                        MeasureUnit.GRAM -> measuredValue.scaleByPowerOfTen(-3)
                                        MeasureUnit.KILOGRAM -> measuredValue
                                        else -> null
                                    }
                                }

                                else -> null
                            }
                            // Permission is checked again when the weight arrives, because it can
                            // change while the subscription is open. toPlainString avoids exponent
                            // notation such as 2.5E+2.
                            if (converted != null && nomenclatureViewState.permissionEdit) {
                                nomenclatureViewState.quantitySelling.set(converted.toPlainString())
                            }
                        }, { Timber.e(it) }
                    )
        }
    }
    // endregion

    // region: Стэб загрузки

    internal fun onLoadNewNomenclature(loadNomenclatureEvent: LoadNomenclatureEvent) {
        // The fields are filled before the view state is updated. Weighing and the marking status
        // run last, because both read the sale data that onUpdateNomenclature has just set.
        nomenclature = loadNomenclatureEvent.nom
        descRichText = loadNomenclatureEvent.nomDesc
        codesModel = createCodesModel(loadNomenclatureEvent.nom)
        toolbarModeWithPicture.value = !loadNomenclatureEvent.nom.imagesList.isNullOrEmpty()

        nomenclatureViewState.onUpdateNomenclature(
            loadNomenclatureEvent.nom,
            loadNomenclatureEvent.nomDesc,
            loadNomenclatureEvent.prodInfoDescription,
            loadNomenclatureEvent.nomAttrs,
            nomenclatureCardDataSource.checkUserPermission(),
            loadNomenclatureEvent.saleData,
            loadNomenclatureEvent.hasBeerFeature,
            loadNomenclatureEvent.hasStrongAlcoFeature
        )
        nomenclatureViewState.showBody.set(true)
        nomenclatureViewState.setProcessLoadingNomenclature(false)
        obtainWeightFromScales()
        // The marking warning is derived only for marked items.
        if (nomenclatureViewState.isMarking.get())
            setCheckMarkingCodeStatusString()
    }

    private fun setCheckMarkingCodeStatusString() {
        val currentMarkedGoodsParams = nomenclatureViewState.currentMarkedGoodsParams ?: return
        val statusStr = currentMarkedGoodsParams.barcodeCheckStatusMessage
        if (statusStr == null) return
        // barcodeCheckStatus is compared with enum ordinals. Statuses for no connection and
        // success produce no warning, and any other status with a message becomes the warning. An
        // existing warning is never cleared here.
        val skippedStatuses = arrayOf(
            CheckMarkCodeStatus.ERROR_NO_CONNECTION.ordinal,
            CheckMarkCodeStatus.SUCCESS.ordinal
        )

        val warning: String? =
            if (nomenclatureViewState.currentMarkedGoodsParams?.barcodeCheckStatus in skippedStatuses)
                null
            else
                statusStr

        if (warning != null) {
            nomenclatureViewState.markingCodeWarning.set(warning)
        }
    }

    /**
     * Produced on the IO thread by convertingOnAfterDownload and consumed on the main thread by
     * onLoadNewNomenclature.
     */
    class LoadNomenclatureEvent(
        val nom: Nomenclature,
        val nomDesc: CharSequence?,
        val prodInfoDescription: CharSequence?,
        val nomAttrs: List<NomAttributesVm>,
        val saleData: SaleNomenclatureDataSource.SaleNomenclatureData,
        val hasBeerFeature: Boolean,
        val hasStrongAlcoFeature: Boolean
    )
    // endregion

    // region: Вкладка "Комментарий для повара"

    private fun setCookCommentIfNeeded() {
        /**
         * Writes the comment only when it differs from the stored one. A write failure shows a
         * toast and does not stop the save.
         */
        cookCommentFeature?.run {
            if (isCookCommentChanged() == true) {
                fun setCookComment() {
                    setComment(nomenclatureViewState.cookComment.get())
                }

                try {
                    setCookComment()
                } catch (e: Exception) {
                    toastMsg.postValue(e.localizedMessage)
                }
            }
        }
    }
    // endregion

    // region: Работа с алкоголем

    /**
     * Нужно ли запускать проверку цены маркированного алкоголя по МРЦ.
     */
    private fun isAlcoMrcCheckMustBeLaunched(sellingNomenclatureData: SaleNomenclatureDataSource.SaleNomenclatureData): Boolean {
        // The minimal-price check applies only to marked alcohol. A missing alcohol info counts as
        // not marked.
        return sellingNomenclatureData.alcoInfo?.isMarked ?: false
    }

    private fun isEnoughtDataToLaunchAlcoMrcCheck(sellingNomenclatureData: SaleNomenclatureDataSource.SaleNomenclatureData): Boolean {
        // The check also needs a minimal retail price. This is why the !! in accentSelling's
        // branches never meets null.
        return sellingNomenclatureData.minimalRetailPrice != null
    }

    /**
     * Статус предложения установить МРЦ алкоголя в качестве цены
     */
    enum class AlcoMinimumRetailPriceSuggestionStatus {
        /** пока не было предложений поменять цену */
        NONE,

        /** уже поступало предложение на замену цены */
        SUGGESTED,

        /** предложение было принято */
        ACCEPTED
    }

    // endregion

    // region: Работа с тобаком

    /**
     * Обработка результата проверки цены табачного товара
     * при выключенной фиче проверки кода маркировки
     *
     * @param result результат проверки
     * @param price цена номенклатуры
     * @param saveAfter нужно сохранить документ после обработки если true
     */
    private fun handleTobaccoValidationResult(
        result: CheckTobaccoPriceResult,
        price: BigDecimal,
        saveAfter: Boolean
    ) {
        // Flags are tested in order, and only the first true one acts. Adding with the maximum
        // retail price sets it and continues the save when saveAfter is set.
        when {
            result.needToAddWithMaxRetailPrice -> {
                nomenclatureViewState.setMaxRetailPrice()
                if (saveAfter) {
                    accentSelling(true, true)
                }
            }

            // Both dialogs need the code's maximum retail price; without it nothing is shown and
            // nothing is saved. getUnifiedMinimumTobaccoPrice()!! expects a minimum price and a
            // package kind to be present.
            result.needToAskUserAddWithUnifiedMinimumPriceOrMaxRetailPrice -> {
                nomenclatureViewState
                    .currentMarkedGoodsParams
                    ?.maxRetailPrice
                    ?.let { mrcValue ->
                        navigation.value = UnifiedMinimumTobaccoPriceDialog(
                            nomenclature!!.name.orEmpty(),
                            mrcValue,
                            getUnifiedMinimumTobaccoPrice()!!
                        )
                    }
            }

            // The dialog carries saveAfter, so onSelectedRetailPrice can resume the save after the
            // user chooses.
            result.needToAskUser -> {
                nomenclatureViewState
                    .currentMarkedGoodsParams
                    ?.maxRetailPrice
                    ?.let { mrcValue ->
                        navigation.value = MaxRetailPriceAskUser(
                            nomenclature!!.name.orEmpty(),
                            price,
                            mrcValue,
                            saveAfter
                        )
                    }
            }

            else -> {
                // No action needed, so the save resumes when it was requested.
                if (saveAfter) {
                    accentSelling(true, true)
                }
            }
        }
    }

    /**
     * Обработка результата проверки цены табачного товара по государственным правилам
     * при включенной фиче проверки кода маркировки
     *
     * @param result результат проверки
     * @param price цена номенклатуры
     * @param saveAfter нужно сохранить документ после обработки если true
     */
    private fun handleTobaccoValidationResult(
        result: CheckTobaccoGovernmentRulesResult,
        price: BigDecimal,
        saveAfter: Boolean
    ) {
        // The three violation results open a dialog and stop the flow. onTobaccoDialogResult only
        // adjusts the price, so saving needs another tap. Ok resumes the save;
        // OkButPriceMustBeOverridden sets the required price first.
        when (result) {
            is CheckTobaccoGovernmentRulesResult.TobaccoPriceLessThatMinimalGovernmentPrice -> {
                send(
                    TobaccoValidationCase.PriceLessThatMinimalGovernmentPrice(
                        productName = nomenclatureViewState.name.get() ?: "",
                        positionPrice = price,
                        minimalPrice = result.minimalGovernmentPrice,
                        isContinueWithViolationAvailable = result.isContinueWithViolationAvailable
                    )
                )
            }

            is CheckTobaccoGovernmentRulesResult.MaximalPriceFromProductCodeLessThatMinimalGovernmentPrice -> {
                send(
                    TobaccoValidationCase.MaximalProductCodePriceLessThatMinimalGovernmentPrice(
                        productName = nomenclatureViewState.name.get() ?: "",
                        positionPrice = price,
                        minimalPrice = result.minimalGovernmentPrice,
                        maximumPrice = result.maximalPriceFromProductCode,
                        isContinueWithViolationAvailable = result.isContinueWithViolationAvailable
                    )
                )
            }

            is CheckTobaccoGovernmentRulesResult.TobaccoPriceNotEqualsMaximalPriceFromProductCode -> {
                send(
                    TobaccoValidationCase.PriceNotEqualsMaximumPrice(
                        productName = nomenclatureViewState.name.get() ?: "",
                        positionPrice = price,
                        minimalPrice = result.minimalGovernmentPrice,
                        maximumPrice = result.maximalPriceFromProductCode,
                        isContinueWithViolationAvailable = result.isContinueWithViolationAvailable
                    )
                )
            }

            CheckTobaccoGovernmentRulesResult.Ok -> {
                if (saveAfter) {
                    accentSelling(true, true)
                }
            }

            is CheckTobaccoGovernmentRulesResult.OkButPriceMustBeOverridden -> {
                nomenclatureViewState.setPrice(result.overriddenPrice)

                if (saveAfter) {
                    accentSelling(true, true)
                }
            }
        }
    }

    /**
     * Отправить результат обработки контрольного поворота
     *
     * @param tvc результат проерки и возможные к выполнению действия
     */
    private fun send(tvc: TobaccoValidationCase) {
        // The dialog's answer comes back through onTobaccoDialogResult with the same case.
        navigation.value = ShowTobaccoValidationResultDialog(tvc)
    }

    /**
     * Получить единую минимальную цену табака с учетом того, блок это или пачка.
     * null, если нет минимальной цены или неизвестен тип упаковки.
     */
    private fun getUnifiedMinimumTobaccoPrice(): BigDecimal? {
        // Both the restriction minimum and the package kind of the current code are required; if
        // either is missing the result is null.
        val minimumSalePrice = saleRestrictions?.minTobaccoPrice
        val isPackage = nomenclatureViewState.currentMarkedGoodsParams?.isBlockPackage

        return if (minimumSalePrice != null && isPackage != null) {
            getMinTobaccoPriceDependOfPack(minimumSalePrice, isPackage)
        } else {
            null
        }
    }
    // endregion
}

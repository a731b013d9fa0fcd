/*
 * Drives the catalog item (nomenclature) card screen. On creation it loads an existing item, or
 * creates a new one, through NomenclatureCardDataSource on the IO scheduler. It converts the
 * result into a LoadNomenclatureEvent and pushes it into NomenclatureViewState, which holds
 * everything the user edits. The view model keeps the last loaded item, its codes model and its
 * converted description as a baseline, and hasChange compares the view state against that
 * baseline. User actions arrive through the contract methods and are answered by setting the
 * navigation, toast, dialog or progress LiveData, while saving runs validate, then
 * updateNomenclatureRx, then reloads the state from the server's answer. Rx subscriptions go into
 * clearedDisposables, which is disposed in onCleared, and the coroutine loads for modifiers and
 * balance run in viewModelScope.
 */
package ru.gardetra.sbis.catalog_card.nom.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog_card.CatalogCardReviewEvent
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.contract.DisplayReportsParams
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.AfterSuccessSaveChanges
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.AlertDialogRemove
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.AlertDialogSaveChanges
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.BackPress
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.CloseNomType
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.CloseNomenclatureCategoryScreen
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.FailureSaveChanges
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.HideReports
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowAddImagesDialog
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowBalance
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowChoiceNomenclatureCategory
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowChoiceVatRate
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowCodes
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowImageViewer
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowMarkedProductionGroup
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowMarkedProductionType
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowNomType
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowOptionMenu
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowReports
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowTooltip
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract.ModuleNavigationEvent.ShowUnits
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem.ADD_IMAGE
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem.CHANGE
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem.REMOVE
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem.REPORT
import ru.gardetra.sbis.catalog_card.nom.view.createAttributesVm
import ru.gardetra.sbis.catalog_card.nom.view.getAmount
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CatalogException
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.NetworkException
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.contents.ContentElement
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeResult
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_common.events.CancelChangeNomenclatureType
import ru.gardetra.sbis.catalog_common.events.ChangeTypeNomenclature
import ru.gardetra.sbis.catalog_common.events.OnChangedPacksList
import ru.gardetra.sbis.catalog_common.events.UpdateCodesModel
import ru.gardetra.sbis.catalog_common.trimSpaces
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.commonstorekeeper.add
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.theme.res.SbisString
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter
import ru.gardetra.sbis.richtext.util.SpannableUtil
import timber.log.Timber
import java.util.UUID

/**
 * One instance serves one card. nomIdentifier null means a new item is created on load and may be
 * removed again as a draft on close, while a non-null identifier means an existing item is opened.
 */
@Suppress("TooManyFunctions", "LargeClass", "LongMethod", "ComplexMethod")
internal class NomenclatureViewModel(
    private val nomenclatureCardDataSource: NomenclatureCardDataSource,
    private val nomIdentifier: NomenclatureIdentifier?,
    nomenclatureParentUUID: UUID?,
    prefilledFields: CatalogCardFeature.PrefilledFields?,
    private val resourceProvider: ResourceProvider,
    private val jsonRichTextConverter: JsonRichTextConverter,
    needDisplayReports: Boolean,
    editModeActive: Boolean,
    private val showStockFloorPrice: Boolean,
    private val restrictTransitionToCodes: Boolean,
    private val closeAfterSaving: Boolean,
    descriptionMaxLines: Int,
    private val externalNavigationEvents: ExternalNavigationEvents,
    embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider?,
    networkUtils: NetworkUtils,
    private val currentWarehouseProvider: CurrentWarehouseProvider,
    private val reviewFeature: ReviewFeature?,
    barcodeFeature: BarcodeFeature?,
    private val statsFeature: CatalogStatsFeature?,
    private var imageSelectorHelper: ImageSelectorHelper,
    catalogScopeChecker: InternalCatalogScopeChecker
) : ViewModel(), NomenclatureContract.ViewModel, NomenclatureViewStateListener {
    //region field
    private val clearedDisposables = CompositeDisposable()
    //endregion

    //region public field
    override val toastMsg = SingleLiveEvent<SbisString?>()
    /**
     * Carries every screen transition, dialog request and close request. Several methods assign it
     * more than once in a row, for example validation can emit two tooltips.
     */
    override val navigation = SingleLiveEvent<ModuleNavigationEvent?>()
    /**
     * True whenever the current item has at least one image. It is recomputed after load, image
     * add and image delete, and forced to false when loading fails or finds nothing.
     */
    override val toolbarModeWithPicture = MutableLiveData<Boolean>()
    /**
     * Holds the dialog style, title and text. The text is null when a failed removal returns no
     * messages.
     */
    override val alertDialogInfo = SingleLiveEvent<Triple<ConfirmationDialogStyle, PlatformSbisString?, PlatformSbisString?>>()
    /**
     * Written with postValue because the doFinally callbacks sit before observeOn and can run on
     * the IO thread.
     */
    override val progress = MutableLiveData<Boolean?>()
    //endregion

    //region field
    private var nomenclature: Nomenclature? = null
    /**
     * Codes baseline used for the codes screen and for saving. UpdateCodesModel events replace it,
     * so hasChange sees a difference against createCodesModel(nomenclature). onClickCodes and save
     * dereference it with !!, which fails before the first successful load.
     */
    private var codesModel: CodesModel? = null
    /**
     * Null when the provider has no default warehouse, because -1 is mapped to null in load. It is
     * passed to fetching and to balance loading.
     */
    private var warehouseId: Long? = null
    /**
     * Converted description from the last load. save sends a description only when the input text
     * differs from its toString, and hasChange uses the same test.
     */
    private var descRichText: CharSequence? = null

    private var measuredValueDisposable: Disposable? = null
    /**
     * Set only when a category change creates or updates a new item (nomIdentifier null), and
     * cleared after a successful save. removeDraftIfNeed deletes the item on close only while it
     * is true.
     */
    private var deleteDraftOnClose = false
    /**
     * Written by close(). While true, onBackPressed skips the unsaved-changes dialog.
     */
    private var confirmedClosureWithoutSave = false
    /**
     * Barcodes are ignored while the card is in the background.
     */
    private var isSecondPlan = false
    /**
     * Makes the review event fire only on the first successful load, although refresh calls load
     * again.
     */
    private var isFirstLoadCard = true

    /**
     * Logs failures of the modifier and balance coroutines so that they do not crash. The user
     * sees no message for them.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    //endregion

    override val nomenclatureViewState: NomenclatureViewState

    /**
     * The view state must exist before load and the subscriptions below run, because all of them
     * write into it.
     */
    init {
        val permission = nomenclatureCardDataSource.checkUserPermission()
        // Reports are offered only when they were requested and an embedding provider exists.
        // Without a provider, the balance rights default to false.
        val displayReportsParams = DisplayReportsParams(
            needDisplayReports && embeddingFragmentProvider != null,
            embeddingFragmentProvider?.checkBalanceRights() ?: false
        )
        val hasAddImagePosibility = imageSelectorHelper.hasAddImagePosibility()
        // Editing is possible only when the caller asks for it and the user has baseWrite
        // permission.
        val editMode = editModeActive && permission.baseWrite
        nomenclatureViewState = NomenclatureViewState(
            this,
            displayReportsParams,
            hasAddImagePosibility,
            editMode,
            permission,
            restrictTransitionToCodes,
            descriptionMaxLines,
            catalogScopeChecker = catalogScopeChecker
        )
        // The first load is not a refresh. With a null identifier, it creates a new item under
        // nomenclatureParentUUID and opens it in change mode.
        load(nomIdentifier, nomenclatureParentUUID, prefilledFields, false)

        externalNavigationEvents.observable
            .subscribe {
                // Events from other screens in the module. Any other event type is ignored here.
                when (it) {
                    is UpdateCodesModel -> {
                        // Codes edited on the codes screen become the current model, which marks
                        // the card as changed until the next load or save resets it.
                        codesModel = it.codesModel
                        nomenclatureViewState.onUpdateCodes(it.codesModel)
                    }

                    is ChangeTypeNomenclature -> {
                        // Takes the same path as onNomenclatureTypeChange. An alcoholic type is
                        // refused with a toast, but the type screen is still closed.
                        setNomenclatureType(it.nomenclatureTypeModel)
                        navigation.value = CloseNomType
                    }

                    is CancelChangeNomenclatureType -> {
                        navigation.value = CloseNomType
                    }

                    is OnChangedPacksList -> {
                        // Pack list edits are accepted only while the card is in change mode.
                        // Otherwise the event is dropped.
                        if (nomenclatureViewState.changeMode.get()) {
                            nomenclatureViewState.packList.set(it.packsList)
                        }
                    }

                    else -> {}
                }
            }.add(clearedDisposables)
        // The emitted item is ignored and isConnected is read instead. Errors are swallowed.
        networkUtils.networkStateObservable().subscribe(
            { nomenclatureViewState.networkIsConnected.set(networkUtils.isConnected) },
            { }
        ).add(clearedDisposables)
        nomenclatureCardDataSource.observeDataRefreshEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dataRefresh ->
                when (dataRefresh) {
                    is CatalogListDataSource.DataRefreshEvent.Refresh -> {
                        // A plain Refresh reloads only once synchronisation has stopped, with
                        // isRefresh false. DependRefresh reloads with isRefresh true.
                        if (dataRefresh.isStopSync) {
                            refresh(false)
                        }
                    }

                    is CatalogListDataSource.DataRefreshEvent.DependRefresh -> refresh(true)
                    else -> Unit
                }
            }.add(clearedDisposables)
        // Permission updates are applied as they arrive, and errors are swallowed.
        nomenclatureCardDataSource.getPermissionChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nomenclatureViewState.onUpdateUserPermission(it) },
                { }
            ).add(clearedDisposables)

        // Subscribes only when a barcode feature is injected, keyed by this class's canonical
        // name. Each code goes to onBarcodeEvent on the main thread.
        barcodeFeature?.let { barcodeFeature ->
            barcodeFeature
                .barcodeObservable(NomenclatureViewModel::class.java.canonicalName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onBarcodeEvent,
                    { }
                ).add(clearedDisposables)
        }
    }

    //region view model interface
    override fun onCleared() {
        // Disposing cancels pending Rx work, so no callback touches the view state after the view
        // model is cleared.
        clearedDisposables.dispose()
        measuredValueDisposable?.dispose()
        super.onCleared()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Restores change mode from the bundle. A missing key counts as false.
            nomenclatureViewState.setRestoredChangeMode(it.getBoolean(CHANGE_MODE_STATE, false))
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CHANGE_MODE_STATE, nomenclatureViewState.changeMode.get())
        super.onSaveInstanceState(outState)
    }
    //endregion

    override fun onClickMenu() {
        // Builds the menu in the fixed order REPORT, CHANGE, ADD_IMAGE, REMOVE, keeping only the
        // items whose view-state flags are set.
        val menuItems = listOf(
            if (nomenclatureViewState.showReports.get()) REPORT else null,
            if (nomenclatureViewState.showBtnEdit.get()) CHANGE else null,
            if (nomenclatureViewState.showBtnAttach.get()) ADD_IMAGE else null,
            if (nomenclatureViewState.showBtnRemove.get()) REMOVE else null
        ).mapNotNull { it }

        // Exactly one item runs directly. Any other count, including zero, opens the option menu
        // with that list.
        if (menuItems.size == 1) {
            onClickOptionMenu(menuItems.first())
        } else {
            navigation.value = ShowOptionMenu(menuItems)
        }
    }

    override fun onClickOptionMenu(optionMenu: NomenclatureMenuItem) {
        when (optionMenu) {
            CHANGE -> nomenclatureViewState.onClickChangeMode()
            REMOVE -> nomenclatureViewState.onClickRemove()
            REPORT -> nomenclatureViewState.onClickWhReports()
            ADD_IMAGE -> nomenclatureViewState.onClickAddImage()
        }
    }

    override fun onClickCodes() {
        // Passes the barcode currently in the field instead of the saved one, so the codes screen
        // sees unsaved input.
        val codesModel = codesModel!!.copy(
            customCode = nomenclatureViewState.bodyViewState.customNomenclature.get()
        )
        navigation.value =
            ShowCodes(codesModel, nomenclatureViewState.changeMode.get(), nomenclature?.name)
    }

    /**
     * Works only in change mode. isTaxation is the inverse of envdNotApplicable with null kept
     * null, and isCountable is true only for COUNT_AND_SUM accounting.
     */
    override fun onClickVatRate() {
        if (nomenclatureViewState.changeMode.get()) {
            navigation.value =
                ShowChoiceVatRate(
                    currentVatRate = nomenclatureViewState.bodyViewState.vatRate.get(),
                    isTaxation = nomenclatureViewState.bodyViewState.envdNotApplicable.get()?.not(),
                    isExcisableProducts = nomenclatureViewState.bodyViewState.excisableProducts.get(),
                    isExcisableReadOnly = nomenclatureViewState.bodyViewState.isExcisableReadOnly.get() ?: false,
                    isCountable = nomenclatureViewState.bodyViewState.nomenclatureType.get()?.accounting == AccountingType.COUNT_AND_SUM
                )
        }
    }

    override fun onClickMarkedProductionGroup() {
        // Choosing a group needs change mode plus the canChangeMarkedProductionGroup flag.
        // Choosing a type only needs change mode.
        if (nomenclatureViewState.changeMode.get() &&
            nomenclatureViewState.bodyViewState.canChangeMarkedProductionGroup.get()
        ) {
            navigation.value = ShowMarkedProductionGroup(nomenclatureViewState.bodyViewState.markedProductionGroup.get())
        }
    }

    override fun onClickMarkedProductionType() {
        if (nomenclatureViewState.changeMode.get()) {
            navigation.value = ShowMarkedProductionType(
                nomenclatureViewState.bodyViewState.markedProductionType.get(),
                nomenclatureViewState.bodyViewState.markedProductionGroup.get()
            )
        }
    }

    override fun onClickUnits() {
        // Does nothing until an item is loaded.
        val currentNomenclature = nomenclature ?: return
        val packList = nomenclatureViewState.packList.get() ?: emptyList()
        val isAccounting = currentNomenclature.isAccounting
        // Assumes the view state already holds user permissions.
        val stockBalances = nomenclatureViewState.userPermissions.get()!!.stockBalances
        // A balance is passed only for an accounted item when the user may see stock balances. A
        // missing balance becomes 0.0.
        val stockBalance =
            if (isAccounting && stockBalances) {
                nomenclatureViewState.balance.get() ?: 0.0
            } else {
                null
            }
        // For a non-accounted item only the first pack is shown, for example three packs become a
        // list of one. An empty list stays empty.
        val displayPacks =
            if (packList.isNotEmpty() && !isAccounting) packList.subList(
                0,
                1
            ) else packList
        navigation.value = ShowUnits(
            UnitsNomenclatureInitParams(
                packs = displayPacks,
                stockBalance = stockBalance,
                isEditable = nomenclatureViewState.changeMode.get(),
                isAccountable = currentNomenclature.isAccounting
            )
        )
    }

    override fun onBackPressed(): Boolean {
        // Returns true, consuming the back press, when the dialog is shown. That needs no prior
        // confirmed close, change mode, real changes and edit permission. Otherwise a pending
        // draft is removed and false lets the back press continue.
        return if (!confirmedClosureWithoutSave &&
            nomenclatureViewState.changeMode.get() &&
            hasChange() && nomenclatureViewState.permissionEdit
        ) {
            navigation.value = AlertDialogSaveChanges
            true
        } else {
            removeDraftIfNeed()
            false
        }
    }

    /**
     * Closes without the flag, so onBackPressed still checks for unsaved changes.
     */
    override fun onClickBack() = close()

    override fun onClickResetNomenclatureCategory() = changeNomenclatureCategory(null)

    /**
     * Uses the constructor's closeAfterSaving, while onClickSaveAndClose forces a close.
     */
    override fun onClickSave() = save(closeAfterSaving)

    override fun onClickSaveAndClose() = save(true)

    override fun onClickClosedWithoutSave() {
        close(true)
    }

    override fun onClickRemove() {
        navigation.value = AlertDialogRemove
    }

    override fun onClickRemoveConfirmed() {
        // Removal needs a loaded item. On success, listeners get OnChangeNomenclature, optional
        // server messages are shown joined by the line separator, and the card closes with the
        // unsaved-changes check skipped.
        val currentNomenclature = nomenclature ?: return
        nomenclatureCardDataSource
            .remove(currentNomenclature.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultRemove ->
                    if (resultRemove.result) {
                        externalNavigationEvents.sendNavigationEvent(
                            CatalogCardFeature.OnChangeNomenclature(currentNomenclature.uuid)
                        )
                        if (resultRemove.userMsg.isNotEmpty()) {
                            externalNavigationEvents.sendNavigationEvent(
                                CatalogCardFeature.AlertDialogInfoEvent(
                                    resourceProvider.getString(R.string.catalog_card_remove_nomenclature_info_dialog_title),
                                    resultRemove.userMsg.joinToString(
                                        separator = System.getProperty("line.separator")!!
                                    )
                                )
                            )
                        }
                        close(true)
                    } else {
                        // On refusal, the dialog text is the refusal messages joined by the line
                        // separator, or null when there are none.
                        val dialogText =
                            resultRemove.notDelUserMsg.takeIf { it.isNotEmpty() }?.let {
                                PlatformSbisString.Value(
                                    it.joinToString(
                                        separator = System.getProperty(
                                            "line.separator"
                                        )!!
                                    )
                                )
                            }
                        alertDialogInfo.value = Triple(
                            ConfirmationDialogStyle.PRIMARY,
                            PlatformSbisString.Res(R.string.catalog_card_not_remove_nomenclature_info_dialog_title),
                            dialogText
                        )
                    }
                },
                ::handleException
            ).add(clearedDisposables)
    }

    override fun onClickAddImage() {
        navigation.value = ShowAddImagesDialog
    }

    override fun onClickImage(url: String) {
        // Finds the tapped image by fullUrl. selectedImageIndex is null only when the list itself
        // is null.
        val images = nomenclatureViewState.imagesList.get()
        val selectedImageIndex = images?.indexOfFirst {
            it.fullUrl == url
        }
        if (!images.isNullOrEmpty() && selectedImageIndex != null) {
            navigation.value = ShowImageViewer(images, selectedImageIndex)
        }
    }

    override fun onDeleteImage(image: ImageInfo) {
        // Falls back to the identifier's uuid when no item is loaded, and does nothing without a
        // uuid or an image URL.
        val uuid = nomenclature?.uuid ?: nomIdentifier?.nomenclatureUuid ?: return
        val fullUrl = image.fullUrl ?: return
        nomenclatureCardDataSource
            .nomenclatureDeleteImage(uuid, fullUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nomenclature ->
                    nomenclatureViewState.imagesList.set(nomenclature.imagesList)
                    // The server returns the updated item, and only its image list is taken into
                    // the state.
                    toolbarModeWithPicture.value = !nomenclature.imagesList.isNullOrEmpty()
                    statsFeature?.actionEditNomenclatureImages()
                },
                ::handleException
            ).add(clearedDisposables)
    }

    override fun onSelectedMarkedProductionGroup(markedProductionGroup: MarkedProductionGroup?) {
        if (nomenclatureViewState.changeMode.get()) {
            nomenclatureViewState.bodyViewState.setMarkedProductionGroup(markedProductionGroup)
        }
    }

    override fun onSelectedMarkedProductionType(markedProductionType: MarkedProductionType?) {
        if (nomenclatureViewState.changeMode.get()) {
            nomenclatureViewState.bodyViewState.markedProductionType.set(markedProductionType)
        }
    }

    override fun onSelectedImages(images: List<String>) {
        // An empty selection is ignored. On success or failure the helper's temp file is cleared.
        if (images.isNotEmpty()) {
            val uuid = nomenclature?.uuid ?: nomIdentifier?.nomenclatureUuid ?: return
            nomenclatureCardDataSource
                .nomenclatureAddImage(uuid, images)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progress.postValue(true) }
                .doFinally { progress.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { nomenclature ->
                        nomenclatureViewState.imagesList.set(nomenclature.imagesList)
                        toolbarModeWithPicture.value = !nomenclature.imagesList.isNullOrEmpty()
                        imageSelectorHelper.clearTempFile()
                        statsFeature?.actionAddNomenclatureImage()
                    },
                    {
                        handleException(it)
                        imageSelectorHelper.clearTempFile()
                    }
                ).add(clearedDisposables)
        }
    }

    override fun onChangedVisibilityPlan(secondPlan: Boolean) {
        isSecondPlan = secondPlan
    }

    override fun onBarcodeEvent(barcode: String?) {
        // A scanned code fills the barcode field only when the card is in the foreground and in
        // change mode and the code is not blank.
        if (!isSecondPlan && !barcode.isNullOrBlank() && nomenclatureViewState.changeMode.get()) {
            nomenclatureViewState.bodyViewState.customNomenclature.set(barcode)
        }
    }

    override fun onClickBalance() {
        nomenclature?.let {
            navigation.value = ShowBalance(it)
        }
    }

    override fun onClickWhReports() {
        // Toggles the reports panel. Opening needs an item with a cloud id, which is then read
        // with !!.
        if (nomenclatureViewState.reportsIsOpen.get()) {
            navigation.value = HideReports
        } else {
            nomenclature?.takeIf { it.hasCloudId() }
                ?.let {
                    navigation.value = ShowReports(it.id!!)
                }
        }
    }

    override fun onClickNomenclatureCategory() {
        if (nomenclatureViewState.changeMode.get()) {
            navigation.value = ShowChoiceNomenclatureCategory
        }
    }

    override fun onNomenclatureCategoryChange(categoryResult: CategoryResult) {
        // A chosen category is shown at once and sent to the server right away, not on save. A
        // cancel only closes the screen, and other results are ignored.
        if (categoryResult is CategoryResult.ChoiceCategory) {
            nomenclatureViewState.bodyViewState.nomCategory.set(categoryResult.category)
            changeNomenclatureCategory(categoryResult.category.id)
            navigation.value = CloseNomenclatureCategoryScreen
        } else if (categoryResult == CategoryResult.ChoiceCancelCategory) {
            navigation.value = CloseNomenclatureCategoryScreen
        }
    }

    override fun onClickNomType() {
        if (nomenclatureViewState.changeMode.get()) {
            navigation.value = ShowNomType
        }
    }

    override fun onNomenclatureTypeChange(typeResult: NomenclatureTypeResult) {
        when (typeResult) {
            NomenclatureTypeResult.CancelChangeNomenclatureType -> {
                navigation.value = CloseNomType
            }

            is NomenclatureTypeResult.ChangeTypeNomenclature -> {
                setNomenclatureType(typeResult.nomenclatureTypeModel)
                navigation.value = CloseNomType
            }
        }
    }

    /**
     * envd arrives in the opposite sense and is stored inverted as envdNotApplicable, with null
     * kept null.
     */
    override fun onVatRateChange(vatRate: NomenclatureVatRate?, envd: Boolean?, excisableProducts: Boolean?) {
        nomenclatureViewState.bodyViewState.vatRate.set(vatRate)
        nomenclatureViewState.bodyViewState.envdNotApplicable.set(envd?.not())
        nomenclatureViewState.bodyViewState.excisableProducts.set(excisableProducts)
    }

    //region save and load
    @Suppress("ReturnCount")
    private fun save(closeAfterSaving: Boolean = false) {
        // Blocks a second save, or a save while a category change is running, since both use this
        // flag.
        if (nomenclatureViewState.processSaveNomenclature) {
            return
        }
        // On failure, validateNomenclature has already shown the tooltips, toast or dialog.
        if (!validateNomenclature()) {
            navigation.value = FailureSaveChanges
            return
        }
        // Without changes, the card only leaves change mode and reports success, without a
        // request. Here closeAfterSaving is not applied.
        if (!hasChange()) {
            nomenclatureViewState.setChangeMode(false)
            afterSave()
            return
        }
        val nomenclature = nomenclature ?: return
        // Set before the request, and cleared both in doAfterTerminate and in the success handler.
        nomenclatureViewState.processSaveNomenclature = true
        // Sends the description only when the text differs from the loaded one, and null
        // otherwise.
        val newDescRichText =
            nomenclatureViewState.bodyViewState.inputDescription.get().takeIf { it != descRichText?.toString() }
        nomenclatureCardDataSource.updateNomenclatureRx(
            uuid = nomenclature.uuid,
            parentUuid = nomenclature.parent,
            name = nomenclatureViewState.name.get()?.trimSpaces(),
            descriptionRichText = newDescRichText,
            price = nomenclatureViewState.price.get()?.let(::getAmount),
            barcode = nomenclatureViewState.bodyViewState.customNomenclature.get(),
            nomType = nomenclatureViewState.bodyViewState.nomenclatureType.get()?.originalId,
            codesModel = codesModel!!.copy(customCode = nomenclatureViewState.bodyViewState.customNomenclature.get()),
            packsList = nomenclatureViewState.packList.get(),
            shortName = nomenclatureViewState.shortName.get(),
            vatRate = nomenclatureViewState.bodyViewState.vatRate.get(),
            markedProductionGroup = nomenclatureViewState.bodyViewState
                .takeIf { o ->
                    (o.nomenclatureType.get()?.subAccounting == SubAccounting.MARKED) and
                            o.isMarkedProductionGroupChanged(nomenclature)
                }
                ?.let { o -> CatalogDataService.MarkedProductionGroupValue(o.markedProductionGroup.get()) },
            markedProductionType = nomenclatureViewState.bodyViewState
                .takeIf { o ->
                    (o.nomenclatureType.get()?.subAccounting == SubAccounting.MARKED) and
                            o.isMarkedProductionTypeChanged(nomenclature)
                }
                ?.let { o -> CatalogDataService.MarkedProductionTypeValue(o.markedProductionType.get()) },
            envdNotApplicable = nomenclatureViewState.bodyViewState.envdNotApplicable.get(),
            excisableProducts = nomenclatureViewState.bodyViewState.excisableProducts.get(),
            nomCategoryId = nomenclatureViewState.bodyViewState.nomCategory.get()?.id
        )
            .map { savedNomenclature ->
                convertingOnAfterDownload(savedNomenclature, null, !nomenclature.hasCloudId())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                // Runs after success or error, so a failed save does not leave the card locked.
                nomenclatureViewState.processSaveNomenclature = false
            }
            .subscribe(
                {
                    //save successful
                    deleteDraftOnClose = false
                    // Leaving change mode before onLoadNewNomenclature keeps the fresh baseline in
                    // read mode, and a later close meets no unsaved-changes prompt.
                    nomenclatureViewState.setChangeMode(false)
                    onLoadNewNomenclature(it)
                    // The balance is fetched only when this save turned a non-accounted item into
                    // an accounted one.
                    if (!nomenclature.isAccounting && it.nom.isAccounting) {
                        loadBalance(it.nom.uuid, warehouseId)
                    }
                    nomenclatureViewState.processSaveNomenclature = false
                    // Listeners and stats get a create or edit event depending on isCreated.
                    if (it.isCreated) {
                        statsFeature?.actionCreateNomenclature()
                        externalNavigationEvents.sendNavigationEvent(
                            CatalogCardFeature.OnCreatedNomenclature(it.nom)
                        )
                    } else {
                        statsFeature?.actionEditNomenclature()
                        externalNavigationEvents.sendNavigationEvent(
                            CatalogCardFeature.OnChangeNomenclature(it.nom.uuid)
                        )
                    }
                    if (closeAfterSaving) {
                        close()
                    } else {
                        afterSave()
                    }
                },
                ::handleException
            ).add(clearedDisposables)
    }

    /**
     * Sends the category change at once. It shares processSaveNomenclature with save, so the two
     * never overlap. For a new card the returned item becomes the baseline and is marked as a
     * draft to delete on close. Only nomenclature is replaced, while codesModel and descRichText
     * stay as they were. The returned type then goes through setNomenclatureType. Errors are
     * ignored.
     */
    private fun changeNomenclatureCategory(nomCategoryId: Long?) {
        if (nomenclatureViewState.processSaveNomenclature) return
        val nomenclature = nomenclature ?: return
        nomenclatureCardDataSource
            .changeNomenclatureCategory(nomenclature.uuid, nomCategoryId, nomenclature)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                progress.postValue(true)
                nomenclatureViewState.processSaveNomenclature = true
            }
            .doFinally {
                progress.postValue(false)
                nomenclatureViewState.processSaveNomenclature = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nomenclatureDomain ->
                    if (nomIdentifier == null) {
                        this.nomenclature = nomenclatureDomain
                        deleteDraftOnClose = true
                    }
                    setNomenclatureType(nomenclatureDomain.nomType)
                },
                {
                    //not needed
                }
            ).add(clearedDisposables)
    }

    /**
     * Turns an error into a toast. A NetworkException gives a fixed string. A CatalogException
     * uses userMessage, or message when that is blank, and null when both are missing. Anything
     * else is logged and shows its localized message.
     */
    private fun handleException(throwable: Throwable) {
        toastMsg.value = when (throwable) {
            is NetworkException -> PlatformSbisString.Res(
                ru.gardetra.sbis.storekeepercommon.R.string.strcommon_empty_view_error_network_description
            )

            is CatalogException -> (throwable.userMessage.takeIf { !it.isBlank() } ?: throwable.message)
                ?.let { PlatformSbisString.Value(it) }

            else -> {
                Timber.e(throwable)
                throwable.localizedMessage?.let { PlatformSbisString.Value(it) }
            }
        }
    }

    private fun removeDraftIfNeed() {
        // Applies only to a card opened without an identifier whose draft flag is still set. The
        // delete is fire-and-forget and ignores its result.
        if (nomIdentifier == null && deleteDraftOnClose) {
            nomenclature?.uuid?.let {
                nomenclatureCardDataSource
                    .remove(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { },
                        { }
                    ).add(clearedDisposables)
            }
        }
    }

    private fun afterSave() {
        navigation.value = AfterSuccessSaveChanges
    }

    private fun setNomenclatureType(nomTypeModel: NomenclatureTypeModel?) {
        // An alcoholic type is refused with a toast, and the view state keeps its previous type.
        if (nomTypeModel?.subAccounting == SubAccounting.ALCOHOLIC) {
            toastMsg.value = PlatformSbisString.Res(R.string.catalog_card_error_msg_set_alco_nom_type)
        } else {
            nomenclatureViewState.bodyViewState.setNomenclatureType(nomTypeModel)
        }
    }

    /**
     * Sets the input error flags and shows the matching tooltips, toast or dialog, then returns
     * true only if every check passed.
     */
    @Suppress("ComplexCondition")
    private fun validateNomenclature(): Boolean {
        // nameRequired holds the type category's isRequiredPrice flag and drives only the price
        // check.
        val nameRequired = nomenclatureViewState.bodyViewState
            .nomenclatureType
            .get()
            ?.category
            ?.isRequiredPrice ?: false

        nomenclatureViewState.nameInputError.set(
            nomenclatureViewState.name.get().isNullOrBlank()
        )

        // Price is an error when required and its amount is null or exactly 0.0. For example, an
        // empty field gives an error, and 0.01 passes.
        nomenclatureViewState.priceInputError.set(
            nameRequired && nomenclatureViewState.price.get()?.let(::getAmount)
                .isNullOrZero()
        )

        if (nomenclatureViewState.nameInputError.get()) {
            navigation.value = ShowTooltip(
                res = R.id.catalog_card_name,
                text = PlatformSbisString.Res(R.string.catalog_card_error_msg_empty_field),
                position = TooltipPosition.BOTTOM
            )
        }

        // Both tooltips are anchored to the name view.
        if (nomenclatureViewState.priceInputError.get()) {
            navigation.value = ShowTooltip(
                res = R.id.catalog_card_name,
                text = PlatformSbisString.Res(R.string.catalog_card_error_msg_certificate_price_field),
                position = TooltipPosition.BOTTOM
            )
        }

        val isAlcoNomType =
            nomenclatureViewState.bodyViewState.nomenclatureType.get()?.subAccounting == SubAccounting.ALCOHOLIC
        // With no item loaded, hasCloudId falls back to true, so the item is not treated as a
        // draft.
        val isAlcoNomDraft = !(nomenclature?.hasCloudId() ?: true) && isAlcoNomType
        if (isAlcoNomDraft) {
            toastMsg.value = PlatformSbisString.Res(R.string.catalog_card_error_msg_set_alco_nom_type)
        }

        // An alcoholic item that is not a draft but has no codeEgais, for example "", gets the
        // error dialog and fails validation.
        val isAlcoNomWithoutEgais =
            !isAlcoNomDraft && isAlcoNomType && nomenclatureViewState.bodyViewState.codeEgais.get()?.isNotEmpty() != true
        if (isAlcoNomWithoutEgais) {
            alertDialogInfo.value = Triple(
                ConfirmationDialogStyle.ERROR,
                PlatformSbisString.Res(R.string.catalog_card_error_title_set_alco_nom_type_without_egais),
                PlatformSbisString.Res(R.string.catalog_card_error_msg_set_alco_nom_type_without_egais)
            )
        }

        return !nomenclatureViewState.nameInputError.get() &&
                !nomenclatureViewState.priceInputError.get() &&
                !isAlcoNomDraft &&
                !isAlcoNomWithoutEgais
    }

    private fun close(withoutSave: Boolean = false) {
        // The flag is read by onBackPressed to skip the unsaved-changes dialog.
        confirmedClosureWithoutSave = withoutSave
        navigation.value = BackPress
    }

    /**
     * Загрузкм номенклатуры, модификаторов, остатков и т.д.
     * @param nomIdentifier Идентификатор номенклатуры. Может быть null.
     * @param newNomParentUUID При добавлении новой номенклатуры, если указано, то номенклатура будет учтена в указанной папке.
     * @param prefilledFields заполнение полей.
     * @param isRefresh обновление с хранилища.
     */
    private fun load(
        nomIdentifier: NomenclatureIdentifier?,
        newNomParentUUID: UUID?,
        prefilledFields: CatalogCardFeature.PrefilledFields?,
        isRefresh: Boolean
    ) {
        // Cleared again in onLoadNewNomenclature or in the error and not-found branches below.
        nomenclatureViewState.setProcessLoadingNomenclature(true)
        //получение номенклатуры
        currentWarehouseProvider.getDefaultWarehouseIdRx()
            .defaultIfEmpty(-1L)
            .flatMap { defaultWarehouse ->
                // если ид склада по умолчанию -1, то не передаем его как параметр
                warehouseId = defaultWarehouse.takeIf { warehouseId -> warehouseId != -1L }
                // A uuid fetches directly and yields Loaded. With only an id, the item is fetched
                // by id, then by the returned uuid with isRefresh false, and is tagged Created.
                // With no identifier, createNomenclature runs as a coroutine through rxSingle and
                // yields Created.
                nomIdentifier?.let {
                    (
                            it.nomenclatureUuid?.let { uuid ->
                                nomenclatureCardDataSource.fetchNomenclatureRx(uuid, warehouseId?.toInt(), isRefresh)
                                    .map { nomenclature -> LoadNomenclatureResult.Loaded(nomenclature) }
                            }
                                ?: nomenclatureCardDataSource.fetchNomenclatureRx(it.nomenclatureId!!, isRefresh)
                                    .flatMap { nomenclatureResult ->
                                        nomenclatureCardDataSource.fetchNomenclatureRx(
                                            nomenclatureResult.uuid!!,
                                            warehouseId?.toInt(),
                                            false
                                        )
                                    }
                                    .map { nomenclature -> LoadNomenclatureResult.Created(nomenclature) }
                            )
                }
                    ?: rxSingle { nomenclatureCardDataSource.createNomenclature(newNomParentUUID) }
                        .map { nomenclature -> LoadNomenclatureResult.Created(nomenclature) }
                        .toMaybe()
            }
            .filter { nomenclature -> nomenclature is LoadNomenclatureResult.Created || nomenclature is LoadNomenclatureResult.Loaded }
            .map { nomenclature ->
                convertingOnAfterDownload(
                    nomenclature.nomenclature,
                    prefilledFields,
                    nomenclature is LoadNomenclatureResult.Created
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Runs before the subscriber, once per view model.
                if (isFirstLoadCard) {
                    reviewFeature?.onEvent(CatalogCardReviewEvent.ON_SUCCESS_SHOW_CATALOG_CARD)
                    isFirstLoadCard = false
                }
            }
            .subscribe(
                {
                    // Every successful load also fetches modifiers. Accounted items fetch their
                    // balance, and Created results open change mode.
                    loadModifiers(it.nom.uuid, it.nom.id)
                    onLoadNewNomenclature(it)
                    if (it.nom.isAccounting) {
                        loadBalance(it.nom.uuid, warehouseId)
                    }
                    if (it.isCreated) nomenclatureViewState.setChangeMode(true)
                },
                { error ->
                    //show error
                    Timber.e(error)
                    // On error, the body is hidden and a stub with the error text is shown.
                    nomenclatureViewState.showStub.set(ViewModelArch.EmptyData.Error(error.localizedMessage))
                    nomenclatureViewState.showBody.set(false)
                    nomenclatureViewState.setProcessLoadingNomenclature(false)
                    toolbarModeWithPicture.value = false
                },
                {
                    //not found
                    nomenclatureViewState.showStub.set(ViewModelArch.EmptyData.Empty)
                    // The Maybe completed without a value, so an empty stub replaces the body.
                    nomenclatureViewState.showBody.set(false)
                    nomenclatureViewState.setProcessLoadingNomenclature(false)
                    toolbarModeWithPicture.value = false
                }
            ).add(clearedDisposables)
    }

    private fun loadModifiers(nomUUID: UUID, nomId: Long?) {
        // Top-level modifiers (parentUUID null) get depth 0, and their direct children get depth
        // 1. For example, A with no parent, B under A and C under B give A holding B, and C is not
        // shown.
        viewModelScope.launch(exceptionHandler) {
            val loadExtendInfo = nomenclatureCardDataSource.extendedRefreshRx(nomUUID, nomId)
            val modifiers = loadExtendInfo.modifiers
            val complexModifiers = modifiers.filter {
                it.parentUUID == null
            }.map { complexModifier ->
                ModifierVm(
                    complexModifier,
                    0,
                    modifiers.filter { modifier ->
                        modifier.parentUUID == complexModifier.uuid
                    }.map { modifier ->
                        ModifierVm(modifier, 1)
                    }
                )
            }
            // A single composition lists its elements from depth 0 without a header. Several
            // compositions each get a depth 0 header row with their elements starting at depth 1.
            val contentsListVm = if (loadExtendInfo.contentsNomenclature.size == 1) {
                loadExtendInfo.contentsNomenclature.getOrNull(0)
                    ?.let { nomenclatureContentsModel ->
                        createContentsNomenclatureVm(
                            folderKey = nomenclatureContentsModel.id,
                            depth = 0,
                            items = nomenclatureContentsModel.elements.groupBy { element -> element.folder }
                        )
                    } ?: emptyList()
            } else {
                loadExtendInfo.contentsNomenclature.map { nomenclaturesContents ->
                    ContentsNomenclatureVm(
                        nomenclatureName = nomenclaturesContents.name,
                        nomenclatureDeleted = null,
                        qty = null,
                        measurementUnitName = null,
                        depth = 0,
                        nomenclatureContentElements = createContentsNomenclatureVm(
                            folderKey = nomenclaturesContents.id,
                            depth = 1,
                            items = nomenclaturesContents.elements.groupBy { element -> element.folder }
                        )
                    )
                }
            }
            nomenclatureViewState.onUpdateModifiers(modifiersList = complexModifiers)
            nomenclatureViewState.onUpdateContentsNomenclature(contentsNomenclature = contentsListVm)
        }
    }

    private fun createContentsNomenclatureVm(
        folderKey: Int,
        depth: Int,
        items: Map<Int?, List<ContentElement>>
    ): List<ContentsNomenclatureVm> {
        // Builds a tree from elements grouped by folder. Elements whose folder equals folderKey
        // become rows, and each row recurses with its own id as the key at depth + 1. For example,
        // composition id 5 with elements 7 (folder 5) and 8 (folder 7) gives row 7 at depth d
        // holding row 8 at depth d + 1.
        return items[folderKey]?.map {
            ContentsNomenclatureVm(
                nomenclatureName = it.nomenclatureName,
                nomenclatureDeleted = it.nomenclatureDeleted,
                qty = it.qty,
                measurementUnitName = it.measurementUnitName,
                depth = depth,
                nomenclatureContentElements = createContentsNomenclatureVm(
                    folderKey = it.id,
                    depth = depth + 1,
                    items = items
                )
            )
        } ?: emptyList()
    }

    private fun loadBalance(nomUUID: UUID, warehouseId: Long?) {
        viewModelScope.launch(exceptionHandler) {
            // The balance is requested twice, with false and then true. Each non-null result
            // updates the view state, so the second result overrides the first.
            nomenclatureCardDataSource.getBalance(nomUUID, warehouseId, false)?.let { balanceModel ->
                nomenclatureViewState.onUpdateBalance(balanceModel = balanceModel)
            }
            nomenclatureCardDataSource.getBalance(nomUUID, warehouseId, true)?.let { balanceModel ->
                nomenclatureViewState.onUpdateBalance(balanceModel = balanceModel)
            }
        }
    }

    /**
     * Everything the view state needs for one item, built off the main thread by
     * convertingOnAfterDownload.
     */
    class LoadNomenclatureEvent(
        val nom: Nomenclature,
        val prefilledName: String?,
        val prefilledVatRate: NomenclatureVatRate?,
        val nomDesc: CharSequence?,
        val prodInfoDescription: CharSequence?,
        val nomAttrs: List<NomAttributesVm>,
        val isCreated: Boolean
    )

    /**
     * Records whether load produced a created or a fetched item. Created sets isCreated and so
     * opens change mode.
     */
    sealed interface LoadNomenclatureResult {
        val nomenclature: Nomenclature

        @JvmInline
        value class Created(override val nomenclature: Nomenclature) : LoadNomenclatureResult

        @JvmInline
        value class Loaded(override val nomenclature: Nomenclature) : LoadNomenclatureResult
    }

    private fun onLoadNewNomenclature(loadNomenclatureEvent: LoadNomenclatureEvent) {
        // Resets the baselines that hasChange compares against. A codes model from an earlier
        // UpdateCodesModel is replaced by one built from the item.
        nomenclature = loadNomenclatureEvent.nom
        descRichText = loadNomenclatureEvent.nomDesc
        codesModel = createCodesModel(loadNomenclatureEvent.nom)
        toolbarModeWithPicture.value = !loadNomenclatureEvent.nom.imagesList.isNullOrEmpty()
        nomenclatureViewState.onUpdateNomenclature(
            nomenclature = loadNomenclatureEvent.nom,
            prefilledName = loadNomenclatureEvent.prefilledName,
            prefilledVatRate = loadNomenclatureEvent.prefilledVatRate,
            nomDesc = loadNomenclatureEvent.nomDesc,
            prodInfoDescription = loadNomenclatureEvent.prodInfoDescription,
            nomAttrs = loadNomenclatureEvent.nomAttrs,
            userRight = nomenclatureCardDataSource.checkUserPermission()
        )
        // The body becomes visible only here. While it is hidden, hasChange always answers false.
        nomenclatureViewState.showBody.set(true)
        nomenclatureViewState.setProcessLoadingNomenclature(false)
    }

    /**
     * конвертация модели загруженной номенклатуры
     */
    private fun convertingOnAfterDownload(
        nom: Nomenclature,
        prefilledFields: CatalogCardFeature.PrefilledFields?,
        isCreated: Boolean
    ): LoadNomenclatureEvent {
        // Runs inside map on the IO scheduler, where blockingGet on the VAT lookup does not block
        // the main thread.
        val prefilledName = prefilledFields?.name
        val prefilledVatRate = prefilledFields?.vat?.let {
            nomenclatureCardDataSource.getVatRateOrDefault(it.toInt()).blockingGet()
        }
        // Converts both the description and the product info description through convertRichText.
        val convertedDesc = convertRichText(nom.description)
        val convertedProdDesc = nom.prodInfoDescription?.let { convertRichText(it) }
        val nomAttrs = createAttributesVm(
            nom.capacity,
            nom.alcoVolume,
            if (showStockFloorPrice) {
                // The price attribute shows the wholesale price when showStockFloorPrice is set,
                // and the retail price otherwise.
                nom.wholesale
            } else {
                nom.retail
            },
            nom.info.orEmpty(),
            nom.addProps,
            resourceProvider,
            jsonRichTextConverter
        )
        return LoadNomenclatureEvent(
            nom = nom,
            prefilledName = prefilledName,
            prefilledVatRate = prefilledVatRate,
            nomDesc = convertedDesc,
            prodInfoDescription = convertedProdDesc,
            nomAttrs = nomAttrs,
            isCreated = isCreated
        )
    }

    /**
     * Конвертирует rich text; при пустом результате возвращает исходную строку.
     */
    private fun convertRichText(strRichText: String?): CharSequence? {
        // Null or blank input is returned unchanged.
        if (!strRichText.isNullOrBlank()) {
            val original = jsonRichTextConverter.convert(strRichText)
            // A converted result with no content falls back to the raw string.
            if (!SpannableUtil.isEmptySpannable(original)) {
                return original
            }
        }
        return strRichText
    }

    private fun hasChange(): Boolean {
        var isChande: Boolean
        // A hidden body, during loading or after an error, never counts as changed. The same holds
        // with no item loaded.
        if (!nomenclatureViewState.showBody.get()) {
            return false
        }
        nomenclature?.let {
            // The name is compared with the loaded name cropped to maxNameLength, so the field's
            // cropping alone is not a change. A missing item price counts as 0.0, so an item
            // without a price and a field amount of 0.0 count as unchanged. Codes are compared
            // with a model rebuilt from the item.
            isChande = (nomenclatureViewState.bodyViewState.inputDescription.get() != descRichText?.toString())
                    || nomenclatureViewState.name.get() != NomenclatureViewState.safeCrop(
                it.name,
                nomenclatureViewState.maxNameLength
            )
                    || nomenclatureViewState.price.get()?.let(::getAmount) != (it.price ?: 0.0)
                    || nomenclatureViewState.bodyViewState.customNomenclature.get() != it.customNomenclature
                    || nomenclatureViewState.bodyViewState.nomenclatureType.get()?.originalId != it.nomType?.originalId
                    || nomenclatureViewState.bodyViewState.vatRate.get() != it.vatRate
                    || codesModel != createCodesModel(it)
                    || nomenclatureViewState.packList.get() != it.packsList
                    || nomenclatureViewState.shortName.get() != it.shortName
                    || nomenclatureViewState.bodyViewState.isMarkedProductionGroupChanged(it)
                    || nomenclatureViewState.bodyViewState.isMarkedProductionTypeChanged(it)
                    || nomenclatureViewState.bodyViewState.envdNotApplicable.get() != it.envdNotApplicable
                    || nomenclatureViewState.bodyViewState.excisableProducts.get() != it.excisableProducts
                    || nomenclatureViewState.bodyViewState.nomCategory.get()?.id != it.nomCategoryId
        } ?: return false
        return isChande
    }

    private fun refresh(isDependRefresh: Boolean) {
        // Reloads only a loaded item whose isNotRecordedInDB is false. The reload is by uuid with
        // no parent or prefilled fields.
        if (nomenclature != null && !nomenclature?.isNotRecordedInDB!!) {
            load(
                NomenclatureIdentifier(nomenclature!!.uuid),
                null,
                null,
                isDependRefresh
            )
        }
    }

    /**
     * Создаем модель списка кодов инфо.из номенклатуры
     */
    private fun createCodesModel(n: Nomenclature) =
        CodesModel(n.customNomenclature, n.article, n.codesList.orEmpty())
    //endregion

    //region properties
    private companion object {
        // Bundle key for restoring change mode.
        @Deprecated("")
        const val CHANGE_MODE_STATE = "CHANGE_MODE_STATE"

        // Uses an exact comparison with 0.0, so any non-zero amount counts as a value.
        fun Double?.isNullOrZero() = this == null || this == 0.0
    }
    //endregion
}

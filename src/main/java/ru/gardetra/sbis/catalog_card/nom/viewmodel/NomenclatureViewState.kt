/*
 * Holds the observable data-binding state of the nomenclature card and passes its clicks on to the
 * listener it delegates to. The constructor builds bodyViewState first and hooks its category,
 * VAT, type and marking callbacks to the listener. changeMode, showBtnSave and shortUnitsName are
 * the very objects held by the body, so a write through either side reaches both.
 * onUpdateNomenclature fills every field from a loaded Nomenclature, applying the user's rights
 * first, and the other onUpdate methods later replace single parts such as balance, codes or
 * modifiers. The menu flags are ObservableBoolean subclasses that compute their value in get() and
 * are re-read when a dependency passed to their constructor changes.
 */
package ru.gardetra.sbis.catalog_card.nom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ru.gardetra.sbis.catalog_card.nom.contract.DisplayReportsParams
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Состояние отображения карточки номенклатуры.
 *
 * @param listener получатель нажатий
 * @param displayReportsParams показ отчётов
 * @param hasAddImagePossibility можно добавлять изображения
 * @param editMode открыть карточку в режиме редактирования
 * @param userPermission права пользователя каталога
 * @property restrictTransitionToCodes переход к кодам запрещён
 * @property descriptionMaxLines строк описания в свёрнутом виде
 * @property maxNameLength максимальная длина названия
 */
class NomenclatureViewState(
    listener: NomenclatureViewStateListener,
    private val displayReportsParams: DisplayReportsParams,
    private val hasAddImagePossibility: Boolean,
    editMode: Boolean,
    userPermission: CatalogUserPermission,
    val restrictTransitionToCodes: Boolean,
    val descriptionMaxLines: Int,
    val maxNameLength: Int = DEFAULT_MAX_NAME_LENGTH,
    catalogScopeChecker: InternalCatalogScopeChecker
) : NomenclatureViewStateListener by listener {

    /**
     * Must be declared before changeMode and shortUnitsName, which read from it during
     * construction. Edit mode starts from editMode as given, without the write-permission check
     * that setChangeMode applies.
     */
    val bodyViewState = NomenclatureBodyViewState(
        hasCategoryFeaturesFn = catalogScopeChecker.checkNomenclatureCategoryFeature(),
        changeMode = ObservableBoolean(editMode)
    ).also {
        // The body's callbacks are bound to the listener's methods directly, so a click in the
        // body reaches the listener without going through this class.
        it.onClickNomenclatureCategory = listener::onClickNomenclatureCategory
        it.onClickResetNomenclatureCategory = listener::onClickResetNomenclatureCategory
        it.onClickVatRate = listener::onClickVatRate
        it.onClickNomType = listener::onClickNomType
        it.onClickMarkedProductionGroup = listener::onClickMarkedProductionGroup
        it.onClickMarkedProductionType = listener::onClickMarkedProductionType
    }

    /**
     * showBtnEdit, showBtnRemove and showBtnAttach list this field as a dependency, so setting new
     * rights makes bindings re-read those flags.
     */
    val userPermissions = ObservableField(userPermission)

    /** Номенклатуру можно редактировать. */
    val permissionEdit: Boolean
        get() = userPermissions.get()?.baseWrite == true

    /** Режим редактирования. */
    val changeMode = bodyViewState.changeMode

    /** Кнопка сохранения видна в режиме редактирования. */
    val showBtnSave: ObservableBoolean = changeMode

    /** Сокращение единицы измерения. */
    val shortUnitsName = bodyViewState.shortUnitsName

    /** Показывать остаток: у учётной номенклатуры при праве на остатки. */
    val showBalance = ObservableBoolean(false)

    /** Показывать только единицу измерения, когда остаток скрыт. */
    val showOnlyUnits = ObservableBoolean(false)

    /** Идёт сохранение номенклатуры. */
    var processSaveNomenclature: Boolean = false

    /**
     * Only setProcessLoadingNomenclature writes this flag, and showProgressBar mirrors it.
     */
    private val processLoadingNomenclature = ObservableBoolean(false)

    /** Показывать индикатор загрузки. */
    val showProgressBar = object : ObservableBoolean(processLoadingNomenclature) {
        // The value is read from the private flag on each call, and the constructor dependency
        // tells bindings when to call again.
        override fun get(): Boolean = processLoadingNomenclature.get()
    }

    val showBody = ObservableBoolean(false)

    val showStub = ObservableField<ViewModelArch.EmptyData>(ViewModelArch.EmptyData.Hidden)

    val networkIsConnected = ObservableBoolean(true)

    /**
     * Filled by onUpdateNomenclature and never longer than maxNameLength.
     */
    val name = ObservableField<String?>()

    val shortName = ObservableField<String?>()

    /** Цена строкой, как её вводит пользователь. */
    val price = ObservableField<String?>()

    /** Цена числом. */
    val priceDouble = ObservableField<Double>()

    /** Адреса изображений. */
    val imageUrlList = ObservableField<List<String>>(emptyList())

    val nameInputError = ObservableBoolean(false)

    val priceInputError = ObservableBoolean(false)

    /**
     * Keeps image entries even without a URL, while imageUrlList holds only the non-null URLs.
     */
    val imagesList = ObservableField<List<ImageInfo>?>()

    val packList = ObservableField<List<Packs>?>()

    /**
     * Written both by onUpdateNomenclature and onUpdateBalance, so whichever runs last wins.
     */
    val balance = ObservableField<Double?>()

    /**
     * Built on load from customNomenclature, article and codesList, then replaced whole by
     * onUpdateCodes.
     */
    val codes = ObservableField<CodesModel?>()

    /** Открыты ли отчёты. */
    val reportsIsOpen = ObservableBoolean(false)

    /** Есть пункт меню «Отчёты». */
    val showReports = ObservableBoolean(displayReportsParams.needDisplayReports)

    /** Есть пункт меню «Изменить». */
    val showBtnEdit = object : ObservableBoolean(changeMode, userPermissions) {
        // Example: not in edit mode with baseWrite true gives true; once edit mode is on the item
        // is hidden.
        override fun get(): Boolean = !changeMode.get() && permissionEdit
    }

    /** Есть пункт меню «Удалить». */
    val showBtnRemove = object : ObservableBoolean(userPermissions) {
        // Depends only on the rights; a null permission object gives false.
        override fun get(): Boolean = permissionEdit
    }

    /** Есть пункт меню «Добавить изображение». */
    val showBtnAttach = object : ObservableBoolean(userPermissions) {
        // hasAddImagePossibility is fixed at construction, so only a change of rights can flip
        // this flag.
        override fun get(): Boolean = hasAddImagePossibility && permissionEdit
    }

    /** Показывать ли остатки в отчётах. */
    val showReportsBalance: Boolean
        get() = displayReportsParams.hasBalanceRights

    fun setProcessLoadingNomenclature(isProcessLoadingNomenclature: Boolean) {
        processLoadingNomenclature.set(isProcessLoadingNomenclature)
    }

    /** Включить или выключить режим редактирования; включить можно только с правом записи. */
    fun setChangeMode(changeMode: Boolean) {
        // Example: a request for true with baseWrite false stores false, while a request for false
        // always succeeds. showBtnSave is the same object, so the save button follows.
        this.changeMode.set(changeMode && permissionEdit)
    }

    /** Режим редактирования, восстановленный после пересоздания экрана. */
    fun setRestoredChangeMode(changeMode: Boolean) = setChangeMode(changeMode)

    /** Переключить режим редактирования. */
    fun onClickChangeMode() = setChangeMode(!changeMode.get())

    /**
     * Replaces only the number; showBalance keeps the value chosen on load.
     */
    fun onUpdateBalance(balanceModel: BalanceModel) {
        balance.set(balanceModel.balance)
    }

    /**
     * The customs code is also copied into the body so that the body field and codes agree.
     */
    fun onUpdateCodes(codesModel: CodesModel) {
        codes.set(codesModel)
        bodyViewState.customNomenclature.set(codesModel.customCode)
    }

    /**
     * Equality is checked here, so an equal list in a new instance does not notify bindings again.
     */
    fun onUpdateModifiers(modifiersList: List<ModifierVm>) {
        if (bodyViewState.modifiers.get() != modifiersList) bodyViewState.modifiers.set(modifiersList)
    }

    fun onUpdateContentsNomenclature(contentsNomenclature: List<ContentsNomenclatureVm>) {
        if (bodyViewState.contentsNomenclatureVm.get() != contentsNomenclature) {
            bodyViewState.contentsNomenclatureVm.set(contentsNomenclature)
        }
    }

    /**
     * Losing baseWrite also leaves edit mode, so a card already in edit mode is switched back to
     * view mode.
     */
    fun onUpdateUserPermission(userPermission: CatalogUserPermission) {
        if (userPermissions.get() != userPermission) userPermissions.set(userPermission)
        if (!permissionEdit) changeMode.set(false)
    }

    /**
     * Показать номенклатуру [nomenclature]; заполненные при создании название [prefilledName] и ставка
     * [prefilledVatRate] заменяют её значения.
     */
    fun onUpdateNomenclature(
        nomenclature: Nomenclature,
        prefilledName: String?,
        prefilledVatRate: NomenclatureVatRate?,
        nomDesc: CharSequence?,
        prodInfoDescription: CharSequence?,
        nomAttrs: List<NomAttributesVm>,
        userRight: CatalogUserPermission
    ) {
        // Applied first so that rights, and any reset of edit mode, are in place before the fields
        // below are filled.
        onUpdateUserPermission(userRight)
        // Kits never show units alone; a null type counts as not a kit. The unit is the first
        // pack's base abbreviation, falling back to shortUnitsName. Example: no packs and
        // shortUnitsName "kg" gives true.
        val isOnlyUnits = nomenclature.nomType?.isKit != true && !(nomenclature.packsList.firstOrNull()?.base?.abbr ?: nomenclature.shortUnitsName).isNullOrBlank()
        showBalance.set(userRight.stockBalances && nomenclature.isAccounting)
        // Example: stockBalances true but isAccounting false hides the balance, so a non-blank
        // unit is shown alone.
        showOnlyUnits.set(!showBalance.get() && isOnlyUnits)
        // A prefilled name wins over the stored one. Both are cut to maxNameLength, 1000 by
        // default.
        name.set(safeCrop(prefilledName ?: nomenclature.name, maxNameLength))
        shortName.set(nomenclature.shortName)
        // The formatted text is for input, while priceDouble keeps the raw number. No price gives
        // null in both.
        price.set(nomenclature.price?.let { TextFormatUtils.formatSum(it) })
        imagesList.set(nomenclature.imagesList)
        priceDouble.set(nomenclature.price)
        // A null image list becomes an empty URL list, and entries without a URL are dropped.
        imageUrlList.set(nomenclature.imagesList.orEmpty().mapNotNull { it.fullUrl })
        packList.set(nomenclature.packsList)
        balance.set(nomenclature.balance)
        codes.set(CodesModel(nomenclature.customNomenclature, nomenclature.article, nomenclature.codesList.orEmpty()))
        with(bodyViewState) {
            description.set(nomDesc)
            // A plain string copy for editing, so any spans in the description are lost here.
            inputDescription.set(nomDesc?.toString())
            this.prodInfoDescription.set(prodInfoDescription)
            nomenclatureParams.set(nomAttrs)
            setNomenclatureType(nomenclature.nomType)
            // The category object already held is kept when its id matches, so its data survives a
            // reload. Otherwise a new one is built from the id and the type's category name. A
            // null id clears the category.
            nomCategory.set(
                nomenclature.nomCategoryId?.let { id -> nomCategory.get()?.takeIf { it.id == id } ?: CategoryModel(id, nomenclature.nomType?.categoryName, false) }
            )
            // A prefilled VAT rate wins over the stored one.
            vatRate.set(prefilledVatRate ?: nomenclature.vatRate)
            envdNotApplicable.set(nomenclature.envdNotApplicable)
            excisableProducts.set(nomenclature.excisableProducts)
            customNomenclature.set(nomenclature.customNomenclature)
            // EGAIS codes are joined with the system line separator. A null codesList gives null,
            // and a list without EGAIS codes gives an empty string.
            codeEgais.set(
                nomenclature.codesList?.filter { it.type == BarcodeType.EGAIS }
                    ?.joinToString(separator = System.lineSeparator()) { it.code }
            )
            markedProductionGroup.set(nomenclature.markedProductionGroup)
            markedProductionType.set(nomenclature.markedProductionType)
            // Uses the same unit choice as isOnlyUnits above.
            shortUnitsName.set(nomenclature.packsList.firstOrNull()?.base?.abbr ?: nomenclature.shortUnitsName)
            // Formatted without trailing zeros; a null volume stays null.
            prodVolume.set(nomenclature.prodVolume?.let { TextFormatUtils.formatDigits(it, removeTrailingZeros = true) })
            prodInfoCookingTime.set(nomenclature.prodInfoCookingTime?.toString())
            contentsOutputWeight.set(nomenclature.addProps?.outputWeight)
            executionTime.set(nomenclature.addProps?.executionTime)
        }
    }

    /**
     * safeCrop example: "abcdef" with length 3 gives "abc". A null value, or one no longer than
     * length, is returned unchanged.
     */
    companion object {
        const val DEFAULT_MAX_NAME_LENGTH = 1_000

        /** [value], обрезанное до [length] символов. */
        fun safeCrop(value: String?, length: Int): String? =
            if (value == null || value.length <= length) value else value.substring(0, length)
    }
}

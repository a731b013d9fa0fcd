/*
 * Holds the observable state of a sale card for one catalog item: name, images, packs, price,
 * quantity, amount, discount, marking codes, serial numbers and batch, all read through data
 * binding. onUpdateNomenclature fills it once, and onUpdateSaleData then seeds the editable sale
 * fields. The price, quantity and amount text fields are linked by property-changed callbacks.
 * Editing quantity or price recomputes the amount, and editing the amount recomputes the quantity;
 * unscaled BigDecimal copies are kept next to the text so that the round trip stops once the
 * values agree. Pack and batch choices feed the price, marking codes decide which fields are
 * editable, and listener actions are forwarded to the listener passed in through interface
 * delegation.
 */
package ru.gardetra.sbis.catalog_card.sale.viewmodel

import androidx.annotation.IntRange
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.PerfumeInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.isDraftPerfume
import ru.gardetra.sbis.catalog_card.CatalogCardPlugin
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.BalanceModel
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MeasureUnit
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.isMilk
import ru.gardetra.sbis.catalog_decl.catalog.isSubAccountingWithSn
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils
import ru.gardetra.sbis.commonstorekeeper.removeSpaces
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.theme.res.SbisString
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram

/**
 * Состояние отображения номенклатуры в форме модального настраиваемого окна.
 *
 * @param listener листенер действий в состоянии
 * @param permissionEdit является ли номенклатура редактируемой
 * @param priceEditable возможность изменения цены продажи
 * @param isMarkedCodeAvailable (true - в магазине включены настройки маркировки)
 * @param catalogUserPermissions права пользователя каталога
 * @param maxNameLength максимальная длина названия номенклатуры
 * @param hasCamera Наличие камеры на устройстве
 * @param checkDiscount Функция, которая должна проверять применяемые к данной номенклатуре в модалке
 * скидки на совместимость
 * @param onErrorEmptyPrice Колбэк, когда цена нулевая, а вводят сумму для расчёта количества
 */
class SaleNomenclatureViewState(
   listener: SaleNomenclatureViewStateListener,
   val permissionEdit: Boolean,
   val priceEditable: Boolean,
   val isMarkedCodeAvailable: Boolean,
   catalogUserPermissions: CatalogUserPermission,
   private val hasCamera: Boolean,
   private val checkDiscount: () -> Unit,
   private val onErrorEmptyPrice: () -> Unit,
   @IntRange(from = 1, to = 2147483647) val maxNameLength: Int = DEFAULT_MAX_NAME_LENGTH,
   val isCookCommentFeatureSupported: Boolean,
   catalogScopeChecker: InternalCatalogScopeChecker
) : SaleNomenclatureViewStateListener by listener {
    /**
     * Базовый код упаковки номенклатуры.
     */
    private var basePackCode: String? = null
    
    /**
     * Признак того, что есть подключенное сканирующее устройство: bluetooth сканер или пикер
     * @see setHasActiveHardwareDevice
     */
    private var hasActiveHardwareDevice = false

    /**
     * Фича доступности пивной номенклатуры.
     */
    private var hasBeerFeature: Boolean = false

    /**
     * Фича доступности крепкого алкоголя.
     */
    private var hasStrongAlcoFeature: Boolean = false

    /**
     * Режим округления.
     */
    private val roundingMode = TextFormatUtils.DIGIT_ROUNDING_MODE

    /**
     * Контекст вычислений.
     */
    private val mathContext = MathContext(0, roundingMode)

    /**
     * Номенклатура.
     */
    private var nomenclature: Nomenclature? = null

    /**
     * Заначность после запятой у кол-ва.
     */
    private val quantityScale = 3

    /**
     * Scale used when the amount is divided by the price for weight, volume or length units, so
     * that a quantity derived from an amount keeps 14 fractional digits instead of the 3 shown.
     */
    private val quantityScaleForCalculations = 14
    /**
     * Заначность после запятой у цены.
     */
    private val priceScale = 2

    /**
     * Минимальное количество, с которого можно выводить штрихкоды СМ.
     */
    private val minQuantityToShowLabel: Int = 2

    /**
     * Минимальное количество серийных номеров, с которого можно выводить штрихкоды СМ.
     */
    private val minSnQuantityToShowLabel: Int = 1

    /**
     * Shared by quantitySelling and priceSelling, so a change to either text field recomputes the
     * amount from the stored quantity and price.
     */
    private val amountPropertyChangedCallback: Observable.OnPropertyChangedCallback =
           object : Observable.OnPropertyChangedCallback() {
               override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                   updateAmountSelling()
               }
           }
    
    /**
     * Setting the list updates shortUnitsName and basePackCode from the first pack's base unit.
     * The callback only runs on set, which happens after construction, so bodyViewState already
     * exists when it reads shortUnitsName.
     */
    val packList = ObservableField<List<Packs>>()
        .also {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    onChangePackList()
                }
            })
        }
    
    // Права пользователя
    val userPermissions = ObservableField(catalogUserPermissions)

    // Каталожная цена продажи
    var saleCatalogPrice: BigDecimal? = null

    /**
     * Flag for a save in progress; only showProgressBar reads it.
     */
    private val processSaveNomenclature = ObservableBoolean(false)

    /**
     * Flag for a load in progress, set through setProcessLoadingNomenclature and combined into
     * showProgressBar.
     */
    private val processLoadingNomenclature = ObservableBoolean(false)

    /** Данные номенклатуры */
    var saleNomenclatureData: SaleNomenclatureDataSource.SaleNomenclatureData? = null

    /**
     * Overrides set so that each new perfume value recomputes quantity and amount editability,
     * because a draft perfume can make the quantity of a single marked item editable.
     */
    val perfumeInfo: ObservableField<PerfumeInfo?> = object : ObservableField<PerfumeInfo?>() {
        override fun set(value: PerfumeInfo?) {
            super.set(value)
            checkQuantityEditable()
        }
    }

    // Код маркировки для удаления
    val pendingRemoveCodeMarking = ObservableField<Int?>()

    /**
     * Computed by checkQuantityEditable. It stays false until the first check and is read by
     * isNonSupportMiltyCM.
     */
    val quantityEditable = ObservableBoolean(false)
    
    /**
     * Becomes false only for a single marked product whose quantity is exactly 1, as decided in
     * checkQuantityEditable.
     */
    val amountEditable = ObservableBoolean(true)

    /**
     * Built with both process flags as dependencies, so it re-notifies when either changes; get
     * returns true while a save or a load is running.
     */
    val showProgressBar = object :
       ObservableBoolean(processSaveNomenclature, processLoadingNomenclature) {
        override fun get(): Boolean {
            return processSaveNomenclature.get() || processLoadingNomenclature.get()
        }
    }

    /**
     * Starts as Hidden.
     */
    val showStub = ObservableField<ViewModelArch.EmptyData>(ViewModelArch.EmptyData.Hidden)

    /**
     * Starts false.
     */
    val showBody = ObservableBoolean(false)

    /**
     * Kept current by checkShowCameraScanBtn, which runs on sale data, on nomenclature updates and
     * when a hardware scanner appears or disappears.
     */
    val showCameraScanBtn = ObservableBoolean(false)

    val shortNameExpand = ObservableBoolean(false)

    /**
     * Stock balance from the nomenclature or from onUpdateBalance, kept separate from
     * sellingBalance.
     */
    val balance = ObservableField<Double?>()

    /**
     * Balance for the sale: taken from sale data, or from the chosen batch's quantity in
     * setSelectedBatch.
     */
    val sellingBalance = ObservableField<BigDecimal?>()

    /**
     * Set by refreshShowBalances and setShowSellingBalance. It needs the stockBalances permission,
     * plus either accounting or a sale/batch balance.
     */
    val showBalance = ObservableBoolean(false)

    /**
     * True when balances are hidden but a unit name exists and the item is not a kit, so only the
     * unit is shown.
     */
    val showOnlyUnits = ObservableBoolean(false)

    /**
     * Depends on showProgressBar. The cook comment shows only when the feature is supported and
     * nothing is loading or saving.
     */
    val showCookCommentFeature = object : ObservableBoolean(showProgressBar) {
       override fun get() = isCookCommentFeatureSupported && !showProgressBar.get()
    }

    /**
     * Depends on imagesList; get maps it to full URLs, drops images without one, and gives an
     * empty list when there are no images.
     */
    val imagesList = ObservableField<List<ImageInfo>>()

    val imageUrlList = object : ObservableField<List<String>>(imagesList) {
        override fun get(): List<String> {
            imagesList.get()?.let {
                return it.mapNotNull { it.fullUrl }
            }

            return emptyList()
        }
    }

    /**
     * Overrides set to crop the value to maxNameLength and to notify only when the cropped text
     * differs from the stored one. Setting the same name twice fires no callbacks, and null is
     * stored as null.
     */
    val name = object : ObservableField<String?>() {
        override fun set(value: String?) {
            val crop = value?.safeCrop(maxNameLength)

            if (crop != get()) {
                super.set(crop)
            }
        }
    }

    val shortName = ObservableField<String?>()

    /**
     * True when there are attribute params, alcohol volume, capacity, a description or production
     * info text, as computed in onUpdateNomenclature.
     */
    val hasAdditionalInfo = ObservableBoolean(false)

    /**
     * Full-precision quantity behind the text field. It can hold up to 14 fractional digits after
     * an amount-to-quantity division, while the text field shows 3.
     */
    private var quantityWithoutScale: BigDecimal = BigDecimal.ZERO
    /**
     * Last parsed price, scaled to 2 digits. The priceSelling callback updates it, and the amount
     * and quantity calculations use it instead of parsing the text again.
     */
    var priceSellingWithoutScale: BigDecimal = BigDecimal.ZERO
        private set
    /**
     * Exposes the full-precision quantity, not the 3-digit text value.
     */
    val quantitySellingDecimal: BigDecimal get() = quantityWithoutScale

    /**
     * Delegates to bodyViewState, so onChangePackList writes the base unit abbreviation into the
     * card body.
     */
    val shortUnitsName get() = bodyViewState.shortUnitsName


    /**
     * The amount callback is registered first, so by the time the discount callback runs,
     * updateAmountSelling has already refreshed quantityWithoutScale from the new text.
     */
    val quantitySelling = ObservableField<String?>()
        .also {
            // При УСТАНОВКЕ цены или кол-ва меняют сумму продажи
            it.addOnPropertyChangedCallback(amountPropertyChangedCallback)
            // При УСТАНОВКЕ кол-ва обновляют скидки
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // Null until the first notification. The first change, such as seeding in
                // onUpdateSaleData, only records the value and never resets a discount.
                var oldValue: BigDecimal? = null
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val quantitySellingDecimal = quantitySellingDecimal
                    val oldV = oldValue
                    // Only a real change of the stored quantity (e.g. 1 → 2) applies the catalog
                    // price when a loyalty discount is set. A text change that parses to the same
                    // quantity does nothing.
                    if (oldV != null) {
                        if (oldV != quantitySellingDecimal) {
                            resetDiscountOnChangeQuantity()
                        }
                    }
                    oldValue = quantitySellingDecimal
                }
            })
        }

    /**
     * После УСТАНОВКИ цены продажи, меняем цену выбранной упаковки и пересчитываем сумму.
     */
    val priceSelling =
        ObservableField<String?>()
           .also {
               it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                   override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                       // The previous price is compared at the 2-digit scale, so typing "100" over
                       // 100.00 changes nothing and fires no pack update.
                       val old = priceSellingWithoutScale.setScale(priceScale, roundingMode)
                       val priceSellingDecimal = getPriceSellingDecimal()
                       // An unparsable or empty text leaves the stored price and the pack
                       // untouched.
                       if (priceSellingDecimal != null && priceSellingDecimal != old) {
                           priceSellingWithoutScale = priceSellingDecimal
                           /** При установки цены продажи на форме,
                           цена сохранятся в выбранной упаковки, если эти значения равны - то null */
                           selectPackSelling.get()?.let { pack ->
                               if (pack.price != priceSellingDecimal) {
                                   // The typed price is converted to a per-base-unit manual price
                                   // for the chosen pack. When it equals the pack's own price,
                                   // manualPrice is cleared so that the catalog price is used
                                   // again.
                                   val lastManualPrice =
                                       calculateNewManualPrice(lastManualPrice = priceSellingDecimal)
                                   selectPackSelling.set(
                                       pack.copy(
                                           manualPrice = lastManualPrice
                                       )
                                   )
                               } else {
                                   selectPackSelling.set(
                                       pack.copy(
                                           manualPrice = null
                                       )
                                   )
                               }
                           }
                       }
                   }
               })
               // Registered after the manual-price callback, so priceSellingWithoutScale already
               // holds the new price when the amount is recomputed.
               it.addOnPropertyChangedCallback(amountPropertyChangedCallback)
               it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                   override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                       // Runs the constructor's checkDiscount after every price change.
                       updateDiscount()
                   }
               })
           }

    /**
     * The applied loyalty program. A non-null value makes quantity or amount changes fall back to
     * saleCatalogPrice.
     */
    val discount = ObservableField<LoyaltyProgram?>()
    /**
     * Manual discount percent with one fractional digit: positive below the catalog price,
     * negative above it, null when the prices are equal.
     */
    val manualDiscount = ObservableField<BigDecimal?>()
    /**
     * Shown when the marking code carries a maximum retail price that the selling price differs
     * from.
     */
    val priceIndicatorIsVisible = ObservableBoolean()

    /**
     * Typing an amount recomputes the quantity. Amount updates made by updateAmountSelling come
     * back here but stop early when the derived quantity already matches.
     */
    val amountSelling =
        ObservableField<String?>()
           .also {
               // При УСТАНОВКЕ суммы в хранимую переменную записывается значение кол-ва
               it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                   override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                       updateAmountAndQuantity()
                   }
               })
           }

    // Серийные номера
    val serialNumbers = object : ObservableArrayList<String?>() {
        // addAll, add, remove and removeAt each update serialNumbersCount to the new size, so the
        // label visibility bound to the count follows the list.
        override fun addAll(elements: Collection<String?>): Boolean {
            val addAll = super.addAll(elements)
            serialNumbersCount.set(size)
            return addAll
        }

        // size, contains, indexOf and lastIndexOf only delegate to super.
        override val size: Int
            get() = super.size

        override fun contains(element: String?) = super.contains(element)

        override fun indexOf(element: String?) = super.indexOf(element)

        override fun lastIndexOf(element: String?) = super.lastIndexOf(element)

        override fun removeAt(index: Int): String? {
            val removeAt = super.removeAt(index)
            serialNumbersCount.set(size)
            return removeAt
        }

        override fun add(element: String?): Boolean {
            val add = super.add(element)
            serialNumbersCount.set(size)
            return add
        }

        override fun remove(element: String?): Boolean {
            val remove = super.remove(element)
            serialNumbersCount.set(size)
            return remove
        }
    }
    /**
     * Text of the serial number being entered.
     */
    val serialNumberInput = ObservableField<String>()
    /**
     * The chosen pack with its prices. Both onSelectedPack and the priceSelling callback write it,
     * and manualPrice is stored per base unit.
     */
    val selectPackSelling = ObservableField<PacksWithPrice?>()

    // Коды маркировки товаров
    val markedGoodsParamsList = ObservableArrayList<MarkedGoodsParams?>()

    /**
     * Cleared by resetCodeMarking.
     */
    val markingCodeWarning = ObservableField<String?>()

    /**
     * Set once from isMarked in onUpdateSaleData. Together with isMarkedCodeAvailable, it can
     * enable the camera scan button.
     */
    val isMarking = ObservableBoolean(false)

    /**
     * True for sub-accounting types that carry serial numbers, or when the nomenclature type
     * enables serial number control.
     */
    val isSnControl = ObservableBoolean(false)

    val indicatedBatch = ObservableField<IndicatedBatch?>()

    /**
     * Mirrors serialNumbers.size through the list's overridden mutators.
     */
    val serialNumbersCount = ObservableInt()

    /**
     * Visible when the quantity's integer part is at least 2 or there is at least one serial
     * number. toInt truncates, so a quantity of 1.9 counts as 1.
     */
    val isSnLabelCountVisible = object : ObservableBoolean(quantitySelling, serialNumbersCount) {
        override fun get(): Boolean {
            return quantityWithoutScale.toInt() >= minQuantityToShowLabel ||
               serialNumbersCount.get() >= minSnQuantityToShowLabel
        }
    }

    /**
     * Excise stamp label for strong alcohol, otherwise the marking code label; set on every
     * onUpdateSaleData call.
     */
    val markingLabel = ObservableField<SbisString?>()

    /**
     * Visible only when the chosen batch has an expiration date.
     */
    val batchExpirationDateIsVisible = object : ObservableBoolean(indicatedBatch) {
        override fun get(): Boolean = indicatedBatch.get()?.batch?.expirationDate != null
    }

    /**
     * Visible only when the chosen batch code is not null or blank.
     */
    val batchCodeIsVisible = object : ObservableBoolean(indicatedBatch) {
        override fun get(): Boolean = indicatedBatch.get()?.batch?.code.isNullOrBlank().not()
    }

    /**
     * Toggled by onClickExpandAdditionalInfo.
     */
    val expandAdditionalInfoSelling = ObservableBoolean(false)

    val cookComment = ObservableString()

    /**
     * Taken from the nomenclature in onUpdateNomenclature, false when absent.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val isMarkingRequirementDisabled = ObservableBoolean(false)

    // Состояние тела карточки номенклатуры
    val bodyViewState: NomenclatureBodyViewState = NomenclatureBodyViewState(
        onChangePackage = this::onSelectedPack,
        onChangeIndicatedBatch = this::setSelectedBatch,
        hasCategoryFeaturesFn = catalogScopeChecker.checkNomenclatureCategoryFeature()
    ).also { it.onClickRetailEditModifiers = listener::onClickRetailEditModifiers }

    /** Признак обрезанного названия, для отображения полного названия номенклатуры */
    val expandName = ObservableBoolean(true)

    /**
     * Рассчитать новое значение поля [ManualPrice][PacksWithPrice.manualPrice]
     * на основе конвертации цены относительно размера упаковки и количества.
     * Ex: packagingMultiplier = Если в упаковке 2 продукта, множитель(packagingMultiplier) = 2
     * @param lastManualPrice -  последняя цена которая была введена.
     * @return [ManualPrice][PacksWithPrice.manualPrice] - Рассчитанное новое значение
     */
    private fun calculateNewManualPrice(lastManualPrice: BigDecimal): BigDecimal? {
        // No selected pack, or a base unit without a quantity, gives null, so the pack's
        // manualPrice is cleared instead of being set to a wrong value.
        val pack = selectPackSelling.get() ?: return null
        // Quantities are passed through toString into BigDecimal, so the decimal text is used
        // rather than a binary floating value.
        val baseCountBD = BigDecimal(pack.packs.base?.qty?.toString() ?: return null)
        // A pack without its own quantity counts as 1, so the multiplier becomes 1 divided by the
        // base quantity.
        val currentPackCountBD = BigDecimal(pack.packs.pack?.qty?.toString() ?: "1")
        if (baseCountBD == BigDecimal.ZERO || currentPackCountBD == BigDecimal.ZERO) return null
        // Example: pack quantity 6 and base quantity 1 give a multiplier of 6, so a typed 120.00
        // stores manualPrice 20.00. Any arithmetic exception gives null.
        return try {
            // divide with only a rounding mode keeps the scale of the pack quantity, so the
            // multiplier is rounded to that scale.
            val packagingMultiplier = currentPackCountBD
               .divide(baseCountBD, RoundingMode.HALF_EVEN)
            lastManualPrice.divide(packagingMultiplier, RoundingMode.HALF_EVEN)
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Recomputed whenever the code list, the pack or the perfume data changes, because all of them
     * feed the rule below.
     */
    private fun checkQuantityEditable() {
        val isMarkedProducts = isMarkedProducts()
        // Exactly one marked code with quantity 1.0 locks the amount. The quantity is also locked
        // unless one of the special types below applies.
        val quantity = isMarkedProducts && markedGoodsParamsList.size == 1 &&
           quantityWithoutScale.toDouble() == 1.0
        amountEditable.set(!quantity)
        val isEditableMilkQuantity = isEditableMilkQuantity()
        val draftPerfume = perfumeInfo.get().isDraftPerfume()
        quantityEditable.set(
            if (quantity) {
                // Для единственного маркированного товара в кол-ве 1 кол-во редактируется только в отдельных случаях
                isEditableMedications() || isEditableMilkQuantity || draftPerfume || isDraftBeer() || isStrongAlcohol()
            } else {
                // Any other case leaves the quantity editable.
                true
            }
        )
    }
    
    /**
     * The button shows only when there is marking with marking enabled, or serial number control,
     * the device has a camera, and no hardware scanner is connected.
     */
    private fun checkShowCameraScanBtn() =
        showCameraScanBtn.set(
            ((isMarking.get() && isMarkedCodeAvailable) || isSnControl.get())
               && hasCamera && !hasActiveHardwareDevice
        )

    /**
     * The scale passed to divide in updateAmountAndQuantity. It is 0 for piece units, so 250.00 /
     * 100.00 rounds HALF_UP to a quantity of 3, and 14 for measured units such as kilograms.
     */
    private fun getScaleByMeasureUnit(
        code: MeasureUnit?
    ): Int = when (code) {
        MeasureUnit.GRAM,
        MeasureUnit.KILOGRAM,
        MeasureUnit.TON,
        MeasureUnit.LITER,
        MeasureUnit.METER,
        MeasureUnit.CUBIC_METER -> quantityScaleForCalculations
        else -> 0
    }

    /**
     * Проверяет, что выбрана дробная упаковка.
     * @return Результат проверки.
     */
    private fun isDividedPack() = selectPackSelling.get()?.packs?.pack?.denominator != null

    /**
     * Проверяет, что номенклатура является пивом(с фича-тогглом).
     */
    private fun isDraftBeer() = if (hasBeerFeature) {
        // Beer only counts when the beer feature flag from onUpdateNomenclature is on.
        saleNomenclatureData?.draftAlcoData?.isBeer == true
    } else false

    /**
     * Проверяет, что номенклатура является маркированной.
     * @param data Данные номенклатуры.
     */
    private fun isMarked(
        data: SaleNomenclatureDataSource.SaleNomenclatureData
    ): Boolean {
        // Elvis binds tighter than &&, so a missing alcohol info counts as marked and the
        // sub-accounting type alone decides.
        val isMarkedBySubAccountingType = data.isMarkedBySubAccountingType
        return (isMarkedBySubAccountingType && data.alcoInfo?.isMarked ?: true)
           || isDraftBeer() || isStrongAlcohol()
           || nomenclature?.markedProductionGroup == MarkedProductionGroup.BEER
    }

    /**
     * Only the first code in the list is checked; an empty list means not marked.
     */
    private fun isMarkedProducts(): Boolean {
        return currentMarkedGoodsParams?.isMarkedProduct ?: false
    }

    /**
     * Признак медикаментов.
     */
    private fun isMedications() = nomenclature?.nomType?.subAccounting == SubAccounting.DRUG

    /**
     * Проверяет что номенклатура является крепким алкоголем (с фича-тогглом).
     */
    private fun isStrongAlcohol(): Boolean = if (hasStrongAlcoFeature) {
        // Counts as strong alcohol only when draft alcohol data exists and is not beer, and only
        // with the feature flag on.
        saleNomenclatureData?.draftAlcoData?.isBeer == false
    } else false

    /**
     * Takes the base unit of the first pack. An empty or null list clears both the unit name and
     * basePackCode, and measured-unit scaling then falls back to 0.
     */
    private fun onChangePackList() {
        val base = packList.get()?.getOrNull(0)?.base
        shortUnitsName.set(base?.abbr)
        basePackCode = base?.code
    }

    /**
     * Seeds the sale fields only while quantitySelling is still null, so a second call keeps what
     * the user typed and only refreshes the data reference and the marking label.
     */
    private fun onUpdateSaleData(m: SaleNomenclatureDataSource.SaleNomenclatureData) {
        saleNomenclatureData = m
        if (quantitySelling.get() == null) {
            saleCatalogPrice = m.priceUnit?.price ?: m.saleCatalogPrice
            discount.set(m.discountInfo)
            // The unscaled values are assigned before the text fields are set. The price callback
            // then sees the same price and does not rewrite the pack's manualPrice, and the
            // quantity callback only records its first value.
            quantityWithoutScale = m.quantity
            priceSellingWithoutScale = m.price
            quantitySelling.set(m.quantity.toString())
            priceSelling.set(TextFormatUtils.formatSum(m.price))
            serialNumbers.addAll(m.serialNumbers)
            selectPackSelling.set(m.priceUnit)
            // Passing isInit = true keeps addCodeMarking from bumping the quantity for the seeded
            // code.
            setCodeMarking(code = m.markedGoodsParamList.firstOrNull(), isInit = true)
            isMarking.set(isMarked(m))
            sellingBalance.set(m.balance)
            m.indicatedBatch?.let {
                setSelectedBatch(
                    indicatedBatch = it
                )
            }
            // Runs after the batch is set, so a batch quantity can switch the balance on even when
            // the sale data has no balance.
            setShowSellingBalance(
                userPermission = userPermissions.get()!!,
                sellingData = m,
                indicatedBatch = m.indicatedBatch
            )
            // Editability and the scan button are recomputed after markings, batch and pack are
            // all in place.
            checkQuantityEditable()
            checkShowCameraScanBtn()
        }
        markingLabel.set(
            if (isStrongAlcohol()) PlatformSbisString.Res(R.string.catalog_card_nom_code_excise_stamp_label)
            else PlatformSbisString.Res(R.string.catalog_card_nom_code_marking_label)
        )
    }

    /**
     * Bases visibility on the nomenclature's accounting flag. Without stock permission, balances
     * are hidden and only units may be shown. Nothing happens before the first nomenclature
     * update.
     */
    private fun refreshShowBalances(userPermission: CatalogUserPermission) {
        val nomenclatureVal = nomenclature ?: return
        val isKit = nomenclatureVal.nomType?.isKit == true
        val isOnlyUnits = !isKit && !shortUnitsName.get().isNullOrBlank()
        if (userPermission.stockBalances) {
            val isAccounting = nomenclatureVal.isAccounting
            showBalance.set(isAccounting)
            if (!isAccounting) {
                showOnlyUnits.set(isOnlyUnits)
            } else showOnlyUnits.set(false)
        } else {
            showBalance.set(false)
            showOnlyUnits.set(isOnlyUnits)
        }
    }

    /**
     * Quantity changes undo a loyalty discount by restoring the catalog price; setPriceForCatalog
     * also clears the discount.
     */
    private fun resetDiscountOnChangeQuantity() {
        // Если установлена надбавка или скидка, применяем каталожную цену
        if (discount.get() != null) {
            setPriceForCatalog()
        }
    }

    /**
     * Like refreshShowBalances, but the balance shows when the sale data or the given batch has a
     * quantity, not when the item is accounted. Nothing happens before the nomenclature is known.
     */
    private fun setShowSellingBalance(
       userPermission: CatalogUserPermission,
       sellingData: SaleNomenclatureDataSource.SaleNomenclatureData?,
       indicatedBatch: IndicatedBatch?
    ) {
        val nomenclatureVal = nomenclature ?: return
        val isKit = nomenclatureVal.nomType?.isKit == true
        val isOnlyUnits = !isKit && !shortUnitsName.get().isNullOrBlank()
        if (userPermission.stockBalances) {
            val isShowBalance = sellingData?.balance != null || indicatedBatch?.batch?.quantity != null
            showBalance.set(isShowBalance)
            if (!isShowBalance) {
                showOnlyUnits.set(isOnlyUnits)
            } else showOnlyUnits.set(false)
        } else {
            showBalance.set(false)
            showOnlyUnits.set(isOnlyUnits)
        }
    }

    /**
     * Removes spaces, parses with unlimited precision (MathContext precision 0) and rounds to the
     * given scale. For example, "1 234.5" at scale 2 gives 1234.50, and text that does not parse
     * gives null.
     */
    private fun textToBigDecimal(str: String, scale: Int): BigDecimal? =
       str.removeSpaces().toBigDecimalOrNull(mathContext)?.setScale(scale, roundingMode)

    /**
     * Runs when the amount text changes. It derives the quantity from amount / price and writes it
     * back only if it differs, which ends the cycle with updateAmountSelling.
     */
    private fun updateAmountAndQuantity() {
        val amountSell = getAmountSellingDecimal() ?: return
        var priceSelling = priceSellingWithoutScale
        // The amount implied by the current state. When the typed amount equals it, as after
        // updateAmountSelling, no quantity is recomputed.
        val oldAmount = quantitySellingDecimal.multiply(priceSelling)
           .setScale(priceScale, RoundingMode.HALF_UP)
        // With a zero price no quantity can be derived. A non-zero amount is reset to 0 and
        // onErrorEmptyPrice is called; an amount already at zero is left alone, so the reset does
        // not repeat.
        if (priceSelling.compareTo(BigDecimal.ZERO) == 0) {
            // Если цена не задана, нельзя расчитать кол-во
            // Обнуляем поле суммы
            val amountSel = getAmountSellingDecimal()
            val isAmountValid = amountSel == null || amountSel.compareTo(BigDecimal.ZERO) != 0
            if (isAmountValid) {
                amountSelling.set(BigDecimal.ZERO.toString())
                onErrorEmptyPrice()
            }
            return
        }
        if (amountSell.compareTo(oldAmount) != 0) {
            var shouldUpdatePrice = false
            // При скидке или надбавке пересчитываем кол-во по каталожной цене
            if (discount.get() != null) {
                priceSelling = saleCatalogPrice ?: return
                shouldUpdatePrice = true
                discount.set(null)
            }
            // Пересчитываем по новой цене
            val scale = getScaleByMeasureUnit(code = basePackCode?.let {
                MeasureUnit.fromCode(it)
            })
            // Example in kilograms: amount 300.00 at price 150.00 gives 2 at scale 14, shown as
            // 2.000; the full-precision value is kept in quantityWithoutScale.
            quantityWithoutScale = amountSell.divide(priceSelling, scale, RoundingMode.HALF_UP)
            val quantity = quantityWithoutScale.setScale(quantityScale, roundingMode)
            @Suppress("MagicNumber")
            val maxQuantityNotRequiredPattern = 7
            // An integer part longer than 7 digits puts the previous amount back instead of
            // accepting the quantity, matching the limit in onClickQuantityPlus.
            if (quantityWithoutScale.setScale(0, RoundingMode.DOWN)
                  .toString().length > maxQuantityNotRequiredPattern
            ) {
                // Слишком большое количество: возвращаем прежнюю сумму
                amountSelling.set(TextFormatUtils.formatSum(oldAmount))
                return
            }
            
            val str = quantitySelling.get() ?: return
            val quantitySelling = textToBigDecimal(str, quantityScale)

            // Only a differing 3-digit quantity is written. Writing it fires updateAmountSelling,
            // which then finds the same quantity and keeps the 14-digit value.
            if (quantitySelling != null && quantitySelling.compareTo(quantity) != 0) {
                // Обновляем поле кол-ва, если оно отличается
                this.quantitySelling.set(quantity.toString())
                // Но если цена стала каталожной, обновляем поле цены
                if (shouldUpdatePrice) {
                    // The price field is updated only together with a quantity change, after the
                    // discount has fallen back to the catalog price.
                    this.priceSelling.set(priceSelling.toString())
                }
            }
        }
    }

    /**
     * Runs on quantity or price changes. Amount = quantity × price, rounded to 2 digits, and it is
     * written only when it differs from the amount already shown.
     */
    private fun updateAmountSelling() {
        val str = quantitySelling.get() ?: return
        val quantitySelling = textToBigDecimal(str, quantityScale) ?: return
        val quantity = quantitySelling
           .setScale(quantityScale, roundingMode)
        val old = quantityWithoutScale
           .setScale(quantityScale, roundingMode)
        // The full-precision quantity is replaced only when the text differs at 3 digits. A
        // quantity of 0.33333333333333 derived from an amount is therefore kept, instead of
        // recomputing the sum from 0.333 × 300 = 99.90.
        if (quantity.compareTo(old) != 0) {
            quantityWithoutScale = quantitySelling
        }
        val sum = quantityWithoutScale
           .multiply(priceSellingWithoutScale, mathContext)
           .setScale(priceScale, roundingMode)
        
        val amountSel = getAmountSellingDecimal()
        // Skipping an equal amount keeps updateAmountAndQuantity from firing again in a loop.
        if (amountSel == null || amountSel.compareTo(sum) != 0) {
            amountSelling.set(sum.toString())
        }
    }

    private fun updateDiscount() {
        checkDiscount()
    }

    /** Добавить код маркировки [code] */
    fun addCodeMarking(code: MarkedGoodsParams, isInit: Boolean = false) {
        // After adding a code, the quantity is raised by 1 when its integer part is below the
        // number of codes, e.g. quantity 1 with a second code becomes 2. This happens only outside
        // seeding, and only when several codes per item are allowed or the quantity is not
        // positive.
        markedGoodsParamsList.add(code)
        quantitySelling.get()?.let {
            textToBigDecimal(it, quantityScale)?.let {
                if (!isInit) {
                    if (!isNonSupportMiltyCM() || it <= BigDecimal.ZERO) {
                        if (it.toInt() < markedGoodsParamsList.size) {
                            onClickQuantityPlus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Percent = (catalog − selling) / (catalog / 100) at one fractional digit; for example,
     * catalog 200 and selling 150 give 25.0. A zero catalog price gives 0, and a missing price or
     * catalog price returns before any update.
     */
    fun calculateDiscountManually() {
        val priceSellingVal = getPriceSellingDecimal() ?: return
        val priceCatalogVal = saleCatalogPrice ?: return
        if (priceSellingVal.compareTo(priceCatalogVal) != 0) {
            val discountVal = if (priceCatalogVal.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal.ZERO
            } else {
                priceCatalogVal
                   .minus(priceSellingVal)
                   .divide(
                      priceCatalogVal.scaleByPowerOfTen(-2),
                      1,
                      roundingMode
                   )
            }
            manualDiscount.set(discountVal)
        } else {
            manualDiscount.set(null)
        }
        val maxRetailPrice = currentMarkedGoodsParams?.maxRetailPrice
        priceIndicatorIsVisible.set(
           !(
              maxRetailPrice == null ||
                 priceSellingVal.compareTo(maxRetailPrice) == 0
              )
        )
    }

    /**
     * Parses the amount text at the 2-digit price scale; null for empty or unparsable text.
     */
    fun getAmountSellingDecimal() = amountSelling.get()?.let {
        textToBigDecimal(it, priceScale)
    }
    
    /** Получить базовый код текущей упаковки. */
    fun getCurrentBasePackCode(): String? {
        // With no selected pack, falls back to the base code taken from the first pack in
        // packList.
        val selectPackSellingData = selectPackSelling.get() ?: return basePackCode
        return selectPackSellingData.packs.base?.code
    }

    /**
     * Only the first marking code is treated as current.
     */
    val currentMarkedGoodsParams get() = markedGoodsParamsList.getOrNull(0)

    /**
     * Null when the price text is empty or unparsable; otherwise rounded to 2 digits.
     */
    fun getPriceSellingDecimal(): BigDecimal? = priceSelling.get()?.let {
        textToBigDecimal(it, priceScale)
    }

    /**
     * True when the current code has a non-blank serial number.
     */
    fun hasCodeMarking() = !currentMarkedGoodsParams?.serialNumber.isNullOrBlank()

    /** Признак, что включена возможность определения кол-ва */
    fun isEditableMedications() = isMedications() && isDividedPack() && isMarkedProducts()

    /** Проверка - вес ли это молочного продукта.*/
    fun isEditableMilkQuantity(): Boolean {
        // True only for a marked milk code whose selected pack has a weight base unit.
        val markedGoodsParams = currentMarkedGoodsParams
        val packs = selectPackSelling.get()?.packs
        val isMilk = markedGoodsParams?.markedGoodsType?.isMilk ?: false
        val isWeightMeasureUnit = packs?.base?.code
           ?.let { MeasureUnit.fromCode(it)?.isWeightMeasureUnit } ?: false
        return isWeightMeasureUnit && isMilk && markedGoodsParams != null
    }
    
    /** Не поддерживается ли множественное добавление кода маркировки */
    fun isNonSupportMiltyCM(): Boolean {
        // True when several marking codes cannot be added for one item: perfume, milk sold by
        // weight, draft beer, strong alcohol, or a non-editable quantity.
        val isPerfume = nomenclature?.markedProductionGroup == MarkedProductionGroup.PERFUME
        val baseMeasureUnit = getCurrentBasePackCode()?.let {
            MeasureUnit.fromCode(it)
        }
        val isMilk = nomenclature?.markedProductionGroup == MarkedProductionGroup.MILK
           && baseMeasureUnit?.isWeightMeasureUnit == true
        val isDraftBeer = isDraftBeer()
        val isStrongAlcohol = isStrongAlcohol()
        return if (isPerfume || isMilk || isDraftBeer || isStrongAlcohol || !quantityEditable.get()) {
            true
        } else {
            false
        }
    }

    fun onClickExpandAdditionalInfo() {
        expandAdditionalInfoSelling.set(!expandAdditionalInfoSelling.get())
    }

    fun onClickName() {
        expandName.set(!expandName.get())
    }

    /**
     * Lowers by 1 but never below zero; any quantity of 1 or less, e.g. 0.5, becomes 0.
     */
    fun onClickQuantityMinus() {
        val quantitySelling = quantitySellingDecimal
        val newQuantity = if (quantitySelling > BigDecimal.ONE) {
            quantitySelling.subtract(BigDecimal.ONE)
        } else {
            BigDecimal.ZERO
        }
        this.quantitySelling.set(newQuantity.toString())
    }

    /**
     * Adds 1 unless the integer part would exceed 7 digits; 9999999 stays as it is.
     */
    fun onClickQuantityPlus() {
        val newQuantity = quantitySellingDecimal.add(BigDecimal.ONE)
        @Suppress("MagicNumber")
        val maxQuantityLength = 7
        if (newQuantity
              .setScale(0, RoundingMode.DOWN)
              .toString().length <=
           maxQuantityLength
        ) {
            quantitySelling.set(newQuantity.toString())
        }
    }

    fun onClickShortNameExpand() {
        shortNameExpand.set(!shortNameExpand.get())
    }

    /**
     * Picking the pack that is already selected does nothing. Otherwise the pack is stored before
     * the price is set, so the price callback writes manualPrice onto the new pack.
     */
    fun onSelectedPack(packs: PacksWithPrice, requestNewMarking: Boolean) {
        if (selectPackSelling.get() == packs) return
        val previousPackValue = selectPackSelling.get()
        // Сохранить выбранную упаковку
        selectPackSelling.set(packs)
        // Установить новую каталожную сумму
        saleCatalogPrice = packs.price
        // Проверить установлена ли партия у номенклатуры
        val batch = indicatedBatch.get()?.batch
        // Price priority: batch price times pack quantity (e.g. 50 × 6 = 300), then the pack's
        // manual price, then the pack's own price.
        val batchPrice = batch?.price
        // Установленное значение цены продажи для номенклатуры
        val specifiedPrice = packs.manualPrice
        // Проверка есть ли у выбранной упаковки множитель и берем его значение
        val multiplier = packs.packs.pack?.qty
        // Если у партии есть цена, то отображаем её, умноженную на множитель упаковки (если он есть).
        // Иначе отображаем установленную цену продажи или цену упаковки.
        val newPrice = batchPrice?.let {
            multiplier?.let {
                batchPrice.multiply(BigDecimal(multiplier.toString()))
            } ?: batchPrice
        } ?: specifiedPrice ?: packs.price
        priceSelling.set(newPrice.toString())

        // The new pack can change divided-pack and milk-weight checks, so editability is
        // recomputed before the perfume quantity is converted.
        checkQuantityEditable()

        // For perfume, the quantity is converted to the new pack's units.
        val perfumeInfo = perfumeInfo.get()
        if (perfumeInfo != null) {
            val newQuantity = perfumeInfo.convertQuantity(pack = packs.packs)
            quantitySelling.set(newQuantity.toString())
        }
        val nomType = nomenclature?.nomType?.subAccounting == SubAccounting.DRUG
        val draftPerfume = currentMarkedGoodsParams?.isPerfume == true
        val draftBeer = isDraftBeer()
        val isStrongAlcohol = isStrongAlcohol()
        val isTypedNomenclature =
           nomType || draftPerfume || draftBeer || isStrongAlcohol

        // For other items, a requested change of pack with an existing code asks the listener to
        // remove it, passing the previous pack.
        if (!isTypedNomenclature && requestNewMarking) {
            if (hasCodeMarking()) {
                val activity =
                   SaleNomenclatureViewStateListener.CodeMarkingCase.ChangePack(previousPackValue!!)
                onClickRemoveCodeMarking(activity)
            }
        }
    }

    fun onUpdateBalance(balanceModel: BalanceModel) {
        balance.set(balanceModel.balance)
    }

    /**
     * Sets body lists only on change, avoiding redundant notifications; onUpdateModifiers below
     * works the same way.
     */
    fun onUpdateContentsNomenclature(newContentsNomenclatureVm: List<ContentsNomenclatureVm>) {
        if (bodyViewState.contentsNomenclatureVm.get() != newContentsNomenclatureVm) {
            bodyViewState.contentsNomenclatureVm.set(newContentsNomenclatureVm)
        }
    }

    fun onUpdateModifiers(newModifiers: List<ModifierVm>) {
        if (bodyViewState.modifiers.get() != newModifiers) bodyViewState.modifiers.set(newModifiers)
    }

    fun onUpdateNomenclature(
        m: Nomenclature,
        descRichText: CharSequence?,
        prodInfoDescriptionRichText: CharSequence?,
        params: List<NomAttributesVm>,
        userPermission: CatalogUserPermission,
        saleNomenclatureData: SaleNomenclatureDataSource.SaleNomenclatureData?,
        hasBeerFeature: Boolean,
        hasStrongAlcoFeature: Boolean
    ) {
        // Only the first call fills the state; later calls return without changes, including the
        // sale data.
        val isFirstUpdate = nomenclature == null
        if (!isFirstUpdate) return

        nomenclature = m

        // With the customization option on, the second pack's base quantity becomes the fallback
        // output weight.
        val packSize =
            if (CatalogCardPlugin.customizationOptions.needShowAltUnitOfMeasureAsOutputWeight) {
                m.packsList.getOrNull(1)?.base?.qty?.toString()
            }
            else null

        // Set before the features and sale data, so this first editability check runs with the
        // flags still off.
        perfumeInfo.set(saleNomenclatureData?.perfumeInfo)

        bodyViewState.description.set(descRichText)
        val nomCategory = nomenclature?.nomCategoryId?.let {
            CategoryModel(
                it.toLong(),
                nomenclature?.nomType?.categoryName,
                false
            )
        }
        bodyViewState.nomenclatureParams.set(params)
        bodyViewState.nomCategory.set(nomCategory)
        bodyViewState.inputDescription.set(descRichText?.toString())
        bodyViewState.setNomenclatureType(m.nomType)
        bodyViewState.setMarkedProductionGroup(m.markedProductionGroup)
        bodyViewState.markedProductionType.set(m.markedProductionType)
        bodyViewState.vatRate.set(m.vatRate)
        bodyViewState.envdNotApplicable.set(m.envdNotApplicable)
        bodyViewState.excisableProducts.set(m.excisableProducts)
        bodyViewState.prodVolume.set(TextFormatUtils.formatDigits(m.prodVolume ?: 1))
        bodyViewState.prodInfoCookingTime.set(m.prodInfoCookingTime?.toString())
        bodyViewState.prodInfoDescription.set(prodInfoDescriptionRichText)
        bodyViewState.contentsOutputWeight.set(m.addProps?.outputWeight ?: packSize)
        bodyViewState.executionTime.set(m.addProps?.executionTime)
        bodyViewState.codeEgais.set(m.codesList
            ?.filter { it.type == BarcodeType.EGAIS }
            ?.map { it.code }
            ?.joinToString(separator = System.lineSeparator())
        )
        bodyViewState.customNomenclature.set(m.customNomenclature)
        balance.set(m.balance)
        imagesList.set(m.imagesList)
        // Setting the packs updates shortUnitsName and basePackCode, which refreshShowBalances and
        // the quantity scaling read afterwards.
        packList.set(m.packsList)
        name.set(m.name)
        shortName.set(m.shortName)
        if (m.shortName.isNullOrBlank()) shortNameExpand.set(false)
        val addingInfo = params.isNotEmpty() || m.alcoVolume != null || m.capacity != null ||
           descRichText.isNullOrBlank().not() || prodInfoDescriptionRichText.isNullOrBlank().not()
        hasAdditionalInfo.set(addingInfo)
        isMarkingRequirementDisabled.set(m.isMarkingRequirementDisabled ?: false)
        val nomType = nomenclature?.nomType?.subAccounting
        // Если этот тип имеет серийные номера
        if (isSubAccountingWithSn(nomType)) {
            isSnControl.set(true)
        } else {
            isSnControl.set(
               nomenclature?.nomType?.snControl ?: false
            )
        }
        refreshShowBalances(userPermission)
        checkShowCameraScanBtn()
        // The feature flags are stored before onUpdateSaleData, because isMarked, the editability
        // checks and the marking label read them.
        this.hasBeerFeature = hasBeerFeature
        this.hasStrongAlcoFeature = hasStrongAlcoFeature

        if (saleNomenclatureData != null) onUpdateSaleData(saleNomenclatureData)
    }

    /**
     * Reapplies both balance rules; the sale-balance rule runs last, so its result wins.
     */
    fun onUpdateUserPermission(userPermission: CatalogUserPermission) {
        if (userPermissions.get() != userPermission) {
            userPermissions.set(userPermission)
        }
        refreshShowBalances(userPermission)

        setShowSellingBalance(
            userPermission = userPermission,
            sellingData = saleNomenclatureData,
            indicatedBatch = indicatedBatch.get()
                ?: saleNomenclatureData?.indicatedBatch
        )
    }

    /**
     * True when the selected pack has its own pack level, not only the base unit.
     */
    fun packagingSelectedNotBasic(): Boolean =
       selectPackSelling.get()?.let { it.packs.pack != null } == true

    /**
     * Converts grams to the base unit, e.g. 1500 g becomes 1.500 for kilograms. Units other than
     * gram, kilogram and ton give 1.
     */
    fun recountMilkWeight(milkWeightInGrams: BigDecimal): BigDecimal {
        return when (getCurrentBasePackCode()?.let { MeasureUnit.fromCode(it) }) {
            MeasureUnit.GRAM -> milkWeightInGrams
            MeasureUnit.KILOGRAM -> milkWeightInGrams.scaleByPowerOfTen(-3)
            MeasureUnit.TON -> milkWeightInGrams.scaleByPowerOfTen(-6)
            else -> BigDecimal.ONE
        }
    }

    /** Удалить код маркировки [index] из списка */
    fun removeCodeMarking(index: Int) {
        // An index past the end is ignored.
        if (markedGoodsParamsList.size > index) {
            markedGoodsParamsList.removeAt(index)
        }
    }

    /** Сбросить из модалки (очистить список или заменить на другой) код маркировки */
    fun resetCodeMarking() {
        pendingRemoveCodeMarking.set(null)
        setCodeMarking(code = null)
        markedGoodsParamsList.clear()
        markingCodeWarning.set(null)
    }

    /**
     * Takes the current selling price as the catalog price and drops any loyalty discount, so
     * later percentages are based on it.
     */
    fun setCatalogPriceForPrice() {
        saleCatalogPrice = getPriceSellingDecimal()
        discount.set(null)
        updateDiscount()
    }

    /** Установка кода маркировки */
    fun setCodeMarking(code: MarkedGoodsParams?, isInit: Boolean = false) {
        // Null removes the first code; an empty list adds through addCodeMarking with its quantity
        // rule; otherwise the first code is replaced without changing the quantity.
        when {
            code == null -> {
                perfumeInfo.set(null)
                removeCodeMarking(0)
            }
            markedGoodsParamsList.size == 0 -> addCodeMarking(code, isInit = isInit)
            else -> markedGoodsParamsList[0] = code
        }
        checkQuantityEditable()
    }

    /**
     * Сохранить признак того, что есть подключенное сканирующее устройство (или bluetooth сканер или пикер).
     * Для показа кнопки сканирования с камеры требуется отсутствием сканирующих устройств
     */
    fun setHasActiveHardwareDevice(active: Boolean) {
        // The scan button is recomputed immediately.
        hasActiveHardwareDevice = active
        checkShowCameraScanBtn()
    }

    /** Установка процента скидки/надбавки через поле цены.
     * @param discount Процент отрицательный или положительный.
     **/
    fun setManualDiscount(discount: BigDecimal) {
        // Если цена сброшена или 0
        val price = saleCatalogPrice?.let {
            // The base is the catalog price unless it is missing or zero; then the current selling
            // price is used, and with no price at all nothing is set.
            if (!(it.compareTo(BigDecimal.ZERO) == 0))
                it
            else {
                val notNullPrice = (getPriceSellingDecimal() ?: return)
                notNullPrice
            }
        } ?: getPriceSellingDecimal() ?: return
        // Example: base 200 and discount 10 give 20.00, so the price becomes 180.00; −10 gives
        // 220.00.
        val priceByDiscount = price
           .multiply(
              discount.scaleByPowerOfTen(-2), mathContext
           )
           .setScale(priceScale, roundingMode)
        priceSelling.set(price.minus(priceByDiscount).toString())
    }

    fun setMaxRetailPrice() {
        // Applies the maximum retail price from the current code, if it has one.
        currentMarkedGoodsParams?.maxRetailPrice
           ?.let(::setPrice)
    }

    fun setPrice(price: BigDecimal) {
        this.priceSelling.set(price.toString())
    }

    fun setPriceForCatalog() {
        // Without a catalog price, both the discount and the price stay as they are.
        val catalogPrice = saleCatalogPrice ?: return
        discount.set(null)
        this.priceSelling.set(catalogPrice.toString())
    }

    fun setProcessLoadingNomenclature(isProcessLoadingNomenclature: Boolean) {
        processLoadingNomenclature.set(isProcessLoadingNomenclature)
    }

    /** Установить новую партию [indicatedBatch].
     * [requestCodeMarking] - Нужно ли переходить на шаг "Смена партии" **/
    fun setSelectedBatch(
        indicatedBatch: IndicatedBatch,
        requestCodeMarking: Boolean = false
    ) {
        // Only a batch that differs from the current one is applied.
        val selectedBatch = this.indicatedBatch.get()
        if (selectedBatch == null || selectedBatch != indicatedBatch) {
            // A batch price, multiplied by the pack quantity when the selected pack has one,
            // replaces the selling price.
            indicatedBatch.batch.price?.let { price ->
                val multiplier = selectPackSelling.get()?.packs?.pack?.qty
                when (multiplier) {
                    null -> priceSelling.set(price.toString())
                    else -> priceSelling.set(price.multiply(multiplier.toBigDecimal()).toString())
                }
            }
            // The batch quantity becomes the selling balance before visibility is recomputed with
            // this batch.
            indicatedBatch.batch.quantity.let(sellingBalance::set)
            setShowSellingBalance(
                userPermission = userPermissions.get()!!,
                sellingData = saleNomenclatureData,
                indicatedBatch = indicatedBatch
            )
            this.indicatedBatch.set(indicatedBatch)
            // A code marking step starts only when an existing batch is replaced and it was
            // requested. The listener either removes the current code or asks for a new one.
            if (selectedBatch != null && requestCodeMarking) {
                val activityCase =
                   SaleNomenclatureViewStateListener.CodeMarkingCase.ChangeIndicatedBatch(
                      selectedBatch,
                      currentMarkedGoodsParams,
                      indicatedBatch.batch.isMarkedDrugs != true
                   )
                if (hasCodeMarking()) {
                    onClickRemoveCodeMarking(activityCase)
                } else {
                    onRequestCodeMarking(activityCase)
                }
            }
        }
    }

    /** Удалить код маркировки с индексом [index] из списка */
    fun onClickRemoveCodeMarking(index: Int) {
        // Forwards to the listener's overload with the Default case.
        onClickRemoveCodeMarking(
            SaleNomenclatureViewStateListener.CodeMarkingCase.Default,
            index
        )
    }

    companion object {
        // Максимальная длина названия по умолчанию
        const val DEFAULT_MAX_NAME_LENGTH = 1_000

        /** Обрезает строку до указанной максимальной длины */
        internal fun String.safeCrop(length: Int): String =
            if (this.length <= length) this else substring(0, length)
    }
}

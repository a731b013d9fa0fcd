// Stand-in for the cashbox's data source of receipt lines behind the receipt-line card. The lines are the
// records of the table "cashbox_sale_lines" of NativeCoreData ({"uuid", "operation", "price", "catalogPrice",
// "quantity", "serialNumbers": [...], "markingCodes": [...], "marked", "alcoMarked", "minimalRetailPrice",
// "balance", "discount": {"name", "rounding"}, "packs": [{"name", "abbr", "code", "qty", "price"}], "pack": <name>,
// "batches": [{"supplier", "code", "price", "quantity"}], "batch": <code>}); the limits of a line are the first
// record of "cashbox_sale_restrictions" ({"maxQuantity", "maxPrice", "maxSumm", "minTobaccoPrice"}). Saving a
// line writes its record. Checks of marking codes, serial numbers and tobacco prices are computed from the
// code, the number and the limits; dialogs are CashboxDialog windows; weight comes from StandInScales.
package ru.gardetra.sbis.stubs.cashbox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode
import ru.gardetra.sbis.cashboxes_lite_decl.model.BatchExpiryDateIndication
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoGovernmentRulesResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoPriceResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.DefaultTobaccoPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkingCodeValidationInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.PerfumeInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.SkipPriceChecking
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource.Dialog
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource.SaleNomenclatureData
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgramBaseInfo
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Источник данных позиций чека кассы. */
object StandInSaleNomenclatureDataSource : SaleNomenclatureDataSource {

    /** Поставщик источника: позиции продажи любого типа операции. */
    val provider = object : SaleNomenclatureDataSource.Provider {
        override fun getSaleNomenclatureDataSource(operationType: Int?): SaleNomenclatureDataSource =
            StandInSaleNomenclatureDataSource
    }

    /** Итог проверки серийного номера [number]: [valid] - номер годен. */
    class SerialCheck(val number: String, val valid: Boolean) : SaleFeature.CommonValidateSerialResult

    private const val LINES = "cashbox_sale_lines"
    private const val DATAMATRIX_PREFIX = "01"
    private const val GTIN_LENGTH = 14
    private const val SHORT_CODE_LENGTH = 31
    private val SERIAL = Regex("[A-Za-z0-9-]{3,}")
    private val DISCOUNTS = listOf(5, 10, 15)

    private val restrictions: JsonObject?
        get() = NativeCoreData.table("cashbox_sale_restrictions").firstOrNull()?.asJsonObject

    override val nomenclatureRestrictions: Single<SaleFeature.SaleNomenclatureRestrictions>
        get() = Single.fromCallable {
            SaleFeature.SaleNomenclatureRestrictions(
                number(restrictions, "maxQuantity")?.toDouble() ?: Double.MAX_VALUE,
                number(restrictions, "maxPrice")?.toDouble() ?: Double.MAX_VALUE,
                number(restrictions, "maxSumm")?.toDouble() ?: Double.MAX_VALUE,
                number(restrictions, "minTobaccoPrice")
            )
        }

    override fun getNomenclatureData(operationUUID: UUID, saleNomenclatureUUID: UUID): Single<SaleNomenclatureData> =
        Single.fromCallable {
            val line = line(saleNomenclatureUUID) ?: throw IllegalStateException("Позиции чека $saleNomenclatureUUID нет")
            val price = number(line, "price") ?: BigDecimal.ZERO
            SaleNomenclatureData(
                operationUUID = operationUUID,
                saleNomenclatureUUID = saleNomenclatureUUID,
                price = price,
                amount = null,
                saleCatalogPrice = number(line, "catalogPrice") ?: price,
                quantity = number(line, "quantity") ?: BigDecimal.ONE,
                serialNumbers = strings(line, "serialNumbers"),
                priceUnit = packs(line).let { packs -> packs.firstOrNull { it.packs.pack?.name == line.string("pack") } ?: packs.firstOrNull() },
                isMarkedBySubAccountingType = line.flag("marked"),
                markedGoodsParamList = strings(line, "markingCodes").map { markedGoodsParams(it, line) },
                discountInfo = line.getAsJsonObject("discount")?.let {
                    LoyaltyProgram(UUID.nameUUIDFromBytes(it.string("name")!!.toByteArray()), it.string("name")!!, it.flag("rounding"))
                },
                canBeSoldWithoutMarkingCode = !line.flag("marked"),
                indicatedBatch = batches(line).firstOrNull { it.batch.code == line.string("batch") },
                balance = number(line, "balance"),
                alcoInfo = line.get("alcoMarked")?.takeUnless { it.isJsonNull }?.let { SaleNomenclatureDataSource.AlcoInfo(it.asBoolean) },
                minimalRetailPrice = number(line, "minimalRetailPrice"),
                draftAlcoData = null,
                perfumeInfo = null
            )
        }

    override fun setNomenclatureData(data: SaleNomenclatureData): Completable = Completable.fromAction {
        val line = line(data.saleNomenclatureUUID) ?: throw IllegalStateException("Позиции чека ${data.saleNomenclatureUUID} нет")
        line.addProperty("price", data.price)
        line.addProperty("quantity", data.quantity)
        line.add("serialNumbers", JsonArray().apply { data.serialNumbers.filterNotNull().forEach(::add) })
        line.add("markingCodes", JsonArray().apply { data.markedGoodsParamList.mapNotNull { it?.serialNumber }.forEach(::add) })
        data.indicatedBatch?.batch?.code?.let { line.addProperty("batch", it) }
        data.priceUnit?.packs?.let { line.addProperty("pack", (it.pack ?: it.base)?.name) }
    }

    override fun getMarkingCodeValidationInfo(
        operationUUID: UUID,
        nomenclatureUUID: UUID?,
        marking: String,
        saleUUID: UUID
    ): Single<MarkingCodeValidationInfo> = Single.fromCallable {
        require(isMarkingCode(marking)) { "«$marking» не код маркировки" }
        MarkingCodeValidationInfo(markedGoodsParams(marking, line(saleUUID)), null)
    }

    override fun validateMarkingCode(
        saleNomenclatureUUID: UUID,
        code: String,
        markingCodeValidationInfo: MarkingCodeValidationInfo,
        fragment: Fragment,
        subAccounting: SubAccounting?,
        markedProductionGroup: MarkedProductionGroup?
    ): Boolean = markingCodeValidationInfo.markedGoodsParams?.isMarkedProduct == true

    override fun handleGetMarkingCodeValidationInfoErrors(saleNomenclatureUUID: UUID, fragment: Fragment, throwable: Throwable) =
        show(fragment, throwable.message ?: "Код маркировки не проверен", null)

    override fun showMarkingCodeNotScannedError(fragment: Fragment, anchorId: Int) =
        show(fragment, "Отсканируйте код маркировки", null)

    override fun hideMarkingCodeNotScannedError() = Unit

    override fun getMarkingCodeRequestDialog(
        requestForRemove: Boolean,
        isOptionalCode: Boolean,
        isForMarkedAlco: Boolean,
        tag: String
    ): Dialog = Dialog { fragmentManager, _ ->
        CashboxDialog.newInstance(
            if (requestForRemove) "Отсканируйте удаляемый код маркировки" else "Отсканируйте код маркировки", null,
            Triple("Отмена", "CANCEL_MARKING_CODE_SCAN", null)
        ).show(fragmentManager, tag)
    }

    override fun validateSerialNumber(
        operationUUID: UUID,
        catalogUUID: UUID,
        serialNumber: String,
        subAccounting: SubAccounting?
    ): Single<SaleFeature.CommonValidateSerialResult> = Single.fromCallable { SerialCheck(serialNumber, SERIAL.matches(serialNumber)) }

    override fun handleSerialNumberValidationResult(
        result: SaleFeature.CommonValidateSerialResult,
        fragment: Fragment,
        skipActionKey: String,
        closeActionKey: String
    ): Boolean {
        val check = result as SerialCheck
        if (!check.valid) {
            show(fragment, "Серийный номер «${check.number}» не прошёл проверку", null,
                Triple("Добавить", skipActionKey, null), Triple("Закрыть", closeActionKey, null))
        }
        return check.valid
    }

    override fun showAlertDialogExtraSerialNumbers(fragment: Fragment, skipActionKey: String) =
        show(fragment, "Серийных номеров больше, чем количество", null, Triple("Продолжить", skipActionKey, null))

    override fun showAlertDialogNotEnoughSerialNumbers(fragment: Fragment, skipActionKey: String) =
        show(fragment, "Серийных номеров меньше, чем количество", null, Triple("Продолжить", skipActionKey, null))

    override fun quantityWarningDialog(
        fragment: Fragment,
        name: String,
        fullSnControl: Boolean,
        snControl: Boolean,
        subAccounting: SubAccounting?
    ) = show(fragment, "Количество «$name» должно быть целым", null)

    override suspend fun checkTobaccoPrice(params: MarkedGoodsParams, price: BigDecimal): CheckTobaccoPriceResult? {
        val maxRetailPrice = params.maxRetailPrice ?: return SkipPriceChecking(null)
        return if (price.compareTo(maxRetailPrice) == 0) SkipPriceChecking(null) else CheckTobaccoPriceResult(DefaultTobaccoPrice.ASK_USER)
    }

    override suspend fun checkTobaccoGovernmentRules(params: MarkedGoodsParams, price: BigDecimal): CheckTobaccoGovernmentRulesResult? {
        val minimal = number(restrictions, "minTobaccoPrice") ?: return CheckTobaccoGovernmentRulesResult.Ok
        return if (price < minimal) {
            CheckTobaccoGovernmentRulesResult.TobaccoPriceLessThatMinimalGovernmentPrice(minimal, false)
        } else {
            CheckTobaccoGovernmentRulesResult.Ok
        }
    }

    override fun getTobaccoMaxRetailPriceDialog(name: String, price: BigDecimal, maxRetailPrice: BigDecimal): Dialog =
        CashboxDialog.dialog(
            name, "Цена $price отличается от МРЦ $maxRetailPrice",
            Triple("Продать по МРЦ", "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID", null),
            Triple("Оставить цену", "SKIP_THRESHOLD_RETAIL_PRICE_ACTION_ID", null)
        )

    override fun getUnifiedMinimumTobaccoPriceDialog(
        name: String,
        maxRetailPrice: BigDecimal,
        unifiedMinimumTobaccoPrice: BigDecimal
    ): Dialog = CashboxDialog.dialog(
        name, "МРЦ $maxRetailPrice, единая минимальная цена $unifiedMinimumTobaccoPrice",
        Triple("Единая минимальная цена", "SET_UNIFIED_MINIMUM_PRICE_ACTION_ID", null),
        Triple("МРЦ", "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID", null)
    )

    override fun createMaximumProductCodePriceLessThatMinimalGovernmentPriceDialog(
        dialogData: DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice,
        data: Bundle
    ): Dialog = CashboxDialog.dialog(
        dialogData.name, "МРЦ ${dialogData.maximumPrice} ниже минимальной цены ${dialogData.minimalPrice}",
        Triple("Понятно", "GOVERNMENT_DIALOG_ACCEPT_EMP_MORE_MRC", data)
    )

    override fun createMerchPriceLessThatMinimalGovernmentPriceDialog(
        context: Context,
        dialogData: DialogDataMerchPriceLessThatMinimalGovernmentPrice,
        data: Bundle
    ): Dialog = CashboxDialog.dialog(
        dialogData.name, "Цена ${dialogData.positionPrice} ниже минимальной ${dialogData.minimalPrice}",
        Triple("Продать по минимальной цене", "GOVERNMENT_DIALOG_ACCEPT_PRICE_LESS_MINIMAL_GOVERNMENT_PRICE", data),
        *continueButton(dialogData.canContinue, "GOVERNMENT_DIALOG_CONTINUE_WITH_VIOLATION_WHEN_PRICE_LESS_MINIMAL_GOVERNMENT_PRICE", data)
    )

    override fun createMerchPriceNotEqualsMaximumPriceFromProductCodeDialog(
        context: Context,
        dialogData: DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode,
        data: Bundle
    ): Dialog = CashboxDialog.dialog(
        dialogData.name, "Цена ${dialogData.positionPrice} не равна МРЦ ${dialogData.maximumPrice}",
        Triple("Продать по МРЦ", "GOVERNMENT_DIALOG_ACCEPT_PRICE_NOT_EQUALS_MAXIMUM_PRICE_FROM_PRODUCT_CODE", data),
        *continueButton(dialogData.canContinue, "CONTINUE_WHEN_PRICE_NOT_EQUALS_MAXIMUM_PRICE_FROM_PRODUCT_CODE_CONTINUE_WITH_VIOLATION", data)
    )

    override fun showAlcoMinimalRetailPriceDialog(
        fragment: Fragment,
        positionTitle: String,
        currentPrice: BigDecimal,
        mrcValue: BigDecimal,
        subtitle: String?,
        actionKey: String
    ) = show(fragment, positionTitle, "Цена $currentPrice ниже МРЦ $mrcValue", Triple("Продать по МРЦ", actionKey, null))

    override fun getDiscountVisibilityState(
        isConditional: Boolean,
        saleCatalogPrice: BigDecimal,
        priceSelling: BigDecimal,
        priceOrigin: BigDecimal,
        systemDiscount: LoyaltyProgram?,
        markedGoodsParams: MarkedGoodsParams?
    ): SaleFeature.DiscountVisibilityState = when {
        systemDiscount != null && priceSelling.compareTo(priceOrigin) == 0 -> SaleFeature.DiscountVisibilityState.SYSTEM_DISCOUNT
        !isConditional && priceSelling.compareTo(saleCatalogPrice) != 0 -> SaleFeature.DiscountVisibilityState.MANUAL_DISCOUNT
        else -> SaleFeature.DiscountVisibilityState.NO_DISCOUNT
    }

    override fun showDiscountInfo(fragmentManager: FragmentManager, discountInfo: LoyaltyProgramBaseInfo) {
        CashboxDialog.newInstance(discountInfo.name, "Скидка по акции").show(fragmentManager, discountInfo.name)
    }

    override fun showDiscountInfoContextMenu(
        fragment: Fragment,
        anchor: View,
        isChangeCatalogPriceAllowed: Boolean,
        isPriceEditable: Boolean,
        saleNomenclatureData: SaleNomenclatureData,
        discountInfo: LoyaltyProgram?,
        currentPrice: BigDecimal,
        isConditionalNomenclature: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener
    ) {
        menu(fragment, listOf("Вернуть цену", "Запомнить скидку")) {
            if (it == 0) listener.onPlainRevertClick() else listener.onRememberDiscountClick()
        }
    }

    override fun showSelectDiscountTooltipMenu(fragment: Fragment, anchor: View, onSelect: (BigDecimal) -> Unit) =
        menu(fragment, DISCOUNTS.map { "$it%" }) { onSelect(BigDecimal(DISCOUNTS[it])) }

    override fun showPackSelectionMenu(
        fragment: Fragment,
        anchor: View,
        positionUuid: UUID,
        selectedPack: PacksWithPrice?,
        onSelect: (PacksWithPrice) -> Unit,
        operationUUID: UUID,
        isDraftPerfume: Boolean
    ) {
        val packs = packs(line(positionUuid))
        menu(fragment, packs.map { (it.packs.pack ?: it.packs.base)?.name.orEmpty() }) { onSelect(packs[it]) }
    }

    override fun createBatchListFragment(nomenclatureUuid: UUID): Fragment {
        val batches = batches(line(nomenclatureUuid))
        return CashboxDialog.newInstance(
            "Партии",
            null,
            *batches.map { Triple(it.batch.code.orEmpty(), "BATCH_SELECTED", bundleOf("BATCH_KEY" to it)) }.toTypedArray()
        )
    }

    override suspend fun getPerfumeInfo(
        nomenclatureUUID: UUID?,
        subAccounting: SubAccounting?,
        markedProductionGroup: MarkedProductionGroup?,
        markedGoodsParams: MarkedGoodsParams?,
        operationType: Int?
    ): PerfumeInfo? = null

    override fun getWeightFromScales(): Single<SaleNomenclatureDataSource.ScalesWeight> = StandInScales.weigh()

    private fun line(uuid: UUID?): JsonObject? = NativeCoreData.table(LINES).map { it.asJsonObject }
        .firstOrNull { it.string("uuid") == uuid.toString() }

    private fun number(record: JsonObject?, name: String): BigDecimal? =
        record?.get(name)?.takeUnless { it.isJsonNull }?.asBigDecimal

    private fun strings(record: JsonObject, name: String): List<String> =
        record.getAsJsonArray(name)?.map(JsonElement::getAsString).orEmpty()

    private fun isMarkingCode(code: String) =
        code.startsWith(DATAMATRIX_PREFIX) && code.length > DATAMATRIX_PREFIX.length + GTIN_LENGTH && code.drop(2).take(GTIN_LENGTH).all(Char::isDigit)

    /** Сведения кода маркировки [code] позиции [line]: табак или алкоголь по позиции, МРЦ - из неё же. */
    private fun markedGoodsParams(code: String, line: JsonObject?) = MarkedGoodsParams(
        serialNumber = code,
        shortMarkingCode = code.take(SHORT_CODE_LENGTH),
        barcodeContainer = code.drop(DATAMATRIX_PREFIX.length).take(GTIN_LENGTH),
        markedGoodsType = if (line?.flag("tobacco") == true) MarkedProductionType.TOBACCO else null,
        isMarkedProduct = true,
        isAlco = line?.get("alcoMarked")?.takeUnless { it.isJsonNull }?.asBoolean == true,
        isPerfume = false,
        isBlockPackage = false,
        maxRetailPrice = number(line, "maxRetailPrice"),
        milkWeight = null,
        barcodeCheckStatus = null,
        barcodeCheckStatusMessage = null
    )

    /** Единицы продажи позиции: первая - базовая, остальные - её упаковки. */
    private fun packs(line: JsonObject?): List<PacksWithPrice> {
        val records = line?.getAsJsonArray("packs").orEmpty().map { it.asJsonObject }
        val base = records.firstOrNull()?.let { Packs.Pack(it.string("name"), it.string("abbr"), it.string("code"), 1.0, null) }
        return records.mapIndexed { index, pack ->
            val packs = if (index == 0) {
                Packs(base, null)
            } else {
                Packs(base, Packs.Pack(pack.string("name"), pack.string("abbr"), pack.string("code"), pack.get("qty")?.asDouble, null))
            }
            PacksWithPrice(packs, pack.get("price").asBigDecimal, null)
        }
    }

    private fun batches(line: JsonObject?): List<IndicatedBatch> = line?.getAsJsonArray("batches").orEmpty().map {
        val batch = it.asJsonObject
        IndicatedBatch(
            IndicatedBatch.Batch(batch.string("supplier").orEmpty(), batch.string("code"), null, number(batch, "quantity"), number(batch, "price"), false),
            BatchExpiryDateIndication.NONE
        )
    }

    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

    private fun continueButton(canContinue: Boolean, action: String, data: Bundle): Array<Triple<String, String, Bundle?>> =
        if (canContinue) arrayOf(Triple("Продать с нарушением", action, data)) else emptyArray()

    private fun show(fragment: Fragment, title: String, message: String?, vararg buttons: Triple<String, String, Bundle?>) =
        CashboxDialog.newInstance(title, message, *buttons).show(fragment.childFragmentManager, title)

    private fun menu(fragment: Fragment, items: List<String>, onItem: (Int) -> Unit) {
        AlertDialog.Builder(fragment.requireContext())
            .setItems(items.toTypedArray()) { _, which -> onItem(which) }
            .show()
    }

    private fun JsonObject.addProperty(name: String, value: BigDecimal) = add(name, JsonPrimitive(value))
}

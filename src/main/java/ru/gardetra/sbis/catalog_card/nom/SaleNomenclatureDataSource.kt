package ru.gardetra.sbis.catalog_card.nom

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceLessThatMinimalGovernmentPrice
import ru.gardetra.sbis.cashboxes_lite_decl.government_prices.DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoGovernmentRulesResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.CheckTobaccoPriceResult
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkingCodeValidationInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.cashboxes_lite_decl.model.PerfumeInfo
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgramBaseInfo
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных карточки продаваемой номенклатуры: позиция документа продажи, проверки маркировки
 * и цен, диалоги кассового приложения.
 */
interface SaleNomenclatureDataSource {

    /** Ограничения продажи позиции. */
    val nomenclatureRestrictions: Single<SaleFeature.SaleNomenclatureRestrictions>

    /** Позиция [saleNomenclatureUUID] документа продажи [operationUUID]. */
    fun getNomenclatureData(operationUUID: UUID, saleNomenclatureUUID: UUID): Single<SaleNomenclatureData>

    /** Записать позицию [data] в документ продажи. */
    fun setNomenclatureData(data: SaleNomenclatureData): Completable

    /** Прочитать код маркировки [marking] для позиции [saleUUID] номенклатуры [nomenclatureUUID]. */
    fun getMarkingCodeValidationInfo(
        operationUUID: UUID,
        nomenclatureUUID: UUID?,
        marking: String,
        saleUUID: UUID
    ): Single<MarkingCodeValidationInfo>

    /** Проверить код маркировки [code] и показать из [fragment] ошибку, если он не подходит. */
    fun validateMarkingCode(
        saleNomenclatureUUID: UUID,
        code: String,
        markingCodeValidationInfo: MarkingCodeValidationInfo,
        fragment: Fragment,
        subAccounting: SubAccounting?,
        markedProductionGroup: MarkedProductionGroup?
    ): Boolean

    /** Показать из [fragment] ошибку чтения кода маркировки [throwable]. */
    fun handleGetMarkingCodeValidationInfoErrors(saleNomenclatureUUID: UUID, fragment: Fragment, throwable: Throwable)

    /** Показать ошибку «код маркировки не отсканирован» у вью [anchorId]. */
    fun showMarkingCodeNotScannedError(fragment: Fragment, @IdRes anchorId: Int)

    /** Скрыть ошибку «код маркировки не отсканирован». */
    fun hideMarkingCodeNotScannedError()

    /** Диалог запроса кода маркировки. */
    fun getMarkingCodeRequestDialog(
        requestForRemove: Boolean,
        isOptionalCode: Boolean,
        isForMarkedAlco: Boolean,
        tag: String
    ): Dialog

    /** Проверить серийный номер [serialNumber] номенклатуры [catalogUUID]. */
    fun validateSerialNumber(
        operationUUID: UUID,
        catalogUUID: UUID,
        serialNumber: String,
        subAccounting: SubAccounting?
    ): Single<SaleFeature.CommonValidateSerialResult>

    /**
     * Показать из [fragment] предупреждение по результату [result]; true - номер можно сразу применить.
     */
    fun handleSerialNumberValidationResult(
        result: SaleFeature.CommonValidateSerialResult,
        fragment: Fragment,
        skipActionKey: String,
        closeActionKey: String
    ): Boolean

    /** Предупредить о лишних серийных номерах; продолжение приходит с [skipActionKey]. */
    fun showAlertDialogExtraSerialNumbers(fragment: Fragment, skipActionKey: String)

    /** Предупредить о нехватке серийных номеров; продолжение приходит с [skipActionKey]. */
    fun showAlertDialogNotEnoughSerialNumbers(fragment: Fragment, skipActionKey: String)

    /** Предупредить о дробном количестве позиции [name] с учётом серийных номеров. */
    fun quantityWarningDialog(
        fragment: Fragment,
        name: String,
        fullSnControl: Boolean,
        snControl: Boolean,
        subAccounting: SubAccounting?
    )

    /** Проверить цену табака [price] по МРЦ. */
    suspend fun checkTobaccoPrice(params: MarkedGoodsParams, price: BigDecimal): CheckTobaccoPriceResult?

    /** Проверить цену табака [price] по государственным правилам. */
    suspend fun checkTobaccoGovernmentRules(params: MarkedGoodsParams, price: BigDecimal): CheckTobaccoGovernmentRulesResult?

    /** Диалог «цена табака расходится с МРЦ». */
    fun getTobaccoMaxRetailPriceDialog(name: String, price: BigDecimal, maxRetailPrice: BigDecimal): Dialog

    /** Диалог «единая минимальная цена табака или МРЦ». */
    fun getUnifiedMinimumTobaccoPriceDialog(
        name: String,
        maxRetailPrice: BigDecimal,
        unifiedMinimumTobaccoPrice: BigDecimal
    ): Dialog

    /** Диалог «максимальная цена из кода ниже минимальной государственной»; [data] вернётся с действием. */
    fun createMaximumProductCodePriceLessThatMinimalGovernmentPriceDialog(
        dialogData: DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice,
        data: Bundle
    ): Dialog

    /** Диалог «цена ниже минимальной государственной»; [data] вернётся с действием. */
    fun createMerchPriceLessThatMinimalGovernmentPriceDialog(
        context: Context,
        dialogData: DialogDataMerchPriceLessThatMinimalGovernmentPrice,
        data: Bundle
    ): Dialog

    /** Диалог «цена не равна максимальной цене из кода»; [data] вернётся с действием. */
    fun createMerchPriceNotEqualsMaximumPriceFromProductCodeDialog(
        context: Context,
        dialogData: DialogDataMerchPriceNotEqualsMaximumPriceFromProductCode,
        data: Bundle
    ): Dialog

    /** Предложить цену [mrcValue] вместо [currentPrice] ниже МРЦ алкоголя; согласие приходит с [actionKey]. */
    fun showAlcoMinimalRetailPriceDialog(
        fragment: Fragment,
        positionTitle: String,
        currentPrice: BigDecimal,
        mrcValue: BigDecimal,
        subtitle: String?,
        actionKey: String
    )

    /** Какую скидку показывать на позиции. */
    fun getDiscountVisibilityState(
        isConditional: Boolean,
        saleCatalogPrice: BigDecimal,
        priceSelling: BigDecimal,
        priceOrigin: BigDecimal,
        systemDiscount: LoyaltyProgram?,
        markedGoodsParams: MarkedGoodsParams?
    ): SaleFeature.DiscountVisibilityState

    /** Показать сведения об акции [discountInfo]. */
    fun showDiscountInfo(fragmentManager: FragmentManager, discountInfo: LoyaltyProgramBaseInfo)

    /** Показать у [anchor] меню подсказки о скидке; действия приходят в [listener]. */
    fun showDiscountInfoContextMenu(
        fragment: Fragment,
        anchor: View,
        isChangeCatalogPriceAllowed: Boolean,
        isPriceEditable: Boolean,
        saleNomenclatureData: SaleNomenclatureData,
        discountInfo: LoyaltyProgram?,
        currentPrice: BigDecimal,
        isConditionalNomenclature: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener
    )

    /** Показать у [anchor] меню выбора скидки в процентах; выбор приходит в [onSelect]. */
    fun showSelectDiscountTooltipMenu(fragment: Fragment, anchor: View, onSelect: (BigDecimal) -> Unit)

    /** Показать у [anchor] меню выбора упаковки позиции; выбор приходит в [onSelect]. */
    fun showPackSelectionMenu(
        fragment: Fragment,
        anchor: View,
        positionUuid: UUID,
        selectedPack: PacksWithPrice?,
        onSelect: (PacksWithPrice) -> Unit,
        operationUUID: UUID,
        isDraftPerfume: Boolean
    )

    /** Фрагмент выбора партии номенклатуры [nomenclatureUuid]. */
    fun createBatchListFragment(nomenclatureUuid: UUID): Fragment

    /**
     * Сведения о парфюмерной продукции номенклатуры [nomenclatureUUID] вида учёта [subAccounting] и группы
     * маркировки [markedProductionGroup] с кодом [markedGoodsParams] в операции типа [operationType].
     */
    suspend fun getPerfumeInfo(
        nomenclatureUUID: UUID?,
        subAccounting: SubAccounting? = null,
        markedProductionGroup: MarkedProductionGroup? = null,
        markedGoodsParams: MarkedGoodsParams? = null,
        operationType: Int? = null
    ): PerfumeInfo?

    /** Вес с подключённых весов. */
    fun getWeightFromScales(): Single<ScalesWeight>

    /**
     * Диалог кассового приложения.
     */
    fun interface Dialog {

        /** Показать диалог в [fragmentManager]; действия получает [handler]. */
        fun show(fragmentManager: FragmentManager, handler: Fragment)
    }

    /**
     * Показание весов.
     *
     * @property weight вес
     * @property unitByOkei код единицы веса по ОКЕИ
     */
    class ScalesWeight(val weight: Double, val unitByOkei: Int)

    /**
     * Позиция документа продажи.
     *
     * @property operationUUID документ продажи
     * @property saleNomenclatureUUID позиция
     * @property price цена
     * @property amount сумма
     * @property saleCatalogPrice цена каталога
     * @property quantity количество
     * @property serialNumbers серийные номера
     * @property priceUnit выбранная упаковка
     * @property isMarkedBySubAccountingType маркируется по виду учёта
     * @property markedGoodsParamList коды маркировки
     * @property discountInfo акция лояльности
     * @property canBeSoldWithoutMarkingCode можно продать без кода маркировки
     * @property indicatedBatch партия
     * @property balance остаток
     * @property alcoInfo сведения об алкоголе
     * @property minimalRetailPrice МРЦ алкоголя
     * @property draftAlcoData сведения о разливном алкоголе
     * @property perfumeInfo сведения о парфюмерии
     * @property uuid номенклатура позиции
     */
    data class SaleNomenclatureData(
        val operationUUID: UUID,
        val saleNomenclatureUUID: UUID,
        val price: BigDecimal,
        val amount: BigDecimal?,
        val saleCatalogPrice: BigDecimal,
        val quantity: BigDecimal,
        val serialNumbers: List<String?>,
        val priceUnit: PacksWithPrice?,
        val isMarkedBySubAccountingType: Boolean,
        val markedGoodsParamList: List<MarkedGoodsParams?>,
        val discountInfo: LoyaltyProgram?,
        val canBeSoldWithoutMarkingCode: Boolean,
        val indicatedBatch: IndicatedBatch?,
        val balance: BigDecimal?,
        val alcoInfo: AlcoInfo?,
        val minimalRetailPrice: BigDecimal?,
        val draftAlcoData: DraftAlcoData?,
        val perfumeInfo: PerfumeInfo?,
        val uuid: UUID? = null
    )

    /**
     * Сведения об алкогольной продукции.
     *
     * @property isMarked алкоголь маркирован
     */
    class AlcoInfo(val isMarked: Boolean)

    /**
     * Сведения о разливном алкоголе.
     *
     * @property isBeer разливное пиво (иначе крепкий алкоголь)
     */
    class DraftAlcoData(val isBeer: Boolean)

    /**
     * Поставщик источника данных по типу операции продажи.
     */
    interface Provider : Feature {

        /**
         * Источник данных для операции типа [operationType]; null — операция не поддерживается.
         */
        fun getSaleNomenclatureDataSource(operationType: Int?): SaleNomenclatureDataSource?
    }
}

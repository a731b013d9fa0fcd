package ru.gardetra.sbis.catalog_card.sale.contract

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.cashboxes_lite_decl.feature.SaleFeature
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkingCodeValidationInfo
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.sale.model.TobaccoValidationCase
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState
import ru.gardetra.sbis.catalog_common.FragmentOnMovedSecondPlan
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.design.theme.res.SbisString
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgramBaseInfo

/**
 * Контракт связи вью и вью модели карточки ТМЦ.
 */
interface SaleNomenclatureContract {

    /**
     * Вью модель карточки ТМЦ.
     */
    interface ViewModel : FragmentOnMovedSecondPlan, SaleFeature.DiscountTooltipActionsListener {
        /**
         * Состояние отображения карточки ТМЦ.
         */
        val nomenclatureViewState: SaleNomenclatureViewState

        /**
         * Сообщения от вью модели для показа тоста на экране.
         */
        val toastMsg: LiveData<String>

        /**
         * Сообщения от вью модели для открытия или закрытия модальных экранов.
         */
        val navigation: LiveData<ModuleNavigationEvent>

        /**
         * Данные для показа диалога.
         */
        val alertDialogInfo: LiveData<Pair<String, String?>>

        /**
         * Стейт отображения прогресс бара загрузки во вью.
         */
        val progress: LiveData<Boolean>

        /**
         * Текущий режим отображения тулбара.
         */
        val toolbarModeWithPicture: LiveData<Boolean>

        /**
         * Удаление модификатора из рецептуры блюда
         */
        val removeModifierViewTrigger: LiveData<Boolean>

        /**
         * Выполняет отмену операции.
         * @returns true если удалось выйти назад.
         */
        fun onBackPressed(): Boolean

        /**
         * The barcode is nullable. Implementations must cope with an event that carries no scanned
         * value before using it.
         */
        fun onBarcodeEvent(barcode: String?)

        /**
         * Reaction to the UnifiedMinimumTobaccoPriceDialog being confirmed. It takes no arguments,
         * so the prices must already be held by the view model.
         */
        fun onUnifiedMinimumPrice()

        /**
         * Receives the outcome of a ValidateMarkingCode event as a plain flag, with no details of
         * why validation failed.
         */
        fun onCodeMarkingValidationResult(result: Boolean)

        /**
         * skip lets the user leave the price question without choosing a retail price.
         */
        fun onSelectedRetailPrice(skip: Boolean)

        /**
         * Обновляет данные о модификаторах.
         */
        fun onRefreshRetailModifiers()

        /**
         * The discount arrives as BigDecimal so the value keeps exact decimal precision.
         */
        fun onSelectDiscount(discount: BigDecimal)

        /**
         * The argument is nullable, so implementations have to accept a call that carries no
         * validation info.
         */
        fun setCodeMarking(code: MarkingCodeValidationInfo?)

        /**
         * Действие, когда на карточке ТМЦ выбрали партию-отчетность.
         * @param batch Партия-отчетность.
         */
        fun onSelectBatch(batch: IndicatedBatch)

        fun onClickRemoveSerialNumber()

        fun onClickClosedWithoutSave()

        /**
         * Reaction when the user dismisses the ExtraSerialNumbers warning.
         */
        fun onSkipExtraSnWarningDialog()

        /**
         * Reaction when the user dismisses the NotEnoughSerialNumbers warning.
         */
        fun onSkipNotEnoughSnWarningDialog()

        fun onClickSaveAndClose()

        /**
         * canApply reports whether the serial number dialog was closed in a state that may be
         * applied to the position.
         */
        fun onClosedSerialNumberDialog(canApply: Boolean)

        /**
         * Reaction to the user accepting the price offered in AlcoPriceIncorrectByMRC.
         */
        fun onAcceptAlcoMrcPrice()

        /**
         * Answer to ShowTobaccoValidationResultDialog. The same case is passed back so the view
         * model knows which tobacco check the user answered. continueWithViolation tells whether
         * to keep the sale going despite the failed check.
         */
        fun onTobaccoDialogResult(validationCase: TobaccoValidationCase, continueWithViolation: Boolean)

    }


    /**
     * Сущность для передачи данных из ВьюМодели в Активити.
     */
    sealed class ModuleNavigationEvent {
        /**
         * Событие, когда нужно открыть экран с выбором единицы измерения.
         * @param initParams Параметры модуля единиц номенклатуры.
         */
        class ShowUnits(val initParams: UnitsNomenclatureInitParams) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать диалоговое окно сохранения настроек карточки.
         */
        object AlertDialogSaveChanges : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать диалоговое окно выбора упаковки номенклатуры.
         * @param operationUUID Идентификатор операции.
         * @param positionUuid Идентификатор позиции.
         * @param selectedPack Выбранная упаковка.
         * @param isDraftPerfume Признак черновика парфюмерии.
         */
        class ShowPackSelectionMenu(
            val operationUUID: UUID,
            val positionUuid: UUID,
            val selectedPack: PacksWithPrice?,
            val isDraftPerfume: Boolean
        ) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать диалоговое окно выбора скидки.
         */
        object ShowSelectDiscountMenu : ModuleNavigationEvent()

        /**
         * Событие, когда нужно закрыть экран, вернув с него
         * [ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult] в Активити.
         *
         * @param result [ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult].
         */
        class SetFragmentResult(val result: SaleNomenclatureCardFragmentResult) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать диалоговое окно выбора партии ТМЦ.
         */
        class ShowBatchListDialog(val nomenclatureUuid: UUID) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать детальную информацию по скидке акции лояльности.
         * @param discountInfo Скидка из карточки ТМЦ.
         */
        class ShowDetailDiscount(val discountInfo: LoyaltyProgramBaseInfo) : ModuleNavigationEvent()

        /**
         * Событие, когда было выбрано более 1 единицы ТМЦ, по которой ведется учет серийных номеров.
         *
         * @param name Название ТМЦ.
         */
        class QuantityWarningDialog(val name: String, val fullSnControl: Boolean, val snControl: Boolean, val subAccounting: SubAccounting?) : ModuleNavigationEvent()

        /**
         * Событие, когда разнесено лишние серийные номера.
         */
        object ExtraSerialNumbers : ModuleNavigationEvent()

        /**
         * Событие, когда не разносятся все серийные номера.
         */
        object NotEnoughSerialNumbers : ModuleNavigationEvent()

        /**
         * Событие, когда нужно выйти с фрагмента.
         */
        object BackPress : ModuleNavigationEvent()

        /**
         * Событие, когда нужно спросить пользователя о цене с учётом МРЦ.
         */
        class MaxRetailPriceAskUser(
            val name: String,
            val price: BigDecimal,
            val maxRetailPrice: BigDecimal,
            val saleAfter: Boolean = false
        ) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать диалоговое окно,
         * когда цена нарушает МРЦ.
         */
        class AlcoPriceIncorrectByMRC(
            val positionTitle: String,
            val currentPrice: BigDecimal,
            val mrcValue: BigDecimal
        ) : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать/скрыть диалоговое окно запроса кода маркировки.
         */
        data class RequestMarkingCode(
            val show: Boolean,
            val requestForRemove: Boolean = false,
            val isOptionalCode: Boolean = false,
            val isForMarkedAlco: Boolean = false
        ) : ModuleNavigationEvent()
        /**
         * Событие, когда нужно проверить валидность кода маркировки
         */
        class ValidateMarkingCode(
            val saleNomenclatureUUID: UUID,
            val code: String,
            val markingCodeValidationInfo: MarkingCodeValidationInfo?,
            val throwable: Throwable?,
            val subAccounting: SubAccounting?,
            val markedProductionGroup: MarkedProductionGroup?
        ) : ModuleNavigationEvent()

        /**
         * Событие, когда код маркировки уже добавлен.
         */
        object CodeMarkingAlreadyAdded : ModuleNavigationEvent()

        /**
         * Событие, когда нужно удалить текущий код маркировки.
         */
        object RemoveCurrentCodeMarkingIsRequired : ModuleNavigationEvent()

        /**
         * Событие, когда требуется код маркировки.
         */
        object MarkingCodeIsRequired : ModuleNavigationEvent()

        /**
         * Событие, когда нужно показать коды ТМЦ.
         */
        class ShowCodes(
            val codesModel: CodesModel,
            val changeMode: Boolean,
            val nomName: String?
        ) : ModuleNavigationEvent()
        /**
         * Событие, когда нужно показать подсказку у вью.
         */
        class ShowTooltip(
            @IdRes val viewId: Int,
            val text: SbisString,
            val state: TooltipState = TooltipState.ERROR,
            val position: TooltipPosition = TooltipPosition.TOP,
            val pointerPosition: TooltipPointerPosition = TooltipPointerPosition.START
        ) : ModuleNavigationEvent()

        /**
         * Wraps the shared serial number validation result from SaleFeature unchanged, so the view
         * decides how to present it.
         */
        class SerialNumberCheckValid(
            val result: SaleFeature.CommonValidateSerialResult
        ) : ModuleNavigationEvent()

        /**
         * Carries the duplicated serial number so the message can name it.
         */
        class SerialNumberAlreadyAdded(val sn: String) : ModuleNavigationEvent()

        /**
         * The dialog is bound to one sale position by its identifier. onRefreshRetailModifiers is
         * the way back after changes.
         */
        class ShowRetailModifiersDialog(val saleNomenclatureId: UUID) : ModuleNavigationEvent()

        /**
         * Has no payload, so a single shared instance is enough.
         */
        object ShowBarcodeCapture : ModuleNavigationEvent()

        /**
         * The name identifies the item whose marking code could not be removed.
         */
        class WrongCodeMarkToRemove(val nomenclatureName: String) : ModuleNavigationEvent()

        /**
         * Carries both the maximum retail price and the unified minimum tobacco price, so the
         * dialog can show the two values side by side.
         */
        class UnifiedMinimumTobaccoPriceDialog(
            val name: String,
            val maxRetailPrice: BigDecimal,
            val unifiedMinimumTobaccoPrice: BigDecimal
        ) : ModuleNavigationEvent()

        /**
         * Unlike most events here, this is a data class, so two events with the same case are
         * equal by value rather than by identity.
         */
        data class ShowTobaccoValidationResultDialog(val case: TobaccoValidationCase) : ModuleNavigationEvent()

        /**
         * Every field is captured when the event is created. The tooltip reflects the card at that
         * moment, not later edits. discountInfo may be null when no loyalty program applies.
         */
        class ShowDiscountTooltip(
            val isChangeCatalogPriceAllowed: Boolean,
            val isPriceEditable: Boolean,
            val saleNomenclatureData: SaleNomenclatureDataSource.SaleNomenclatureData,
            val discountInfo: LoyaltyProgram?,
            val currentPrice: BigDecimal,
            val isConditionalNomenclature: Boolean
        ) : ModuleNavigationEvent()

        /**
         * Passes the whole Nomenclature, so the balance screen does not need to load it again.
         */
        class ShowBalance(val nom: Nomenclature) : ModuleNavigationEvent()
    }
}

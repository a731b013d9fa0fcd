package ru.gardetra.sbis.catalog_card.sale.viewmodel

import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice

/**
 * Действия пользователя на карточке продажи, которые состояние [SaleNomenclatureViewState] передаёт вью модели.
 */
interface SaleNomenclatureViewStateListener {

    fun onClickBack()

    fun onClickAccentSelling()

    fun onClickRemoveSelling()

    fun onClickBalance()

    fun onClickCodes()

    fun onClickUnits()

    fun onClickLabelCount()

    fun onClickDiscount()

    fun onClickSelectDiscount()

    fun onSystemDiscountClick()

    fun onClickBatch()

    fun onClickCameraScan()

    fun onClickAddSerialnumber()

    /** Удалить серийный номер в позиции [position] списка. */
    fun onClickRemoveSerialNumber(position: Int)

    fun onClickRetailEditModifiers()

    /** Удалить код маркировки с номером [index] (null - текущий) по причине [codeMarkingCase]. */
    fun onClickRemoveCodeMarking(codeMarkingCase: CodeMarkingCase, index: Int? = null)

    fun onClickRemoveCodeMarkingWithoutScan()

    fun onClickCancelCodeMarkingScan()

    /** Запросить код маркировки по причине [codeMarkingCase]. */
    fun onRequestCodeMarking(codeMarkingCase: CodeMarkingCase)

    /**
     * Причина запроса или удаления кода маркировки.
     */
    sealed class CodeMarkingCase {

        /** Действие пользователя с кодом. */
        object Default : CodeMarkingCase()

        /**
         * Смена упаковки; [previousPack] - упаковка до смены.
         */
        class ChangePack(val previousPack: PacksWithPrice) : CodeMarkingCase()

        /**
         * Смена партии.
         *
         * @property oldBatch партия до смены
         * @property oldCode код маркировки до смены
         * @property isOptionalCode код для новой партии не обязателен
         */
        class ChangeIndicatedBatch(
            val oldBatch: IndicatedBatch,
            val oldCode: MarkedGoodsParams?,
            val isOptionalCode: Boolean
        ) : CodeMarkingCase()
    }
}

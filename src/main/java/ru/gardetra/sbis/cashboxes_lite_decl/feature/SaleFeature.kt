package ru.gardetra.sbis.cashboxes_lite_decl.feature

import java.math.BigDecimal

/**
 * Фича продажи кассового приложения: общие для карточек продажи модели.
 */
interface SaleFeature {

    /**
     * Какую скидку показывать на позиции продажи.
     */
    enum class DiscountVisibilityState {
        /** Скидка по акции лояльности. */
        SYSTEM_DISCOUNT,

        /** Скидка, заданная ручным изменением цены. */
        MANUAL_DISCOUNT,

        /** Скидки нет. */
        NO_DISCOUNT
    }

    /**
     * Ограничения продажи позиции.
     *
     * @property maxQuantity максимальное количество
     * @property maxPrice максимальная цена
     * @property maxSumm максимальная сумма позиции
     * @property minTobaccoPrice единая минимальная цена пачки табака, null - не задана
     */
    class SaleNomenclatureRestrictions(
        val maxQuantity: Double,
        val maxPrice: Double,
        val maxSumm: Double,
        val minTobaccoPrice: BigDecimal?
    )

    /**
     * Действия подсказки о скидке на позиции.
     */
    interface DiscountTooltipActionsListener {

        /** Вернуть цену каталога. */
        fun onPlainRevertClick()

        /** Запомнить текущую цену как цену каталога. */
        fun onRememberDiscountClick()

        /** Установить цену равной МРЦ. */
        fun onSetPriceToMrcValueClick()

        /** Вернуть цену каталога с проверкой ограничений. */
        fun onRevertWithConfirmationClick()
    }

    /**
     * Результат проверки серийного номера; его разбирает источник данных продажи.
     */
    interface CommonValidateSerialResult
}

package ru.gardetra.sbis.catalog_card.sale.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Нарушение государственных правил цены табака, о котором спрашивают пользователя.
 */
sealed class TobaccoValidationCase : Parcelable {

    /** Название позиции. */
    abstract val productName: String

    /** Цена позиции. */
    abstract val positionPrice: BigDecimal

    /** Минимальная государственная цена. */
    abstract val minimalPrice: BigDecimal

    /** Можно продать с нарушением. */
    abstract val isContinueWithViolationAvailable: Boolean

    /**
     * Цена не равна максимальной цене из кода маркировки [maximumPrice].
     */
    @Parcelize
    class PriceNotEqualsMaximumPrice(
        override val productName: String,
        override val positionPrice: BigDecimal,
        override val minimalPrice: BigDecimal,
        val maximumPrice: BigDecimal,
        override val isContinueWithViolationAvailable: Boolean
    ) : TobaccoValidationCase()

    /**
     * Цена ниже минимальной государственной.
     */
    @Parcelize
    class PriceLessThatMinimalGovernmentPrice(
        override val productName: String,
        override val positionPrice: BigDecimal,
        override val minimalPrice: BigDecimal,
        override val isContinueWithViolationAvailable: Boolean
    ) : TobaccoValidationCase()

    /**
     * Максимальная цена из кода маркировки [maximumPrice] ниже минимальной государственной.
     */
    @Parcelize
    class MaximalProductCodePriceLessThatMinimalGovernmentPrice(
        override val productName: String,
        override val positionPrice: BigDecimal,
        override val minimalPrice: BigDecimal,
        val maximumPrice: BigDecimal,
        override val isContinueWithViolationAvailable: Boolean
    ) : TobaccoValidationCase()
}

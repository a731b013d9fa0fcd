package ru.gardetra.sbis.cashboxes_lite_decl.model

import java.math.BigDecimal

/**
 * Действие по умолчанию, когда цена табака расходится с МРЦ.
 */
enum class DefaultTobaccoPrice {
    /** Продать по МРЦ. */
    MAX_RETAIL_PRICE,

    /** Спросить пользователя. */
    ASK_USER,

    /** Спросить пользователя: единая минимальная цена или МРЦ. */
    ASK_USER_UNIFIED_MINIMUM_PRICE_OR_MAX_RETAIL_PRICE
}

/**
 * Результат проверки цены табака по МРЦ.
 *
 * @property defaultTobaccoPrice действие по умолчанию, null - цена допустима
 */
open class CheckTobaccoPriceResult(val defaultTobaccoPrice: DefaultTobaccoPrice?)

/** Позицию нужно продать по МРЦ. */
val CheckTobaccoPriceResult.needToAddWithMaxRetailPrice: Boolean
    get() = this !is SkipPriceChecking && defaultTobaccoPrice == DefaultTobaccoPrice.MAX_RETAIL_PRICE

/** Нужно спросить пользователя о цене. */
val CheckTobaccoPriceResult.needToAskUser: Boolean
    get() = this !is SkipPriceChecking && defaultTobaccoPrice == DefaultTobaccoPrice.ASK_USER

/** Нужно спросить пользователя: единая минимальная цена или МРЦ. */
val CheckTobaccoPriceResult.needToAskUserAddWithUnifiedMinimumPriceOrMaxRetailPrice: Boolean
    get() = this !is SkipPriceChecking &&
        defaultTobaccoPrice == DefaultTobaccoPrice.ASK_USER_UNIFIED_MINIMUM_PRICE_OR_MAX_RETAIL_PRICE

/** Число пачек в блоке табака. */
private const val PACKS_IN_BLOCK = 10

/**
 * Единая минимальная цена [minTobaccoPrice] пачки, пересчитанная на блок при [isBlockPackage].
 */
fun getMinTobaccoPriceDependOfPack(minTobaccoPrice: BigDecimal, isBlockPackage: Boolean): BigDecimal =
    if (isBlockPackage) minTobaccoPrice.multiply(BigDecimal(PACKS_IN_BLOCK)) else minTobaccoPrice

package ru.gardetra.sbis.cashboxes_lite_decl.model

/** Результат проверки цены табачной продукции, при котором проверка пропускается. */
class SkipPriceChecking(defaultTobaccoPrice: DefaultTobaccoPrice?) : CheckTobaccoPriceResult(defaultTobaccoPrice)

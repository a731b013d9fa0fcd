package ru.gardetra.sbis.design.utils.extentions

import java.math.BigDecimal

/** Число задано и не равно нулю. */
fun BigDecimal?.isNotNil(): Boolean = this != null && signum() != 0

/** Число задано и не равно нулю. */
fun Double?.isNotNil(): Boolean = this != null && this != 0.0

/** Число задано и не равно нулю. */
fun Float?.isNotNil(): Boolean = this != null && this != 0f

/** Число задано и не равно нулю. */
@JvmName("isNotNilValue")
fun isNotNil(value: Double?): Boolean = value.isNotNil()

/** Число не задано или равно нулю. */
fun BigDecimal?.isNil(): Boolean = !isNotNil()

package ru.obnera.models.model

import java.math.BigDecimal

/** Предложенная сумма [sum] (чаевых). */
data class SumVariant(val sum: BigDecimal)

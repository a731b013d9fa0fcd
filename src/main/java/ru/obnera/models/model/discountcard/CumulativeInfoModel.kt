package ru.obnera.models.model.discountcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Накопительная скидка по карте.
 *
 * @property currentValue накоплено.
 * @property requiredValue нужно накопить до следующего порога.
 * @property thresholds пороги накопления.
 * @property valueType что накапливается.
 */
@Parcelize
data class CumulativeInfo(
    val currentValue: Double,
    val requiredValue: Int,
    val thresholds: ArrayList<CumulativeThreshold>,
    val valueType: CumulativeValueType
) : Parcelable

/**
 * Порог накопления.
 *
 * @property value накопленное значение порога.
 * @property discount скидка от порога, в процентах.
 */
@Parcelize
data class CumulativeThreshold(
    val value: Double,
    val discount: Double
) : Parcelable

/** Что накапливается: сумма покупок или число покупок. */
enum class CumulativeValueType { SUM, COUNT }

/** Порог накопления из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.CumulativeThreshold.map() = CumulativeThreshold(value.toDouble(), discount)

/** Вид накопления из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.CumulativeValueType.map(): CumulativeValueType =
    CumulativeValueType.valueOf(name)

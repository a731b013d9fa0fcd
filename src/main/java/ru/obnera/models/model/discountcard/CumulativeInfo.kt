/*
 * Maps the generated cumulative-info record into the app model.
 */
package ru.obnera.models.model.discountcard

import ru.gardetra.sbis.common.util.asArrayList

fun ru.gardetra.sbis.discount_cards.generated.CumulativeInfo.map(): CumulativeInfo {
    // A null currentValue or requiredValue becomes 0 rather than failing.
    return CumulativeInfo(
        currentValue = currentValue?.toDouble() ?: 0.0,
        requiredValue = requiredValue?.toInt() ?: 0,
        thresholds = thresholds.map { it.map() }.asArrayList(),
        valueType = valueType.map()
    )
}

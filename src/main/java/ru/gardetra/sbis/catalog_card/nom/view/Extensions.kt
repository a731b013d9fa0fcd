package ru.gardetra.sbis.catalog_card.nom.view

/**
 * Парсим строку с вводимыми пользователем данными.
 *
 * @return числовое значение [Double], пустую строку распарсим в 0
 */
fun getAmount(str: String): Double {
    return try {
        // Spaces are stripped before parsing, so "1 234.5" gives 1234.5; empty or unparsable input
        // gives 0.0 instead of throwing.
        str.replace(" ", "").toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
}

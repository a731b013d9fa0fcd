package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Единица измерения по ОКЕИ.
 *
 * @property code код ОКЕИ
 * @property isWeightMeasureUnit единица веса
 */
enum class MeasureUnit(val code: String, val isWeightMeasureUnit: Boolean = false) {
    /** Метр. */
    METER("006"),

    /** Литр. */
    LITER("112"),

    /** Кубический метр. */
    CUBIC_METER("113"),

    /** Грамм. */
    GRAM("163", true),

    /** Килограмм. */
    KILOGRAM("166", true),

    /** Тонна. */
    TON("168", true);

    companion object {

        /** Единица с кодом ОКЕИ [code], null - код не известен. */
        fun fromCode(code: String): MeasureUnit? = entries.firstOrNull { it.code == code }
    }
}

package ru.gardetra.sbis.catalog_decl.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Характеристика номенклатуры.
 *
 * @property name название характеристики
 * @property value значение
 */
@Parcelize
data class NomenclatureAttributes(
    val name: String?,
    val value: AttributesValue?
) : Parcelable {

    /**
     * Значение характеристики.
     */
    sealed class AttributesValue : Parcelable {

        /** Строка. */
        @Parcelize
        data class Text(val value: String) : AttributesValue()

        /** Значение из списка. */
        @Parcelize
        data class ListText(val value: String) : AttributesValue()

        /** Да/нет. */
        @Parcelize
        data class Logical(val value: Boolean) : AttributesValue()

        /** Число, отформатированное строкой. */
        @Parcelize
        data class Number(val value: String) : AttributesValue()

        /** Форматированный текст в JSON. */
        @Parcelize
        data class RichText(val value: String) : AttributesValue()

        /** Группа характеристик. */
        @Parcelize
        data class Group(val value: List<NomenclatureAttributes>) : AttributesValue()
    }
}

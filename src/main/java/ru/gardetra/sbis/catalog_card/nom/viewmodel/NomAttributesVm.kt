/*
 * Models each row of an attribute list as a sealed class, so a renderer can branch on the subtype.
 * Every row has an observable expand flag toggled by changeExpand, and a sub-item flag passed to
 * the base constructor; Group, CalorificHeader and CalorificItem always pass false.
 */
package ru.gardetra.sbis.catalog_card.nom.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean

/**
 * Модели представления для элементов списка характеристик.
 */
sealed class NomAttributesVm(

    private val isSubItem: Boolean
) {
    /**
     * Starts collapsed; data-bound views update when it changes.
     */
    val expand: ObservableBoolean = ObservableBoolean(false)

    open fun isSubItem() = isSubItem

    fun changeExpand() {
        expand.set(!expand.get())
    }

    data class Group(
        val name: String
    ) : NomAttributesVm(false)

    data class RichText(
        val name: String,
        val value: CharSequence,
        private val isSubItem: Boolean = false,
    ) : NomAttributesVm(false) {

        /**
         * Compares value by its text, so two CharSequence objects with equal text but different
         * types or spans still match; isSubItem is ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RichText

            if (name != other.name) return false
            return value.toString() == other.value.toString()
        }

        /**
         * Hashes the same text form, keeping hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + value.toString().hashCode()
            return result
        }

        /**
         * Needed because RichText passes false to the base constructor.
         */
        override fun isSubItem() = isSubItem
    }

    data class CalorificHeader(
        val value: String,
    ) : NomAttributesVm(false)

    data class CalorificItem(
        val name: String,
        val value: String,
    ) : NomAttributesVm(false)

    data class Number(
        val name: String,
        val value: Double,
        private val isSubItem: Boolean = false,
    ) : NomAttributesVm(isSubItem)

    data class Logical(
        val name: String,
        val value: Boolean,
        private val isSubItem: Boolean = false,
    ) : NomAttributesVm(isSubItem)

    data class Text(
        val name: String,
        val value: String,
        @StringRes val labelAfter: Int? = null,
        private val isSubItem: Boolean = false,
    ) : NomAttributesVm(isSubItem)

    data class TextRes(
        @StringRes val name: Int,
        val value: String,
        @StringRes val labelAfter: Int? = null,
        private val isSubItem: Boolean = false
    ) : NomAttributesVm(isSubItem)
}

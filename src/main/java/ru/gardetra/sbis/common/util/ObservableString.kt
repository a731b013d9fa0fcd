package ru.gardetra.sbis.common.util

import androidx.databinding.ObservableField

/**
 * Наблюдаемая строка, которая никогда не null: пустая строка вместо отсутствия значения.
 */
class ObservableString(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}

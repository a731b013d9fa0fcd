package ru.gardetra.sbis.common.util

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Общие адаптеры привязки данных.
 */
object BindingAdapters {

    /** Показать view при [visible], иначе скрыть (GONE). */
    @JvmStatic
    @BindingAdapter("visibilityOrGone")
    fun isVisibilityOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

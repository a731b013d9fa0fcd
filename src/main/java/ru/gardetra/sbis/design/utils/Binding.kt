package ru.gardetra.sbis.design.utils

import android.view.View
import androidx.databinding.BindingAdapter

/** Показать view при [visible], иначе скрыть (GONE). */
@BindingAdapter("visibleOrGone")
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Показать view при [visible], иначе скрыть (GONE). */
@JvmName("isVisible")
@BindingAdapter("isVisible")
fun View.setVisibleOrGone(visible: Boolean) = visibleOrGone(visible)

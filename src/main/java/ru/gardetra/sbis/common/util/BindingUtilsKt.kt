package ru.gardetra.sbis.common.util

import android.view.View
import androidx.databinding.BindingAdapter

/** Выполнять [action] по нажатию на view; null снимает обработчик. */
@BindingAdapter("action_on_click")
fun View.setActionOnClick(action: (() -> Unit)?) {
    setOnClickListener(action?.let { View.OnClickListener { it() } })
}

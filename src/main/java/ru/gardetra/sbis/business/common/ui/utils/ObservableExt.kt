package ru.gardetra.sbis.business.common.ui.utils

import androidx.databinding.ObservableField

/** Есть ли в поле непустой текст. */
fun ObservableField<out CharSequence>.isNotEmpty(): Boolean = !get().isNullOrEmpty()

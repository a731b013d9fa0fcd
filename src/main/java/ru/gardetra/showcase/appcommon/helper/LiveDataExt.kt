package ru.gardetra.showcase.appcommon.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Наблюдать значения, кроме null, пока жив [owner]. */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { value -> value?.let(observer) }

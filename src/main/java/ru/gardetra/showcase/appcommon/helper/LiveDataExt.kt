package ru.gardetra.showcase.appcommon.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Наблюдать значения, кроме null, пока жив [owner]. */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { value -> value?.let(observer) }

/** Ещё раз сообщить наблюдателям текущее значение. */
fun <T> MutableLiveData<T>.notifyObserver() {
    value = value
}

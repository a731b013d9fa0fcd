package ru.gardetra.sbis.mvvm.utils

import androidx.lifecycle.LiveData

/** Текущее значение live data, которое всегда задано. */
val <T> LiveData<T>.get: T
    get() = value!!

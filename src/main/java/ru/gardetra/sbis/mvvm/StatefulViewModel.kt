package ru.gardetra.sbis.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * View model, состояние которого переживает пересоздание процесса: аргументы экрана и
 * [statefulLiveData] хранятся в [handle].
 */
abstract class StatefulViewModel(protected val handle: SavedStateHandle) : ViewModel() {

    /** Аргумент экрана [key]; без аргумента - [default]. */
    protected fun <T> arg(key: String, default: T): ReadOnlyProperty<Any, T> =
        ReadOnlyProperty { _, _ -> if (handle.contains(key)) handle.get<T>(key) as T else default }

    /** Live data с именем свойства, сохраняемая в [handle]; начальное значение - [initial]. */
    protected fun <T> statefulLiveData(initial: T): ReadOnlyProperty<Any, MutableLiveData<T>> {
        var liveData: MutableLiveData<T>? = null
        return ReadOnlyProperty { _, property -> liveData ?: handle.getLiveData(property.name, initial).also { liveData = it } }
    }
}

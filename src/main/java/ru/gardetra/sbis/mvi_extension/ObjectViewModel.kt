package ru.gardetra.sbis.mvi_extension

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store

/**
 * [ViewModel]-обёртка объекта, чтобы он переживал пересоздание экрана; store при очистке
 * обёртки уничтожается.
 */
class ObjectViewModel<T>(val obj: T) : ViewModel() {

    override fun onCleared() {
        (obj as? Store<*, *, *>)?.dispose()
    }
}

package ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Режим погружения экрана: панели скрыты, видно только содержимое.
 */
class ImmersiveModeHandler {

    private val mutableImmersive = MutableStateFlow(false)

    /** Включён ли режим погружения. */
    val isImmersive: StateFlow<Boolean> = mutableImmersive

    /** Переключить режим. */
    fun toggle() {
        mutableImmersive.value = !mutableImmersive.value
    }
}

package ru.gardetra.sbis.common.util.theme

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/** Создаёт контекст с темой приложения. */
object SbisThemedContextFactory {

    /** Контекст с темой приложения для экрана [fragment]. */
    fun createFrom(fragment: Fragment): SbisThemedContext =
        fragment.requireContext().let { SbisThemedContext(it, it.applicationInfo.theme) }
}

package ru.gardetra.sbis.disk.diskmain.v2.ui.utils

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.ContentFragmentUtils
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container

/** Закрыть контейнер диалога, в котором показан фрагмент; вне контейнера ничего не делает. */
internal fun Fragment.closeMe() {
    ContentFragmentUtils.anyContainerAs(this, Container.Closeable::class.java)?.closeContainer()
}

package ru.gardetra.sbis.viper.arch.router

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import timber.log.Timber

/**
 * Открыть экран [fragment] поверх текущих в контейнере [containerId] с возвратом по стеку под
 * тегом [tag]; null - модуль экрана не подключён, переход не выполняется.
 */
fun AndroidComponent.showScreenOnTop(containerId: Int, fragment: Fragment?, tag: String) {
    if (fragment == null) {
        Timber.w("Screen $tag is not available")
        return
    }
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}

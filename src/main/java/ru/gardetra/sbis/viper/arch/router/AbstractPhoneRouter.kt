package ru.gardetra.sbis.viper.arch.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import timber.log.Timber

/**
 * Основа роутера телефонного интерфейса: экраны открываются в контейнере [containerId] активности
 * компонента [androidComponent] с записью в back stack.
 */
abstract class AbstractPhoneRouter(
    protected val androidComponent: AndroidComponent,
    protected val containerId: Int
) {

    /** Закрыть верхний экран back stack активности. */
    protected fun popBackPressed() {
        androidComponent.supportFragmentManager.popBackStack()
    }

    /** Открыть [fragment] поверх в контейнере [containerId]; без фрагмента ничего не открывается. */
    protected fun addFragmentWithBackStack(
        fragment: Fragment?,
        containerId: Int,
        animations: FragmentTransactionCustomAnimations? = null,
        tag: String? = null
    ) {
        if (fragment == null) {
            Timber.w("Screen ${tag.orEmpty()} is not available")
            return
        }
        androidComponent.supportFragmentManager.beginTransaction()
            .apply { animations?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) } }
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Заменить экран контейнера [containerId] менеджера [fragmentManager] на [fragment] с тегом [tag]. */
    protected fun replaceFragmentWithBackStack(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        animations: FragmentTransactionCustomAnimations,
        tag: String
    ) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit)
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}

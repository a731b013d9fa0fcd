package ru.gardetra.sbis.socnet_common.router

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Базовый роутер экранов соцсети: действует через привязанный фрагмент.
 * Пока фрагмент не привязан ([attachFragment]) или отвязан ([detachFragment]), команды пропускаются.
 */
abstract class AbstractSocnetRouter {

    private var fragment: Fragment? = null

    /** Привязать роутер к фрагменту экрана. */
    fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /** Отвязать роутер от фрагмента. */
    fun detachFragment() {
        fragment = null
    }

    /** Выполнить [action] над привязанным фрагментом. */
    protected fun executeOnFragment(action: (Fragment) -> Unit) {
        fragment?.let(action)
    }

    /** Запустить активность [intent] от имени привязанного фрагмента. */
    protected fun startActivity(intent: Intent) = executeOnFragment { it.startActivity(intent) }

    /** Вернуться на предыдущий фрагмент стека активности; false - стек пуст. */
    protected fun popBackStackFragmentIfNeed(activity: FragmentActivity): Boolean {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }

    /** Открыть [fragment] в контейнере [containerId] с возвратом по "назад". */
    protected fun FragmentActivity.addFragmentWithBackStack(
        fragment: Fragment,
        containerId: Int,
        animations: FragmentTransactionAnimations
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit)
            .add(containerId, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}

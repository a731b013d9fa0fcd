package ru.gardetra.sbis.business.receipt.view.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Общие команды роутеров экранов чека. */
abstract class BaseRouter {

    /** Закрыть экран: снять его со стека родителя. */
    protected fun <F : Fragment> goBackCommand(): RouterCommand<F> = { fragment, _ ->
        fragment.parentFragmentManager.popBackStack()
    }

    /** Показать диалог [tag], созданный [create]. */
    protected fun FragmentManager.showDialog(tag: String, create: () -> DialogFragment) {
        create().show(this, tag)
    }

    /** Открыть экран [fragment] поверх экрана [over] (в его контейнере), с возвратом по "Назад". */
    fun FragmentManager.showNewScreenFromRightToLeft(fragment: Fragment, tag: String, over: Fragment? = fragments.lastOrNull()) {
        beginTransaction()
            .add(over?.id?.takeIf { it != 0 } ?: android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}

package ru.gardetra.sbis.base_components

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress

/**
 * Базовый фрагмент экранов: обрабатывает "назад" (по умолчанию не обрабатывает) и служит
 * [AndroidComponent] для роутеров.
 */
abstract class BaseFragment : Fragment(), FragmentBackPress, AndroidComponent {

    override fun onBackPressed(): Boolean = false

    /** Можно ли закрыть экран жестом смахивания. */
    open fun swipeBackEnabled(): Boolean = false

    /** Корневое представление экрана [view]; жест закрытия смахиванием не подключён, экран закрывается "Назад". */
    fun addToSwipeBackLayout(view: View): View = view

    /** То же для корневого представления-получателя. */
    @JvmName("addReceiverToSwipeBackLayout")
    fun View.addToSwipeBackLayout(): View = addToSwipeBackLayout(this)

    override fun getFragment(): Fragment = this

    override fun getSupportFragmentManager(): FragmentManager = requireActivity().supportFragmentManager
}

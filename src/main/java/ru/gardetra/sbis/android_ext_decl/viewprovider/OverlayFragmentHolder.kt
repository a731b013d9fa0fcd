package ru.gardetra.sbis.android_ext_decl.viewprovider

import androidx.fragment.app.Fragment

/** Активность, показывающая фрагмент поверх своего содержимого. */
interface OverlayFragmentHolder {

    /**
     * Показать [fragment] поверх содержимого.
     *
     * @param addToBackStack закрывается ли он кнопкой "назад" с возвратом к прежнему
     */
    fun setFragment(fragment: Fragment, addToBackStack: Boolean)
}

package ru.gardetra.sbis.design_dialogs.dialogs.content.utils

import androidx.fragment.app.Fragment

/**
 * Поиск контейнера, в котором показан фрагмент содержимого.
 */
object ContentFragmentUtils {

    /** Ближайший родитель фрагмента [fragment] (фрагмент или активность) типа [clazz] или null. */
    @JvmStatic
    fun <T> anyContainerAs(fragment: Fragment, clazz: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        return fragment.activity?.takeIf(clazz::isInstance)?.let(clazz::cast)
    }

    /** Непосредственный контейнер фрагмента [fragment] (родительский фрагмент, иначе активность) типа [clazz] или null. */
    @JvmStatic
    fun <T> containerAs(fragment: Fragment, clazz: Class<T>): T? =
        (fragment.parentFragment ?: fragment.activity)?.takeIf(clazz::isInstance)?.let(clazz::cast)
}

/** Контейнер фрагмента (родительский фрагмент или активность) как [T]; null - он не [T]. */
inline fun <reified T> Fragment.containerAs(): T? = ContentFragmentUtils.containerAs(this, T::class.java)

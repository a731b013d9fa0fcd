package ru.gardetra.sbis.login.common.utils.extentions

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Аргумент фрагмента [key]; без аргумента - [default]. */
@Suppress("UNCHECKED_CAST")
fun <T> argument(key: String, default: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.takeIf { it.containsKey(key) }?.get(key) as T ?: default }

/** Строка или пустая строка вместо null. */
fun String?.safe(): String = this ?: ""

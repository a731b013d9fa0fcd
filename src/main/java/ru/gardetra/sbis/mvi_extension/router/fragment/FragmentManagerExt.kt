package ru.gardetra.sbis.mvi_extension.router.fragment

import androidx.fragment.app.FragmentManager

/** Есть ли куда вернуться по стеку фрагментов. */
fun FragmentManager.allowPopBackStack(): Boolean = backStackEntryCount > 0

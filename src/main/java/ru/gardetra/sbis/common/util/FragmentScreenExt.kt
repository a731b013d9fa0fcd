package ru.gardetra.sbis.common.util

import androidx.fragment.app.Fragment

/** Экран открыт на планшете. */
val Fragment.isTablet: Boolean
    get() = DeviceConfigurationUtils.isTablet(requireContext())

/** На экране есть навигация назад: он открыт поверх другого экрана своего хоста. */
fun Fragment.isNavigationEnabled(): Boolean = parentFragmentManager.backStackEntryCount > 0

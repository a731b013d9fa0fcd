package ru.gardetra.sbis.design.view.input.searchinput.util

import com.google.android.material.appbar.AppBarLayout

/**
 * Раскрыть [AppBarLayout], чтобы строка поиска в нём была видна.
 */
fun AppBarLayout.expandSearchInput() = setExpanded(true, true)

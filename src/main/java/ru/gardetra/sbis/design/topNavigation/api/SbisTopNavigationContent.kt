package ru.gardetra.sbis.design.topNavigation.api

import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/** Содержимое шапки [ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView]. */
sealed class SbisTopNavigationContent {

    /** Крупный заголовок [title] с подзаголовком [subtitle] и иконкой справа от заголовка [icon]. */
    data class LargeTitle(
        val title: PlatformSbisString,
        val subtitle: PlatformSbisString? = null,
        val icon: SbisMobileIcon.Icon? = null
    ) : SbisTopNavigationContent()

    /** Обычный заголовок [title] с подзаголовком [subtitle] и иконкой справа от заголовка [icon]. */
    data class SmallTitle(
        val title: PlatformSbisString,
        val subtitle: PlatformSbisString? = null,
        val icon: SbisMobileIcon.Icon? = null
    ) : SbisTopNavigationContent()

    /** Шапка без заголовка. */
    object EmptyContent : SbisTopNavigationContent()
}

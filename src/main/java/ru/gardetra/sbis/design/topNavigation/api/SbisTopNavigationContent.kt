package ru.gardetra.sbis.design.topNavigation.api

import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/** Содержимое шапки [ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView]. */
sealed class SbisTopNavigationContent {

    /**
     * Крупный заголовок [title] с подзаголовком [subtitle], иконкой справа от заголовка [icon]
     * (нажатие - [onIconClick]) и счётчиками: акцентным [accentedCounter] и неакцентным
     * [unaccentedCounter] (0 - не показывать).
     */
    data class LargeTitle(
        val title: PlatformSbisString,
        val subtitle: PlatformSbisString? = null,
        val icon: SbisMobileIcon.Icon? = null,
        val accentedCounter: StateFlow<Int> = MutableStateFlow(0),
        val unaccentedCounter: StateFlow<Int> = MutableStateFlow(0),
        val onIconClick: (() -> Unit)? = null
    ) : SbisTopNavigationContent()

    /**
     * Обычный заголовок [title] с подзаголовком [subtitle], иконкой справа от заголовка [icon]
     * (нажатие - [onIconClick]) и изображением слева [image] (null - без изображения).
     */
    data class SmallTitle(
        val title: PlatformSbisString,
        val subtitle: PlatformSbisString? = null,
        val icon: SbisMobileIcon.Icon? = null,
        @DrawableRes val image: Int? = null,
        val onIconClick: (() -> Unit)? = null
    ) : SbisTopNavigationContent()

    /** Вкладки с названиями [tabs]. */
    data class Tabs(val tabs: List<PlatformSbisString>) : SbisTopNavigationContent()

    /** Логотип приложения вида [logoType]. */
    data class Logo(val logoType: SbisLogoType = SbisLogoType.ICON_AND_NAME) : SbisTopNavigationContent()

    /** Шапка без заголовка. */
    object EmptyContent : SbisTopNavigationContent()
}

/** Вид логотипа в шапке. */
enum class SbisLogoType {
    /** Только значок приложения. */
    ICON,

    /** Значок и название приложения. */
    ICON_AND_NAME
}

package ru.gardetra.sbis.design.navigation.util

/**
 * Слушатель состояния бокового меню навигации.
 */
interface NavigationDrawerStateListener {

    /** Состояние меню изменилось. */
    fun onNavigationDrawerStateChanged()

    /** Меню открыто. */
    fun onNavigationDrawerOpened() = Unit

    /** Меню закрыто. */
    fun onNavigationDrawerClosed() = Unit
}

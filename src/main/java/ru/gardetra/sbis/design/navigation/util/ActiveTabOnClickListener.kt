package ru.gardetra.sbis.design.navigation.util

import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

/**
 * Экран раздела, которому сообщают о повторном нажатии на уже активную вкладку навигации.
 */
interface ActiveTabOnClickListener {

    /** Нажата активная вкладка [item]. */
    fun onActiveTabClicked(item: NavigationItem)
}

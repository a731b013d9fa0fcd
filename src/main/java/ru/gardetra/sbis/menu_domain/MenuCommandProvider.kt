package ru.gardetra.sbis.menu_domain

import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд меню.
 */
interface MenuCommandProvider : Feature {

    /** Команды меню; у каждого обращения свой открытый список меню. */
    val wrapper: MenuCommandWrapper
}

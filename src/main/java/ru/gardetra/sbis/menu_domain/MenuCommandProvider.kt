package ru.gardetra.sbis.menu_domain

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд меню.
 */
interface MenuCommandProvider : Feature

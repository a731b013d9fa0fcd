package ru.evlaria.clients.domain.user_settings

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд пользовательских настроек.
 */
interface UserSettingsCommandProvider : Feature

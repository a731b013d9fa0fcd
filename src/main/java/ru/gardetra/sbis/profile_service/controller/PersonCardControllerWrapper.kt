package ru.gardetra.sbis.profile_service.controller

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Обёртка контроллера карточки персоны.
 */
interface PersonCardControllerWrapper {

    /**
     * Поставщик [PersonCardControllerWrapper] для зависимостей модулей.
     */
    interface Provider : Feature {
        val personCardControllerWrapper: PersonCardControllerWrapper
    }
}

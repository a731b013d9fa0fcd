package ru.gardetra.sbis.toolbox_decl.linkopener.handler

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Обработчик открытия ссылок.
 */
interface LinkOpenHandler {

    /**
     * Поставщик обработчика открытия ссылок.
     */
    interface Provider : Feature {

        /** @SelfDocumented */
        val linkOpenHandler: LinkOpenHandler
    }
}

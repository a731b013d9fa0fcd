package ru.gardetra.sbis.toolbox_decl.linkopener.handler

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Обработчик открытия ссылок.
 */
interface LinkOpenHandler {

    /**
     * Интент экрана для ссылки [preview]; null - ссылку этот обработчик не открывает экраном.
     */
    fun getIntent(preview: LinkPreview, context: Context): Intent?

    /**
     * Поставщик обработчика открытия ссылок.
     */
    interface Provider : Feature {

        /** @SelfDocumented */
        val linkOpenHandler: LinkOpenHandler
    }
}

package ru.gardetra.sbis.toolbox_decl.linkopener.builder

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.data.DocType
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler

/**
 * Создание обработчиков открытия ссылок.
 */
interface LinkOpenHandlerCreator {

    /**
     * Создать обработчик, настроив его через [build].
     */
    fun create(build: (LinkOpenHandlerBuilder) -> Unit): LinkOpenHandler

    /**
     * Создать обработчик ссылок на документы типов [docTypes]: [createIntent] строит интент открытия,
     * null — ссылка не открывается.
     */
    fun createSingleForRouter(
        vararg docTypes: DocType,
        createIntent: (preview: LinkPreview, context: Context) -> Intent?
    ): LinkOpenHandler

    /**
     * Поставщик [LinkOpenHandlerCreator].
     */
    interface Provider : Feature {

        /** @SelfDocumented */
        val linkOpenerHandlerCreator: LinkOpenHandlerCreator
    }
}

/*
 * Turns module-supplied callbacks and doc-type filters into LinkOpenHandler objects. create runs
 * the caller's build block immediately, collecting every callback it registers. It returns a
 * handler whose getIntent passes the link's href to all those callbacks in registration order and
 * then returns null. createSingleForRouter returns a handler that asks createIntent for an Intent
 * only for previews whose docType is among the given types.
 */
package ru.gardetra.sbis.link_opener

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerBuilder
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.SingleLinkHandlerBuilderCallback
import ru.gardetra.sbis.toolbox_decl.linkopener.data.DocType
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler

/**
 * Создание обработчиков открытия ссылок модулей.
 */
internal object LinkOpenHandlerCreatorImpl : LinkOpenHandlerCreator {

    /** Обработчик, в котором ссылку открывают сами обработчики из [build]; экраном он её не открывает. */
    override fun create(build: (LinkOpenHandlerBuilder) -> Unit): LinkOpenHandler {
        val callbacks = mutableListOf<SingleLinkHandlerBuilderCallback>()
        build(object : LinkOpenHandlerBuilder {
            override fun on(callback: SingleLinkHandlerBuilderCallback) {
                callbacks += callback
            }
        })
        return object : LinkOpenHandler {
            override fun getIntent(preview: LinkPreview, context: Context): Intent? {
                callbacks.forEach { it.handleLink(context, preview.href) }
                return null
            }
        }
    }

    /** Обработчик ссылок видов [docTypes]: экран для ссылки даёт [createIntent], прочие не его. */
    override fun createSingleForRouter(
        vararg docTypes: DocType,
        createIntent: (preview: LinkPreview, context: Context) -> Intent?
    ): LinkOpenHandler {
        // Copied into a set so each check is a hash lookup. With no docTypes passed, the set is
        // empty and every preview gets null.
        val types = docTypes.toSet()
        return object : LinkOpenHandler {
            override fun getIntent(preview: LinkPreview, context: Context): Intent? =
                if (preview.docType in types) createIntent(preview, context) else null
        }
    }
}

package ru.gardetra.sbis.toolbox_decl.linkopener.builder

import android.content.Context

/**
 * Обработка одной ссылки, переданной обработчику.
 */
abstract class SingleLinkHandlerBuilderCallback {

    /**
     * Обработать ссылку [href].
     */
    abstract fun handleLink(context: Context, href: String)
}

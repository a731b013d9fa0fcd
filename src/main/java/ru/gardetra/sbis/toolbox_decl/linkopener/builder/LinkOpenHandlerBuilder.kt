package ru.gardetra.sbis.toolbox_decl.linkopener.builder

/**
 * Построитель обработчика открытия ссылок.
 */
interface LinkOpenHandlerBuilder {

    /**
     * Обрабатывать ссылки через [callback].
     */
    fun on(callback: SingleLinkHandlerBuilderCallback)
}

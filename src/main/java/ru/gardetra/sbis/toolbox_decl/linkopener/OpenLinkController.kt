package ru.gardetra.sbis.toolbox_decl.linkopener

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Открытие ссылки приложением.
 */
fun interface OpenLinkController {

    /** Открыть ссылку [link]. */
    fun openLink(link: String)

    /** Поставщик [OpenLinkController]. */
    interface Provider : Feature {
        val openLinkController: OpenLinkController
    }
}

package ru.gardetra.sbis.docwebviewer.contract

import ru.gardetra.sbis.common.util.NetworkUtils

/**
 * Зависимости веб-просмотрщика документов.
 */
interface DocWebViewerDependency {

    /** Состояние сети: без неё страница не открывается. */
    val networkUtils: NetworkUtils
}

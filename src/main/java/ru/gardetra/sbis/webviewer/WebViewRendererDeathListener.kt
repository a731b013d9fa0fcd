package ru.gardetra.sbis.webviewer

/** Слушатель падения процесса рендерера WebView. */
fun interface WebViewRendererDeathListener {

    /** Рендерер упал ([didCrash]) или его остановила система. */
    fun onRendererDeath(didCrash: Boolean)
}

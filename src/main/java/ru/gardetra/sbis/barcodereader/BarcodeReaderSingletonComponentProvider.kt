package ru.gardetra.sbis.barcodereader

import android.content.Context

/** Доступ экранов сканера к компоненту модуля. */
object BarcodeReaderSingletonComponentProvider {

    /** Компонент модуля сканера штрихкодов приложения [context]. */
    fun getBarcodeReaderComponent(@Suppress("UNUSED_PARAMETER") context: Context): BarcodeReaderSingletonComponent =
        BarcodeReaderPlugin.singletonComponent
}

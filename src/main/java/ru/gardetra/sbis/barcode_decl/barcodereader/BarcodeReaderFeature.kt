package ru.gardetra.sbis.barcode_decl.barcodereader

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича экрана сканера штрихкодов.
 */
interface BarcodeReaderFeature : Feature {

    /**
     * Интент запуска экрана сканера с параметрами [params]; null — сканер недоступен.
     */
    fun createIntentBarcodeCaptureActivity(context: Context, params: BarcodeReaderParams): Intent?
}

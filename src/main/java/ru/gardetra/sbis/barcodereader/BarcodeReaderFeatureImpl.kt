package ru.gardetra.sbis.barcodereader

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams

/**
 * Фича экрана сканера штрихкодов.
 */
class BarcodeReaderFeatureImpl : BarcodeReaderFeature {

    /**
     * Экрана съёмки камерой в этом приложении нет, поэтому сканер недоступен: null.
     */
    override fun createIntentBarcodeCaptureActivity(context: Context, params: BarcodeReaderParams): Intent? = null
}

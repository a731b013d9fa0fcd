/*
 * Makes the scanner feature start the scanner screen with the given parameters.
 */
package ru.gardetra.sbis.barcodereader

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcodereader.view.BarcodeCaptureActivity

/**
 * Фича экрана сканера штрихкодов.
 */
class BarcodeReaderFeatureImpl : BarcodeReaderFeature {

    /**
     * The return type is a non-null Intent, so this feature never reports the scanner as
     * unavailable, though the interface allows null.
     */
    override fun createIntentBarcodeCaptureActivity(context: Context, params: BarcodeReaderParams): Intent =
        BarcodeCaptureActivity.createIntent(context, params)
}

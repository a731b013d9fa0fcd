/*
 * Hosts the scanner fragment. createIntent puts the parameters into intent extras, and
 * createFragment reads them back into BarcodeReaderParams for BarcodeReaderFragment.newInstance.
 */
package ru.gardetra.sbis.barcodereader.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.base_components.AloneFragmentContainerActivity

/**
 * Активность сканера штрихкодов ([BarcodeReaderFragment]).
 */
class BarcodeCaptureActivity : AloneFragmentContainerActivity() {

    /**
     * A missing or non-matching strategy extra falls back to ManualInputStrategy.NONE, and a
     * missing flag falls back to false.
     */
    override fun createFragment(): Fragment = BarcodeReaderFragment.newInstance(
        BarcodeReaderParams(
            intent.getSerializableExtra(MANUAL_INPUT_KEY) as? ManualInputStrategy ?: ManualInputStrategy.NONE,
            intent.getBooleanExtra(ERROR_DIALOG_KEY, false)
        )
    )

    companion object {
        // Keys of the activity intent; the fragment stores the strategy under its own argument
        // key.
        private const val MANUAL_INPUT_KEY = "MANUAL_INPUT_STRATEGY"
        private const val ERROR_DIALOG_KEY = "SHOW_ERROR_DIALOG_ON_EXTERNAL_FINISH"

        /** Интент экрана сканера с параметрами [params]. */
        fun createIntent(context: Context, params: BarcodeReaderParams): Intent =
            Intent(context, BarcodeCaptureActivity::class.java)
                .putExtra(MANUAL_INPUT_KEY, params.manualInputStrategy)
                .putExtra(ERROR_DIALOG_KEY, params.showErrorDialogOnExternalFinish)
    }
}

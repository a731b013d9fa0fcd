package ru.gardetra.sbis.catalog.presentation.module.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.catalog.CatalogComponentProvider
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureBarcodeConsumer

/**
 * Сканирование штрихкода для карточки номенклатуры: открывает экран сканера и отдаёт код
 * родительскому экрану карточки ([NomenclatureBarcodeConsumer]), после чего закрывается. Своей
 * разметки у экрана нет.
 */
class NomenclatureBarcodeCaptureFragment : Fragment() {

    private val barcodeScannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleScannerResult)

    /** The scanner is opened once; a recreated fragment waits for the result already asked for. */
    private var scannerLaunched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scannerLaunched = savedInstanceState?.getBoolean(SCANNER_LAUNCHED_KEY) ?: false
    }

    override fun onStart() {
        super.onStart()
        if (scannerLaunched) return
        scannerLaunched = true
        val intent = CatalogComponentProvider.get(requireContext()).barcodeFeature()
            ?.barcodeReaderFeature
            ?.createIntentBarcodeCaptureActivity(
                requireContext(),
                BarcodeReaderParams(
                    manualInputStrategy = ManualInputStrategy.NONE,
                    showErrorDialogOnExternalFinish = true
                )
            )
        // Without a scanner the card gets a cancelled scan at once.
        if (intent != null) barcodeScannerLauncher.launch(intent) else finish(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SCANNER_LAUNCHED_KEY, scannerLaunched)
    }

    private fun handleScannerResult(activityResult: ActivityResult) {
        val barcode = activityResult.data?.extras?.getString(BARCODE_KEY)
            ?.takeIf { activityResult.resultCode == Activity.RESULT_OK && it.isNotEmpty() }
        finish(barcode)
    }

    /** Отдать [barcode] карточке (null - отмена) и закрыть экран. */
    private fun finish(barcode: String?) {
        (parentFragment as? NomenclatureBarcodeConsumer)?.consumeBarcode(barcode)
        if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    companion object {
        /** The scanner puts the code under this extra, as the catalog host reads it too. */
        private const val BARCODE_KEY = "BARCODE_KEY"
        private const val SCANNER_LAUNCHED_KEY = "SCANNER_LAUNCHED"

        /** Экран сканирования для карточки номенклатуры. */
        fun newInstance(): Fragment = NomenclatureBarcodeCaptureFragment()
    }
}

/*
 * Scanner screen that places a CaptureFragment as its child and wires the panel buttons to an
 * activity-scoped ScannerVM. The flash button toggles isFlashActivated and the center view
 * requests a shot. A gallery pick is copied to the cache and its path is posted to
 * imagePathToScan. Manual receipt input, shown only for the RECEIPT strategy, is added as a child
 * fragment that calls back onBarcodeDetected. A non-empty code sets RESULT_OK with the code under
 * BARCODE_KEY and finishes the activity.
 */
package ru.gardetra.sbis.barcodereader.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import java.io.File
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.barcodereader.R
import ru.gardetra.sbis.barcodereader.core.BarcodeDetectListener
import ru.gardetra.sbis.barcodereader.manualinput.receipt.ReceiptManualInputFragment
import ru.gardetra.sbis.barcodereader.mlkit.MLKitScannerView
import ru.gardetra.sbis.barcodereader.viewmodel.ScannerVM

/**
 * Экран сканера: камера ([CaptureFragment]), вспышка, код со снимка из галереи, фото и ручной ввод
 * чека. Считанный код возвращается результатом активности под [BARCODE_KEY].
 */
class BarcodeReaderFragment : Fragment(R.layout.barcodereader_capture_activity), BarcodeDetectListener {

    /**
     * Scoped to the activity, so fragments of the same activity that ask for ScannerVM share this
     * instance.
     */
    private val scannerViewModel: ScannerVM by lazy { ViewModelProviders.of(requireActivity())[ScannerVM::class.java] }

    /**
     * Registered as a property initializer, before the fragment is created, as activity result
     * registration requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * uri is null when the user leaves the picker without choosing, and then nothing is posted.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { scannerViewModel.imagePathToScan.value = copyToCache(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment is restored, so it is added only when the container
        // is empty. commitNow makes it present before the rest of the setup runs.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, CaptureFragment.newInstance(MLKitScannerView::class.java, true, true))
                .commitNow()
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        view.requireViewById<View>(R.id.barcode_reader_close).setOnClickListener { requireActivity().finish() }
        view.requireViewById<View>(R.id.barcode_reader_flash).setOnClickListener {
            // A null value counts as off: null or false becomes true, and true becomes false.
            scannerViewModel.isFlashActivated.value = scannerViewModel.isFlashActivated.value != true
        }
        view.requireViewById<View>(R.id.barcode_reader_gallery).setOnClickListener { galleryLauncher.launch("image/*") }
        view.requireViewById<View>(R.id.center_view).setOnClickListener { scannerViewModel.takeShot() }
        view.requireViewById<View>(R.id.barcode_reader_manual_input).apply {
            visibility = if (manualInputStrategy == ManualInputStrategy.RECEIPT) View.VISIBLE else View.GONE
            setOnClickListener {
                // Added through childFragmentManager so this fragment is its parentFragment, which
                // the receipt screen casts to BarcodeDetectListener; the back stack entry lets
                // Back close it.
                childFragmentManager.beginTransaction()
                    .add(R.id.barcode_reader_parent_container, ReceiptManualInputFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private val manualInputStrategy: ManualInputStrategy
        get() = requireArguments().getSerializable(MANUAL_INPUT_KEY) as ManualInputStrategy

    /** Непустой код закрывает сканер с результатом; пустой (недопустимый) - сканирование продолжается. */
    override fun onBarcodeDetected(barcode: Barcode) {
        if (barcode.displayValue.isEmpty()) return
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra(BARCODE_KEY, barcode.displayValue))
            finish()
        }
    }

    override fun onShot(file: String?) = Unit

    private fun copyToCache(uri: Uri): String {
        // One fixed file name, so each gallery pick overwrites the previous copy.
        val file = File(requireContext().cacheDir, "barcodereader_gallery_image")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }

    companion object {
        /** Ключ считанного кода в результате активности сканера. */
        const val BARCODE_KEY = "BARCODE_KEY"
        private const val MANUAL_INPUT_KEY = "MANUAL_INPUT_STRATEGY"

        fun newInstance(params: BarcodeReaderParams) = BarcodeReaderFragment().apply {
            arguments = bundleOf(MANUAL_INPUT_KEY to params.manualInputStrategy)
        }
    }
}

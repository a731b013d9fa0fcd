/*
 * Hosts a camera barcode scanner view inside a fragment and turns its detections, photo shots and
 * gallery-image scans into events for the app. onCreateView builds the scanner view from the
 * arguments set by newInstance and wires it to an activity-scoped ScannerVM for flash, shot and
 * image-path requests. The camera starts only after onResume finds the CAMERA permission granted
 * and the container has a measured size, and onPause stops it and resets the start flags. Detected
 * codes are optionally normalised by BarcodeProcessorService, posted to the event containers on
 * the main thread and passed to a listening parent fragment. Image files are decoded off the main
 * thread by retrying at rising contrast and then on an inverted copy.
 */
package ru.gardetra.sbis.barcodereader.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeEventContainer
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeScanEventContainer
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeSymbology
import ru.gardetra.sbis.barcode_decl.barcodereader.isNotNil
import ru.gardetra.sbis.barcodereader.BarcodeReaderSingletonComponentProvider
import ru.gardetra.sbis.barcodereader.R
import ru.gardetra.sbis.barcodereader.core.Analytics
import ru.gardetra.sbis.barcodereader.core.BarcodeDetectListener
import ru.gardetra.sbis.barcodereader.core.CameraException
import ru.gardetra.sbis.barcodereader.core.ScannerSettings
import ru.gardetra.sbis.barcodereader.databinding.BarcodereaderCaptureBinding
import ru.gardetra.sbis.barcodereader.mlkit.MLKitScannerView
import ru.gardetra.sbis.barcodereader.viewmodel.ScannerVM
import ru.gardetra.sbis.camera.service.FlashState
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common_barcodereader.image_compression.ImageCompressor
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.service.bps.mobile.generated.BarcodeProcessorService

import timber.log.Timber

class CaptureFragment : Fragment(), CameraScanner, BarcodeDetectListener {

    private var _binding: BarcodereaderCaptureBinding? = null

    /** Доступ к вью элементам. Должен вызываться только между onCreateView и onDestroyView. */
    private val binding: BarcodereaderCaptureBinding
        get() = checkNotNull(_binding)

    /**
     * Set in onAttach, so any use before attachment throws an uninitialized-property error.
     */
    private lateinit var analytics: Analytics
    private lateinit var scannerSettings: ScannerSettings
    private var barcodeEventContainer: BarcodeEventContainer? = null
    private var barcodeScanEventContainer: BarcodeScanEventContainer? = null
    /**
     * Assigned in onCreateView; onPause, onConfigurationChanged and scannerType all assume it is
     * already created.
     */
    private lateinit var mScannerView: BaseBarcodeScannerView
    /**
     * True between a successful start in safeStartCamera and the next onPause; it keeps the camera
     * from being started twice.
     */
    private var mIsCameraWorking = AtomicBoolean(false)
    /**
     * Guards scheduleCameraStartOnLayout so one layout listener at most is added per resume;
     * onPause clears it.
     */
    private var mCameraStartScheduled = AtomicBoolean(false)
    private var mFlashEnabled = FlashState.OFF

    /**
     * Holds the gallery-decode subscriptions; cleared only in onDestroy, so a decode can finish
     * after the view has been destroyed.
     */
    private val disposer = CompositeDisposable()

    /**
     * Scoped to the activity, so other fragments of the same activity share the flash, shot,
     * image-path and camera-error state.
     */
    private val scannerViewModel: ScannerVM by lazy {
        ViewModelProviders.of(requireActivity())[ScannerVM::class.java]
    }

    /**
     * Преобразует битмап с заданным коэффициентом контрастности и смещением яркости.
     * @param bmp исходный битмап.
     * @param contrast коэффициент контрастности.
     * @param brightness смещение яркости.
     * @return обработанный битмап.
     */
    private fun changeBitmapContrastBrightness(
        bmp: Bitmap,
        contrast: Float = DEFAULT_CONTRAST,
        brightness: Float = COLOR_NO_TRANFORM
    ): Bitmap {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "changeBitmapContrastBrightness")
        // Each colour channel becomes contrast × value + brightness and alpha is kept; with
        // contrast 2 a red of 100 becomes 200 and 150 becomes 300, which the filter clamps to 255.
        val cm = ColorMatrix(
            floatArrayOf(
                contrast, COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, brightness,
                COLOR_NO_TRANFORM, contrast, COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, brightness,
                COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, contrast, COLOR_NO_TRANFORM, brightness,
                COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, COLOR_NO_TRANFORM, 1f, COLOR_NO_TRANFORM
            )
        )
        // The result is a new bitmap of the same size and config; the source bitmap is left
        // untouched.
        val ret = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config!!)
        Canvas(ret).drawBitmap(bmp, LEFT_DRAW_OFFSET, TOP_DRAW_OFFSET, Paint().apply { colorFilter = ColorMatrixColorFilter(cm) })

        logger.endTimestamp()
        return ret
    }

    /**
     * Распознавание штрихкодов в файле изображения.
     * @param imagePath путь к файлу.
     * @param contrastRange диапазон коэффициентов контрастности для перебора.
     */
    private fun createBarcodeImageFileRecognitionLinear(imagePath: String, contrastRange: IntRange): Disposable {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "createBarcodeImageFileRecognitionLinear")
        // Runs on a computation thread; after IMAGE_DECODE_TIMEOUT_MSEC (10 s) the Single fails
        // with a timeout, which reaches the error branch below.
        return Single.fromCallable {
            val bitmap = BitmapFactory.decodeFile(imagePath)
            // Contrasts are tried in order on the original bitmap. Only when none of them finds a
            // barcode is the whole range repeated on a colour-inverted copy. If the file cannot be
            // decoded, decodeFile returns null and the resulting exception reaches the error
            // branch, which logs it and shows the error message.
            val ret = decodeBitmapWithContrastRange(bitmap, contrastRange).let { barcodes ->
                if (barcodes.isEmpty()) {
                    decodeBitmapWithContrastRange(bitmap.invertBitmapColors(), contrastRange)
                } else {
                    barcodes
                }
            }
            logger.endTimestamp()
            ret
        }.timeout(IMAGE_DECODE_TIMEOUT_MSEC, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ barcodeList ->
                if (barcodeList.isEmpty()) {
                    showErrorOnImageScan()
                } else {
                    setBarcode(barcodeList)
                }
            }, {
                Timber.e(it)
                showErrorOnImageScan()
            })
    }

    /**
     * Tries contrasts in ascending order and returns the first non-empty result; with range 1..10
     * a code first seen at contrast 3 stops the loop there. A failure at one contrast is logged
     * and the next one is tried, and an empty range gives an empty list.
     */
    private fun decodeBitmapWithContrastRange(bitmap: Bitmap, contrastRange: IntRange): List<Barcode> {
        // декодится с разной контрастностью
        var barcodeList = emptyList<Barcode>()
        for (contrast in contrastRange) {
            try {
                barcodeList = decodeImageWithSpecifiedContrast(bitmap, contrast)
                if (barcodeList.isNotEmpty()) {
                    return barcodeList
                }
            } catch (ex: Exception) {
                Timber.w("Handled exception when decode image. Continue processing exception ${ex.localizedMessage}")
            }
        }
        return barcodeList
    }

    private fun decodeImageWithSpecifiedContrast(bitmap: Bitmap, contrast: Int): List<Barcode> {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "decodeImageWithSpecifiedContrast")
        // The adjusted bitmap is recycled right after compression, so only the compressed image is
        // passed to the scanner view for decoding.
        return changeBitmapContrastBrightness(bitmap, contrast.toFloat()).run {
            val compressedImage = ImageCompressor.compressImage(this)
            recycle()
            logger.endTimestamp()
            mScannerView.decodeImage(compressedImage)
        }
    }

    private fun Bitmap.invertBitmapColors(): Bitmap {
        // Contrast -1 with brightness 255 maps each channel value v to 255 - v, e.g. 200 to 55,
        // giving a colour negative for light-on-dark codes.
        return changeBitmapContrastBrightness(this, INVERSE_CONTRAST, MAX_BRIGHTNESS)
    }

    /**
     * A view counts as measured only when both dimensions are positive; before the first layout
     * pass they are 0.
     */
    private fun isViewMeasured(v: View?): Boolean {
        return if (v == null) {
            false
        } else v.measuredHeight > 0 && v.measuredWidth > 0
    }

    /**
     * An empty value is returned as is. Otherwise the value is normalised by fixCode, and a
     * normalised value that fails isLegal is replaced by an empty string; symbology and file are
     * kept in both cases.
     */
    private fun processBarcode(barcode: Barcode): Barcode {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "processBarcode")
        if (barcode.displayValue.isEmpty()) {
            logger.endTimestamp()
            return barcode
        }
        val fixedBarcodeValue = BarcodeProcessorService.instance().fixCode(barcode.displayValue)
        return if (BarcodeProcessorService.instance().isLegal(fixedBarcodeValue)) {
            logger.endTimestamp()
            Barcode(fixedBarcodeValue, barcode.barcodeSymbology, barcode.file)
        } else {
            logger.endTimestamp()
            Barcode(EMPTY_STRING_VALUE, barcode.barcodeSymbology, barcode.file)
        }
    }

    /**
     * Synchronized on the fragment together with scheduleCameraStartOnLayout, so a direct call and
     * a layout callback cannot both start the camera.
     */
    @Synchronized
    private fun safeStartCamera() {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "safeStartCamera")
        try {
            if (isViewMeasured(binding.barcodeReaderContainer) && !mIsCameraWorking.get()) {
                mScannerView.start()
                mIsCameraWorking.set(true)
            }
        } catch (e: Exception) {
            // Any start failure is reported through the view model as REASON_NO_CAMERA, whatever
            // its actual cause.
            Timber.e("Failed starting camera: ${e.message}")
            scannerViewModel.cameraException.value = CameraException(CameraException.CameraExceptionReason.REASON_NO_CAMERA, e)
        }
        logger.endTimestamp()
    }

    /**
     * When the container is already measured the camera starts at once; otherwise a one-shot
     * global layout listener starts it after the next layout.
     */
    @Synchronized
    private fun scheduleCameraStartOnLayout() {
        if (!mCameraStartScheduled.get()) {
            mCameraStartScheduled.set(true)

            binding.barcodeReaderContainer?.let {
                if (isViewMeasured(it)) {
                    safeStartCamera()
                } else {
                    it.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Reads _binding rather than binding, because the view may be
                                // destroyed before layout fires and binding would then throw.
                                val containerView = _binding?.barcodeReaderContainer
                                if (containerView == null) {
                                    Timber.w("OnGlobalLayout listener did not fire correctly - barcode_reader_container is null")
                                    return
                                }
                                // Removed before starting so later layout passes do not restart
                                // the camera.
                                containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                safeStartCamera()
                            }
                        }
                    )
                }
            } ?: Timber.w("scheduleCameraStartOnLayout - barcode_reader_container is null")
        }

    }

    private fun setBarcode(code: List<Barcode>) {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "setBarcode")
        // The scanner view picks one barcode from the list; nothing is set and no end-of-decode
        // analytics is sent when it chooses a nil barcode.
        mScannerView.chooseSingleBarcode(code).let { singleBarcode ->
            if (singleBarcode.isNotNil()) {
                mScannerView.setBarcode(singleBarcode)
                analytics.onEndDecodeImage()
            }
        }
        logger.endTimestamp()
    }

    private fun showErrorOnImageScan() {
        SbisPopupNotification.pushToast(
            requireContext(),
            getString(R.string.barcodereader_gallery_scan_error),
            0
        )
        // Clearing the path lets the same image be chosen and scanned again; the observer ignores
        // empty paths.
        scannerViewModel.imagePathToScan.value = EMPTY_STRING_VALUE
    }

    /**
     * Without the permission nothing happens here; the camera stays off until a later resume finds
     * it granted.
     */
    private fun startIfPermissionGranted() {
        val context = context
        if (context != null) {
            val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                scheduleCameraStartOnLayout()
            }
        }
    }

    override fun onAttach(context: Context) {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onAttach")
        super.onAttach(context)
        val appContext = context.applicationContext
        analytics = Analytics.getInstance(appContext)
        scannerSettings = ScannerSettings.getInstance(appContext)
        // The event containers come from the component provider and may stay null, which is why
        // later sends use safe calls.
        BarcodeReaderSingletonComponentProvider.getBarcodeReaderComponent(context).apply {
            barcodeEventContainer = barcodeEventContainer()
            barcodeScanEventContainer = barcodeScanEventContainer()
        }
        logger.endTimestamp()
    }

    override fun onBarcodeDetected(barcode: Barcode) {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onBarcodeDetected")
        Timber.d("Scanned code ${barcode.displayValue}")
        // Processing is skipped only when arguments exist and the flag is false; with no arguments
        // at all the null comparison selects processing.
        val processedBarcode = if (arguments?.getBoolean(NEED_BARCODE_PROCESS) != false) {
            processBarcode(barcode)
        } else {
            barcode
        }
        // событие в шину должно уе отправляться из главного потока
        Handler(Looper.getMainLooper()).post {
            barcodeEventContainer?.sendBarcodeEvent(processedBarcode.displayValue)
            barcodeScanEventContainer?.sendBarcodeEvent(processedBarcode)
            // Resets the image path after any detection, camera or gallery, so a stale path is not
            // decoded again.
            scannerViewModel.imagePathToScan.value = EMPTY_STRING_VALUE
        }
        parentFragment.let {
            if (it is BarcodeDetectListener) {
                it.onBarcodeDetected(processedBarcode)
            }
        }
        logger.endTimestamp()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // Restarts the scanner view so it can adapt to the new orientation or size.
        mScannerView.stop()
        mScannerView.start()
        logger.endTimestamp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onCreateView")
        _binding = BarcodereaderCaptureBinding.inflate(inflater, container, false)
        with(binding.root) {
            this@CaptureFragment.context?.let {
                // Falls back to MLKitScannerView when no arguments are set; newInstance always
                // puts a class under this key.
                val scannerClass = arguments?.let { args ->
                    args.getSerializable(CAPTURE_FRAGMENT_SCANNER_CLASS) as Class<BaseBarcodeScannerView>
                } ?: MLKitScannerView::class.java
                mScannerView = ScannerViewCreator.create(it, scannerClass)
                // Applied only when the flag is present; otherwise the scanner view keeps its own
                // default.
                arguments?.getBoolean(NEED_TIMEOUT_AFTER_EACH_BARCODE)?.let { needTimeout ->
                    mScannerView.needTimeoutAfterEachBarcode = needTimeout
                }
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                mScannerView.setResultHandler(this@CaptureFragment)
                // Index 0 places the scanner view beneath the root's other children, so any
                // overlay drawn by the layout stays on top.
                addView(mScannerView, 0, params)
                scannerViewModel.isFlashActivated.observe(viewLifecycleOwner) { isActivated ->
                    this@CaptureFragment.context ?: return@observe
                    val newState = if (isActivated) FlashState.ON else FlashState.OFF
                    // mFlashEnabled changes only when the scanner view accepts the new state,
                    // while the preference is saved either way.
                    if (mScannerView.setFlash(newState)) {
                        mFlashEnabled = newState
                    }
                    scannerSettings.setUseFlash(newState == FlashState.ON)
                }
                scannerViewModel.getShot().observe(viewLifecycleOwner) {
                    // Takes the picture and then leaves the screen through the back dispatcher.
                    mScannerView.shot()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                scannerViewModel.imagePathToScan.observe(viewLifecycleOwner) { path ->
                    path?.let {
                        if (it.isNotEmpty()) {
                            analytics.onStartDecodeImage(scannerType())
                            // Each non-empty path starts a new decode with contrasts 1 to 10 and
                            // keeps its subscription in disposer.
                            disposer += createBarcodeImageFileRecognitionLinear(it, BMP_CONTRAST_TRANSFORM_COEF)
                        }
                    }
                }
            }
            logger.endTimestamp()
            return this
        }
    }

    override fun onDestroy() {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onDestroy")
        // A disposed CompositeDisposable disposes anything added later immediately, so decodes
        // started after this point are cancelled at once.
        disposer.dispose()
        super.onDestroy()
        logger.endTimestamp()
    }

    override fun onDestroyView() {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onDestroyView")
        super.onDestroyView()
        // After this, binding throws until the next onCreateView; _binding remains available for
        // null checks.
        _binding = null
        logger.endTimestamp()
    }

    override fun onPause() {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onPause")
        super.onPause()
        mScannerView.stop()
        // Both flags are cleared so onResume can schedule and start the camera again.
        mIsCameraWorking.set(false)
        mCameraStartScheduled.set(false)
        logger.endTimestamp()
    }

    override fun onResume() {
        val logger = PerformanceLogger(CaptureFragment::class.java.simpleName, "onResume")
        super.onResume()
        startIfPermissionGranted()
        logger.endTimestamp()
    }

    override fun onShot(file: String?) {
        // событие в шину должно уе отправляться из главного потока
        Handler(Looper.getMainLooper()).post {
            // A shot is reported as a barcode with an empty value and UNKNOWN symbology that
            // carries only the file path.
            barcodeScanEventContainer?.sendBarcodeEvent(Barcode(EMPTY_STRING_VALUE, BarcodeSymbology.UNKNOWN, file))
        }
        parentFragment.let {
            if (it is BarcodeDetectListener) {
                it.onShot(file)
            }
        }
    }

    override fun scannerType(): ScannerSettings.ScannerType {
        return mScannerView.getScannerType()
    }

    companion object {
        private const val LEFT_DRAW_OFFSET = 0f
        private const val TOP_DRAW_OFFSET = 0f

        private const val CAPTURE_FRAGMENT_SCANNER_CLASS = "CAPTURE_FRAGMENT_SCANNER_CLASS"
        private const val NEED_BARCODE_PROCESS = "NEED_BARCODE_PROCESS"
        private const val NEED_TIMEOUT_AFTER_EACH_BARCODE = "NEED_TIMEOUT_AFTER_EACH_BARCODE"
        private const val DEFAULT_CONTRAST = 1f
        private const val MAX_BRIGHTNESS = 255f
        private const val INVERSE_CONTRAST = -1f
        private const val COLOR_NO_TRANFORM = 0f

        /**
         * Contrast coefficients 1 to 10 inclusive, tried in order by
         * decodeBitmapWithContrastRange.
         */
        private val BMP_CONTRAST_TRANSFORM_COEF = IntRange(1, 10)
        private const val EMPTY_STRING_VALUE = ""
        private const val IMAGE_DECODE_TIMEOUT_MSEC = 10000L

        /**
         * Stores the scanner class and both flags as arguments, which onCreateView and
         * onBarcodeDetected read back by the same keys.
         */
        fun <ScannerView : BaseBarcodeScannerView> newInstance(
            scannerClass: Class<ScannerView>,
            needBarcodeProcess: Boolean,
            needTimeoutAfterEachBarcode: Boolean
        ): Fragment {
            return CaptureFragment().apply {
                arguments = bundleOf(
                    CAPTURE_FRAGMENT_SCANNER_CLASS to scannerClass,
                    NEED_BARCODE_PROCESS to needBarcodeProcess,
                    NEED_TIMEOUT_AFTER_EACH_BARCODE to needTimeoutAfterEachBarcode
                )
            }
        }
    }
}

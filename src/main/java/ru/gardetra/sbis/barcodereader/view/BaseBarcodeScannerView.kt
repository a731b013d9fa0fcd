package ru.gardetra.sbis.barcodereader.view

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.FrameLayout
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.NIL_BARCODE
import ru.gardetra.sbis.barcodereader.core.BarcodeDetectListener
import ru.gardetra.sbis.barcodereader.core.ScannerSettings
import ru.gardetra.sbis.camera.service.FlashState

/**
 * Вью превью камеры, распознающая коды в кадрах и отдающая их [BarcodeDetectListener].
 */
abstract class BaseBarcodeScannerView(context: Context) : FrameLayout(context) {

    /** Пропускать ли кадры в течение [BARCODE_TIMEOUT_MS] после каждого отданного кода. */
    var needTimeoutAfterEachBarcode = true

    protected var resultHandler: BarcodeDetectListener? = null
        private set

    private var lastBarcodeAt = 0L

    fun setResultHandler(handler: BarcodeDetectListener) {
        resultHandler = handler
    }

    /** Открыть камеру; без камеры - исключение. */
    abstract fun start()

    /** Закрыть камеру. */
    abstract fun stop()

    /** Включить или выключить вспышку; false - камера её не поддерживает. */
    abstract fun setFlash(state: FlashState): Boolean

    /** Сделать снимок и отдать его файл [resultHandler]. */
    abstract fun shot()

    /** Коды, найденные на снимке [bitmap]. */
    abstract fun decodeImage(bitmap: Bitmap): List<Barcode>

    abstract fun getScannerType(): ScannerSettings.ScannerType

    /** Один код из найденных [barcodes]: первый; [NIL_BARCODE], если их нет. */
    fun chooseSingleBarcode(barcodes: List<Barcode>): Barcode = barcodes.firstOrNull() ?: NIL_BARCODE

    /** Отдать считанный код, если не идёт пауза после предыдущего. */
    fun setBarcode(barcode: Barcode) {
        val now = SystemClock.elapsedRealtime()
        if (needTimeoutAfterEachBarcode && lastBarcodeAt != 0L && now - lastBarcodeAt < BARCODE_TIMEOUT_MS) return
        lastBarcodeAt = now
        resultHandler?.onBarcodeDetected(barcode)
    }

    /** Кадр превью [frame]: найденный на нём код отдаётся как считанный. */
    protected fun onPreviewFrame(frame: Bitmap) {
        val barcode = chooseSingleBarcode(decodeImage(frame))
        if (barcode != NIL_BARCODE) setBarcode(barcode)
    }

    private companion object {
        const val BARCODE_TIMEOUT_MS = 1500L
    }
}

/*
 * Scanner view that feeds StandInCamera preview frames into the base class frame handler and
 * decodes codes with zxing. start opens the preview once and stop closes it, so start can open it
 * again later. decodeImage returns at most one code.
 */
package ru.gardetra.sbis.barcodereader.mlkit

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeSymbology
import ru.gardetra.sbis.barcodereader.core.ScannerSettings
import ru.gardetra.sbis.barcodereader.view.BaseBarcodeScannerView
import ru.gardetra.sbis.camera.service.FlashState
import ru.gardetra.sbis.stubs.camera.StandInCamera

/**
 * Сканер по умолчанию: превью камеры, коды в кадрах и на снимках. ML Kit не публикуется в Maven
 * Central, поэтому коды распознаёт zxing.
 */
class MLKitScannerView(context: Context) : BaseBarcodeScannerView(context) {

    private var preview: AutoCloseable? = null

    override fun start() {
        // Skipped while a preview is open, so repeated starts do not open a second one.
        if (preview == null) preview = StandInCamera.open(::onPreviewFrame)
    }

    override fun stop() {
        preview?.close()
        preview = null
    }

    override fun setFlash(state: FlashState): Boolean = StandInCamera.setTorch(state == FlashState.ON)

    override fun shot() {
        // Every shot writes the same cache file and overwrites the previous one; a null result
        // reaches the handler as a null path.
        val file = StandInCamera.takePicture(File(context.cacheDir, "barcodereader_shot.jpg"))
        resultHandler?.onShot(file?.path)
    }

    override fun decodeImage(bitmap: Bitmap): List<Barcode> {
        // One int per pixel: a 1920×1080 frame takes 2,073,600 ints, about 8.3 MB.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            val result = MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
            listOf(Barcode(result.text, BarcodeSymbology.UNKNOWN, null))
        } catch (e: NotFoundException) {
            // When no code is found the list is empty, which the base class turns into NIL_BARCODE
            // and ignores for preview frames.
            emptyList()
        }
    }

    override fun getScannerType(): ScannerSettings.ScannerType = ScannerSettings.ScannerType.MLKIT
}

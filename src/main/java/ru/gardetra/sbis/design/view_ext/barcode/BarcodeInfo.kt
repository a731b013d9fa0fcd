/*
 * Fills the barcode view binding with a caption and a barcode bitmap that drawBarcode renders. A
 * blank code, or a code that fails to encode, sets a null bitmap.
 */
package ru.gardetra.sbis.design.view_ext.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import ru.gardetra.sbis.design.view_ext.databinding.DesignViewExtBarcodeViewBinding
import timber.log.Timber

/**
 * Показывает в [view] штрихкод [code] формата [barcodeFormat] и подпись [title]. Пустой код или
 * код, который формат не принимает, оставляет изображение пустым.
 */
fun setBarcodeInfo(
    view: DesignViewExtBarcodeViewBinding,
    barcodeFormat: BarcodeFormat,
    code: String,
    title: String
) {
    // The caption is set even when the code is blank.
    view.designViewExtBarcodeNumber.text = title
    view.designViewExtBarcodeImage.setImageBitmap(if (code.isBlank()) null else drawBarcode(code, barcodeFormat))
}

private fun drawBarcode(code: String, format: BarcodeFormat): Bitmap? = try {
    // QR codes are requested at 256x256; any other format is requested wide, at 512x128.
    val square = format == BarcodeFormat.QR_CODE
    val matrix = MultiFormatWriter().encode(code, format, if (square) 256 else 512, if (square) 256 else 128)
    Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        // Each matrix cell becomes one pixel, filled column by column with setPixel.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
} catch (e: WriterException) {
    // The failure is logged with its format and yields null, so setBarcodeInfo clears the image.
    Timber.w(e, "barcode %s not drawn", format)
    null
} catch (e: IllegalArgumentException) {
    Timber.w(e, "barcode %s not drawn", format)
    null
}

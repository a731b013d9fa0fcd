/*
 * Encodes text with ZXing into a bit matrix and draws it on the ImageView as an ARGB bitmap with
 * black set bits on white. Empty text or any encoding failure clears the image instead.
 */
package ru.gardetra.sbis.design.view_ext.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Показать штрихкод формата [format] с содержимым [text] размером [width] x [height] px;
 * пустой [text] убирает изображение.
 */
fun ImageView.setBarcodeImage(text: String, format: BarcodeFormat, width: Int, height: Int) {
    if (text.isEmpty()) {
        setImageDrawable(null)
        return
    }
    // Both ZXing's WriterException and an IllegalArgumentException clear the image, so no earlier
    // barcode remains shown.
    val matrix = try {
        MultiFormatWriter().encode(text, format, width, height)
    } catch (e: WriterException) {
        setImageDrawable(null)
        return
    } catch (e: IllegalArgumentException) {
        setImageDrawable(null)
        return
    }
    // The pixels are in row-major order, with x = index % width and y = index / width: for width
    // 4, index 9 is (1, 2).
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
    }
    setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
}

// Stand-in for the device camera that the barcode reader previews: no hardware gives frames here; a
// run or a test puts a picture in front of it (show), which every open preview gets as a frame and
// a photo saves.
package ru.gardetra.sbis.stubs.camera

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object StandInCamera {

    /** Есть ли у устройства камера. */
    @Volatile
    var available = true

    /** Включена ли вспышка. */
    @Volatile
    var torch = false
        private set

    private val previews = CopyOnWriteArrayList<(Bitmap) -> Unit>()

    @Volatile
    private var picture: Bitmap? = null

    /** Открыть превью: [onFrame] получает кадры, пока не закрыт результат; без камеры - исключение. */
    fun open(onFrame: (Bitmap) -> Unit): AutoCloseable {
        check(available) { "No camera" }
        previews += onFrame
        return AutoCloseable { previews -= onFrame }
    }

    /** Навести камеру на [bitmap]: открытые превью получают кадр. */
    fun show(bitmap: Bitmap) {
        picture = bitmap
        previews.forEach { it(bitmap) }
    }

    fun setTorch(on: Boolean): Boolean {
        if (!available) return false
        torch = on
        return true
    }

    /** Снимок того, на что наведена камера, в [file]; null - снимать нечего. */
    fun takePicture(file: File): File? {
        val bitmap = picture ?: return null
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}

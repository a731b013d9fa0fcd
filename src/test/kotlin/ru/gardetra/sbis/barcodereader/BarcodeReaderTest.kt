/*
 * Robolectric tests, with native graphics, for the barcode capture screen that the plugin
 * manager's BarcodeFeature hands out. openScanner sets the camera permission, builds the capture
 * intent and starts BarcodeCaptureActivity. Codes are drawn with ZXing into bitmaps, which are
 * either shown to the StandInCamera stub or saved as a PNG and returned as a gallery pick.
 * result() reads the scanned text only when the activity finished with RESULT_OK. After each test,
 * activities are closed and StandInCamera.available is set back to true.
 */
package ru.gardetra.sbis.barcodereader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderParams
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.barcodereader.view.BarcodeCaptureActivity
import ru.gardetra.sbis.stubs.camera.StandInCamera

/** VC-7..VC-9: the barcode reader that the plugin manager hands to other modules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeReaderTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun lookAway() {
        closeActivities()
        // StandInCamera.available is global, so it is reset here to stop a later test from
        // starting with no camera.
        StandInCamera.available = true
    }

    /** The scanner as the catalog's barcode feature opens it, with camera permission if [granted]. */
    private fun openScanner(strategy: ManualInputStrategy = ManualInputStrategy.NONE, granted: Boolean = true): Activity {
        // Idling first lets startup work queued on the main looper finish before the scanner
        // opens.
        idle()
        // The permission is set on the application before the activity is built, so the activity
        // sees it during setup.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val reader = app.pluginManager.getFeature(BarcodeFeature::class.java)!!.barcodeReaderFeature!!
        val intent = reader.createIntentBarcodeCaptureActivity(app, BarcodeReaderParams(strategy, false))!!
        // Idling after setup lets the screen finish its queued start-up work before the test feeds
        // it images.
        return buildActivity(BarcodeCaptureActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun code(text: String, format: BarcodeFormat, width: Int = 400, height: Int = 200): Bitmap {
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        // The flat pixel index maps to column i % width and row i / width. With width 400, pixel
        // 401 is column 1, row 1. Set matrix bits become black and all others white.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun result(activity: Activity): String? =
        shadowOf(activity).resultIntent?.getStringExtra("BARCODE_KEY")?.takeIf { shadowOf(activity).resultCode == Activity.RESULT_OK }

    /** Picks [bitmap] in the gallery that the scanner's gallery button opens. */
    private fun pickFromGallery(activity: Activity, bitmap: Bitmap) {
        // The bitmap is written as a PNG to the cache dir and returned as a file Uri. The quality
        // argument has no effect for lossless PNG.
        val file = File(app.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        activity.findViewById<View>(R.id.barcode_reader_gallery)!!.performClick()
        // The gallery button has to start an ACTION_GET_CONTENT request for a result; the picked
        // file's Uri is returned as that intent's data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Decoding the picked image may finish after later main-looper work, so the helper waits
        // for either outcome: the activity finishing on success or a toast on failure.
        idleUntil { activity.isFinishing || ShadowToast.getLatestToast() != null }
    }

    @Test
    fun `VC-7 the camera pointed at an EAN-13 sends the code, a gallery QR photo is decoded`() {
        val camera = openScanner()
        // The camera stub receives the EAN-13 image. After idling, the scanner returns the digits
        // and finishes.
        StandInCamera.show(code("4006381333931", BarcodeFormat.EAN_13))
        idle()
        assertEquals("4006381333931", result(camera))
        assertTrue(camera.isFinishing)

        val gallery = openScanner()
        // The QR payload is plain text and is expected back unchanged.
        val receipt = "t=20240101T1200&s=500.00&fn=9999078900001234&i=4711&fp=123456789&n=1"
        pickFromGallery(gallery, code(receipt, BarcodeFormat.QR_CODE, 300, 300))
        assertEquals(receipt, result(gallery))
    }

    @Test
    fun `VC-7 without camera permission the camera stays off, an image without a code gives a toast, an illegal code gives nothing`() {
        // Without the camera permission, the shown frame is not read and the activity stays open.
        val denied = openScanner(granted = false)
        StandInCamera.show(code("4006381333931", BarcodeFormat.EAN_13))
        idle()
        assertFalse(denied.isFinishing)

        val scanner = openScanner()
        // This CODE_128 image is not accepted by the scanner, so the activity keeps running.
        StandInCamera.show(code("4006381333932", BarcodeFormat.CODE_128))
        idle()
        assertFalse(scanner.isFinishing)

        // An all-white 200×200 image contains no code, so the scanner shows a toast and stays
        // open.
        pickFromGallery(scanner, Bitmap.createBitmap(IntArray(200 * 200) { Color.WHITE }, 200, 200, Bitmap.Config.ARGB_8888))
        assertEquals("На изображении не найден код", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun `VC-8 the catalog's barcode feature hands on the reader, which opens the capture screen`() {
        idle()
        val scanner = app.pluginManager.getFeature(BarcodeFeature::class.java)!!
        // Under the camera stub the feature reports a camera.
        assertTrue(scanner.hasCamera)
        val intent = scanner.barcodeReaderFeature!!.createIntentBarcodeCaptureActivity(app, BarcodeReaderParams(ManualInputStrategy.NONE, true))!!
        assertEquals(BarcodeCaptureActivity::class.java.name, intent.component!!.className)
        val activity = buildActivity(BarcodeCaptureActivity::class.java, intent).setup().get()
        // With ManualInputStrategy.NONE, the manual input button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.barcode_reader_manual_input)!!.visibility)
    }

    @Test
    fun `VC-9 receipt fields entered by hand with today's date from the picker return the receipt code`() {
        // The RECEIPT strategy makes the manual input button open the receipt fields form.
        val scanner = openScanner(ManualInputStrategy.RECEIPT)
        scanner.findViewById<View>(R.id.barcode_reader_manual_input)!!.performClick()
        idle()
        val accept = { scanner.findViewById<View>(R.id.receipt_manual_input_root_layout)!!.findViewById<View>(R.id.receipt_manual_input_panel_accept_button)!! }
        val field = { id: Int -> scanner.findViewById<EditText>(id)!! }
        assertEquals("ФН", field(R.id.receipt_manual_input_fn).hint)
        assertEquals("Дата и время", scanner.findViewById<TextView>(R.id.receipt_manual_input_date)!!.hint)
        // Accept stays disabled until every field is filled. With the date, sum, FN and FD set but
        // FP still empty, it remains disabled.
        assertFalse(accept().isEnabled)

        // The expected date is taken from this moment, because the picker is accepted without
        // changes and is expected to keep the current time.
        val now = Date()
        scanner.findViewById<View>(R.id.receipt_manual_input_date)!!.performClick()
        idle()
        scanner.findViewById<View>(R.id.receipt_manual_input_panel_title)!!.performClick()
        // The picker panel has its own accept button with the same id as the form's button, so it
        // is found through the multipicker's parent view.
        scanner.findViewById<View>(R.id.receipt_editor_multipicker)!!.let { (it.parent as View).findViewById<View>(R.id.receipt_manual_input_panel_accept_button)!! }.performClick()
        idle()
        assertEquals(SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(now), scanner.findViewById<TextView>(R.id.receipt_manual_input_date)!!.text.toString())
        field(R.id.receipt_manual_input_sum).setText("500.00")
        field(R.id.receipt_manual_input_fn).setText("9999078900001234")
        field(R.id.receipt_manual_input_fd).setText("4711")
        assertFalse(accept().isEnabled)
        field(R.id.receipt_manual_input_fp).setText("123456789")
        accept().performClick()

        // The returned code is built from the fields: the date in yyyyMMdd'T'HHmm form as t, the
        // sum as s, the FN as fn, the FD field as i, the FP as fp, and a fixed n=1.
        val date = SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.ROOT).format(now)
        assertEquals("t=$date&s=500.00&fn=9999078900001234&i=4711&fp=123456789&n=1", result(scanner))
    }
}

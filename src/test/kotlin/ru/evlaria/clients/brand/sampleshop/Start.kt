/*
 * Launches the app's launcher activity under Robolectric with native graphics and lets background
 * work run. It then prints every visible text and renders the whole window to a 1080×1920 PNG. The
 * activity class comes from the package manager's launch intent and is loaded by reflection. The
 * PNG path comes from the screen system property, falling back to screen.png in the working
 * directory.
 */
package ru.evlaria.clients.brand.sampleshop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (README): opens the manifest's launcher activity with the
 * data file of `-Dstubs.data`, prints the texts on the screen and writes its PNG to `-Dscreen`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @After
    fun close() = closeActivities()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both !! in these lines throw a NullPointerException when the manifest declares no
        // launcher activity for the package.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = buildActivity(type, intent).setup().get()
        // The screen loads through background schedulers and the stand-in core: idle until it settles.
        repeat(20) {
            // Twenty rounds of 100 ms give background threads about two seconds; each idle runs
            // whatever they have posted to the main looper by then.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("Activity: ${type.name}")
        texts(root).forEach { println("  $it") }
        // The EXACTLY specs fix the decor view at 1080×1920 whatever the configured display is,
        // matching the bitmap so that draw fills all of it.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen") ?: "screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }

    /**
     * Walks the tree depth first in child order. A view that is not shown hides its whole subtree,
     * TextView subclasses count as text, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

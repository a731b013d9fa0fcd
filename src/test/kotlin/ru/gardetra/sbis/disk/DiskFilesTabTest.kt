/*
 * Opens the files picker's Files tab in a bare FragmentActivity, drives it through the picker
 * window's view and checks what the picker emits on its events flow. openFilesTab builds the
 * activity, gets the picker from the factory feature and shows it with a single Files tab. It then
 * idles, so the window fragment can be found by FilesPickerFragment.TAG. The first test walks into
 * my disk files, back out, and then picks a document. The second answers the device-files request
 * through Robolectric's activity shadow and checks the file limit.
 */
package ru.gardetra.sbis.disk

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPicker
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.disk.DiskTestApp.click
import ru.gardetra.sbis.disk.DiskTestApp.idle
import ru.gardetra.sbis.disk.DiskTestApp.texts
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities

/** DK-21: the disk's Files tab of the files picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiskFilesTabTest {

    @After
    fun close() = closeActivities()

    /** The picker window's view. */
    private fun FragmentActivity.window() = supportFragmentManager.findFragmentByTag(FilesPickerFragment.TAG)!!.requireView()

    /**
     * maxFiles is the Files tab's first argument. The second test passes 1, so that a result
     * holding two files goes over the limit.
     */
    private fun openFilesTab(maxFiles: Int): Pair<FragmentActivity, SbisFilesPicker> {
        val activity = buildActivity(FragmentActivity::class.java).setup().get()
        val picker = DiskTestApp.feature(SbisFilesPickerFactory::class.java).createSbisFilesPicker(activity.supportFragmentManager)
        picker.show(setOf(SbisFilesPickerTab.Files(maxFiles, null, null, false, false, false, false, false)))
        // window() looks the picker fragment up by tag straight after this call, so the main
        // looper has to run first.
        idle()
        return activity to picker
    }

    @Test
    fun `DK-21 a file picked in my files goes back to the picker, the root row leads back to the sections`() {
        val (activity, picker) = openFilesTab(0)
        val screen = activity.window()
        assertTrue(texts(screen).containsAll(listOf("Галерея", "Файлы устройства", "Мои файлы", "Документы компании", "Буфер")))
        click(screen, "Мои файлы")
        // dropWhile cuts away everything ahead of the back row "←", so the list holds only the
        // folder view. That view is the root row, then each file's name followed by its extension
        // (Budget, xlsx), and folders with no extension (Projects).
        assertEquals(listOf("←", "Мои файлы на Диске", "Budget", "xlsx", "Agreement", "pdf", "Projects"), texts(screen).dropWhile { it != "←" })
        // The root row goes back to the sections: the next check finds a section title again.
        click(screen, "Мои файлы на Диске")
        assertTrue(texts(screen).contains("Документы компании"))

        click(screen, "Мои файлы")
        click(screen, "Agreement")
        click(screen, "Выбрать")
        // first() waits for the picker's next emission. The cast fails if the pick arrives as any
        // other kind of SbisPickedItem.
        val picked = runBlocking { picker.events.first() } as SbisPickedItem.DiskDocument
        assertEquals("Agreement.pdf", picked.params.title)
        assertEquals(false, picked.params.attributes.isFromBuffer)
        // After a pick the window fragment is removed, so a pick also closes the picker.
        assertNull(activity.supportFragmentManager.findFragmentByTag(FilesPickerFragment.TAG))
    }

    @Test
    fun `DK-21 more device files than the limit are refused with a message, within it they are picked`() {
        val (activity, picker) = openFilesTab(1)
        click(activity.window(), "Файлы устройства")
        // Tapping device files starts an activity for a result. nextStartedActivityForResult takes
        // that request so that its own intent can be answered below.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val two = Intent().apply {
            // A multi-select result comes as ClipData: newRawUri holds the first uri and addItem
            // adds the second. With maxFiles = 1, the count of 2 is over the limit, so nothing is
            // emitted and a toast shows instead.
            clipData = ClipData.newRawUri("", Uri.parse("content://files/1")).apply { addItem(ClipData.Item(Uri.parse("content://files/2"))) }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, two)
        idle()
        assertEquals("Можно выбрать не больше 1 файлов", ShadowToast.getTextOfLatestToast())

        click(activity.window(), "Файлы устройства")
        val again = shadowOf(activity).nextStartedActivityForResult
        // A single file comes back through setData, not clipData. Being within the limit, it
        // reaches events as a LocalFile holding the same uri string.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        idle()
        assertEquals(SbisPickedItem.LocalFile("content://files/1"), runBlocking { picker.events.first() })
    }
}

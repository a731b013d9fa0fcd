/*
 * Tests the gallery, the files picker and the recipient selection result manager, each taken from
 * the plugin manager of a launched app, under Robolectric. Before each test FakeMediaStore is
 * registered under the "media" authority with four rows: two Camera items, one Screenshots image
 * and one row whose media type is none. open launches the activity and records its application,
 * and feature resolves components only after that. The gallery helpers give the list a fixed size,
 * tap cells by adapter position and read the album labels. Picked results are read as the first
 * value of the components' flows.
 */
package ru.gardetra.sbis.design

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.Recipient
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResult
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.design.gallery.R
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.recipient_selection.RecipientSelectionPlugin

/** UI-6..UI-8: gallery, files picker and recipient selection, taken from the app's plugin manager. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {

    @After
    fun close() = closeActivities()

    /**
     * Picked media come back as this base plus the row id, so row 3 is returned as ".../file/3".
     */
    private val images = "content://media/external/file"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity = buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Fails with "launch first" when open has not run in this test.
     */
    private fun <T : Any> feature(type: Class<T>): T where T : ru.gardetra.sbis.plugin_struct.feature.Feature =
        (launchedApp ?: error("launch first")).pluginManager.getFeature(type)!!

    /** The value that a subscriber gets at once (the one kept for late subscribers). */
    private fun <T> Flow<T>.latest(): T = runBlocking { first() }

    private var launchedApp: SampleShopApplication? = null

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // The provider returns these rows newest first, as ids 4, 3, 2, 1, which fixes the adapter
        // positions the tests tap.
        FakeMediaStore.fill(
            Triple(1L, FileColumns.MEDIA_TYPE_IMAGE, "Camera"),
            Triple(2L, FileColumns.MEDIA_TYPE_VIDEO, "Camera"),
            Triple(3L, FileColumns.MEDIA_TYPE_IMAGE, "Screenshots"),
            Triple(4L, FileColumns.MEDIA_TYPE_NONE, "Download")
        )
    }

    private fun open(): MainActivity = launch().also { launchedApp = it.application as SampleShopApplication }

    private fun gallery(activity: MainActivity, config: GalleryConfig): Pair<GalleryComponent, Fragment> {
        val component = feature(GalleryComponentFactory::class.java).createGalleryComponent(SbisFilesPickerTab.Gallery(), activity)
        val fragment = component.createGalleryFragment(config)
        // commit is asynchronous; idle() runs the transaction so the fragment's view exists when
        // it is returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        idle()
        return component to fragment
    }

    private fun View.media(): RecyclerView = findViewById<RecyclerView>(R.id.gallery_list)!!.also {
        // A fixed 900 by 2000 layout binds the cells, so view holders exist for the positions the
        // tests tap.
        it.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 900, 2000)
    }

    private fun View.tapMedia(vararg positions: Int) = positions.forEach {
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, and the
        // !! then fails the test.
        media().findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        idle()
    }

    private fun View.albums(): List<String> = findViewById<android.view.ViewGroup>(R.id.gallery_album_selector)!!.let { row ->
        (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun `UI-6 the gallery shows albums and media of the device, two picked photos return to the caller`() {
        val activity = open()
        val (component, fragment) = gallery(activity, GalleryConfig())
        val root = fragment.requireView()
        // The row of id 4 has no image or video type and leaves out both its album and its item,
        // so 3 media remain. Screenshots comes before Camera, in the same order as the
        // newest-first rows.
        assertEquals(listOf(activity.getString(R.string.design_gallery_album_all_media), "Screenshots", "Camera"), root.albums())
        assertEquals(3, root.media().adapter!!.itemCount)

        // Positions 0 and 2 are ids 3 and 1, and the result lists them in tap order.
        root.tapMedia(0, 2)
        root.findViewById<View>(R.id.gallery_add_button)!!.performClick()
        idle()
        assertEquals(listOf("$images/3", "$images/1"), component.selectedFiles.latest())
        // After pressing add, the gallery fragment is removed.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun `UI-6 over the limit a pick is refused with a message, an album shows only its media, a clipboard image comes first`() {
        val activity = open()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = Uri.parse("content://clip/1")
        // Lets the content resolver open the clipboard uri as an empty stream.
        shadowOf(activity.contentResolver).registerInputStream(copied, java.io.ByteArrayInputStream(ByteArray(0)))
        // Puts a png item on the clipboard, which the gallery shows as its first cell.
        clipboard.setPrimaryClip(ClipData("copied", arrayOf("image/png"), ClipData.Item(copied)))
        val (component, fragment) = gallery(activity, GalleryConfig(maxSelectedCount = 1))
        val root = fragment.requireView()
        // With maxSelectedCount 1, position 0 (the clipboard image) is picked and the tap on
        // position 1 is refused with a toast that names the limit.
        root.tapMedia(0, 1)
        assertEquals(activity.getString(R.string.design_gallery_size_limit_message, 1), ShadowToast.getTextOfLatestToast())
        root.findViewById<View>(R.id.gallery_add_button)!!.performClick()
        idle()
        assertEquals(listOf("content://clip/1"), component.selectedFiles.latest())

        // A second gallery on top of the first; the last album label is Camera, which holds ids 2
        // and 1, hence 2 items after the tap.
        val (_, again) = gallery(activity, GalleryConfig())
        val row = again.requireView().findViewById<android.view.ViewGroup>(R.id.gallery_album_selector)!!
        row.getChildAt(row.childCount - 1).performClick()
        idle()
        assertEquals(2, again.requireView().media().adapter!!.itemCount)
    }

    @Test
    fun `UI-7 the files picker shows the gallery tab, an image picked there is returned and the picker closes`() {
        val activity = open()
        val picker = feature(SbisFilesPickerFactory::class.java).createSbisFilesPicker(activity.supportFragmentManager)
        // Two tabs are requested, but the tab panel the test reads shows only the Gallery title.
        picker.show(setOf(SbisFilesPickerTab.Gallery(), SbisFilesPickerTab.Scanner()))
        idle()
        val window = activity.supportFragmentManager.findFragmentByTag(FilesPickerFragment.TAG) as FilesPickerFragment
        val tabs = window.requireView().findViewById<android.view.ViewGroup>(ru.gardetra.sbis.design.files_picker.R.id.filesPickerTabPanelContainer)!!
        assertEquals(listOf(activity.getString(R.string.design_gallery_tab_title)), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        // The picker holds a single child fragment, the gallery tab, whose view is tapped
        // directly.
        val tab = window.childFragmentManager.fragments.single().requireView()
        // With no clipboard image, position 1 is id 2, which comes back as a LocalFile with that
        // uri.
        tab.tapMedia(1)
        tab.findViewById<View>(R.id.gallery_add_button)!!.performClick()
        idle()
        assertEquals(SbisPickedItem.LocalFile("$images/2"), picker.events.latest())
        assertNull(activity.supportFragmentManager.findFragmentByTag(FilesPickerFragment.TAG))
    }

    @Test
    fun `UI-8 recipients chosen on the selection side reach the caller through the result manager, a cancel too`() {
        open()
        val manager = feature(RecipientSelectionResultManager::class.java)
        val delegate = RecipientSelectionPlugin.singletonComponent.recipientSelectionResultDelegate
        // The plugin's delegate and the manager feature are the same object, so results the
        // selection side reports reach the caller.
        assertSame(manager, delegate)
        val chosen = listOf(Recipient(UUID.randomUUID(), "Anna"), Recipient(UUID.randomUUID(), "Boris"))
        delegate.onSuccess("task-executors", chosen)
        // After each call, the replay cache holds exactly one result, so the cancel replaces the
        // earlier success.
        assertEquals(RecipientSelectionResult("task-executors", chosen), manager.selectionResults.replayCache.single())
        delegate.onCancel("task-executors")
        assertTrue(manager.selectionResults.replayCache.single().isCanceled)
    }
}

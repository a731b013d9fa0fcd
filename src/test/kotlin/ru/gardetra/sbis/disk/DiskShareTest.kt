/*
 * Covers the disk plugin's share targets. handlers() collects the ShareHandler entries in the
 * plugin's api, and share() places a handler's share content into a bare FragmentActivity. The
 * tests then tap through the section choice and folders of ShareDiskSelectFragment, the single
 * child of that content. They check the attachment or buffer records in NativeCoreData, the toast
 * and whether the activity finishes. DK-20 also reaches into the select fragment, to fire its
 * confirm event early and to clear a list component's params.
 */
package ru.gardetra.sbis.disk

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.disk.DiskTestApp.click
import ru.gardetra.sbis.disk.DiskTestApp.idle
import ru.gardetra.sbis.disk.DiskTestApp.reportedErrors
import ru.gardetra.sbis.disk.DiskTestApp.texts
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.select.ShareDiskSelectFragment
import ru.gardetra.sbis.disk.diskmain.ui.DiskListStubFactory
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.toolbox_decl.share.ShareData
import ru.gardetra.sbis.toolbox_decl.share.ShareHandler
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities

/** DK-19, DK-20: files shared with the app from others go into a disk folder or the buffer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiskShareTest {

    @After
    fun close() = closeActivities()

    /** The share targets that the disk plugin publishes. */
    private fun handlers(): List<ShareHandler> {
        idle()
        // Keeps only the api entries typed as ShareHandler and builds each one through its
        // provider.
        return DiskPlugin.api.filter { it.type == ShareHandler::class.java }.map { it.provider.get() as ShareHandler }
    }

    private fun share(handler: ShareHandler, data: ShareData): FragmentActivity {
        val activity = buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so selectFragment can find it straight after.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, handler.getShareContent(data, null))
            .commitNow()
        idle()
        return activity
    }

    private fun selectFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as ShareDiskSelectFragment

    /**
     * Writes a small file into the cache, so the shared uri points at a real file.
     */
    private fun sharedFile(name: String) = Uri.fromFile(File(DiskTestApp.app.cacheDir, name).apply { writeText("shared") }).toString()

    @Test
    fun `DK-19 a shared photo offered to the disk opens the section choice, then the folders of my files, whose root row goes back`() {
        val targets = handlers()
        // Menu titles are string resources, read here in the order the api publishes the handlers.
        assertEquals(listOf("Буфер", "Диск"), targets.map { DiskTestApp.app.getString(it.menuItem.title) })
        val disk = targets.single { it.analyticHandlerName == "general_disk" }
        // The disk target accepts both files and plain text.
        assertTrue(disk.isShareSupported(ShareData.Files(listOf("content://photo.jpg"))))
        assertTrue(disk.isShareSupported(ShareData.Text("note")))

        val activity = share(disk, ShareData.Files(listOf(sharedFile("Shop front.jpg"))))
        val screen = activity.window.decorView
        assertTrue(texts(screen).containsAll(listOf("Мои файлы", "Документы компании")))
        click(screen, "Мои файлы")
        // Inside my files, only folders and the Add button are listed, and the shared file doesn't
        // appear.
        assertEquals(listOf("←", "Мои файлы на Диске", "Projects", "Добавить"), texts(screen))
        click(screen, "Мои файлы на Диске")
        assertTrue(texts(screen).containsAll(listOf("Мои файлы", "Документы компании")))
    }

    @Test
    fun `DK-20 Add in an opened folder saves the shared file there and names the folder, without a list the click is dropped`() {
        val disk = handlers().single { it.analyticHandlerName == "general_disk" }
        val activity = share(disk, ShareData.Files(listOf(sharedFile("Delivery note.pdf"))))
        val screen = activity.window.decorView
        click(screen, "Мои файлы")
        click(screen, "Projects")
        click(screen, "Добавить")
        val saved = NativeCoreData.table("attachments").map { it.asJsonObject }.single { it.string("title") == "Delivery note" }
        // The file lands in the opened Projects folder, and its title drops the ".pdf" extension.
        assertEquals("d15ca77a-0000-4000-8000-000000000011", saved.string("catalogId"))
        assertEquals("Сохранено в «Projects»", ShadowToast.getTextOfLatestToast())
        // A save closes the share activity.
        assertTrue(activity.isFinishing)

        // The save may report back before the fragment hands over the folder's title.
        val quick = share(disk, ShareData.Files(listOf(sharedFile("Third note.pdf"))))
        click(quick.window.decorView, "Мои файлы")
        click(quick.window.decorView, "Projects")
        val quickSelect = selectFragment(quick)
        // runBlocking waits until the confirm event is emitted, before the Add tap below.
        runBlocking { quickSelect.onConfirmButtonEvent.emit(Unit) }
        idle()
        quickSelect.requireView().findViewById<View>(R.id.docviewAddButton)!!.performClick()
        idle()
        // Even with confirm fired first, the toast still names the folder.
        assertEquals("Сохранено в «Projects»", ShadowToast.getTextOfLatestToast())

        val again = share(disk, ShareData.Files(listOf(sharedFile("Second note.pdf"))))
        click(again.window.decorView, "Мои файлы")
        val select = selectFragment(again)
        // Creates a list component on the select fragment and clears its params, so the Add tap
        // that follows finds no current params.
        DiskPlugin.diComponent.attachmentListComponentFactory.createDefAttachmentListComponent(
            select,
            DefAttachmentListComponentSetting(DiskListStubFactory(null)),
            DefAttachmentListComponentConfig(AllowedActionResolver.AlwaysFalse())
        ).params = null
        // reportedErrors keeps the throwables that Timber logs as errors while the click runs, so
        // the click reports the error instead of crashing.
        val errors = reportedErrors { select.requireView().findViewById<View>(R.id.docviewAddButton)!!.performClick() }
        assertTrue(errors.any { it.message == "Current params is null." })
        // Without params the click is dropped, and the share screen stays open.
        assertFalse(again.isFinishing)
    }

    @Test
    fun `DK-19 a shared text is saved as a text file into the chosen folder or the buffer`() {
        val targets = handlers()
        val text = "Pick up the order at the back door after 6 pm"
        val activity = share(targets.single { it.analyticHandlerName == "general_disk" }, ShareData.Text(text))
        click(activity.window.decorView, "Мои файлы")
        click(activity.window.decorView, "Projects")
        click(activity.window.decorView, "Добавить")
        val saved = NativeCoreData.table("attachments").map { it.asJsonObject }.last { it.string("title") == "Новый файл" }
        assertEquals("d15ca77a-0000-4000-8000-000000000011", saved.string("catalogId"))
        // This text is all ASCII, so its 45 characters are 45 bytes, the saved size.
        assertEquals(text.length, saved.get("size").asInt)
        assertEquals("Сохранено в «Projects»", ShadowToast.getTextOfLatestToast())

        // The buffer target saves at once, with no folder to choose, so share() alone leads to the
        // record.
        share(targets.single { it.analyticHandlerName == "buffer" }, ShareData.Text("Three boxes"))
        val buffered = NativeCoreData.table("buffer_files").last().asJsonObject
        // "Three boxes" is 11 characters, hence the size of 11.
        assertEquals("Новый файл" to 11, buffered.string("title") to buffered.get("size").asInt)
    }
}

/*
 * Opens DiskActivity through the disk plugin's DiskActivityIntentFactory, with arguments built by
 * DiskParamsBuilder, then drives the screen by view ids and shown texts. open turns a Bundle into
 * the intent, sets the activity up and idles, so the lists have loaded before any check. list(id)
 * gives the shown texts of one list, or nothing when it is hidden. tabTitles reads the toolbar's
 * tab layout. Some tests change shared state: DK-1 signs in and logs out in finally, while DK-3
 * and DK-5 add attachment records that they then look up by title.
 */
package ru.gardetra.sbis.disk

import android.os.Bundle
import android.app.Activity
import android.net.Uri
import android.view.View
import java.io.File
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.gardetra.sbis.design.toolbar.ToolbarTabLayout
import ru.gardetra.sbis.disk.DiskTestApp.click
import ru.gardetra.sbis.disk.DiskTestApp.feature
import ru.gardetra.sbis.disk.DiskTestApp.idle
import ru.gardetra.sbis.disk.DiskTestApp.texts
import ru.gardetra.sbis.disk.DiskTestApp.viewWithText
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory
import ru.gardetra.sbis.disk.decl.attach_helper.MediaAttachmentsParams
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilder
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.disk.decl.select.SelectedDiskDocuments
import ru.gardetra.sbis.disk.diskmain.ui.DiskActivity
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities

/** DK-1..6: the old disk screen, opened by the disk plugin's intent factory with its launch arguments. */
@RunWith(RobolectricTestRunner::class)
class DiskOldScreenTest {

    @After
    fun close() = closeActivities()

    /**
     * create() runs on each call, so every test builds its arguments from a new builder.
     */
    private fun builder(): DiskParamsBuilder = feature(DiskParamsBuilderFactory::class.java).create()

    private fun open(args: Bundle): DiskActivity {
        val intent = feature(DiskActivityIntentFactory::class.java).createDiskActivityIntent(DiskTestApp.app, args)
        // The idle lets loading on the background dispatchers finish before the activity is
        // returned.
        return buildActivity(DiskActivity::class.java, intent).setup().get().also { idle() }
    }

    private val DiskActivity.tabs: ToolbarTabLayout get() = findViewById(R.id.docViewDiskToolbarTabs)!!

    private fun DiskActivity.tabTitles(): List<String> = texts(tabs)

    /**
     * isShown is false when the view or any parent is hidden, so a list behind an inactive tab
     * reads as empty rather than showing its old rows.
     */
    private fun DiskActivity.list(id: Int): List<String> = findViewById<View>(id)!!.let { if (it.isShown) texts(it) else emptyList() }

    @Test
    fun `DK-1 the disk opens on my files with the buffer tab, a tap on the buffer shows its files`() {
        val activity = open(builder().default())
        // Signed out, the company files permission is NONE: that tab stays hidden.
        assertEquals(listOf("Мои файлы", "Буфер"), activity.tabTitles())
        // Default order is by name: the Projects folder, then each file as name and extension. The
        // sort sheet in DK-2 starts with "По названию" selected.
        assertEquals(listOf("Projects", "Agreement", "pdf", "Budget", "xlsx"), activity.list(R.id.docViewDiskAttachmentListView))

        // docview_buffer_id is the buffer tab. Clicking it shows the buffer list and hides the
        // attachment list.
        activity.findViewById<View>(R.id.docview_buffer_id)!!.performClick()
        idle()
        assertTrue(activity.list(R.id.docViewDiskBufferListView).containsAll(listOf("Scan of the receipt", "Price list")))
        assertFalse(activity.findViewById<View>(R.id.docViewDiskAttachmentListView)!!.isShown)

        // A freshly generated id matches no tab, so the buffer list must stay shown: an unknown
        // tab click is ignored.
        activity.tabs.onTabClickListener!!.onTabClick(View.generateViewId())
        idle()
        assertTrue(activity.findViewById<View>(R.id.docViewDiskBufferListView)!!.isShown)

        // Signed in with rights to the company files, their tab is shown.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        try {
            // Signed in, the company documents tab appears between my files and the buffer.
            val signedIn = open(builder().default())
            assertEquals(listOf("Мои файлы", "Документы компании", "Буфер"), signedIn.tabTitles())
            signedIn.findViewById<View>(R.id.docview_common_docs_id)!!.performClick()
            idle()
            assertEquals(listOf("Staff rules", "pdf"), signedIn.list(R.id.docViewDiskAttachmentListView))
        } finally {
            // Logs out in finally, so a failed assertion can't leave later tests signed in.
            CoreSession.logout()
        }
    }

    @Test
    fun `DK-2 another sort type in the sort sheet closes it and re-sorts the list, the same type again changes nothing`() {
        val activity = open(builder().activeTabs { myDocuments().activeMyDocuments() }.build())
        val switcher = activity.findViewById<View>(R.id.docViewDiskToolbarSortSwitcher)!!
        switcher.performClick()
        // single() below fails if the two taps left two sheets, so a second tap must not stack
        // another sheet.
        switcher.performClick()
        idle()
        val disk = activity.supportFragmentManager.fragments.single()
        // The activity holds only the disk fragment, and the sort sheet is that fragment's child.
        val sheet = disk.childFragmentManager.fragments.single() as DialogFragment
        val sheetView = sheet.requireDialog().window!!.decorView
        assertTrue(viewWithText(sheetView, "По названию")!!.isSelected)

        viewWithText(sheetView, "По дате")!!.performClick()
        idle()
        // Choosing another type dismisses the sheet, leaving the disk fragment with no children.
        assertTrue(disk.childFragmentManager.fragments.isEmpty())
        // In date order Budget comes before Agreement, while Projects stays first.
        assertEquals(listOf("Projects", "Budget", "xlsx", "Agreement", "pdf"), activity.list(R.id.docViewDiskAttachmentListView))

        switcher.performClick()
        idle()
        val again = (disk.childFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        viewWithText(again, "По дате")!!.performClick()
        idle()
        // Choosing the selected type again still closes the sheet, and the order doesn't change.
        assertTrue(disk.childFragmentManager.fragments.isEmpty())
        assertEquals(listOf("Projects", "Budget", "xlsx", "Agreement", "pdf"), activity.list(R.id.docViewDiskAttachmentListView))

        switcher.performClick()
        idle()
        viewWithText((disk.childFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView, "По названию")!!.performClick()
        idle()
        // Switching back to by name restores the order seen in DK-1.
        assertEquals(listOf("Projects", "Agreement", "pdf", "Budget", "xlsx"), activity.list(R.id.docViewDiskAttachmentListView))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun `DK-2 on a tablet the sort types open in a panel of their own`() {
        val activity = open(builder().activeTabs { myDocuments().activeMyDocuments() }.build())
        activity.findViewById<View>(R.id.docViewDiskToolbarSortSwitcher)!!.performClick()
        idle()
        val panel = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as DialogFragment
        assertTrue(viewWithText(panel.requireDialog().window!!.decorView, "По названию")!!.isSelected)
    }

    @Test
    fun `DK-3 a photo picked after the add button goes into the open folder`() {
        // Registers a fake media provider holding two camera photos, so the picker's gallery has
        // rows to pick.
        DiskTestApp.fillGallery()
        val activity = open(builder().activeTabs { myDocuments().activeMyDocuments() }.build())
        // Opening Projects makes it the current folder, and the add button is shown inside it.
        click(activity.window.decorView, "Projects")
        val add = activity.findViewById<View>(R.id.addButton)!!
        assertTrue(add.isShown)
        add.performClick()
        idle()
        // Position 1 is the second of the two photos that fillGallery added.
        DiskTestApp.pickPhoto(activity.supportFragmentManager.fragments.single(), 1)
        // last() takes the newest attachments record, the one the upload appended.
        val photo = NativeCoreData.table("attachments").map { it.asJsonObject }.last()
        assertEquals("d15ca77a-0000-4000-8000-000000000011", photo.string("catalogId"))
        assertTrue(activity.list(R.id.docViewDiskAttachmentListView).contains(photo.string("title")))
    }

    @Test
    fun `DK-4 two picked files go back to the caller, no more than the limit can be picked`() {
        // With a limit of 2, the screen opens for selection, and the toolbar back button is
        // hidden.
        val activity = open(builder().forSelectDocuments(MediaAttachmentsParams(maxAttachFiles = 2)))
        assertFalse(activity.findViewById<View>(R.id.docViewDiskToolbarBackBtn)!!.isShown)
        // Agreement and Budget are checked, Projects opens its folder, and Plan inside it is the
        // tap past the limit.
        listOf("Agreement", "Budget", "Projects", "Plan").forEach { click(activity.window.decorView, it) }
        // The limit is reached: the file in the folder stays unchecked.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Plan", "Выбрано: 2")))
        // In a subfolder, back returns to the root list instead of finishing the activity.
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
        assertTrue(activity.list(R.id.docViewDiskAttachmentListView).contains("Agreement"))

        click(activity.window.decorView, "Выбрать")
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result holds the registry id and both titles with their extensions, in pick order.
        val selected = result.getParcelableExtra<SelectedDiskDocuments>("select_document_activity_result")!!
        assertEquals("mydocs", selected.registryId)
        assertEquals(listOf("Agreement.pdf", "Budget.xlsx"), selected.documents.map { it.title })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `DK-5 shared files go into the chosen folder on confirm, the list offers only folders`() {
        val shared = File(DiskTestApp.app.cacheDir, "Shared contract.pdf").apply { writeText("%PDF") }
        val activity = open(builder().activeTabs { myDocuments().activeMyDocuments() }.addDocumentsMode(listOf(Uri.fromFile(shared).toString())))
        // Only folders are listed while files are being added, so the two files drop out.
        assertEquals(listOf("Projects"), activity.list(R.id.docViewDiskAttachmentListView))
        val confirm = activity.findViewById<View>(R.id.docViewDiskToolbarConfirmAddBtn)!!
        assertTrue(confirm.isShown)
        // In this mode the confirm button replaces the add button.
        assertFalse(activity.findViewById<View>(R.id.addButton)!!.isShown)
        click(activity.window.decorView, "Projects")
        confirm.performClick()
        idle()
        assertTrue(activity.isFinishing)
        // The record's title drops the ".pdf" extension of the shared file.
        val record = NativeCoreData.table("attachments").map { it.asJsonObject }.single { it.string("title") == "Shared contract" }
        assertEquals("d15ca77a-0000-4000-8000-000000000011", record.string("catalogId"))
    }

    @Test
    fun `DK-5 an added text is saved as a text file into the chosen folder on confirm`() {
        val text = "Delivery window: Monday to Friday, 9 to 18"
        val activity = open(builder().activeTabs { myDocuments().activeMyDocuments() }.addDocumentsMode(text))
        click(activity.window.decorView, "Projects")
        activity.findViewById<View>(R.id.docViewDiskToolbarConfirmAddBtn)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
        // last() takes the newest record if more than one carries this title.
        val record = NativeCoreData.table("attachments").map { it.asJsonObject }.last { it.string("title") == "Новый файл" }
        assertEquals("d15ca77a-0000-4000-8000-000000000011", record.string("catalogId"))
        // The text is all ASCII, so its 42 characters are 42 bytes, and size equals length.
        assertEquals(text.length, record.get("size").asInt)
    }

    @Test
    fun `DK-6 launch arguments open the listed tabs on the active one, no tabs give all, an active tab not listed is added`() {
        val mine = open(builder().activeTabs { myDocuments().activeMyDocuments() }.build())
        // Listing only my documents shows only that tab, with its list visible.
        assertEquals(listOf("Мои файлы"), mine.tabTitles())
        assertTrue(mine.findViewById<View>(R.id.docViewDiskAttachmentListView)!!.isShown)

        // activeTabs { this } lists no tab, so every tab available signed out is shown, and my
        // files is selected.
        val all = open(builder().activeTabs { this }.build())
        assertEquals(listOf("Мои файлы", "Буфер"), all.tabTitles())
        assertTrue(all.findViewById<View>(R.id.docview_my_docs_id)!!.isSelected)

        // The buffer is made active without being listed, so it is added after my files and
        // selected, with its list shown.
        val added = open(builder().activeTabs { myDocuments().activeBuffer() }.build())
        assertEquals(listOf("Мои файлы", "Буфер"), added.tabTitles())
        assertTrue(added.findViewById<View>(R.id.docview_buffer_id)!!.isSelected)
        assertTrue(added.findViewById<View>(R.id.docViewDiskBufferListView)!!.isShown)
    }
}

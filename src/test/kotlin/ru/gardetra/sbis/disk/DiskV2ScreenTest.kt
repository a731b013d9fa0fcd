/*
 * Drives the screen that DiskPlugin.createDiskFragment builds for a DiskScreenConfig, either quick
 * access or one root, under Robolectric. The open helper starts MainActivity and commits the disk
 * fragment into the app's container frame. Each test then reads or taps the screen through
 * DiskTestApp's texts, click and viewWithText. Effects are checked by reading NativeCoreData
 * tables such as disk_files and disk_roots back, or by the activity and toast Robolectric
 * recorded. The local helpers idle the main looper after each action so assertions see a settled
 * screen, and the @After hook closes the activities after every test.
 */
package ru.gardetra.sbis.disk

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.attachments.ui.R as AttachmentsR
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.disk.DiskTestApp.click
import ru.gardetra.sbis.disk.DiskTestApp.feature
import ru.gardetra.sbis.disk.DiskTestApp.idle
import ru.gardetra.sbis.disk.DiskTestApp.reportedErrors
import ru.gardetra.sbis.disk.DiskTestApp.texts
import ru.gardetra.sbis.disk.DiskTestApp.viewWithText
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.move.DiskMoveAttachmentActivity
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentViewerArgs
import ru.gardetra.sbis.disk.generated.DiskFilesRecords
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.slider.ViewerSliderActivity
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/** DK-7..14: the new disk screen, which the disk plugin makes for a root or for quick access. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiskV2ScreenTest {

    /**
     * Runs after each test, so the activities built by open and by DK-14 are handed to
     * closeActivities.
     */
    @After
    fun close() = closeActivities()

    /**
     * Builds MainActivity from the app's launcher intent and commits the disk fragment for config
     * into the frame id published by the ContainerFrameIdProvider feature. commitNow means the
     * fragment's view exists on return, so callers can read activity.screen at once.
     */
    private fun open(config: DiskScreenConfig): FragmentActivity {
        val intent = DiskTestApp.app.packageManager.getLaunchIntentForPackage(DiskTestApp.app.packageName)
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        // Lets the activity's own start-up work finish before the disk fragment is added over it.
        idle()
        activity.supportFragmentManager.beginTransaction()
            .add(feature(ContainerFrameIdProvider::class.java).containerFrameId, DiskPlugin.createDiskFragment(config))
            .commitNow()
        // Lets the fragment's first load finish, so the list is filled when open returns.
        idle()
        return activity
    }

    /**
     * The disk screen is taken to be the last fragment in the activity's manager, which open
     * placed there. requireView throws if that fragment has no view.
     */
    private val FragmentActivity.screen: View get() = supportFragmentManager.fragments.last().requireView()

    /** Back, as a host activity hands it to its fragment. */
    private fun FragmentActivity.back() {
        (supportFragmentManager.fragments.last() as FragmentBackPress).onBackPressed()
        // Idling after the back press lets the screen redraw before a test reads its texts.
        idle()
    }

    private fun FragmentActivity.search(query: String) {
        // The search field is a ViewGroup whose one direct EditText child gets the query. single()
        // fails if it has none or several, and the cast fails if the id is on a plain view.
        val field = screen.findViewById<View>(AttachmentsR.id.attachmentsui_list_component_search_id)!!
        (field as android.view.ViewGroup).let { group -> (0 until group.childCount).map(group::getChildAt) }
            .filterIsInstance<EditText>().single().setText(query)
        idle()
    }

    /**
     * Builds the UUID by appending id to a fixed prefix, e.g. file("111") asks for the UUID ending
     * in 000000000111. Three-digit ids keep the last group at twelve digits, and !! fails the test
     * when no record has that id.
     */
    private fun file(id: String) = DiskFilesRecords.record(UUID.fromString("d15cf11e-0000-4000-8000-000000000$id"))!!

    @Test
    fun `DK-7 quick access shows the disk header, the roots strip and the favourite and recent files, an unknown root shows nothing`() {
        val activity = open(DiskScreenConfig.QuickAccess())
        val shown = texts(activity.screen)
        // The first nine texts fix the header order: the title, the search icon, the roots strip,
        // then a section heading. "Избранное" occurs twice, once in the strip and once as a
        // section heading.
        assertEquals(listOf("Диск", "⌕", "Мои файлы", "Файлы компании", "Недавние", "Избранное", "Корзина", "Корзина компании", "Избранное"), shown.take(9))
        assertTrue(shown.containsAll(listOf("Photo of the shop", "Недавние", "Invoice March")))

        lateinit var unknown: FragmentActivity
        // The activity is assigned inside the reportedErrors block, hence lateinit, so its screen
        // can still be read after the error list is returned.
        val errors = reportedErrors { unknown = open(DiskScreenConfig.Root("nope")) }
        assertTrue(errors.any { it.message!!.contains("Not found root") })
        // An unknown root must not fall back to showing the files that quick access lists.
        assertFalse(texts(unknown.screen).contains("Invoice March"))
    }

    @Test
    fun `DK-8 a search finds the files by name everywhere, short queries are not sent, back clears the search`() {
        val activity = open(DiskScreenConfig.QuickAccess())
        // "Photo of the shop" does not contain "in", so its still being listed shows that the
        // two-letter query was not sent.
        activity.search("in")
        assertTrue(texts(activity.screen).contains("Photo of the shop"))

        // "invoice" matches both invoices, which sit in different folders (Invoice April is in
        // Docs, see DK-9), whatever the case of their names. It drops the photo.
        activity.search("invoice")
        val found = texts(activity.screen)
        assertTrue(found.containsAll(listOf("Invoice March", "Invoice April")))
        assertFalse(found.contains("Photo of the shop"))

        // Back during a search clears the query instead of leaving the screen, so the quick access
        // content returns.
        activity.back()
        assertTrue(texts(activity.screen).contains("Photo of the shop"))
    }

    @Test
    fun `DK-9 the roots strip, a folder and back lead through the disk, an unknown root is refused`() {
        val activity = open(DiskScreenConfig.QuickAccess())
        click(activity.screen, "Мои файлы")
        val mine = texts(activity.screen)
        // After a root is opened from the strip, the header becomes the back arrow, the root's
        // title, the menu and the search icon.
        assertEquals(listOf("←", "Мои файлы", "⋮", "⌕"), mine.take(4))
        assertTrue(mine.containsAll(listOf("Docs", "Photos", "Invoice March")))
        click(activity.screen, "Docs")
        assertTrue(texts(activity.screen).containsAll(listOf("Docs", "Invoice April")))

        // The first back goes from Docs to the root, the second from the root to quick access,
        // whose strip holds "Корзина компании".
        activity.back()
        assertTrue(texts(activity.screen).contains("Invoice March"))
        activity.back()
        assertTrue(texts(activity.screen).contains("Корзина компании"))

        // A list component is built from the disk DI graph for the current fragment, so
        // onFolderClick can be called with an id that no row carries.
        val component = DiskPlugin.diComponent.diskListComponentFactory.create(activity.supportFragmentManager.fragments.last())
        assertTrue(reportedErrors { component.onFolderClick("nope") }.any { it.message!!.contains("Not found root") })
    }

    @Test
    fun `DK-10 the trash label switches between my and company trash, outside a trash it is refused`() {
        val activity = open(DiskScreenConfig.Root("mytrash"))
        assertTrue(texts(activity.screen).containsAll(listOf("Корзина", "Old notes")))
        // The second text on the screen is taken as the trash label. Tapping it switches from my
        // trash to the company trash, whose "Old plan" then shows.
        click(activity.screen, texts(activity.screen)[1])
        assertTrue(texts(activity.screen).containsAll(listOf("Корзина компании", "Old plan")))

        val mine = open(DiskScreenConfig.Root("mydocs"))
        val component = DiskPlugin.diComponent.diskListComponentFactory.create(mine.supportFragmentManager.fragments.last())
        // idle() runs inside the reportedErrors block, so an error reported from posted work is
        // still collected for the non-trash root.
        assertTrue(reportedErrors { component.onLabelClicked(); idle() }.any { it.message!!.contains("Current root is not trash") })
    }

    @Test
    fun `DK-11 the sort chosen in the root's menu is saved for the root, the menu is hidden while searching`() {
        val activity = open(DiskScreenConfig.Root("commondocs"))
        click(activity.screen, "⋮")
        // The menu opens as a DialogFragment in the disk fragment's child manager, and the sort
        // option is searched in its window's decor view.
        val sheet = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.single() as DialogFragment
        click(sheet.requireDialog().window!!.decorView, "По названию")
        // The choice is checked in storage: the disk_roots row with cloudId commondocs must now
        // hold currentSort "name".
        val root = NativeCoreData.table("disk_roots").map { it.asJsonObject }.single { it.string("cloudId") == "commondocs" }
        assertEquals("name", root.string("currentSort"))

        activity.search("policy")
        // While a search is shown, the menu icon must be gone from the header.
        assertFalse(texts(activity.screen).contains("⋮"))
    }

    @Test
    fun `DK-12 a file action changes the file and shows a success popup, a failed one an error popup`() {
        val activity = open(DiskScreenConfig.Root("commondocs"))
        click(activity.screen, "Contracts")
        // The row's action is found by searching the title view's parent, so the tap hits this
        // file's row only.
        click(viewWithText(activity.screen, "Contract draft")!!.parent as View, "Убрать из избранного")
        // The action is checked on the record itself and on the ending of the latest toast.
        assertFalse(file("111").flag("favorite"))
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Убрано из избранного"))

        val table = NativeCoreData.table("disk_files")
        val scan = file("112")
        // Without its record the favourite action on Price scan fails and shows the error toast.
        // The finally block puts the record back whether or not the assertion passes.
        table.remove(scan)
        try {
            click(viewWithText(activity.screen, "Price scan")!!.parent as View, "В избранное")
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Не удалось добавить в избранное"))
        } finally {
            table.add(scan)
        }
    }

    @Test
    fun `DK-13 a tapped photo opens in the viewer slider among the folder's files and becomes recent`() {
        // The photo must not be recent before it is opened, or the last assertion would prove
        // nothing.
        assertFalse(file("109").flag("recent"))
        val activity = open(DiskScreenConfig.Root("mydocs"))
        click(activity.screen, "Photos")
        click(activity.screen, "Street")
        // The tap starts the viewer as a new activity, which Robolectric records on the
        // application, where nextStartedActivity takes it.
        val intent = shadowOf(DiskTestApp.app).nextStartedActivity
        assertEquals(ViewerSliderActivity::class.java.name, intent.component!!.className)
        val args = intent.getParcelableExtra<ViewerSliderArgs>("viewer_slider_args")!!
        // The slider gets all three of the folder's files and starts at index 1, the tapped
        // Street.
        assertEquals(3, args.viewerArgsList.size)
        assertEquals(1, args.initialPosition)
        // The file becomes recent only after the posted work runs, so the looper is idled before
        // the record is read.
        idle()
        assertTrue(file("109").flag("recent"))
    }

    @Test
    fun `DK-14 files chosen for a move go into the folder picked on the move screen, not into their own folder`() {
        val activity = open(DiskScreenConfig.Root("mydocs"))
        click(activity.screen, "Scans")
        click(activity.screen, "Scan 1")
        val viewer = shadowOf(DiskTestApp.app).nextStartedActivity.getParcelableExtra<ViewerSliderArgs>("viewer_slider_args")!!
        // The move screen is reached through the viewer's args. The first entry carries the move
        // intent factory, which is given the two scans' UUIDs read from their records.
        val moveFactory = (viewer.viewerArgsList.first() as RegularAttachmentViewerArgs).moveScreenIntentFactory!!
        val intent = moveFactory.createIntent(DiskTestApp.app, listOf(file("114"), file("115")).map { UUID.fromString(it.string("id")) })
        // Resolving the intent checks that it targets the disk move activity before that activity
        // is launched.
        val target = DiskTestApp.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DiskMoveAttachmentActivity::class.java.name, target)

        val move = buildActivity(DiskMoveAttachmentActivity::class.java, intent).setup().get()
        idle()
        val screen = move.window.decorView
        assertTrue(texts(screen).containsAll(listOf("Scan 1", "Scan 2")))
        // While the picker shows the files' own folder, Scans, it offers no "Переместить сюда", so
        // files cannot be moved to where they already are.
        assertFalse(texts(screen).contains("Переместить сюда"))

        // Back climbs to the parent folder, then Docs is picked and the move is confirmed.
        click(screen, "←")
        click(screen, "Docs")
        click(screen, "Переместить сюда")
        // distinct() collapses both records' parentId into one value, so a one-element list equal
        // to Docs's id proves that both files moved there.
        assertEquals(listOf("d15cf11e-0000-4000-8000-000000000101"), listOf(file("114"), file("115")).map { it.string("parentId") }.distinct())
        assertTrue(move.isFinishing)
    }
}

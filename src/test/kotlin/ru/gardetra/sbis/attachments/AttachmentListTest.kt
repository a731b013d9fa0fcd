/*
 * Robolectric tests that drive the attachment list screens against the stub data store. They open
 * a local folder through the viewer intent from the plugin feature, move a file with
 * MoveAttachmentFragment, create a folder through the creation dialog, and wire the list component
 * view by hand to record search queries. Outside changes are simulated by pushing events into
 * AttachmentEventManager.eventSubject, and results are read back from NativeCoreData tables. The
 * outcomes therefore depend on what the stub data holds for the numbered uuid records. Polling
 * with waitUntil stands in for fixed delays wherever the code reacts asynchronously.
 */
package ru.gardetra.sbis.attachments

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.attachments.attachment_list.AttachmentListViewerActivity
import ru.gardetra.sbis.attachments.attachment_list.move.MoveAttachmentFragment
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefAttachmentMoveService
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefListStubFactory
import ru.gardetra.sbis.attachments.attachment_list.v2.def.attacher.folder.DiskFolderCreationDialogFragment
import ru.gardetra.sbis.attachments.base.data.event.AttachmentDeletedEvent
import ru.gardetra.sbis.attachments.base.data.event.AttachmentEventManager
import ru.gardetra.sbis.attachments.base.data.event.AttachmentRenamedEvent
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.attachment_list.AttachmentListViewerIntentFactory
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId as ListAttachmentId
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentHeaderVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentSearchVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** AT-1, AT-2, AT-3, AT-11: список вложений папки, перемещение, новая папка, вью списка. */
@RunWith(RobolectricTestRunner::class)
class AttachmentListTest {

    /**
     * Runs after every test and closes the activities it started, so the next test does not find
     * screens left over from this one.
     */
    @After
    fun close() = closeActivities()

    /**
     * Builds AttachmentListViewerActivity from an intent for a LocalFolder made of n as a Long, 1,
     * uuid(n), "Disk" and the folder name, with every action allowed by default. It returns only
     * once the name is among the visible texts, so the caller gets a screen whose first load has
     * already drawn its title.
     */
    private fun openFolder(n: Int, name: String, resolver: AllowedActionResolver = AllowedActionResolver.AlwaysTrue()) =
        buildActivity(
            AttachmentListViewerActivity::class.java,
            feature<AttachmentListViewerIntentFactory>().newAttachmentListViewerIntent(
                app,
                DefAttachmentListComponentConfig(resolver, DefAttachmentListParams(DefAttachmentListEntity.LocalFolder(n.toLong(), 1, uuid(n), "Disk", name)))
            )
        ).setup().also { waitUntil { name in texts(it.get().window.decorView) } }

    @Test
    fun `AT-1 a local folder shows its files, follows a rename made elsewhere and closes when it is deleted`() {
        // Folder 1 is the stub record uuid(1), so the two file titles asserted below must come
        // from stub data stored under that folder.
        val screen = openFolder(1, "Reports").get()
        val shown = texts(screen.window.decorView)
        assertTrue(shown.containsAll(listOf("Reports", "Q1 report", "Q2 report")))

        // The event carries AttachmentId(1, 1, uuid(1)), the same values openFolder passed for n =
        // 1. The test expects the shown title to change to the new name without reopening the
        // screen.
        AttachmentEventManager.eventSubject.onNext(AttachmentRenamedEvent(AttachmentId(1, 1, uuid(1)), "Reports 2024"))
        waitUntil { "Reports 2024" in texts(screen.window.decorView) }

        // A deletion listing the folder's own uuid is expected to finish the viewer activity.
        AttachmentEventManager.eventSubject.onNext(AttachmentDeletedEvent(listOf(uuid(1))))
        waitUntil { screen.isFinishing }
    }

    @Test
    fun `AT-1 the folder menu opens one details sheet however often it is tapped`() {
        val screen = openFolder(1, "Reports").get()
        // "⋮" is the visible text of the folder menu control. withText fails with the list of all
        // visible texts when it is absent.
        val menu = screen.window.decorView.withText("⋮")
        // Both clicks land before idle() runs any queued fragment transaction. The count check
        // below then proves that the second tap did not add a second details sheet.
        menu.performClick()
        menu.performClick()
        idle()
        // single() requires exactly one top-level fragment. The details sheet is looked for in
        // that fragment's child manager by its tag.
        val fragments = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments
        assertEquals(1, fragments.count { it.tag == "attachment_details_fragment_tag" })
    }

    @Test
    fun `AT-2 moving a file goes up from its folder, refuses the source folder and finishes in the parent`() {
        val host = hostActivity()
        // The list starts inside folder uuid(101) "Inbox", which sits in the cloud object
        // uuid(100) "Files". The file being moved is uuid(102).
        val folder = AttachmentListFolder(ListAttachmentId(uuid(101), 0, 0, null, null), "Inbox", null)
        val params = DefAttachmentListParams(DefAttachmentListEntity.CloudObject(uuid(100), "", "Disk", "Files", folder))
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MoveAttachmentFragment.newInstance(params, DefAttachmentMoveService(), listOf(uuid(102))))
            .commitNow()
        waitUntil { "Переместить сюда" in texts(host.window.decorView) }
        val moveHere = host.window.decorView.withText("Переместить сюда")
        // In the file's own folder the move button is expected to be disabled, because moving a
        // file into the folder it is already in is refused.
        assertFalse(moveHere.isEnabled)

        // Clicking the current-folder view goes up one level, to uuid(100). The !! fails the test
        // if no such view exists.
        find(host.window.decorView) { it is CurrentFolderView }!!.performClick()
        waitUntil { moveHere.isEnabled }
        moveHere.performClick()
        waitUntil { host.isFinishing }
        // attachmentRecord searches both attachment tables. The moved file must now name the
        // parent uuid(100) as its catalogId.
        assertEquals(uuid(100).toString(), attachmentRecord(uuid(102))!!.string("catalogId"))
    }

    @Test
    fun `AT-3 a new folder is created in the list's catalog, blank and taken names are refused, names are cleaned`() {
        val host = hostActivity()
        // Folder 200 is the root in which the new folder is created and in which "Archive" is
        // expected to exist already.
        val params = DefAttachmentListParams(DefAttachmentListEntity.LocalFolder(200, 1, uuid(200), "Disk", "Root"))
        DiskFolderCreationDialogFragment.newInstance(host, params).show(host.supportFragmentManager, DiskFolderCreationDialogFragment.TAG)
        // The dialog is shown through a fragment transaction, so the looper is drained before
        // asking Robolectric for the latest dialog.
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(android.R.id.edit)!!
        val create = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        // A whitespace-only name is refused: after the click the dialog stays open.
        input.setText("   ")
        create.performClick()
        idle()
        assertTrue(dialog.isShowing)

        // An input filter strips the angle brackets, so "Arch<iv>e" becomes "Archive", as asserted
        // on the next line.
        input.setText("Arch<iv>e")
        assertEquals("Archive", input.text.toString())
        create.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The stub folder already holds "Archive", so creating it again shows this toast and
        // leaves the dialog open.
        assertEquals("Папка \"Archive\" уже существует", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The field keeps at most 125 characters, so 130 letters are cut to 125.
        input.setText("R".repeat(130))
        assertEquals(125, input.text.length)
        input.setText("Reports")
        create.performClick()
        waitUntil { !dialog.isShowing }
        // The new row is matched by catalogId uuid(200) and title. single() fails on zero matches
        // and on duplicates, and the folder flag is stored as the string "true".
        val created = NativeCoreData.table("local_attachments").map { it.asJsonObject }
            .single { it.string("catalogId") == uuid(200).toString() && it.string("title") == "Reports" }
        assertEquals("true", created.string("folder"))
    }

    @Test
    fun `AT-11 search sends queries of three letters or more, and any query on the IME search action`() {
        val host = hostActivity()
        // The component view is created and configured by hand, without an activity of its own, so
        // the search callbacks can be replaced by a recorder.
        val view = AttachmentListComponentView(host)
        host.setContentView(view)
        // A fresh ViewModelStore keeps the component's view models apart from the host activity's
        // store.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The component is built from DefListStubFactory with a resolver that allows only the MOVE
        // action.
        val component = feature<AttachmentListComponentFactory>().createDefAttachmentListComponent(
            owner, DefAttachmentListComponentSetting(DefListStubFactory()),
            DefAttachmentListComponentConfig(AllowedActionResolver.FromActions(EnumSet.of(AttachmentActionType.MOVE)))
        )
        val queries = mutableListOf<String>()
        // A stub search model that records every query the view forwards and keeps the search
        // field visible.
        val search = object : AttachmentListComponentSearchVM {
            override val searchVisibility = MutableStateFlow(true)
            override val searchQuery = MutableStateFlow("")
            override fun onSearchQueryChanged(query: String) {
                queries += query
            }
        }
        val header = object : AttachmentListComponentHeaderVM {
            override val headerTitle = MutableStateFlow<PlatformSbisString>(PlatformSbisString.Value("Files"))
            override val headerBackButtonVisibility = MutableStateFlow(false)
            override fun onBackClicked() = Unit
        }
        // The vertical pattern needs one item mapper that combines the file mapper and the folder
        // mapper.
        val mapper = AttachmentVerticalItemVMMapper(
            AttachmentVerticalFileVMMapper(host, AttachmentPreviewSourcesFactory(host)), AttachmentVerticalFolderVMMapper(host)
        )
        // The component itself fills several roles of the collection config, including the source
        // of resetStateEvent.
        view.configure(
            AttachmentListComponentView.Config(
                header, search, null,
                AttachmentListCollectionView.Config(
                    component.collectionVM, AttachmentListCollectionViewPattern.Vertical(mapper, component, component),
                    component, false, resetStateEvent = component
                )
            )
        )
        idle()
        // The first EditText found depth-first is the search field.
        val field = find(view) { it is EditText } as EditText
        // Trace of the edits: "ab" has only two letters and is not sent, "abc" is sent, and
        // clearing to "" is sent. The second "ab" is sent only by the IME search action, which
        // gives ["abc", "", "ab"].
        field.setText("ab")
        field.setText("abc")
        field.setText("")
        field.setText("ab")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("abc", "", "ab"), queries)
    }
}

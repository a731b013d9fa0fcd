/*
 * Opens the attachment list viewer for a local folder, opens the folder's details through the "⋮"
 * menu, and drives the details' action grid. The grid covers link, rename, signing, access, delete
 * and encryption recipients. openDetails builds the activity from the viewer intent factory
 * feature with an AlwaysTrue action resolver and stores it in screen. It returns the details
 * fragment's view once its "Удалить" action is shown. Results are checked on screen, in dialogs
 * and toasts, and in the stub data through attachmentRecord and NativeCoreData tables.
 */
package ru.gardetra.sbis.attachments

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.attachments.attachment_list.AttachmentListViewerActivity
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.attachment_list.AttachmentListViewerIntentFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsFragment
import ru.gardetra.sbis.attachments.details.presentation.view.AttachmentActionsGridView
import ru.gardetra.sbis.attachments.details.presentation.viewmodel.AttachmentActionVM
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantsFragment
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** AT-4, AT-5, AT-8: реквизиты папки из меню списка, действия над ней и ссылка на неё. */
@RunWith(RobolectricTestRunner::class)
class AttachmentDetailsTest {

    @After
    fun close() = closeActivities()

    /**
     * Set by each openDetails call, and a later call replaces it; reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: AttachmentListViewerActivity

    /** Список папки [n] с названием [name] и открытые из его меню реквизиты. */
    private fun openDetails(n: Int, name: String): View {
        // Folder n is passed both as the numeric id and as uuid(n), so the same n finds its record
        // in attachmentRecord later.
        screen = buildActivity(
            AttachmentListViewerActivity::class.java,
            feature<AttachmentListViewerIntentFactory>().newAttachmentListViewerIntent(
                app,
                DefAttachmentListComponentConfig(
                    AllowedActionResolver.AlwaysTrue(),
                    DefAttachmentListParams(DefAttachmentListEntity.LocalFolder(n.toLong(), 1, uuid(n), "Disk", name))
                )
            )
        ).setup().get()
        // The folder's name appearing in the window marks the list as loaded before the menu is
        // tapped.
        waitUntil { name in texts(screen.window.decorView) }
        screen.window.decorView.withText("⋮").performClick()
        lateinit var details: Fragment
        waitUntil {
            // The details fragment can sit in a child fragment manager, so the whole tree is
            // searched; return@waitUntil false keeps polling while it is absent.
            details = allFragments(screen.supportFragmentManager.fragments).firstOrNull { it is AttachmentDetailsFragment } ?: return@waitUntil false
            details.view?.let { "Удалить" in texts(it) } == true
        }
        return details.requireView()
    }

    /**
     * Depth first, with each fragment listed before the fragments of its child manager.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** Нажать действие [title] сетки действий. */
    private fun View.action(title: String) {
        (withText(title).parent as View).performClick()
        // The cell is the title's parent, so the click goes to the whole cell; idle then runs what
        // the click queued.
        idle()
    }

    /**
     * The cast throws ClassCastException if the latest dialog is not an appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun `AT-8 details of a signed folder show its signatures and a two-column action grid`() {
        val details = openDetails(501, "Signed acts")
        waitUntil {
            texts(details).containsAll(listOf("Signed acts", "ООО Ромашка", "7701234567", "Петрова Анна", "Иванов Олег", "500100732259"))
        }
        val grid = find(details) { it is AttachmentActionsGridView } as AttachmentActionsGridView
        // Each cell's title is the second visible text in that cell, and the cells must appear in
        // exactly this order.
        assertEquals(
            listOf("Ссылка на файл", "Переименовать", "Подписать", "Предоставить доступ", "Удалить"),
            (0 until grid.childCount).map { texts(grid.getChildAt(it))[1] }
        )
    }

    @Test
    fun `AT-8 an action click is ignored until the grid has a model and a handler`() {
        val grid = AttachmentActionsGridView(hostActivity())
        var clicks = 0
        // setActionsVMs runs before any handler is assigned, and the test expects neither click,
        // before or after the assignment, to reach the handler.
        grid.setActionsVMs(listOf(AttachmentActionVM(AttachmentActionType.RENAME, SbisMobileIcon.Icon.smi_navBarRename, "Rename")))
        grid.getChildAt(0).performClick()
        grid.actionClickHandler = ru.gardetra.sbis.attachments.ui.view.clickhandler.AttachmentActionClickHandler { _, _ -> clicks++ }
        grid.getChildAt(0).performClick()
        assertEquals(0, clicks)
    }

    @Test
    fun `AT-4 rename takes a cleaned name, renames the folder and the list's title follows`() {
        val details = openDetails(301, "Contracts")
        details.action("Переименовать")
        idle()
        val dialog = latestDialog()
        val input = dialog.findViewById<EditText>(android.R.id.edit)!!
        assertEquals("Contracts", input.text.toString())
        // The colon is stripped as the text is set, so the field already reads "Contracts 2024"
        // before confirming.
        input.setText("Contracts: 2024")
        assertEquals("Contracts 2024", input.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { "Contracts 2024" in texts(screen.window.decorView) }
        // The stored title must change as well, not only the list's title on screen.
        assertEquals("Contracts 2024", attachmentRecord(uuid(301))!!.string("title"))
        assertEquals("✓ Переименовано", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `AT-4 delete asks first, then deletes the folder with its files and the list closes`() {
        val details = openDetails(302, "Drafts")
        details.action("Удалить")
        idle()
        val dialog = latestDialog()
        // The message is found by android.R.id.message inside the dialog's window and must quote
        // the folder's name.
        assertEquals("Удалить «Drafts»?", find(dialog.window!!.decorView) { it is android.widget.TextView && it.id == android.R.id.message }
            .let { (it as android.widget.TextView).text.toString() })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
        assertNull(attachmentRecord(uuid(302)))
        // uuid(303) is expected to be deleted together with folder 302.
        assertNull(attachmentRecord(uuid(303)))
    }

    @Test
    fun `AT-4 without signing and recipient selection screens, sign and grant access are logged and ignored`() {
        val details = openDetails(501, "Signed acts")
        // The count of dialogs shown so far is taken first, so the check after the two actions
        // compares against the dialogs this test already opened.
        val dialogs = ShadowDialog.getShownDialogs().size
        details.action("Подписать")
        details.action("Предоставить доступ")
        idle()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun `AT-9 an encrypted file's details list the people it is encrypted for`() {
        openDetails(601, "Secret").action("Получатели")
        waitUntil {
            val participants = allFragments(screen.supportFragmentManager.fragments)
                .firstOrNull { it is EncryptionParticipantsFragment }?.view ?: return@waitUntil false
            // The list must match exactly, in order, with a person's company on a second line of
            // the same text.
            texts(participants) == listOf("Петрова Анна\nООО Ромашка", "Сидоров Пётр")
        }
    }

    @Test
    fun `AT-5 the switch makes the link public, Copy puts it on the clipboard`() {
        val details = openDetails(401, "Price lists")
        details.action("Ссылка на файл")
        lateinit var switcher: CompoundButton
        waitUntil {
            // The switch counts only once shown and enabled, because the link's state loads after
            // the action is tapped.
            switcher = find(details) { it is CompoundButton && it.isShown } as? CompoundButton ?: return@waitUntil false
            switcher.isEnabled
        }
        assertFalse(switcher.isChecked)
        switcher.performClick()
        // After the click the switch must come back both checked and enabled once the change is
        // saved.
        waitUntil { switcher.isChecked && switcher.isEnabled }
        // single requires exactly one link row for folder 401, and its public flag is stored as
        // the string "true".
        val record = NativeCoreData.table("attachment_links").map { it.asJsonObject }.single { it.string("attachId") == uuid(401).toString() }
        assertEquals("true", record.string("public"))
        details.withText("Копировать ссылку").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://disk.example/s/price-lists", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `AT-5 without the right the switch is disabled, offline the screen shows the no-connection stub`() {
        val details = openDetails(402, "Company files")
        details.action("Ссылка на файл")
        waitUntil { find(details) { it is CompoundButton && it.isShown } != null }
        // Folder 402's link is already public, yet without the right to change it the switch stays
        // disabled.
        val switcher = find(details) { it is CompoundButton } as CompoundButton
        assertTrue(switcher.isChecked)
        assertFalse(switcher.isEnabled)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the app is offline for the second openDetails, which replaces
        // screen with a new activity.
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = openDetails(402, "Company files")
        offline.action("Ссылка на файл")
        waitUntil { app.getString(ru.gardetra.sbis.design.stubview.R.string.stub_view_no_connection_title) in texts(offline) }
        // Offline, the stub replaces the link content, so the switch must not be shown.
        assertFalse(find(offline) { it is CompoundButton }!!.isShown)
    }
}

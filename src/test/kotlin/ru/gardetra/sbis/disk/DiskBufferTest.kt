/*
 * Tests the disk buffer under Robolectric: the buffer screen and its files picker, the
 * notification shown for an "open buffer" push, adding files from other modules, the buffer list
 * component, and the list entities the disk plugin gives to other modules. The tests work through
 * the DiskTestApp helpers and read and seed the NativeCoreData stub tables directly. The h1600dp
 * qualifier gives a tall screen, so more of each list is laid out. After each test the activities
 * are closed and the session is logged out, since DK-17 signs in as a guest.
 */
package ru.gardetra.sbis.disk

import android.app.NotificationManager
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DiskAttachmentListEntityFactory
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.disk.DiskTestApp.click
import ru.gardetra.sbis.disk.DiskTestApp.feature
import ru.gardetra.sbis.disk.DiskTestApp.idle
import ru.gardetra.sbis.disk.DiskTestApp.reportedErrors
import ru.gardetra.sbis.disk.DiskTestApp.texts
import ru.gardetra.sbis.disk.DiskTestApp.viewWithText
import ru.gardetra.sbis.disk.decl.DiskActivityIntentFactory
import ru.gardetra.sbis.disk.decl.buffer.AddToBufferUseCase
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.ui.DiskActivity
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferActivity
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.DiskBufferConfig
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities

/** DK-15..18, DK-22: the disk buffer screen, its push, and what the disk plugin offers other modules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiskBufferTest {

    /**
     * Logging out keeps the guest login of DK-17 from carrying into later tests.
     */
    @After
    fun signOut() {
        closeActivities()
        CoreSession.logout()
    }

    /**
     * The titles of the stub buffer table, with a missing title read as an empty string.
     */
    private fun buffer(): List<String> = NativeCoreData.table("buffer_files").map { it.asJsonObject.string("title").orEmpty() }

    /**
     * The intent carries the config into the activity, and idle() lets its fragment and picker
     * start.
     */
    private fun openBuffer(config: DiskBufferConfig): DiskBufferActivity =
        buildActivity(DiskBufferActivity::class.java, DiskBufferActivity.createIntent(DiskTestApp.app, config))
            .setup().get().also { idle() }

    @Test
    fun `DK-15 the buffer opens with its files and the picker, a file's delete removes it from the buffer`() {
        DiskTestApp.fillGallery()
        // Seeds one file that is already in the buffer before the screen opens.
        NativeCoreData.table("buffer_files").add(com.google.gson.JsonParser.parseString(
            """{ "attachId": "d15cb0ff-0000-4000-8000-000000000015", "title": "Old receipt", "fileExtension": "pdf", "folder": false }"""
        ))
        // isStartAttachProcess opens the files picker as soon as the screen starts, which the next
        // assertion checks.
        val activity = openBuffer(DiskBufferConfig(isStartAttachProcess = true))
        val fragment = activity.supportFragmentManager.fragments.single()
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(FilesPickerFragment.TAG))
        DiskTestApp.pickPhoto(fragment, 0)
        val screen = activity.window.decorView
        // The screen shows the picked photo, the seeded file and the text "2" together.
        assertTrue(texts(screen).containsAll(listOf("Scan of the receipt", "Old receipt", "2")))

        // Clicks the row holding the title, then the action labelled "Удалить"; the file must
        // leave both the stub table and the screen.
        click(viewWithText(screen, "Old receipt")!!.parent as View, "Удалить")
        assertFalse(buffer().contains("Old receipt"))
        assertFalse(texts(screen).contains("Old receipt"))

        val params = BufferListParams(false)
        // A createFolder call on the buffer service is expected to report at least one error
        // through reportedErrors.
        assertTrue(reportedErrors { kotlinx.coroutines.runBlocking { DiskPlugin.diComponent.bufferAttachService.createFolder(params, "New") } }.isNotEmpty())
    }

    @Test
    fun `DK-16 an 'open buffer' push shows a notification that opens the buffer, not while the buffer tab is on screen`() {
        // The plugin's own push handling is off, so the test feeds messages to the controller
        // directly.
        assertFalse(DiskPlugin.customizationOptions.pushMessageHandlerEnabled)
        val controller = DiskPlugin.diComponent.diskNotificationController
        // The disk's singletons outlive the apps of earlier tests, whose disk screens were never stopped.
        controller.unlockOpenBufferNotifications()
        val manager = DiskTestApp.app.getSystemService(NotificationManager::class.java)!!
        // The first push type that is not OPEN_BUFFER_DISK shows no notification.
        controller.process(PushNotificationMessage(PushType.values().first { it != PushType.OPEN_BUFFER_DISK }, "Другое", "Текст"))
        assertEquals(0, manager.activeNotifications.size)

        controller.process(PushNotificationMessage(PushType.OPEN_BUFFER_DISK, "Буфер", "Добавьте файлы с телефона"))
        val shown = manager.activeNotifications.single()
        // The shadow of the pending intent gives back the intent it wraps, which must target the
        // buffer activity.
        val intent = shadowOf(shown.notification.contentIntent).savedIntent
        assertEquals(DiskBufferActivity::class.java.name, intent.component!!.className)
        // Starting that intent opens the buffer with its files picker already shown.
        val buffer = buildActivity(DiskBufferActivity::class.java, intent).setup().get()
        idle()
        assertNotNull(buffer.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag(FilesPickerFragment.TAG))
        // Clears the notification so the later counts start from zero.
        manager.cancelAll()

        // Builds disk args with the buffer as the active tab; while that activity is started, the
        // push is suppressed, and after stop() it is shown again.
        val args = feature(DiskParamsBuilderFactory::class.java).create().activeTabs { buffer().activeBuffer() }.build()
        val disk = buildActivity(DiskActivity::class.java, feature(DiskActivityIntentFactory::class.java).createDiskActivityIntent(DiskTestApp.app, args)).setup()
        idle()
        controller.process(PushNotificationMessage(PushType.OPEN_BUFFER_DISK, "Буфер", "Добавьте файлы с телефона"))
        assertEquals(0, manager.activeNotifications.size)
        disk.stop()
        controller.process(PushNotificationMessage(PushType.OPEN_BUFFER_DISK, "Буфер", "Добавьте файлы с телефона"))
        assertEquals(1, manager.activeNotifications.size)
    }

    @Test
    fun `DK-17 files added to the buffer by another module are in it with a toast, a demo account adds nothing`() {
        val useCase = feature(AddToBufferUseCase::class.java)
        // The file's title in the buffer is its name without the extension, "Invoice copy".
        val file = File(DiskTestApp.app.cacheDir, "Invoice copy.pdf").apply { writeText("%PDF") }
        useCase.addFilesToBuffer(listOf(Uri.fromFile(file).toString()))
        idle()
        assertTrue(buffer().contains("Invoice copy"))
        assertEquals("Файл добавлен в буфер", ShadowToast.getTextOfLatestToast())

        // Signing in as the guest makes the account a demo one, so the next add is refused with a
        // toast and nothing reaches the table.
        AuthService.instance().authByLogin("guest", "Guest0!")
        val other = File(DiskTestApp.app.cacheDir, "Guest file.pdf").apply { writeText("%PDF") }
        useCase.addFilesToBuffer(listOf(Uri.fromFile(other).toString()))
        idle()
        assertFalse(buffer().contains("Guest file"))
        assertEquals("На демо-аккаунте добавлять файлы в буфер нельзя", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `DK-18 the buffer list component of other modules lists the buffer and offers the gallery to add files`() {
        // A bare FragmentActivity hosts an owner fragment, and the component opens its picker in
        // that fragment's child manager.
        val activity = buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val owner = androidx.fragment.app.Fragment()
        activity.supportFragmentManager.beginTransaction().add(owner, "owner").commitNow()
        val component = feature(BufferListComponentFactory::class.java).createBufferListComponent(owner, false)
        // params are set before startAttachProcess, which opens the files picker.
        component.params = BufferListParams(false)
        component.startAttachProcess()
        idle()
        val picker = owner.childFragmentManager.findFragmentByTag(FilesPickerFragment.TAG) as FilesPickerFragment
        assertTrue(texts(picker.requireView()).contains("Галерея"))
    }

    @Test
    fun `DK-22 the disk hands other modules its sections as list objects and a buffer documents provider`() {
        // The my-files entity is a CloudObject whose registry id, title and root id are fixed
        // values; the recent entity differs only in what the test reads as its title.
        val mine = feature(DiskAttachmentListEntityFactory::class.java).createMyDiskEntity() as DefAttachmentListEntity.CloudObject
        assertEquals("mydocs", mine.registryId)
        assertEquals("Мои файлы на Диске", mine.title)
        assertEquals("d15ca77a-0000-4000-8000-000000000001", mine.rootId.toString())
        assertEquals("Недавние", (feature(DiskAttachmentListEntityFactory::class.java).createRecentDiskEntity() as DefAttachmentListEntity.CloudObject).title)
        assertNotNull(feature(BufferDocumentsProvider::class.java))
    }
}

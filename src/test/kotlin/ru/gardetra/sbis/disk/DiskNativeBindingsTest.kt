/*
 * Checks the disk's TextFileWriter and the native core's generated bindings against the app as the
 * tests start it. The writer gets its storage from the InternalStorageProvider feature. The other
 * tests call singletons directly: InternalApi and ContentStorageApi for the content cache,
 * AuthOptions and InterfaceAuthRouter for sign-in options, and NavigationService for the menu.
 * Their values come from records in NativeCoreData. DK-25 edits one such record in place and
 * restores it in finally, so that later tests see it whole.
 */
package ru.gardetra.sbis.disk

import java.io.File
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthOptions
import ru.gardetra.sbis.desktop.iauth_service.generated.InterfaceAuthRouter
import ru.gardetra.sbis.desktop.navigation.generated.NavigationService
import ru.gardetra.sbis.disk.base.util.TextFileWriter
import ru.gardetra.sbis.diskmobile.generated.ContentStorageApi
import ru.gardetra.sbis.diskmobile.generated.ContentType
import ru.gardetra.sbis.diskmobile.generated.InternalApi
import ru.gardetra.sbis.storage.contract.InternalStorageProvider

/** DK-23..26: the disk's file writer and the native core's cache, auth and navigation bindings. */
@RunWith(RobolectricTestRunner::class)
class DiskNativeBindingsTest {

    /**
     * A getter, so each use builds a new writer over the storage the feature currently gives.
     */
    private val writer get() = TextFileWriter(DiskTestApp.feature(InternalStorageProvider::class.java).sbisInternalStorage)

    @Test
    fun `DK-23 a url shortcut is written to the app cache, a path that can't be made gives null`() {
        // The writer appends ".url" to the name and writes into the app's cache dir. parseUrlFile
        // reading the address back shows that the core understands the written format.
        val file = writer.writeTextFileWithUrl("link", "https://x.example")!!
        assertEquals(File(DiskTestApp.app.cacheDir, "link.url"), file)
        assertEquals("https://x.example", InternalApi.parseUrlFile(file.path))
        // writeTextFile appends ".txt", so "plain" becomes plain.txt in the same cache dir. also()
        // runs the write before readText opens the file.
        assertEquals("note", File(DiskTestApp.app.cacheDir, "plain.txt").also { writer.writeTextFile("plain", "note") }.readText())

        // The cache has no "missing-folder", so the file can't be made and the writer returns null
        // instead of throwing.
        assertNull(writer.writeTextFile("missing-folder/name", "text"))
    }

    @Test
    fun `DK-24 a file put into the native cache is found, read, copied and removed`() {
        val id = UUID.randomUUID()
        val source = File(DiskTestApp.app.cacheDir, "scan.pdf").apply { writeText("pdf body") }
        val cached = InternalApi.toCache(id, ContentType.ORIGINAL, source.path, null)
        // The returned path must lie under cachePath, so the copy sits in the core's cache under
        // this id.
        assertTrue(cached.startsWith(InternalApi.cachePath()!!))

        val storage = ContentStorageApi.instance()
        assertEquals(cached, storage.getFile(id)!!.pathOriginal)
        assertArrayEquals("pdf body".toByteArray(), storage.readFile(id))
        val target = File(DiskTestApp.app.filesDir, "copies").apply { mkdirs() }
        storage.createFileCopy(id, target.path, "copy.pdf")
        assertEquals("pdf body", File(target, "copy.pdf").readText())
        // Given one known id and one random id, the map holds only the known one: unknown ids are
        // left out, not mapped to null.
        assertEquals(setOf(id), storage.getFiles(arrayListOf(id, UUID.randomUUID())).keys)

        storage.removeFiles(arrayListOf(id))
        // After removeFiles, both lookup and read give null for the id instead of throwing.
        assertNull(storage.getFile(id))
        assertNull(storage.readFile(id))
    }

    @Test
    fun `DK-25 auth options come from the core's record, the ESIA address is required`() {
        val options = AuthOptions.instance()
        // These values all come from the auth_options record in the stub data that the next block
        // edits.
        assertEquals(listOf("Corporate SSO", "Partner ID"), options.getSsoProviders().map { it.name })
        assertEquals(listOf("https://partner.example/auth"), options.findSsoProviders("partner").map { it.url })
        assertEquals("https://esia.example/login", options.getEsiaUrl())
        assertTrue(options.authFlag("sso"))
        // "other" matches no app, so only the known app's info comes back.
        assertEquals(listOf("Sample shop"), options.getAppsInfo(hashSetOf("shop", "other")).map { it.title })
        assertEquals(listOf("ru", "en"), options.supportedLanguages("shop").map { it.code })
        assertNull(options.restrictionClient())
        InterfaceAuthRouter.instance().acceptClientChange()

        // The test relies on the table handing back the same JsonObject that getEsiaUrl reads.
        // Removing the field here is what makes the next call fail.
        val record = ru.gardetra.sbis.stubs.NativeCoreData.table("auth_options")[0].asJsonObject
        val esia = record.remove("esiaUrl")
        try {
            options.getEsiaUrl()
            // Reached only if getEsiaUrl returned. AssertionError isn't an SbisException, so the
            // catch below lets it through.
            throw AssertionError("no ESIA address, no error")
        } catch (e: SbisException) {
            assertTrue(e.message!!.contains("esiaUrl"))
        } finally {
            // Runs even when an assertion fails, so the record keeps its esiaUrl for other tests.
            record.add("esiaUrl", esia)
        }
    }

    @Test
    fun `DK-26 the navigation menu is a tree of the core's items, pages and frames by id`() {
        val service = NavigationService.instance()
        // single() fails unless the root has exactly one child.
        val disk = service.root().children.single()
        assertEquals("Диск", disk.title)
        assertEquals(listOf("Мои файлы", "Файлы компании"), disk.children.map { it.title })

        val page = service.getPage("disk-my")!!
        // A page points to its frame through frameId, and frameBody gives that frame's markup.
        assertEquals("<div>Мои файлы</div>", service.frameBody(page.frameId!!))
        assertNull(service.getPage("unknown"))
        // Unknown page and frame ids give null rather than an error.
        assertNull(service.frameBody(UUID.randomUUID()))
    }
}

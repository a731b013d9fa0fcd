/*
 * Robolectric tests of AttachmentsLoadingManager, which is taken from the plugin feature on every
 * use. They cover downloading a registered source file, uploading a local file, and stopping an id
 * the manager does not know. Each test subscribes to the state stream with collect before starting
 * the operation, then polls with waitUntil until a terminal state arrives. Stub data is seeded
 * into the loader_sources table and checked in local_attachments.
 */
package ru.gardetra.sbis.attachments

import com.google.gson.JsonObject
import java.io.File
import java.nio.file.Files
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.loading.decl.request.DefaultDownloadRequest
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadActionType
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadModel
import ru.gardetra.sbis.attachments.loading.decl.request.UploadModel
import ru.gardetra.sbis.attachments.loading.decl.request.UploadRequest
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadCancel
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadCompleted
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadInProcessing
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadState
import ru.gardetra.sbis.attachments.loading.decl.state.UploadCancel
import ru.gardetra.sbis.attachments.loading.decl.state.UploadCompleted
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** AT-7: скачивание и загрузка файлов с прогрессом, остановка, кэш. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsLoadingTest {

    /**
     * A getter, so the feature is looked up through the plugin manager on each access.
     */
    private val manager get() = feature<AttachmentsLoadingManager>()

    /**
     * Returns a list that the subscription made here appends every emitted value to, in emission
     * order.
     */
    private fun <T> collect(source: io.reactivex.Observable<T>) = mutableListOf<T>().also { source.subscribe { value -> it += value } }

    @Test
    fun `AT-7 a DOCX downloads as a PDF copy with progress, then comes from the cache`() {
        val source = Files.createTempFile("report", ".docx").toFile().apply { writeText("quarterly report") }
        val objId = UUID.randomUUID().toString()
        // Registers the temp file as a loader source under objId. The DownloadModel below links to
        // this row by passing objId as appliedId.
        NativeCoreData.table("loader_sources").add(JsonObject().apply {
            addProperty("id", objId)
            addProperty("path", source.path)
        })
        val target = Files.createTempDirectory("downloads").toFile()
        val model = DownloadModel(AttachmentId(0, appliedId = objId), UUID.randomUUID(), "Report.docx", "Report.docx")
        // The request saves the file into target, passing "ВнешнийДокумент" and an empty string as
        // they stand.
        val request = DefaultDownloadRequest(model, "ВнешнийДокумент", "", DownloadActionType.SAVE, target)
        val states = collect(manager.downloadStates())
        manager.download(request).subscribe()
        waitUntil { states.lastOrNull() is DownloadCompleted }
        // Progress is expected in four steps of 25, ending at 100 just before DownloadCompleted.
        assertEquals(listOf(25, 50, 75, 100), states.filterIsInstance<DownloadInProcessing>().map { it.progress })
        val completed = states.last() as DownloadCompleted
        // The saved copy keeps the base name and takes a .pdf extension, so "Report.docx" is saved
        // as Report.pdf in target. Its content stays the source text.
        assertEquals(File(target, "Report.pdf").path, completed.path)
        assertEquals("quarterly report", File(completed.path).readText())

        var cachePath = ""
        // The cache is looked up by the model's downloadId, and the test waits until it reports
        // the PDF path.
        manager.getCachePath(model.downloadId).subscribe { path -> cachePath = path }
        waitUntil { cachePath.endsWith("Report.pdf") }

        val copyTarget = Files.createTempDirectory("copies").toFile()
        var again: DownloadState? = null
        // The same request with a new destination is expected to complete from the cache. The
        // first state it delivers is already DownloadCompleted, with a path inside copyTarget.
        manager.download(request.copy(destination = copyTarget)).subscribe { download -> again = download.state }
        waitUntil { again != null }
        assertEquals(File(copyTarget, "Report.pdf").path, (again as DownloadCompleted).path)
    }

    @Test
    fun `AT-7 a file uploads into its folder with progress, an unknown scheme is refused`() {
        val file = Files.createTempFile("price", ".xlsx").toFile().apply { writeText("prices") }
        val states = collect(manager.uploadStates())
        val folder = UUID.randomUUID().toString()
        manager.upload(UploadRequest(UploadModel("file://${file.path}", "Prices.xlsx", file.length()), folder)).subscribe()
        waitUntil { states.lastOrNull() is UploadCompleted }
        val fileId = (states.last() as UploadCompleted).fileId
        // The uploaded row is found by the fileId reported in UploadCompleted. Its title drops the
        // extension, so "Prices.xlsx" is stored as "Prices", and its catalogId is the folder given
        // in the request.
        val record = NativeCoreData.table("local_attachments").map { it.asJsonObject }.single { it.string("attachId") == fileId }
        assertEquals(folder, record.string("catalogId"))
        assertEquals("Prices", record.string("title"))

        var error: Throwable? = null
        // An ftp URI is rejected through the error callback of the subscription, not through a
        // state, and the message starts with "Unknown uri scheme".
        manager.upload(UploadRequest(UploadModel("ftp://files.example/prices.xlsx", "prices.xlsx", 6), folder)).subscribe({}, { error = it })
        waitUntil { error != null }
        assertTrue(error!!.message!!.startsWith("Unknown uri scheme"))
    }

    @Test
    fun `AT-7 stopping an unknown load cancels it on both streams`() {
        // A random id that no download or upload uses.
        val id = UUID.randomUUID()
        val downloads = collect(manager.downloadStates())
        val uploads = collect(manager.uploadStates())
        manager.stop(id).subscribe()
        waitUntil { downloads.isNotEmpty() && uploads.isNotEmpty() }
        // stop is expected to emit exactly one cancel on each stream, carrying the same id.
        // single() fails on any further emission.
        assertTrue((downloads.single() as DownloadCancel).id == id && (uploads.single() as UploadCancel).id == id)
    }
}

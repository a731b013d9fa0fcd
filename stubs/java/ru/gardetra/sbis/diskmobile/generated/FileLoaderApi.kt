// Stand-in for the native core's file loader (binding ru.gardetra.sbis.diskmobile.generated): a
// download copies the bytes of its source file - a local file for a file:// address, otherwise the
// file of the table "loader_sources" ({"id": the file or object id the task names, "path"}) of
// NativeCoreData - into the content cache (LocalContentStorageApi) and the task's folder; an upload
// reads a file path or a content:// address (through the stream resolver) and adds the file to the
// attachments of its parent folder (table "local_attachments"). Both report progress in quarters,
// then success or failure, as loader events on a background thread.
package ru.gardetra.sbis.diskmobile.generated

import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.string

/** Загрузчик файлов. */
class FileLoaderApi private constructor() {

    private val events = NativeEvent<LoaderEventCallback>()
    private val worker = Executors.newSingleThreadExecutor()
    private val stopped = ConcurrentHashMap.newKeySet<UUID>()
    private val failed = ConcurrentHashMap<UUID, DownloadParams>()

    /** События загрузчика. */
    fun loaderEvent(): NativeEvent<LoaderEventCallback> = events

    /** Скачать файл по [params]. */
    fun download(params: DownloadParams) {
        stopped.remove(params.id)
        worker.execute { runDownload(params) }
    }

    /** Загрузить файл по [params]. */
    fun upload(params: UploadParams) {
        val id = requireNotNull(params.attachId)
        stopped.remove(id)
        worker.execute { runUpload(id, params) }
    }

    /** Остановить задачу [id]: событий о ней больше не будет. */
    fun stopTask(id: UUID) {
        stopped += id
    }

    /** Перезапустить неудавшееся скачивание [id]; false - такого нет. */
    fun restartTask(id: UUID): Boolean = failed.remove(id)?.also(::download) != null

    private fun runDownload(params: DownloadParams) {
        val source = sourceOf(params.opParams.value)
        if (source == null || !source.exists()) {
            failed[params.id] = params
            emit("OnDownloadOperationFailed", params.id, "Status" to OperationErrorCode.NOT_FOUND.ordinal.toString())
            return
        }
        if (!progress("OnDownloadOperationProgress", params.id)) return
        val name = if (params.opParams.value is DownloadPdfTaskParams) "${params.fileName.substringBeforeLast('.')}.pdf" else params.fileName
        val cached = LocalContentStorageApi.INSTANCE.toCache(params.id, source.path, name)
        val result = params.pathTo?.let { dir -> File(cached).copyTo(File(dir, name), overwrite = true).path } ?: cached
        emit("OnDownloadOperationSuccess", params.id, "LocalUrl" to result)
    }

    private fun runUpload(id: UUID, params: UploadParams) {
        val bytes = if (params.uriStr.startsWith("content")) {
            streamResolver?.openStream(params.uriStr)?.use { it.readBytes() }
        } else {
            File(params.uriStr).takeIf(File::exists)?.readBytes()
        }
        if (bytes == null) {
            emit("OnUploadOperationFailed", id, "Status" to OperationErrorCode.NOT_FOUND.ordinal.toString())
            return
        }
        if (!progress("OnUploadOperationProgress", id)) return
        val fileId = UUID.randomUUID().toString()
        NativeCoreData.table("local_attachments").add(JsonObject().apply {
            addProperty("attachId", fileId)
            params.parentId?.let { addProperty("catalogId", it) }
            addProperty("title", params.fileName.substringBeforeLast('.'))
            addProperty("fileExtension", params.fileName.substringAfterLast('.', ""))
            addProperty("size", bytes.size)
            addProperty("folder", false)
        })
        emit("OnUploadOperationSuccess", id, "FileId" to fileId, "VersionId" to "1")
    }

    /** Прогресс задачи [id] по четвертям; false - задачу остановили. */
    private fun progress(event: String, id: UUID): Boolean {
        for (percent in listOf(25, 50, 75, 100)) {
            if (id in stopped) return false
            emit(event, id, "Progress" to percent.toString())
        }
        return id !in stopped
    }

    private fun sourceOf(task: Any?): File? {
        val key = when (task) {
            is DownloadUrlTaskParams -> task.url.takeIf { it.startsWith("file://") }?.let { return File(it.removePrefix("file://")) } ?: task.url
            is DownloadDiskTaskParams -> task.fileId
            is DownloadPdfTaskParams -> task.objId
            is DownloadDecryptTaskParams -> task.id
            is DownloadPrintFormTaskParams -> task.fileId
            is DownloadFedViewTaskParams -> task.objId
            is DownloadSabydocTaskParams -> task.fileId
            else -> return null
        }
        return NativeCoreData.table("loader_sources").map { it.asJsonObject }
            .firstOrNull { it.string("id") == key }?.string("path")?.let(::File)
    }

    private fun emit(event: String, id: UUID, vararg params: Pair<String, String>) {
        if (id in stopped) return
        val values = hashMapOf("Id" to id.toString(), *params)
        events.emit { it.onEvent(event, values) }
    }

    companion object {
        private val instance = FileLoaderApi()

        /** Конвертер адресов content:// в потоки (задаёт InternalApi.setStreamResolver). */
        @Volatile
        internal var streamResolver: UriToStreamResolver? = null

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): FileLoaderApi = instance
    }
}

/** Событие загрузчика [eventName] с параметрами [eventParams]. */
fun interface LoaderEventCallback {
    fun onEvent(eventName: String, eventParams: HashMap<String, String>)
}

/** Код ошибки операции загрузчика. */
enum class OperationErrorCode {
    UNKNOWN,
    NO_INTERNET,
    NOT_FOUND,
    ACCESS_DENIED,
    PRINT_FORM_GENERATION_FAILED
}

/** Журнал загрузчика. */
class LoaderLogger private constructor() {
    companion object {
        private val instance = LoaderLogger()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): LoaderLogger = instance
    }
}

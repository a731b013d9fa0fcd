// Stand-in for the native content cache behind ContentStorageApi and InternalApi (binding
// ru.gardetra.sbis.diskmobile.generated): files put into the cache are copied into a folder of the
// temporary directory, one subfolder a file id, and read, copied and removed from there.
package ru.gardetra.sbis.diskmobile.generated

import java.io.File
import java.util.UUID

/** Кэш содержимого над папкой временного каталога. */
class LocalContentStorageApi private constructor() : ContentStorageApi() {

    /** Папка кэша. */
    val cacheDir: File get() = File(System.getProperty("java.io.tmpdir"), "content-cache").apply { mkdirs() }

    /** Положить в кэш файл [path] под именем [fileName] (null — его имя); возвращает путь в кэше. */
    fun toCache(id: UUID, path: String, fileName: String?): String {
        val source = File(path)
        File(cacheDir, id.toString()).deleteRecursively()
        return source.copyTo(File(File(cacheDir, id.toString()), fileName ?: source.name)).path
    }

    /** Адрес из файла ярлыка .url (строка "URL="); null — его нет. */
    fun parseUrlFile(localFilePath: String): String? =
        File(localFilePath).takeIf { it.exists() }?.readLines()
            ?.firstOrNull { it.startsWith(URL_KEY) }?.removePrefix(URL_KEY)

    private fun cached(id: UUID): File? = File(cacheDir, id.toString()).listFiles()?.firstOrNull()

    override fun createFileCopy(id: UUID, pathTo: String, filename: String, isOriginal: Boolean) {
        val file = cached(id) ?: return
        file.copyTo(File(pathTo, filename.ifEmpty { file.name }), overwrite = true)
    }

    override fun getFile(id: UUID): CacheInfo? = cached(id)?.let { CacheInfo(id, it.path) }

    override fun getFiles(id: ArrayList<UUID>): HashMap<UUID, CacheInfo> =
        HashMap(id.mapNotNull { getFile(it) }.associateBy { it.id })

    override fun readFile(id: UUID): ByteArray? = cached(id)?.readBytes()

    override fun removeFiles(ids: ArrayList<UUID>) {
        ids.forEach { File(cacheDir, it.toString()).deleteRecursively() }
    }

    companion object {
        private const val URL_KEY = "URL="

        /** @SelfDocumented */
        @JvmField
        val INSTANCE = LocalContentStorageApi()
    }
}

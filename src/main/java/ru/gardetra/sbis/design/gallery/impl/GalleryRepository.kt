package ru.gardetra.sbis.design.gallery.impl

import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.gallery.R

/**
 * Снимок или видео устройства.
 *
 * @property uri строковый URI файла
 * @property album папка (альбом) файла
 * @property isVideo файл - видео
 */
data class GalleryMedia(val uri: String, val album: String, val isVideo: Boolean)

/**
 * Альбом галереи.
 *
 * @property name название
 * @property media снимки и видео альбома, новые первыми
 */
data class GalleryAlbum(val name: String, val media: List<GalleryMedia>)

/**
 * Снимки и видео устройства из медиахранилища ([contentResolver]) и изображение из буфера обмена,
 * сгруппированные по альбомам; первым идёт альбом со всеми файлами. При [needOnlyImages] видео нет.
 * Файлы отдаются по их URI, пути в файловой системе (fileUriUtil) не нужны.
 */
@Suppress("UNUSED_PARAMETER")
class GalleryRepository(
    fileUriUtil: FileUriUtil,
    private val contentResolver: ContentResolver,
    private val resourceProvider: ResourceProvider,
    private val clipboardManager: ClipboardManager?,
    private val needOnlyImages: Boolean
) {

    /** Альбомы галереи. */
    fun loadAlbums(): List<GalleryAlbum> {
        val media = clipboardImage() + queryMedia()
        val allTitle = if (needOnlyImages) R.string.design_gallery_album_all_images else R.string.design_gallery_album_all_media
        return listOf(GalleryAlbum(resourceProvider.getString(allTitle), media)) +
            media.filter { it.album.isNotEmpty() }.groupBy { it.album }.map { (name, items) -> GalleryAlbum(name, items) }
    }

    private fun queryMedia(): List<GalleryMedia> {
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(FileColumns._ID, FileColumns.MEDIA_TYPE, FileColumns.BUCKET_DISPLAY_NAME)
        val cursor = contentResolver.query(uri, projection, null, null, "${FileColumns.DATE_ADDED} DESC") ?: return emptyList()
        return cursor.use {
            val id = it.getColumnIndexOrThrow(FileColumns._ID)
            val type = it.getColumnIndexOrThrow(FileColumns.MEDIA_TYPE)
            val bucket = it.getColumnIndexOrThrow(FileColumns.BUCKET_DISPLAY_NAME)
            buildList {
                while (it.moveToNext()) {
                    val isVideo = it.getInt(type) == FileColumns.MEDIA_TYPE_VIDEO
                    if (it.getInt(type) != FileColumns.MEDIA_TYPE_IMAGE && (!isVideo || needOnlyImages)) continue
                    add(GalleryMedia(ContentUris.withAppendedId(uri, it.getLong(id)).toString(), it.getString(bucket).orEmpty(), isVideo))
                }
            }
        }
    }

    private fun clipboardImage(): List<GalleryMedia> {
        val clip = clipboardManager?.primaryClip ?: return emptyList()
        val uri = clip.takeIf { it.itemCount > 0 && it.description.hasMimeType("image/*") }?.getItemAt(0)?.uri
        return listOfNotNull(uri?.let { GalleryMedia(it.toString(), "", isVideo = false) })
    }
}

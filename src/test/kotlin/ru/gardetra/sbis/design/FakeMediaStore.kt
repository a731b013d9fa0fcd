/*
 * Stands in for the device media store in tests: a list in the companion object holds (id, media
 * type, album name) triples set by fill, and every query returns them as a three-column cursor,
 * last added first. The uri, projection, selection and sort of a query are ignored, and insert,
 * update and delete change nothing.
 */
package ru.gardetra.sbis.design

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns

/** The device's media store for the tests: files added by [add], newest first. */
class FakeMediaStore : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(FileColumns._ID, FileColumns.MEDIA_TYPE, FileColumns.BUCKET_DISPLAY_NAME)).apply {
            // asReversed is a reversed view of the list, so fill(1, 2, 3) gives rows 3, 2, 1; rows
            // of any media type are returned.
            files.asReversed().forEach { addRow(arrayOf(it.first, it.second, it.third)) }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Shared by every provider instance and every test in the same process, so each test fills
         * it before the code under test queries.
         */
        private val files = mutableListOf<Triple<Long, Int, String>>()

        /** Replaces the store's files with images and videos of the given albums. */
        fun fill(vararg media: Triple<Long, Int, String>) {
            // Clearing first keeps rows from an earlier test out of this one.
            files.clear()
            files += media
        }
    }
}

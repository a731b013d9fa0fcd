/*
 * Shares an image through the system chooser, either from a ready URI string or from a bitmap that
 * is first inserted into the MediaStore. Below API 29, if the write permission is missing, the
 * bitmap waits in pendingBitmap while the fragment asks for the permission. The host must forward
 * onRequestPermissionsResult to this class to finish that share. With both arguments null, nothing
 * happens.
 */
package ru.obnera.declaration.services.shareimage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.obnera.design.R

/**
 * Отправка изображения в другие приложения через системное окно «Поделиться». Изображение в памяти
 * сначала сохраняется в галерею; до Android 10 для этого спрашивается разрешение на запись.
 */
class ShareImageService(private val context: Context) {

    /**
     * Holds the one bitmap awaiting a permission answer; a new request replaces it.
     */
    private var pendingBitmap: Bitmap? = null

    /** Поделиться изображением по адресу [uri] или изображением [bitmap] из [fragment]. */
    fun requestShareImage(uri: String?, bitmap: Bitmap?, fragment: Fragment) {
        // The URI wins over the bitmap when both are given.
        when {
            uri != null -> share(Uri.parse(uri), fragment)
            bitmap != null && needsWritePermission() -> {
                pendingBitmap = bitmap
                @Suppress("DEPRECATION")
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
            }
            bitmap != null -> shareBitmap(bitmap, fragment)
        }
    }

    /** Ответ на запрос разрешения: при согласии изображение отправляется. */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray, fragment: Fragment) {
        if (requestCode != REQUEST_CODE) return
        // The field is cleared before sharing, so a repeated result callback cannot share the same
        // bitmap twice; an empty grant array counts as a denial.
        val bitmap = pendingBitmap ?: return
        pendingBitmap = null
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) shareBitmap(bitmap, fragment)
    }

    private fun needsWritePermission() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    private fun shareBitmap(bitmap: Bitmap, fragment: Fragment) {
        // insertImage returns null when saving fails, and the share is then dropped silently.
        val saved = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, TITLE, null) ?: return
        share(Uri.parse(saved), fragment)
    }

    private fun share(uri: Uri, fragment: Fragment) {
        // The read-grant flag lets the receiving app open the content URI.
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(send, context.getString(R.string.obnera_design_share_image)))
    }

    private companion object {
        const val REQUEST_CODE = 7301
        const val TITLE = "image"
    }
}

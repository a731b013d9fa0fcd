/*
 * Pairs a full-size URL with a thumbnail URL; stub() gives both empty, and isNotStub returns true
 * when either is non-empty.
 */
package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Изображение: полный размер и превью.
 */
@Parcelize
data class Image(
    val imageUrl: String,
    val thumbUrl: String
) : Parcelable {

    /** Изображение задано. */
    fun isNotStub(): Boolean = imageUrl.isNotEmpty() || thumbUrl.isNotEmpty()

    companion object {
        fun stub() = Image("", "")
    }
}

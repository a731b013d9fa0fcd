/*
 * Holds a card image as an address plus raw bytes, passable between Android components as a
 * Parcelable. stub() builds an empty image, and isNotStub compares against a fresh stub, which
 * works only because equality reads the byte contents.
 */
package ru.obnera.models.model.discountcard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardImage(
    val url: String,
    val bin: ByteArray
) : Parcelable {

    // Массив сравнивается по содержимому, а не по ссылке
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardImage

        if (url != other.url) return false
        if (!bin.contentEquals(other.bin)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Mixes both fields, so equal images by the equals above also share a hash.
        result = 31 * result + bin.contentHashCode()
        return result
    }

    companion object {

        fun stub(): CardImage = CardImage(
            url = "",
            bin = byteArrayOf()
        )
    }
}

/** Изображение есть: у него адрес или данные. */
fun CardImage.isNotStub(): Boolean = this != CardImage.stub()

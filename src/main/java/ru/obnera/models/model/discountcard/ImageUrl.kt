package ru.obnera.models.model.discountcard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUrl(
    val full: String,
    val thumb: String
) : Parcelable {

    /**
     * @description Проверяет, что картинка не является заглушкой.
     */
    fun isNotStub(): Boolean = full.isNotEmpty() || thumb.isNotEmpty()

    /**
     * The stub has both URLs empty, so isNotStub returns false for it; one non-empty URL is enough
     * to return true.
     */
    companion object {
        /**
         * @description Создаёт картинку-заглушку.
         */
        fun stub(): ImageUrl = ImageUrl(full = "", thumb = "")
    }
}

/*
 * Parcelable model of a card template's constructor settings, keeping each color both as a string
 * and as a nullable int, plus the logo, strip image and template blocks.
 */
package ru.obnera.models.model.discountcard

import android.os.Parcelable

import androidx.annotation.ColorInt

import kotlinx.parcelize.Parcelize

/**
 * Информация о параметрах конструктора шаблона дисконтной карты.
 */
@Parcelize
data class TemplateConstructorInfo(
    val id: Long,
    val name: String,
    val logo: ImageUrl,
    val stripImage: ImageUrl,
    val textColorString: String,
    val labelColorString: String,
    @ColorInt val textColorInt: Int?,
    @ColorInt val labelColorInt: Int?,
    val backgroundColorString: String,
    val backgroundColorInt: Int?,
    val blocks: ArrayList<TemplateBlock>
): Parcelable{
    /**
     * The placeholder has id -1, empty color strings with null ints, stub images and a fresh empty
     * block list, so callers never share one mutable list.
     */
    companion object {
        /**
         * @description Создаёт заглушку на информацию о параметрах конструктора шаблона дисконтной карты.
         */
        fun stub(): TemplateConstructorInfo = TemplateConstructorInfo(
            id = -1,
            name = "",
            logo = ImageUrl.stub(),
            stripImage = ImageUrl.stub(),
            textColorString = "",
            labelColorString = "",
            textColorInt = null,
            labelColorInt = null,
            backgroundColorString = "",
            backgroundColorInt = null,
            blocks = ArrayList()
        )
    }
}

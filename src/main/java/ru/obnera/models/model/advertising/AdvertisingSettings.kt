package ru.obnera.models.model.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Оформление объявления.
 *
 * @property title заголовок.
 * @property text текст.
 * @property image адрес изображения, пустой без изображения.
 * @property imageType расположение изображения.
 * @property formatType форма блока.
 * @property backgroundColor цвет фона (строка цвета), null без цвета.
 * @property backgroundGradient градиент фона, заменяет цвет.
 * @property isLinkView объявление — ссылка.
 */
@Parcelize
data class AdvertisingSettings(
    val title: String,
    val text: String,
    val image: String,
    val imageType: AdvertisingImageType,
    val formatType: AdvertisingFormatType,
    val backgroundColor: String?,
    val backgroundGradient: Gradient?,
    val isLinkView: Boolean
) : Parcelable

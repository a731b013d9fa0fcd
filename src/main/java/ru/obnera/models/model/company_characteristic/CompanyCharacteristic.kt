package ru.obnera.models.model.company_characteristic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Характеристика компании (удобство или услуга), по которой фильтруется список компаний.
 *
 * @property id идентификатор.
 * @property title название.
 * @property icon иконка (символ шрифта иконок), пустая строка если нет.
 * @property iconStyle стиль иконки.
 * @property image ссылка на картинку, пустая строка если нет.
 * @property type вид характеристики.
 * @property selected выбрана пользователем.
 * @property parentId идентификатор папки характеристик.
 */
@Parcelize
data class CompanyCharacteristic(
    val id: String,
    val title: String,
    val icon: String,
    val iconStyle: CompanyCharacteristicIconStyle,
    val image: String,
    val type: CompanyCharacteristicType,
    val selected: Boolean,
    val parentId: String
) : Parcelable

package ru.obnera.models.model.company_characteristic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Папка характеристик компании в фильтре списка компаний.
 *
 * @property id идентификатор папки.
 * @property title название, пустая строка если нет.
 * @property characteristics характеристики папки.
 * @property type вид характеристик папки.
 * @property isExpanded папка раскрыта.
 * @property singleChoice в папке можно выбрать только одну характеристику.
 */
@Parcelize
data class CompanyCharacteristicFolder(
    val id: String,
    val title: String,
    val characteristics: List<CompanyCharacteristic>,
    val type: CompanyCharacteristicType,
    val isExpanded: Boolean,
    val singleChoice: Boolean
) : Parcelable

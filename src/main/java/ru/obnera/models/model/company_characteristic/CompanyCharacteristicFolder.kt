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

/**
 * Маппер для преобразования папки характеристик компании
 * по обмену из [ru.evlaria.clients.common.generated.CompanyCharacteristicFolder]
 * в модель [CompanyCharacteristicFolder].
 */
fun ru.evlaria.clients.common.generated.CompanyCharacteristicFolder.map(): CompanyCharacteristicFolder {
    val title: String = this.title ?: ""
    // Each characteristic records this folder's id as its parentId.
    val characteristics: List<CompanyCharacteristic> = items.map { it.map(id) }
    // The folder takes its type from the first item; an empty folder falls back to FEATURE.
    val type: CompanyCharacteristicType =
        items.firstOrNull()?.type?.map() ?: CompanyCharacteristicType.FEATURE
    val isExpanded = false
    return CompanyCharacteristicFolder(id, title, characteristics, type, isExpanded, singleChoice)
}

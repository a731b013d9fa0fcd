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

/**
 * Маппер для преобразования характеристики компании
 * по обмену из [ru.evlaria.clients.common.generated.CompanyCharacteristic]
 * в модель [CompanyCharacteristic].
 */
fun ru.evlaria.clients.common.generated.CompanyCharacteristic.map(parentId: String): CompanyCharacteristic = CompanyCharacteristic(
    id,
    title,
    icon ?: "",
    iconStyle.map(),
    image ?: "",
    type.map(),
    selected,
    parentId
)

/**
 * Маппер для преобразования характеристики компании из модели [CompanyCharacteristic]
 * по обмену в [ru.evlaria.clients.common.generated.CompanyCharacteristic].
 */
fun CompanyCharacteristic.map(): ru.evlaria.clients.common.generated.CompanyCharacteristic
    = ru.evlaria.clients.common.generated.CompanyCharacteristic(
    id = id,
    title = title,
    icon = icon.takeIf(String::isNotBlank),
    iconStyle = iconStyle.map(),
    image = image.takeIf(String::isNotBlank),
    type = type.map(),
    selected = selected,
    readonly = true
)

// Stand-in for the native core's CompanyCharacteristic record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Характеристика компании для отбора списка.
 *
 * @property id идентификатор.
 * @property title название.
 * @property icon иконка (символ шрифта иконок).
 * @property iconStyle стиль иконки.
 * @property image изображение.
 * @property type вид характеристики.
 * @property selected выбрана пользователем.
 * @property readonly пользователь не может её изменить.
 */
data class CompanyCharacteristic(
    var id: String,
    var title: String,
    var icon: String?,
    var iconStyle: CompanyCharacteristicIconStyle,
    var image: String?,
    var type: CompanyCharacteristicType,
    var selected: Boolean,
    var readonly: Boolean
)

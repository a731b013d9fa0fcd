// Stand-in for the native core's CompanyCharacteristicFolder record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Папка характеристик компании.
 *
 * @property id идентификатор папки.
 * @property title название, null если нет.
 * @property items характеристики папки.
 * @property singleChoice в папке можно выбрать только одну характеристику.
 */
class CompanyCharacteristicFolder(
    var id: String,
    var title: String?,
    var items: ArrayList<CompanyCharacteristic>,
    var singleChoice: Boolean
)

// Stand-in for the native core's catalog Model record (binding ru.gardetra.sbis.catalog.generated): a
// catalog item model; its readers add the fields they read. Controller keeps these records in the
// table "catalog_nomenclature" of NativeCoreData, one JSON object a record with these field names.
package ru.gardetra.sbis.catalog.generated

import java.util.UUID

/**
 * Модель позиции каталога: номенклатуры или папки.
 *
 * @property id идентификатор; у новой модели ядро назначает его при создании
 * @property originalId числовой (облачный) идентификатор; null - ещё не сохранена в облаке
 * @property parent родительская папка; null - корень каталога
 * @property folder папка ли это
 * @property name название
 * @property shortName краткое название
 * @property description описание
 * @property price цена
 * @property nomTypeId идентификатор типа номенклатуры
 * @property nomCategoryId идентификатор номенклатурной категории
 * @property accounting ведётся ли учёт остатков
 * @property conditional условная ли номенклатура
 * @property deleted удалена ли
 * @property packs единицы и упаковки
 * @property vatRate номер ставки НДС
 * @property envdNotApplicable патент не применяется
 * @property excisableProducts подакцизный товар
 * @property markedProductionGroup товарная группа маркировки (имя значения)
 * @property markedProductionType вид маркированной продукции (имя значения)
 * @property customNomenclature код ТН ВЭД
 * @property article артикул
 * @property codes коды (штрихкоды) номенклатуры
 * @property marks записанные коды маркировки
 * @property balance остаток
 * @property imagesList изображения
 */
class Model {
    var id: UUID = UUID(0, 0)
    var originalId: Long? = null
    var parent: UUID? = null
    var folder: Boolean = false
    var name: String? = null
    var shortName: String? = null
    var description: String? = null
    var price: Double? = null
    var nomTypeId: Long? = null
    var nomType: NomTypeModel? = null
    var nomCategoryId: Long? = null
    var accounting: Boolean = false
    var conditional: Boolean = false
    var deleted: Boolean = false
    var packs: ArrayList<PacksModel>? = null
    var vatRate: Int? = null
    var envdNotApplicable: Boolean? = null
    var excisableProducts: Boolean? = null
    var markedProductionGroup: String? = null
    var markedProductionType: String? = null
    var customNomenclature: String? = null
    var article: String? = null
    var codes: ArrayList<String>? = null
    var marks: ArrayList<String>? = null
    var balance: Double? = null
    var imagesList: ArrayList<ImageInfo>? = null
}

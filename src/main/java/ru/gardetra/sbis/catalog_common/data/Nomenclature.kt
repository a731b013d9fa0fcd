package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureAddProps
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureAttributes
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Номенклатура каталога.
 *
 * @property uuid идентификатор номенклатуры
 * @property id числовой (облачный) идентификатор; null — номенклатура ещё не сохранена в облаке
 * @property parent идентификатор родительской папки
 * @property name название
 * @property shortName краткое название
 * @property price цена
 * @property description описание (rich text)
 * @property prodInfoDescription описание производства (rich text)
 * @property nomType тип номенклатуры
 * @property nomCategoryId идентификатор номенклатурной категории
 * @property isAccounting ведётся ли учёт остатков
 * @property isConditional условная ли номенклатура
 * @property isDeleted удалена ли номенклатура
 * @property isNotRecordedInDB не записана ли номенклатура в базу (черновик)
 * @property packsList упаковки
 * @property shortUnitsName сокращение единицы измерения
 * @property vatRate ставка НДС
 * @property envdNotApplicable патент не применяется
 * @property excisableProducts подакцизный товар
 * @property markedProductionGroup товарная группа маркировки
 * @property isMarkingRequirementDisabled маркировка не обязательна
 * @property customNomenclature код ТН ВЭД
 * @property article артикул
 * @property codesList коды номенклатуры
 * @property capacity объём тары
 * @property alcoVolume крепость
 * @property prodVolume выход продукции
 * @property prodInfoCookingTime время приготовления
 * @property markedProductionType вид маркированной продукции
 * @property info характеристики
 * @property addProps дополнительные свойства
 * @property retail минимальная розничная цена
 * @property wholesale минимальная оптовая цена
 * @property balance остаток
 * @property imagesList изображения
 */
@Parcelize
data class Nomenclature(
    val uuid: UUID,
    val id: Long? = null,
    val parent: UUID? = null,
    val name: String? = null,
    val shortName: String? = null,
    val price: Double? = null,
    val description: String? = null,
    val prodInfoDescription: String? = null,
    val nomType: NomenclatureTypeModel? = null,
    val nomCategoryId: Long? = null,
    val isAccounting: Boolean = false,
    val isConditional: Boolean = false,
    val isDeleted: Boolean = false,
    val isNotRecordedInDB: Boolean? = null,
    val packsList: List<Packs> = emptyList(),
    val shortUnitsName: String? = null,
    val vatRate: NomenclatureVatRate? = null,
    val envdNotApplicable: Boolean? = null,
    val excisableProducts: Boolean? = null,
    val markedProductionGroup: MarkedProductionGroup? = null,
    val isMarkingRequirementDisabled: Boolean? = null,
    val customNomenclature: String? = null,
    val article: String? = null,
    val codesList: List<NomenclatureCode>? = null,
    val capacity: Double? = null,
    val alcoVolume: Double? = null,
    val prodVolume: Double? = null,
    val prodInfoCookingTime: Int? = null,
    val markedProductionType: MarkedProductionType? = null,
    val info: List<NomenclatureAttributes>? = null,
    val addProps: NomenclatureAddProps? = null,
    val retail: Double? = null,
    val wholesale: Double? = null,
    val balance: Double? = null,
    val imagesList: List<ImageInfo>? = null
) : Parcelable {

    /** Сохранена ли номенклатура в облаке. */
    fun hasCloudId(): Boolean = id != null
}

package ru.gardetra.sbis.catalog_card.nom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewData
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Состояние тела карточки номенклатуры: описание, характеристики, тип, НДС, маркировка, состав.
 *
 * @property onChangePackage выбрана упаковка (упаковка, запросить новый код маркировки)
 * @property onChangeIndicatedBatch выбрана партия (партия, запросить код маркировки)
 * @property nomenclatureCategoryFeatureEnabled доступны номенклатурные категории
 * @property changeMode режим редактирования карточки
 */
class NomenclatureBodyViewState(
    val onChangePackage: (PacksWithPrice, Boolean) -> Unit = { _, _ -> },
    val onChangeIndicatedBatch: (IndicatedBatch, Boolean) -> Unit = { _, _ -> },
    hasCategoryFeaturesFn: Boolean = false,
    val changeMode: ObservableBoolean = ObservableBoolean(false)
) {

    val nomenclatureCategoryFeatureEnabled: Boolean = hasCategoryFeaturesFn

    /** Описание для показа. */
    val description = ObservableField<CharSequence?>()

    /** Описание в режиме редактирования. */
    val inputDescription = ObservableField<String?>()

    /** Описание производства. */
    val prodInfoDescription = ObservableField<CharSequence?>()

    /** Характеристики. */
    val nomenclatureParams = ObservableField<List<NomAttributesVm>>(emptyList())

    val nomenclatureType = ObservableField<NomenclatureTypeModel?>()

    val nomCategory = ObservableField<CategoryModel?>()

    /** Категорию можно сбросить. */
    val nomCategoryResetEnabled = object : ObservableBoolean(nomCategory) {
        override fun get(): Boolean = nomCategory.get() != null
    }

    val vatRate = ObservableField<NomenclatureVatRate?>()

    /** Патент не применяется. */
    val envdNotApplicable = ObservableField<Boolean?>()

    val excisableProducts = ObservableField<Boolean?>()

    /** Подакцизность задана типом номенклатуры и не редактируется. */
    val isExcisableReadOnly = ObservableField<Boolean?>()

    /** Штрихкод (код ТН ВЭД). */
    val customNomenclature = ObservableField<String?>()

    val expandCustomNomenclature = ObservableBoolean(false)

    /** Коды ЕГАИС через перевод строки. */
    val codeEgais = ObservableField<String?>()

    val markedProductionGroup = ObservableField<MarkedProductionGroup?>()

    val markedProductionType = ObservableField<MarkedProductionType?>()

    /** Группу маркированной продукции можно менять: номенклатура маркируемого вида учёта. */
    val canChangeMarkedProductionGroup = object : ObservableBoolean(nomenclatureType) {
        override fun get(): Boolean = nomenclatureType.get()?.subAccounting == SubAccounting.MARKED
    }

    /** Сокращение базовой единицы измерения. */
    val shortUnitsName = ObservableField<String?>()

    val prodVolume = ObservableField<String?>()

    val prodInfoCookingTime = ObservableField<String?>()

    val contentsOutputWeight = ObservableField<String?>()

    val executionTime = ObservableField<String?>()

    val modifiers = ObservableField<List<ModifierVm>>(emptyList())

    val contentsNomenclatureVm = ObservableField<List<ContentsNomenclatureVm>>(emptyList())

    /** Составы розничной позиции продажи. */
    val retailAppliedModifiers = ObservableField<List<CompositionsFeature.DataSource.CompositionElement>>(emptyList())

    /** Составы можно редактировать. */
    val retailModifierEditBtnVisible = ObservableBoolean(false)

    /** Нажатие на категорию. */
    var onClickNomenclatureCategory: () -> Unit = {}

    /** Нажатие на сброс категории. */
    var onClickResetNomenclatureCategory: () -> Unit = {}

    /** Нажатие на ставку НДС. */
    var onClickVatRate: () -> Unit = {}

    /** Нажатие на тип номенклатуры. */
    var onClickNomType: () -> Unit = {}

    /** Нажатие на группу маркированной продукции. */
    var onClickMarkedProductionGroup: () -> Unit = {}

    /** Нажатие на вид маркированной продукции. */
    var onClickMarkedProductionType: () -> Unit = {}

    /** Нажатие на изменение составов позиции продажи. */
    var onClickRetailEditModifiers: () -> Unit = {}

    /** Нажатие на штрихкод (код ТН ВЭД): показать его целиком или свернуть. */
    fun onClickCustomNomenclature() = expandCustomNomenclature.set(!expandCustomNomenclature.get())

    /** Сбросить категорию. */
    fun onClickResetNomenclatureCategory() = onClickResetNomenclatureCategory.invoke()

    /** Задать тип номенклатуры [type]; вместе с ним меняется подакцизность, заданная типом. */
    fun setNomenclatureType(type: NomenclatureTypeModel?) {
        nomenclatureType.set(type)
        isExcisableReadOnly.set(type?.subAccounting == SubAccounting.EXCISE)
        if (type?.subAccounting == SubAccounting.EXCISE) excisableProducts.set(true)
    }

    /** Задать группу маркированной продукции [group]; вид маркировки другой группы сбрасывается. */
    fun setMarkedProductionGroup(group: MarkedProductionGroup?) {
        if (markedProductionGroup.get() != group) markedProductionType.set(null)
        markedProductionGroup.set(group)
    }

    /** Отличается ли группа маркированной продукции от сохранённой в [nomenclature]. */
    fun isMarkedProductionGroupChanged(nomenclature: Nomenclature): Boolean =
        markedProductionGroup.get() != nomenclature.markedProductionGroup

    /** Отличается ли вид маркированной продукции от сохранённого в [nomenclature]. */
    fun isMarkedProductionTypeChanged(nomenclature: Nomenclature): Boolean =
        markedProductionType.get() != nomenclature.markedProductionType

    /** Показать данные [data], пришедшие извне карточки. */
    fun setData(data: NomenclatureBodyViewData, resourceProvider: ResourceProvider) {
        description.set(data.description)
        inputDescription.set(data.description)
        prodInfoDescription.set(data.prodInfoDescription)
    }
}

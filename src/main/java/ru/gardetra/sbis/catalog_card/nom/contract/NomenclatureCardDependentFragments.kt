package ru.gardetra.sbis.catalog_card.nom.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

/**
 * Экраны других модулей, которые открывает карточка номенклатуры.
 * Тип и категория номенклатуры возвращаются результатом экрана карточке (ключи запроса
 * [NOMENCLATURE_TYPE_REQUEST_KEY] и [NOMENCLATURE_CATEGORY_REQUEST_KEY]), тип - ещё и событием каталога;
 * прочие результаты - в переданные колбэки.
 */
interface NomenclatureCardDependentFragments {

    companion object {
        /** Ключ запроса результата выбора типа номенклатуры. */
        const val NOMENCLATURE_TYPE_REQUEST_KEY = "CATALOG_CARD_NOMENCLATURE_TYPE"

        /** Ключ запроса результата выбора категории номенклатуры. */
        const val NOMENCLATURE_CATEGORY_REQUEST_KEY = "CATALOG_CARD_NOMENCLATURE_CATEGORY"
    }

    /** Коды номенклатуры [codesModel]; [changeMode] - с редактированием. */
    fun createCodesFragment(codesModel: CodesModel, changeMode: Boolean, nomName: String?): Fragment

    /** Единицы измерения номенклатуры. */
    fun createUnitsFragment(initParams: UnitsNomenclatureInitParams): Fragment

    /** Остатки номенклатуры [nomenclature] по складам. */
    fun createBalanceFragment(nomenclature: Nomenclature): Fragment

    /** Сканирование штрихкода камерой; результат получает экран карточки как [NomenclatureBarcodeConsumer]. */
    fun createBarcodeCaptureFragment(): Fragment

    /** Выбор ставки НДС; выбор (ставка, патент применяется, подакцизный товар) приходит в [onSelected]. */
    fun createVatRateFragment(
        currentVatRate: NomenclatureVatRate?,
        isTaxation: Boolean?,
        isExcisableProducts: Boolean?,
        isExcisableReadOnly: Boolean,
        isCountable: Boolean,
        onSelected: (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit
    ): Fragment

    /** Выбор группы маркированной продукции; выбор приходит в [onSelected]. */
    fun createMarkedProductionGroupFragment(
        current: MarkedProductionGroup?,
        onSelected: (MarkedProductionGroup?) -> Unit
    ): Fragment

    /** Выбор вида маркированной продукции группы [group]; выбор приходит в [onSelected]. */
    fun createMarkedProductionTypeFragment(
        current: MarkedProductionType?,
        group: MarkedProductionGroup?,
        onSelected: (MarkedProductionType?) -> Unit
    ): Fragment

    /** Выбор типа номенклатуры. */
    fun createNomenclatureTypeFragment(): Fragment

    /** Выбор номенклатурной категории. */
    fun createNomenclatureCategoryFragment(): Fragment
}

/*
 * Turns each screen request from the nomenclature card into a fragment by calling that screen's
 * newInstance with the arguments unchanged. The class keeps no state. Every method returns a new
 * fragment on each call, so the caller decides when to show or replace it. The catalog graph
 * creates one instance when it builds the card data source.
 */
package ru.gardetra.sbis.catalog

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog.presentation.module.barcode.NomenclatureBarcodeCaptureFragment
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.catalog_screens.presentation.balance.view.NomBalanceFragment
import ru.gardetra.sbis.catalog_screens.presentation.category.host.CategoryRetailHostFragment
import ru.gardetra.sbis.catalog_screens.presentation.codes.view.NomCodesFragment
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.view.MarkedProductionGroupChoiceFragment
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_type_choice.MarkedProductionTypeChoiceFragment
import ru.gardetra.sbis.catalog_screens.presentation.type.host.TypeHostFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.list.view.UnitsNomenclatureFragmentRetail
import ru.gardetra.sbis.catalog_screens.presentation.vat.VatRateFragment

/**
 * Экраны модуля экранов каталога, которые открывает карточка номенклатуры; сканер штрихкода -
 * экран модуля каталога.
 */
internal class NomenclatureCardDependentFragmentsImpl : NomenclatureCardDependentFragments {

    /**
     * codesModel, changeMode and nomName are forwarded in the same order; nothing is checked here,
     * and nomName may be null.
     */
    override fun createCodesFragment(codesModel: CodesModel, changeMode: Boolean, nomName: String?): Fragment =
        NomCodesFragment.newInstance(codesModel, changeMode, nomName)

    override fun createUnitsFragment(initParams: UnitsNomenclatureInitParams): Fragment =
        UnitsNomenclatureFragmentRetail.newInstance(initParams)

    override fun createBalanceFragment(nomenclature: Nomenclature): Fragment = NomBalanceFragment.newInstance(nomenclature)

    override fun createBarcodeCaptureFragment(): Fragment = NomenclatureBarcodeCaptureFragment.newInstance()

    /**
     * The nullable current rate, taxation and excise flags are forwarded as they are. onSelected
     * is handed to the fragment unchanged; its signature allows null for the rate and both flags.
     */
    override fun createVatRateFragment(
        currentVatRate: NomenclatureVatRate?,
        isTaxation: Boolean?,
        isExcisableProducts: Boolean?,
        isExcisableReadOnly: Boolean,
        isCountable: Boolean,
        onSelected: (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit
    ): Fragment = VatRateFragment.newInstance(
        currentVatRate,
        isTaxation,
        isExcisableProducts,
        isExcisableReadOnly,
        isCountable,
        onSelected
    )

    /**
     * Both the current group and the group passed to onSelected may be null.
     */
    override fun createMarkedProductionGroupFragment(
        current: MarkedProductionGroup?,
        onSelected: (MarkedProductionGroup?) -> Unit
    ): Fragment = MarkedProductionGroupChoiceFragment.newInstance(current, onSelected)

    /**
     * Unlike the group choice, this screen also receives a group. Both it and the current type are
     * nullable and are forwarded together with onSelected.
     */
    override fun createMarkedProductionTypeFragment(
        current: MarkedProductionType?,
        group: MarkedProductionGroup?,
        onSelected: (MarkedProductionType?) -> Unit
    ): Fragment = MarkedProductionTypeChoiceFragment.newInstance(current, group, onSelected)

    /**
     * The key constant comes from NomenclatureCardDependentFragments, so the screen and the code
     * that reads its result share one value.
     */
    override fun createNomenclatureTypeFragment(): Fragment =
        TypeHostFragment.newInstance(NomenclatureCardDependentFragments.NOMENCLATURE_TYPE_REQUEST_KEY)

    /**
     * Uses the interface's category key, kept separate from the type key so the two screens'
     * results are told apart.
     */
    override fun createNomenclatureCategoryFragment(): Fragment =
        CategoryRetailHostFragment.newInstance(NomenclatureCardDependentFragments.NOMENCLATURE_CATEGORY_REQUEST_KEY)
}

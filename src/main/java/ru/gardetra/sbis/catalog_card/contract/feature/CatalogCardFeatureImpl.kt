/*
 * Implements the catalog card feature without keeping any state, and every call returns a new
 * object. Each screen entry point forwards to `NomenclatureFragment.newInstance` with positional
 * arguments, fixing some of them to constants. The sale factory comes from registering a new sale
 * contract, and the body view contract comes from a new `NomenclatureBodyView` factory.
 */
package ru.gardetra.sbis.catalog_card.contract.feature

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import java.util.UUID

import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureFragment
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureCardFragmentContract
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewContract
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult

/**
 * Реализация [CatalogCardFeature]
 */
internal class CatalogCardFeatureImpl : CatalogCardFeature {

    /**
     * A new contract is registered against the caller's fragment on each call. `onResult` receives
     * that fragment's sale card results.
     */
    override fun getSellingNomenclatureFactory(
        fragment: Fragment,
        onResult: (SaleNomenclatureCardFragmentResult) -> Unit,
    ): SaleNomenclatureCardFragmentFactory = SaleNomenclatureCardFragmentContract().register(fragment, onResult)

    override fun getNomenclatureFragment(
        nomUUID: UUID,
        displayReports: Boolean,
        editModeActive: Boolean,
        restrictTransitionToCodes: Boolean,
        @LayoutRes layoutId: Int?,
    ): Fragment {
        // The positions match the create call below: the identifier, reports, edit mode,
        // `closeAfterSave` as false, no parent, no prefilled fields, then the code restriction.
        // `layoutId` goes by name as the action bar id.
        return NomenclatureFragment.newInstance(
            NomenclatureIdentifier(nomenclatureId = nomUUID),
            displayReports,
            editModeActive,
            false,
            null,
            null,
            restrictTransitionToCodes,
            nomenclatureActionBarId = layoutId,
        )
    }

    override fun getNomenclatureFragment(
        nomenclatureId: Long,
        editModeActive: Boolean,
        needModifyScrollState: Boolean
    ): Fragment {
        // The numeric id goes into the identifier. Reports and the code restriction are always
        // false here. Unlike the UUID overload, the eighth position carries
        // `needModifyScrollState` and no action bar id is passed.
        return NomenclatureFragment.newInstance(
            NomenclatureIdentifier(nomenclatureId),
            false,
            editModeActive,
            false,
            null,
            null,
            false,
            needModifyScrollState,
        )
    }

    override fun getCreateNomenclatureFragment(
        parentNomUUID: UUID?,
        prefilledFields: CatalogCardFeature.PrefilledFields?,
        needDisplayReports: Boolean,
        closeAfterSave: Boolean,
    ): Fragment {
        // A null identifier together with edit mode fixed to true opens an empty card for a new
        // nomenclature. The parent and prefilled fields seed that card.
        return NomenclatureFragment.newInstance(
            null,
            needDisplayReports,
            true,
            closeAfterSave,
            parentNomUUID,
            prefilledFields,
            false,
        )
   }

    override fun getNomenclatureBodyViewContract(): NomenclatureBodyViewContract.Factory {
        // Each call returns a new factory.
        return NomenclatureBodyView.Factory()
    }
}

/*
 * Routes the nomenclature card's nested screens through the card fragment's child fragment
 * manager. Every show method except showDialogFragment ends in showRightFragment, which replaces
 * the card container's content, puts the step on the back stack and marks the card as moved to the
 * background. onBackPressed pops one step and reports to the view model whether anything is still
 * stacked. The nested fragments themselves are built by NomenclatureCardDependentFragments, except
 * the image viewer, which is created directly.
 */
package ru.gardetra.sbis.catalog_card.nom.router

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureCardDependentFragments
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter
import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFragment
import ru.gardetra.sbis.catalog_common.FragmentOnMovedSecondPlan
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

/**
 * Навигация карточки [fragment]: вложенные экраны открываются в контейнере карточки со стеком возврата;
 * пока вложенный экран открыт, [viewModel] знает, что карточка на втором плане. Отчёты по номенклатуре
 * даёт [embeddingFragmentProvider].
 */
internal class NomenclatureRouterDefault(
    private val fragment: Fragment,
    private val dependentFragments: NomenclatureCardDependentFragments,
    private val viewModel: FragmentOnMovedSecondPlan,
    private val embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider? = null
) : NomenclatureRouter {

    /**
     * This is a getter evaluated on each use. Each method checks isAdded before reading it,
     * because childFragmentManager throws for a fragment that is not attached.
     */
    private val fragmentManager get() = fragment.childFragmentManager

    override fun onBackPressed(): Boolean {
        // Returning false means nothing was closed, so the caller falls back to its own back
        // handling. This happens when the card is detached or no nested screen is stacked.
        if (!fragment.isAdded || fragmentManager.backStackEntryCount == 0) return false
        // The pop is immediate, so the count read next already excludes the closed screen. For
        // example, with two stacked screens the count drops to 1 and the card stays in the
        // background; with one screen it drops to 0 and the card is reported as back in front.
        fragmentManager.popBackStackImmediate()
        viewModel.onChangedVisibilityPlan(fragmentManager.backStackEntryCount > 0)
        return true
    }

    override fun showRightFragment(fragment: Fragment) {
        // Returns silently when the card is detached or its state is already saved, because
        // committing after the state is saved throws. In that case the view model is not told
        // about a background move either.
        if (!this.fragment.isAdded || fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction()
            .replace(R.id.catalog_card_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
        // This is reported right after commit, which runs asynchronously, so the flag can change
        // before the new screen is actually shown.
        viewModel.onChangedVisibilityPlan(true)
    }

    override fun showDialogFragment(fragment: DialogFragment, tag: String) {
        // A dialog is not shown again while one with the same tag is present. Dialogs do not go on
        // the back stack and do not change the view model's visibility flag.
        if (!this.fragment.isAdded || fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
        fragment.show(fragmentManager, tag)
    }

    override fun showCodes(codesModel: CodesModel, changeMode: Boolean, nomName: String?) =
        showRightFragment(dependentFragments.createCodesFragment(codesModel, changeMode, nomName))

    override fun showUnits(initParams: UnitsNomenclatureInitParams) =
        showRightFragment(dependentFragments.createUnitsFragment(initParams))

    override fun showBalance(nomenclature: Nomenclature) =
        showRightFragment(dependentFragments.createBalanceFragment(nomenclature))

    override fun showBarcodeCapture() = showRightFragment(dependentFragments.createBarcodeCaptureFragment())

    override fun showVatRateChoice(
        event: NomenclatureContract.ModuleNavigationEvent.ShowChoiceVatRate,
        onSelected: (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit
    ) = showRightFragment(
        dependentFragments.createVatRateFragment(
            event.currentVatRate,
            event.isTaxation,
            event.isExcisableProducts,
            event.isExcisableReadOnly,
            event.isCountable,
            onSelected
        )
    )

    override fun showMarkedProductionGroupChoice(
        current: MarkedProductionGroup?,
        onSelected: (MarkedProductionGroup?) -> Unit
    ) = showRightFragment(dependentFragments.createMarkedProductionGroupFragment(current, onSelected))

    override fun showMarkedProductionTypeChoice(
        current: MarkedProductionType?,
        group: MarkedProductionGroup?,
        onSelected: (MarkedProductionType?) -> Unit
    ) = showRightFragment(dependentFragments.createMarkedProductionTypeFragment(current, group, onSelected))

    override fun showNomenclatureTypeChoice() = showRightFragment(dependentFragments.createNomenclatureTypeFragment())

    override fun showNomenclatureCategoryChoice() =
        showRightFragment(dependentFragments.createNomenclatureCategoryFragment())

    /**
     * Without an embedding provider, the request is ignored and nothing is pushed.
     */
    override fun showReports(nomenclatureId: Long, showBalance: Boolean) {
        embeddingFragmentProvider?.let { showRightFragment(it.createEmbeddingFragment(nomenclatureId, showBalance)) }
    }

    override fun showImage(imageUrl: String) = showRightFragment(CatalogCardImageViewerFragment.newInstance(imageUrl))
}

/*
 * Shows a retail nomenclature item's base unit and its list of additional packs, with all state
 * and decisions held in a view model supplied by AbstractFragment. Init params travel in the
 * arguments bundle from newInstance and are read in onAttach, which builds a DI component that
 * injects the store. onViewCreated routes clicks to view-model callbacks and observes LiveData to
 * refresh views and to act on navigation events: it opens pack and unit editor dialogs, shows a
 * classifier panel in the right container, and shows confirm or error dialogs. Back presses and
 * dialog button ids flow back into the view model through onBackPressed and onContentAction.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.list.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_common.R as CommonR
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.catalog_common.showConfirmationDialog
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentUnitsRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.units.editpacks.contract.EditPackNomenclatureHostContract
import ru.gardetra.sbis.catalog_screens.presentation.units.editpacks.view.EditPackNomenclatureDialogFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.view.EditUnitsNomenclatureDialogFragment
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureStore
import ru.gardetra.sbis.catalog_screens.presentation.units.list.view.adapter.UnitsNomenclatureAdapter
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

class UnitsNomenclatureFragmentRetail : AbstractFragment<UnitsNomenclatureContract.ViewModel>(), EditPackNomenclatureHostContract, ContentActionHandler {

    companion object {

        /**
         * Bundle key shared by newInstance and onAttach; if the two disagree, the non-null
         * assertion in onAttach throws.
         */
        private const val INIT_PARAMS_KEY = "INIT_PARAMS"

        /**
         * Dialog tags are looked up in childFragmentManager before showing, so a repeated event
         * does not stack a second dialog of the same kind.
         */
        private const val UNITS_NOMENCLATURE_SAVE_ERROR_DIALOG_TAG = "UNITS_NOMENCLATURE_SAVE_ERROR_DIALOG_TAG"
        /**
         * These ids are given to the confirm dialog's ButtonModels and compared again in
         * onContentAction to tell delete from decline.
         */
        private const val UNITS_NOMENCLATURE_CONFIRM_DELETE_ACTION_ID = "UNITS_NOMENCLATURE_CONFIRM_DELETE_ACTION_ID"
        private const val UNITS_NOMENCLATURE_CONFIRM_DECLINE_ACTION_ID = "UNITS_NOMENCLATURE_CONFIRM_DECLINE_ACTION_ID"
        private const val UNITS_NOMENCLATURE_CONFIRM_DIALOG_TAG = "UNITS_NOMENCLATURE_CONFIRM_DIALOG_TAG"

        /**
         * Use this factory rather than the constructor, because onAttach calls requireArguments
         * and expects the params under INIT_PARAMS_KEY.
         */
        fun newInstance(initParams: UnitsNomenclatureInitParams): Fragment = UnitsNomenclatureFragmentRetail().apply {
            val bundle = Bundle().apply {
                putParcelable(INIT_PARAMS_KEY, initParams)
            }
            arguments = bundle
        }
    }

    /**
     * The annotation targets the property setter, so injection goes through it; the property is
     * set by inject in onAttach and must not be read before that.
     */
    @set:Inject
    internal lateinit var unitsNomenclatureStore: UnitsNomenclatureStore
    /**
     * Assigned in onViewCreated by register, and used later when a ShowUnitsList event asks for
     * the classifier panel.
     */
    private lateinit var classifierFragmentFactory: ClassifierHostFragmentContract.ClassifierHostFragmentFactory

    /**
     * Scoped to the view: both this binding and the adapter are set when the view is created and
     * cleared in onDestroyView.
     */
    private var binding: CatalogScreensFragmentUnitsRetailBinding? = null
    private var adapter: UnitsNomenclatureAdapter? = null

    val store: UnitsNomenclatureStore
        get() = unitsNomenclatureStore

    /**
     * Empty because injection happens in onAttach, once the arguments bundle can be read for the
     * init params.
     */
    override fun injectDi() { /* do nothing */ }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val initParams = requireArguments().getParcelableUniversally(INIT_PARAMS_KEY, UnitsNomenclatureInitParams::class.java)!!
        // Builds a units component for each attach from this fragment and its params, then injects
        // the store field.
        CatalogScreenSingletonComponent.get(requireContext())
            .unitsComponentBuilder()
            .fragment(this)
            .initParams(initParams)
            .build()
            .inject(this)
    }

    /**
     * An open right panel always consumes back. The child gets the first chance, and the panel
     * closes only if the child is not a FragmentBackPress or returns false. For example, a child
     * returning false closes the panel and this returns true. With no panel open, the view model
     * decides the result.
     */
    override fun onBackPressed(): Boolean {
        val rightPanelFragment = childFragmentManager.findFragmentById(R.id.right_panel_container)
        return if (rightPanelFragment != null) {
            val childHandledBack = (rightPanelFragment is FragmentBackPress && rightPanelFragment.onBackPressed())
            if (rightPanelFragment !is FragmentBackPress || !childHandledBack) {
                closeFragmentRightContainer()
            }
            true
        } else {
            getViewModel().onBackPress()
        }
    }

    /**
     * Any other action id, such as one from the error dialog's default button, is ignored here.
     */
    override fun onContentAction(actionId: String, bundle: Bundle?) {
        if (actionId == UNITS_NOMENCLATURE_CONFIRM_DELETE_ACTION_ID) {
            getViewModel().onClickConfirmRemoveItem()
        } else if (actionId == UNITS_NOMENCLATURE_CONFIRM_DECLINE_ACTION_ID) {
            getViewModel().onClickDeclineRemoveItem()
        }
    }

    /**
     * Notifies the view model first, then pops the back stack entry that
     * replaceFragmentRightContainer added, which removes the panel at once.
     */
    private fun closeFragmentRightContainer() {
        getViewModel().onClosedFragmentRightContainer()
        childFragmentManager.popBackStackImmediate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with a theme-wrapped inflater obtained from cloneInThemeWrapper instead of the
        // raw one passed in.
        binding = CatalogScreensFragmentUnitsRetailBinding.inflate(inflater.cloneInThemeWrapper(requireContext()), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Both references are released here, so the observers registered with viewLifecycleOwner
        // are the only view-bound listeners left, and they end with the view.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Links the classifier host contract to this fragment and sends its results to
        // handleClassifierFragmentResult.
        classifierFragmentFactory = register(
            ClassifierHostFragmentContract(),
            this,
            ::handleClassifierFragmentResult
        )

        // The item-click and remove-click callbacks are bound to the view model that exists at
        // this point.
        adapter = UnitsNomenclatureAdapter(getViewModel()::onClickItem, getViewModel()::onClickRemoveItem)
        val binding = binding!!
        binding.unitsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UnitsNomenclatureFragmentRetail.adapter
            setHasFixedSize(false)
        }

        // The base-unit field is read-only: input is disabled, so the user can act only through
        // its two icons, which open the units list and remove the base units.
        binding.balanceEdit.apply {
            rightIcon1.setOnClickListener {
                getViewModel().onClickShowUnitsList()
            }
            rightIcon2.setOnClickListener {
                getViewModel().onClickRemoveBaseUnits()
            }
            inputField.isEnabled = false
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.footer.btnAddPack.setOnClickListener {
            getViewModel().onClickAddPacks()
        }
        binding.footer.btnAddPackIcon.setOnClickListener {
            getViewModel().onClickAddPacks()
        }
        binding.footer.btnAddUnits.setOnClickListener {
            getViewModel().onClickAddUnits()
        }
        // These LiveData values are nullable Booleans; comparing with true makes null hide the
        // view, just like false.
        getViewModel().changeMode.observe(viewLifecycleOwner) {
            val visible = it == true
            binding.balanceEdit.rightIcon1.isVisible = visible
        }
        getViewModel().addMode.observe(viewLifecycleOwner) {
            binding.footer.root.isVisible = it == true
        }
        getViewModel().removeBaseUnits.observe(viewLifecycleOwner) {
            binding.balanceEdit.rightIcon2.isVisible = it == true
        }
        getViewModel().strBalance.observe(viewLifecycleOwner) { str ->
            binding.balance.setText(str)
        }
        // A null state sets null text, which clears the base-unit field.
        getViewModel().basePacks.observe(viewLifecycleOwner) { state ->
            binding.balanceEdit.setText(state?.title)
        }
        // A null list is skipped, so the adapter keeps the items it already shows.
        getViewModel().additionalPacks.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                adapter?.reload(list)
            }
        }
        getViewModel().navigationEvents.observe(viewLifecycleOwner) { navigationEvent: UnitsNomenclatureContract.NavigationEvents ->
            when (navigationEvent) {
                is UnitsNomenclatureContract.NavigationEvents.ShowAddPack -> {
                    EditPackNomenclatureDialogFragment.newInstance(navigationEvent.baseListPacks, navigationEvent.editablePack)
                        .show(childFragmentManager, ScreenHorizontalLocator(), ScreenVerticalLocator())
                }
                is UnitsNomenclatureContract.NavigationEvents.ShowAddUnits -> {
                    EditUnitsNomenclatureDialogFragment.newInstance(navigationEvent.editableUnits, navigationEvent.existsPacks, navigationEvent.baseUnit)
                        .show(childFragmentManager, ScreenHorizontalLocator(), ScreenVerticalLocator())
                }
                is UnitsNomenclatureContract.NavigationEvents.ShowUnitsList -> {
                    // When show is true, the right panel is replaced by a classifier fragment made
                    // with create(true); when it is false, the panel is closed with the view-model
                    // notification.
                    if (navigationEvent.show) {
                        replaceFragmentRightContainer(classifierFragmentFactory.create(true))
                    } else closeFragmentRightContainer()
                }
                is UnitsNomenclatureContract.NavigationEvents.ShowConfirmRemoveDialog -> {
                    // Skips showing the dialog if one with this tag is still attached, for example
                    // when the same event is delivered again after the view is recreated.
                    if (childFragmentManager.findFragmentByTag(UNITS_NOMENCLATURE_CONFIRM_DIALOG_TAG) == null) {
                        showConfirmDialogFragment(requireContext(), navigationEvent.isPack)
                    }
                }
                is UnitsNomenclatureContract.NavigationEvents.ShowErrorDialog -> {
                    if (childFragmentManager.findFragmentByTag(UNITS_NOMENCLATURE_SAVE_ERROR_DIALOG_TAG) == null) {
                        showErrorDialog(requireContext(), navigationEvent.titleRes, navigationEvent.subtitleRes)
                    }
                }
            }
        }
    }

    /**
     * Adding the transaction to the back stack lets closeFragmentRightContainer undo it with
     * popBackStackImmediate. The commit itself runs asynchronously.
     */
    private fun replaceFragmentRightContainer(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.right_panel_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Only ChangeClassifier and CancelSelectClassifier reach the view model; any other result type
     * is dropped.
     */
    private fun handleClassifierFragmentResult(result: ClassifierHostFragmentContract.ClassifierFragmentResult) {
        when (result) {
            is ClassifierHostFragmentContract.ClassifierFragmentResult.ChangeClassifier -> getViewModel().onChangeBaseUnits(result.classifier)
            ClassifierHostFragmentContract.ClassifierFragmentResult.CancelSelectClassifier -> getViewModel().closeUnitsList()
            else -> Unit
        }
    }

    /**
     * The title depends on isPack: true uses the retail pack removal text, false the general one.
     * The decline and delete buttons report back through onContentAction.
     */
    private fun showConfirmDialogFragment(context: Context, isPack: Boolean) {
        showConfirmationDialog(
            containerHandler = this,
            dialogTag = UNITS_NOMENCLATURE_CONFIRM_DIALOG_TAG,
            title = context.getString(
                if (isPack) R.string.catalog_screens_units_remove_retail_pack_title
                else R.string.catalog_screens_units_remove_title
            ),
            subtitle = null,
            actionModelCreator = {
                // Button ids are delivered back through onContentAction
                listOf(
                    ButtonModel(UNITS_NOMENCLATURE_CONFIRM_DECLINE_ACTION_ID, CommonR.string.catalog_screens_units_remove_decline),
                    ButtonModel(UNITS_NOMENCLATURE_CONFIRM_DELETE_ACTION_ID, CommonR.string.catalog_screens_units_remove_confirm)
                )
            }
        )
    }

    /**
     * The subtitle is resolved only when subtitleRes is not null. The dialog uses the ERROR style
     * with a single default button.
     */
    private fun showErrorDialog(context: Context, @StringRes titleRes: Int, @StringRes subtitleRes: Int? = null) {
        showConfirmationDialog(
            containerHandler = this,
            dialogTag = UNITS_NOMENCLATURE_SAVE_ERROR_DIALOG_TAG,
            title = context.getString(titleRes),
            subtitle = subtitleRes?.let { getString(it) },
            confirmationDialogStyle = ConfirmationDialogStyle.ERROR,
            actionModelCreator = {
                listOf(getButtonModelWithDefaultAction())
            }
        )
    }
}

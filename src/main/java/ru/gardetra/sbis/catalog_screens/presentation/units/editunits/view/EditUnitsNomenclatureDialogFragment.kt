/*
 * Shows a screen for editing a nomenclature item's units of measure, placed inside a design
 * container, with a header whose accept icon asks the injected view model to save. The companion
 * builds a Parcelable creator that packs the edited Packs, the existing packs and an optional base
 * unit name into the arguments; onCreate reads them back and hands them to a component factory,
 * which injects the view model and tooltip interface and gets this fragment as router. onCreate
 * must run before the view is built, because the binding and the header's accept action both use
 * the injected view model. The name field cannot be typed into; only its icon opens a classifier
 * picker, and the picker's result goes back to the view model. The view model answers through
 * navigationEvent: validation failures mark a field and show an error tooltip, a base unit change
 * closes the picker, and a successful save finishes the screen.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.editunits.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.register
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensDialogEditUnitsRetailBinding
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract.ClassifierFragmentResult
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.host.ClassifierHostFragmentContract.ClassifierHostFragmentFactory
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.container.ContentCreator
import ru.gardetra.sbis.design.container.createParcelableFragmentContainer
import ru.gardetra.sbis.design.container.FragmentContent
import ru.gardetra.sbis.design.container.SbisContainer
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.header.createHeader
import ru.gardetra.sbis.design.header.data.HeaderAcceptSettings
import ru.gardetra.sbis.design.header.data.HeaderTitleSettings
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Диалоговое окно редактирования единиц измерения номенклатуры
 */
class EditUnitsNomenclatureDialogFragment: Fragment(), FragmentBackPress, FragmentContent {

    /**
     * Cleared in onDestroyView, so anything added here lives no longer than the current view.
     */
    private val disposablesView = CompositeDisposable()

    /**
     * Set in onCreateView and nulled in onDestroyView; event handlers use safe calls, so an event
     * that arrives without a view does nothing.
     */
    private var binding: CatalogScreensDialogEditUnitsRetailBinding? = null

    /**
     * Assigned in onCreate, before any view exists, so the name field's icon click can always
     * create the picker.
     */
    private lateinit var classifierFragmentFactory: ClassifierHostFragmentFactory

    /**
     * Set by inject() in onCreate; read by the binding, the header accept action and the balance
     * error branch.
     */
    @set:Inject
    internal lateinit var viewModel: EditUnitsNomenclatureContract.ViewModel

    @set:Inject
    internal lateinit var tooltipInterface: TooltipInterface

    /**
     * Read once, on first access; null when the arguments hold no value under the key.
     */
    private val baseUnit: String? by lazy { requireArguments().getString(BASE_UNIT_KEY) }

    /**
     * Returns a dimension resource id, not a pixel width.
     */
    override fun customWidth(): Int = ru.gardetra.sbis.catalog_common.R.dimen.catalog_container_dialog_width

    /**
     * The accept icon only forwards the save request; the outcome comes back later as a navigation
     * event.
     */
    override fun getHeaderView(context: Context, container: SbisContainer): View =
        createHeader(
            context,
            HeaderTitleSettings.TextResTitle(titleRes = R.string.catalog_screens_units),
            HeaderAcceptSettings.IconAccept,
            true,
            onAcceptAction = { viewModel.onClickSave() }
        )

    /**
     * When a fragment sits in the right panel container, it handles back first; if it declines,
     * the classifier dialog found by tag is dismissed. Back is consumed in both cases. With no
     * fragment there, the keyboard is hidden and false lets the host handle back.
     */
    override fun onBackPressed(): Boolean {
        childFragmentManager.findFragmentById(R.id.right_panel_container)?.let { fragment ->
            if (fragment !is FragmentBackPress || !fragment.onBackPressed()) {
                closeFragmentRightContainer()
            }
            return true
        }
        KeyboardUtils.hideKeyboard(this.requireView())
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that results from the classifier dialog reach
        // handleClassifierFragmentResult.
        classifierFragmentFactory = ClassifierHostFragmentContract().register(this, ::handleClassifierFragmentResult)
        val editableUnits: Packs? = requireArguments().getParcelableUniversally(EDITABLE_UNITS_KEY, Packs::class.java)
        val bundle = requireArguments()
        // From API 33 the typed overload is used, and the older deprecated one below that; a
        // missing list becomes empty, so the component always gets a list.
        val existsUnits: List<Packs.Pack> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(EXISTS_UNITS_KEY, Packs.Pack::class.java) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Packs.Pack>(EXISTS_UNITS_KEY) ?: emptyList()
        }

        // Builds the screen's graph from the arguments, with this fragment as router; inject()
        // fills viewModel and tooltipInterface.
        CatalogScreenSingletonComponent.get(requireContext())
            .editUnitsNomenclatureComponentFactory()
            .create(
                editableUnits = editableUnits,
                existsUnits = existsUnits,
                router = this
            )
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        container?.let {
            // Forces the container to full width; the cast assumes the container's params are
            // MarginLayoutParams and throws otherwise.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
        // Inflates with a theme-wrapped clone of the inflater, without attaching, since the
        // fragment machinery adds the returned root.
        return CatalogScreensDialogEditUnitsRetailBinding.inflate(
            inflater.cloneInThemeWrapper(requireContext()),
            container,
            false
        ).apply {
            // A view lifecycle owner lets LiveData-backed bindings update and stop with the view.
            lifecycleOwner = this@EditUnitsNomenclatureDialogFragment.viewLifecycleOwner
            model = viewModel
            binding = this
        }.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases view references once the view is gone.
        binding = null
        disposablesView.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds because onCreateView has just set the binding.
        with(binding!!) {

            // The field itself is disabled and its icon is shown, so the value can only come from
            // the classifier picker.
            nameEdit.rightIcon1.visible(true)
            nameEdit.inputField.isEnabled = false

            // Blank or missing names keep the layout's own label; for a base unit "kg" the label
            // becomes the formatted string with "kg" inserted.
            baseUnit
                ?.takeIf { it.isNotBlank() }
                ?.let { baseUnitName ->
                    labelInPack.text = getString(R.string.catalog_screens_count_in_base, baseUnitName)
                }

            nameEdit.rightIcon1.setOnClickListener {
                // The tag is what closeFragmentRightContainer uses later to find and dismiss this
                // dialog.
                classifierFragmentFactory.create(true).show(childFragmentManager, CLASSIFIERS_DIALOG_FRAGMENT_TAG)
            }

            // Observed with the view lifecycle, so events stop after onDestroyView.
            viewModel.navigationEvent.observe(viewLifecycleOwner, ::handleNavigationEvent)
        }
    }

    /** Закрыть диалог выбора классификатора */
    private fun closeFragmentRightContainer() {
        // Does nothing when no fragment has the tag or the one found is not a DialogFragment.
        val fragment = childFragmentManager.findFragmentByTag(CLASSIFIERS_DIALOG_FRAGMENT_TAG)
        (fragment as? DialogFragment)?.dismiss()
    }

    /** Завершить редактирование */
    private fun finish() {
        // Closes the screen through the activity's back handling; does nothing when detached and
        // activity is null.
        activity?.onBackPressed()
    }

    /** Обрабатывает результат выбора классификатора. */
    private fun handleClassifierFragmentResult(result: ClassifierFragmentResult) {
        when (result) {
            // Cancel closes the picker at once; a chosen classifier goes to the view model, and
            // the picker stays open until the ChangeBaseUnits branch closes it.
            ClassifierFragmentResult.CancelSelectClassifier -> closeFragmentRightContainer()
            is ClassifierFragmentResult.ChangeClassifier -> viewModel.onChangeBaseUnits(result.classifier)
        }
    }

    /** Обработка событий навигации */
    private fun handleNavigationEvent(navigationEvent: ModuleNavigationEvent) {
        // Error branches share one pattern: hide the keyboard for the field, mark it as an error,
        // hide the keyboard for the root view, then show an error tooltip under the field.
        when (navigationEvent) {
            ModuleNavigationEvent.BaseUnitsNotEntered -> {
                binding?.nameEdit?.let { editText ->
                    editText.hideKeyboardIfNeeded()
                    editText.setError()
                    KeyboardUtils.hideKeyboard(this.requireView())
                    // Keeps the picker icon visible on the erroneous name field so a unit can
                    // still be chosen.
                    editText.rightIcon1.visibility = View.VISIBLE
                    showTooltip(editText, getString(R.string.catalog_screens_eror_msg_empty_field))
                }
            }

            ModuleNavigationEvent.BalanceLessThanZero -> {
                binding?.balanceEdit?.let { editText ->
                    editText.hideKeyboardIfNeeded()
                    editText.setError()
                    KeyboardUtils.hideKeyboard(this.requireView())
                    showTooltip(editText, getString(R.string.catalog_screens_selling_empty_quantity_error))
                }
            }

            ModuleNavigationEvent.BalanceGreaterThanMaxValue -> {
                binding?.balanceEdit?.let { editText ->
                    editText.hideKeyboardIfNeeded()
                    editText.setError()
                    KeyboardUtils.hideKeyboard(this.requireView())
                    // The limit goes through toInt() so the message shows a whole number.
                    showTooltip(editText, getString(R.string.catalog_screens_selling_empty_above_max, viewModel.maxQuantity.toInt()))
                }
            }

            ModuleNavigationEvent.ChangeBaseUnits -> {
                // A newly chosen base unit clears the earlier name error and dismisses the picker.
                binding?.nameEdit?.let { editText ->
                    editText.resetError()
                    closeFragmentRightContainer()
                }
            }

            ModuleNavigationEvent.SuccessfulSaveBaseUnits -> {
                finish()
            }

            ModuleNavigationEvent.NotUniqueUnits -> {
                binding?.nameEdit?.let { editText ->
                    editText.hideKeyboardIfNeeded()
                    editText.setError()
                    KeyboardUtils.hideKeyboard(this.requireView())
                    showTooltip(editText, getString(R.string.catalog_screens_units_duplicate_failure))
                }
            }

            ModuleNavigationEvent.AlreadyHasWeightUnits -> {
                binding?.nameEdit?.let { editText ->
                    editText.hideKeyboardIfNeeded()
                    editText.setError()
                    KeyboardUtils.hideKeyboard(this.requireView())
                    showTooltip(editText, getString(R.string.catalog_screens_units_already_has_weight_failure))
                }
            }
        }
    }

    /** Проверяет отображение клавиатуры и скрывает её */
    private fun View.hideKeyboardIfNeeded() {
        // Hides the keyboard only when it is shown for this view.
        if (KeyboardUtils.isKeyboardVisible(this)) {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Every tooltip from this screen uses the error style, sits below the target view and has its
     * pointer at the start.
     */
    private fun showTooltip(view: View, text: String) {
        tooltipInterface.showTooltip(
            fragment = this,
            targetView = view,
            text = text,
            state = TooltipState.ERROR,
            position = TooltipPosition.BOTTOM,
            pointerPosition = TooltipPointerPosition.START
        )
    }

    /**
     * The container hosts this very instance rather than a separate child fragment.
     */
    override fun getFragment(containerFragment: SbisContainerImpl): Fragment = this

    /**
     * Nothing needs restoring, because the state lives in the arguments and the view model.
     */
    override fun onRestoreFragment(containerFragment: SbisContainerImpl, fragment: Fragment) = Unit

    companion object {

        /** Ключ в Bundle для правильного создания окна */
        private const val EDITABLE_UNITS_KEY = "EDITABLE_UNITS_KEY"

        /** Ключ в Bundle для правильного создания окна */
        private const val EXISTS_UNITS_KEY = "EXISTS_UNITS_KEY"

        /** Ключ в Bundle для правильного создания окна */
        private const val BASE_UNIT_KEY = "BASE_UNIT_KEY"

        /** Таг текущего диалога для поиска по fragmentManager */
        private const val EDIT_UNITS_DIALOG_FRAGMENT_TAG = "EDIT_UNITS_DIALOG_FRAGMENT_TAG"

        /** Таг текущего диалога классификатора для поиска по fragmentManager */
        private const val CLASSIFIERS_DIALOG_FRAGMENT_TAG = "CLASSIFIERS_DIALOG_FRAGMENT_TAG"

        /**
         * Создание фрагмента-контейнера
         * @param editableUnits редактируемые единицы измерения номенклатуры, каждый редактируемый объект или список или объект
         * @param existsPacks коллекция имеющихся единиц измерения номенклатуры в каталоге
         * @param baseUnit базовая единица при типе упаковки
         * @param tag диалоговый тэг
         */
        fun newInstance(
            editableUnits: Packs?,
            existsPacks: List<Packs.Pack>,
            baseUnit: String?,
            tag: String = EDIT_UNITS_DIALOG_FRAGMENT_TAG
        ): SbisContainer {
            // The container receives a creator rather than a fragment; because the creator is
            // Parcelable, it can be written into a Bundle and used to build the fragment again.
            return createParcelableFragmentContainer(
                creator = Creator(
                    editableUnits = editableUnits,
                    existsPacks = existsPacks,
                    baseUnit = baseUnit
                ),
                tag = tag
            )
        }

        /**
         * Создание фрагмента
         * @param editableUnits редактируемые единицы измерения номенклатуры, каждый редактируемый объект или список или объект
         * @param existsPacks коллекция имеющихся единиц измерения номенклатуры в каталоге
         * @param baseUnit базовая единица при типе упаковки
         */
        private fun createFragment(
            editableUnits: Packs?,
            existsPacks: List<Packs.Pack>,
            baseUnit: String?
        ) = EditUnitsNomenclatureDialogFragment().apply {
            // The keys here must match the ones read in onCreate and by baseUnit.
            arguments = Bundle().apply {
                putParcelable(EDITABLE_UNITS_KEY, editableUnits)
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // ArrayList.
                putParcelableArrayList(EXISTS_UNITS_KEY, ArrayList(existsPacks))
                putString(BASE_UNIT_KEY, baseUnit)
            }
        }

        @Parcelize
        class Creator(
            private val editableUnits: Packs?,
            private val existsPacks: List<Packs.Pack>,
            private val baseUnit: String?
        ) : ContentCreator<EditUnitsNomenclatureDialogFragment>, Parcelable {

            /**
             * Each call returns a new fragment with fresh arguments built from the stored values.
             */
            override fun createContent(): EditUnitsNomenclatureDialogFragment =
                createFragment(editableUnits, existsPacks, baseUnit)

        }
    }
}

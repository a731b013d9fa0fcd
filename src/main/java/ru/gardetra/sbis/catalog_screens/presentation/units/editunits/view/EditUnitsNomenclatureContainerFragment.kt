/*
 * Shows a dialog for editing a nomenclature unit of measure inside an SbisContainer, with a titled
 * header whose accept button saves. The Creator writes the editable Packs and the existing packs
 * into the fragment arguments, and onCreate reads them back to build the DI component that injects
 * the view model. The layout is bound to the view model. The fragment observes the view model's
 * navigation events and turns each one into an error tooltip on a field, a reset of that error, or
 * closing the container. The content object sets closeContainer each time it creates or restores
 * the fragment, and onDestroyView clears it.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.editunits.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensDialogEditUnitsDefaultBinding
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract.ModuleNavigationEvent
import ru.gardetra.sbis.catalog_screens.presentation.units.list.view.UnitsNomenclatureListener
import ru.gardetra.sbis.design.container.ContentCreator
import ru.gardetra.sbis.design.container.FragmentContent
import ru.gardetra.sbis.design.container.SbisContainer
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.container.createParcelableFragmentContainer
import ru.gardetra.sbis.design.header.createContainerHeaderTitled
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.catalog_common.R as CommonR

/**
 * Окно добавления новой единицы измерения номенклатуры.
 */
class EditUnitsNomenclatureContainerFragment : Fragment(), UnitsNomenclatureListener {

    /**
     * Injected in onCreate, so it is unavailable before that call; both the data-bound layout and
     * the navigation observer read it.
     */
    @Inject
    internal lateinit var viewModel: EditUnitsNomenclatureContract.ViewModel

    @Inject
    internal lateinit var externalNavigationEvents: ExternalNavigationEvents

    @Inject
    internal lateinit var tooltipInterface: TooltipInterface

    /**
     * Non-null only between onCreateView and onDestroyView; event handlers use safe calls so that
     * events arriving outside that window do nothing.
     */
    private var binding: CatalogScreensDialogEditUnitsDefaultBinding? = null

    /**
     * Assigned by the Creator's content to dismiss the hosting container, and invoked only on a
     * successful save.
     */
    var closeContainer: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, so it must be built through the Creator, which
        // always fills them.
        val arguments = requireArguments()
        // May be null, because newInstance accepts a nullable Packs.
        val editableUnits = arguments.getParcelableUniversally(EDITABLE_UNITS_KEY, Packs::class.java)
        // On API 33 and later the typed overload is used. In both branches orEmpty turns a missing
        // key into an empty list.
        val existUnits = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList(EXISTS_UNITS_KEY, Packs.Pack::class.java).orEmpty()
        } else {
            arguments.getParcelableArrayList<Packs.Pack>(EXISTS_UNITS_KEY).orEmpty()
        }
        // Builds the component from the unpacked arguments and this fragment, which implements
        // UnitsNomenclatureListener. Injection must finish here, before onCreateView binds the
        // view model.
        CatalogScreenSingletonComponent.get(requireContext())
            .editUnitsNomenclatureComponentFactory()
            .create(editableUnits, existUnits, this)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast assumes the container's layout params are MarginLayoutParams and throws
        // otherwise. The width is forced to fill the container.
        if (container != null) {
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            container.layoutParams = params
        }

        val themedInflater = inflater.cloneInThemeWrapper(requireContext())
        val binding = CatalogScreensDialogEditUnitsDefaultBinding
            .inflate(themedInflater, container, false)
            .apply {
                // Without a lifecycle owner, LiveData expressions in the layout would not update.
                lifecycleOwner = viewLifecycleOwner
                model = viewModel
            }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double-bang is valid because onCreateView has just assigned binding.
        binding!!.apply {
            nameEdit.apply {
                rightIcon1.visibility = View.VISIBLE
                // The name cannot be typed; a unit is chosen only through the right icon, which
                // opens the classifier picker.
                inputField.isEnabled = false
            }
            // The host is looked up first in the parent fragment's parent, then in the activity.
            // If the activity is null or is not a Host, the lookup yields null and checkNotNull
            // throws with the message below.
            nameEdit.rightIcon1.setOnClickListener {
                val parentClassifierFragment = requireParentFragment()
                val host = if (parentClassifierFragment.parentFragment is Host) {
                    parentClassifierFragment.parentFragment as Host
                } else {
                    parentClassifierFragment.activity
                        .takeIf { it == null || it is Host }
                        ?.let { parentClassifierFragment.requireActivity() as Host }
                }
                checkNotNull(host) { "Parent fragment or activity should implement ${Host::class.java.canonicalName}." }
                host.onClickShowClassifierFragment()
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // events never reach a null binding through a stale view.
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::handleNavigationEvent)
    }

    /**
     * Maps each validation or save outcome from the view model to UI feedback; any event not
     * listed is ignored.
     */
    @Suppress("ComplexMethod")
    private fun handleNavigationEvent(navigationEvent: ModuleNavigationEvent) {
        when (navigationEvent) {
            // The picker icon is kept visible so the user can pick a unit right after the error.
            ModuleNavigationEvent.BaseUnitsNotEntered -> {
                binding?.nameEdit?.run {
                    hideKeyboardIfNeeded(this)
                    setError()
                    rightIcon1.visibility = View.VISIBLE
                    showTooltip(
                        anchorView = this,
                        message = getString(R.string.catalog_screens_eror_msg_empty_field)
                    )
                }
            }
            ModuleNavigationEvent.BalanceLessThanZero -> {
                binding?.balanceEdit?.run {
                    hideKeyboardIfNeeded(this)
                    setError()
                    // Unlike hideKeyboardIfNeeded, this hides the keyboard from the root view
                    // without checking whether it is visible.
                    KeyboardUtils.hideKeyboard(requireView())
                    showTooltip(
                        anchorView = this,
                        message = getString(R.string.catalog_screens_selling_empty_quantity_error)
                    )
                }
            }
            ModuleNavigationEvent.BalanceGreaterThanMaxValue -> {
                binding?.balanceEdit?.run {
                    hideKeyboardIfNeeded(this)
                    setError()
                    KeyboardUtils.hideKeyboard(requireView())
                    showTooltip(
                        anchorView = this,
                        message = getString(
                            R.string.catalog_screens_selling_empty_above_max,
                            viewModel.maxQuantity.toInt()
                        )
                    )
                }
            }
            ModuleNavigationEvent.NotUniqueUnits -> {
                binding?.nameEdit?.run {
                    hideKeyboardIfNeeded(this)
                    setError()
                    KeyboardUtils.hideKeyboard(requireView())
                    showTooltip(
                        anchorView = this,
                        message = getString(R.string.catalog_screens_units_duplicate_failure)
                    )
                }
            }
            ModuleNavigationEvent.AlreadyHasWeightUnits -> {
                binding?.nameEdit?.run {
                    hideKeyboardIfNeeded(this)
                    setError()
                    KeyboardUtils.hideKeyboard(requireView())
                    showTooltip(
                        anchorView = this,
                        message = getString(R.string.catalog_screens_units_already_has_weight_failure)
                    )
                }
            }
            // Does nothing if closeContainer has already been cleared by onDestroyView.
            ModuleNavigationEvent.SuccessfulSaveBaseUnits -> {
                closeContainer?.invoke()
            }
            ModuleNavigationEvent.ChangeBaseUnits -> {
                // Selecting a new base unit clears the error set by the NotUniqueUnits,
                // AlreadyHasWeightUnits or BaseUnitsNotEntered branches.
                binding?.nameEdit?.run {
                    resetError()
                }
            }
            else -> Unit
        }
    }

    /**
     * Skips the hide call when the keyboard is already closed.
     */
    private fun hideKeyboardIfNeeded(view: View) {
        if (KeyboardUtils.isKeyboardVisible(view)) {
            KeyboardUtils.hideKeyboard(view)
        }
    }

    private fun showTooltip(
        anchorView: View,
        message: String
    ) {
        // Every tooltip from this screen uses the error style, below the anchor, with the pointer
        // at its start.
        tooltipInterface.showTooltip(
            this,
            anchorView,
            message,
            0,
            TooltipState.ERROR,
            TooltipPosition.BOTTOM,
            TooltipPointerPosition.START
        )
    }

    /**
     * Called from the container header's accept button through the content object. The view model
     * validates, and the outcome returns as a navigation event rather than a return value.
     */
    fun onAccept() {
        viewModel.onClickSave()
    }

    override fun onDestroyView() {
        // Clearing closeContainer stops the fragment from holding the container after its view is
        // gone; onRestoreFragment sets it again.
        binding = null
        closeContainer = null
        super.onDestroyView()
    }

    /**
     * A unit chosen in the classifier picker reaches the view model here.
     */
    override fun onChangeClassifier(classifier: Classifier) {
        viewModel.onChangeBaseUnits(classifier)
    }

    /**
     * Обработчик выбора единицы измерения.
     */
    interface Host {

        /** При нажатии кнопки вызова окна выбора единицы измерения. */
        fun onClickShowClassifierFragment()

        /** При закрытии диалога окна выбора единицы измерения. */
        fun onDismissDialog() = Unit
    }

    companion object {

        /**
         * Argument keys shared by the Creator, which writes them, and onCreate, which reads them.
         */
        private const val EDITABLE_UNITS_KEY: String = "EDITABLE_UNITS_KEY"
        private const val EXISTS_UNITS_KEY: String = "EXISTS_UNITS_KEY"

        /**
         * Создание нового окна с фоном, заголовком и кнопкой "применить".
         * @param editableUnits редактируемые настройки единицы измерения и значения по умолчанию при добавлении новой.
         * @param existsPacks список существующих упаковок для проверки на уникальность.
         * @param tag тэг для восстановления после повторного создания компонентов.
         */
        fun newInstance(
            editableUnits: Packs?,
            existsPacks: List<Packs.Pack>,
            tag: String
        ): SbisContainer =
            createParcelableFragmentContainer(Creator(editableUnits, existsPacks), tag)

        /**
         * Parcelable so the container can save this creator and rebuild its content after
         * recreation, keeping the dialog's inputs.
         */
        @Parcelize
        internal class Creator(
            val editableUnits: Packs?,
            val existsPacks: List<Packs.Pack>
        ) : ContentCreator<FragmentContent>, Parcelable {

            override fun createContent(): FragmentContent {
                return object : FragmentContent {
                    /**
                     * Keeps the current fragment so the header's accept callback can reach it.
                     */
                    private var fragment: EditUnitsNomenclatureContainerFragment? = null
                    override fun getFragment(containerFragment: SbisContainerImpl): EditUnitsNomenclatureContainerFragment {
                        return EditUnitsNomenclatureContainerFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(EDITABLE_UNITS_KEY, editableUnits)
                                    // Bundle stores parcelable lists only as ArrayList, so the
                                    // list is copied into one.
                                    putParcelableArrayList(EXISTS_UNITS_KEY, existsPacks.toCollection(ArrayList()))
                                }
                                fragment = this
                                // Captures the container so that a successful save dismisses the
                                // whole dialog.
                                closeContainer = { containerFragment.dismiss() }
                            }
                    }

                    override fun onRestoreFragment(containerFragment: SbisContainerImpl, fragment: Fragment) {
                        // A fragment recreated by the system loses its lambda fields, so both the
                        // stored reference and closeContainer are set again here.
                        val restoredFragment = fragment as EditUnitsNomenclatureContainerFragment
                        this.fragment = restoredFragment
                        restoredFragment.closeContainer = { containerFragment.dismiss() }
                    }

                    /**
                     * The container takes a fixed dialog width from the common module's
                     * dimensions.
                     */
                    override fun customWidth() = CommonR.dimen.catalog_container_dialog_width

                    override fun getHeaderView(context: Context, container: SbisContainer): View {
                        // The header's accept action is routed to onAccept below, which forwards
                        // it to the fragment.
                        return createContainerHeaderTitled(
                            context,
                            R.string.catalog_screens_classifiers_title,
                            { onAccept() }
                        )
                    }
                    /**
                     * Does nothing until getFragment or onRestoreFragment has stored a fragment.
                     */
                    fun onAccept() {
                        fragment?.onAccept()
                    }
                }
            }
        }
    }
}

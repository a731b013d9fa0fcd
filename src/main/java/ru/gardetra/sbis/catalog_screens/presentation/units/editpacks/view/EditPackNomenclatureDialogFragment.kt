/*
 * Edits one pack, given as a name and a count of base units, inside an SbisContainer. newInstance
 * wraps a parcelable Creator that writes the pack list and the edited pack into the arguments. The
 * container then calls getFragment or onRestoreFragment, which gives this fragment the handle it
 * later dismisses. onViewCreated fills the fields from the edited pack. The header's accept action
 * calls onAccept, which validates the input and either shows a tooltip on the first failing field
 * or writes the pack into the shared units store and closes the window.
 */
package ru.gardetra.sbis.catalog_screens.presentation.units.editpacks.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog_common.R as CommonR
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPointerPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipState
import ru.gardetra.sbis.catalog_common.view.DefaultTooltip
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.widget.input.EditFieldView
import ru.gardetra.sbis.design.container.ContentCreator
import ru.gardetra.sbis.design.container.FragmentContent
import ru.gardetra.sbis.design.container.SbisContainer
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.container.createParcelableFragmentContainer
import ru.gardetra.sbis.design.header.createContainerHeaderTitled

/**
 * Окно упаковки: название и количество базовых единиц в ней. Упаковка [EDITABLE_KEY] (null - новая)
 * сохраняется в единицах открытого экрана единиц; название среди упаковок [PACKS_KEY] должно быть
 * новым.
 */
class EditPackNomenclatureDialogFragment : Fragment(), FragmentContent {

    /**
     * Set by getFragment or onRestoreFragment. While it is null, a successful accept saves the
     * pack but cannot dismiss the window.
     */
    private var container: SbisContainerImpl? = null

    /**
     * Read from the arguments on every access, so it is still available after the fragment is
     * recreated.
     */
    private val editable: Packs? get() = requireArguments().getParcelableUniversally(EDITABLE_KEY, Packs::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.catalog_screens_dialog_edit_packs_retail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store can be null; the label then shows an empty base unit name.
        val store = CatalogScreenSingletonComponent.get(requireContext()).unitsStore
        view.findViewById<TextView>(R.id.label_in_pack)!!.text =
            getString(R.string.catalog_screens_count_in_base, store?.baseUnit?.name.orEmpty())
        // Only an edited pack fills the fields; a new pack starts with both fields empty.
        editable?.pack?.let { pack ->
            name.setText(pack.name)
            quantity.setText(pack.qty?.toString())
        }
    }

    /**
     * A missing list in the arguments is treated as empty, so every name passes the uniqueness
     * check.
     */
    private val packs: List<Packs>
        get() = requireArguments().getParcelableArrayList<Packs>(PACKS_KEY).orEmpty()

    /**
     * Looked up on every access through requireView, so it throws outside the time the view
     * exists.
     */
    private val name: EditFieldView get() = requireView().findViewById(R.id.name_edit)!!

    private val quantity: EditFieldView get() = requireView().findViewById(R.id.balance_edit)!!

    /** Сохранить упаковку: без названия, с повтором названия или без количества она не сохраняется. */
    fun onAccept() {
        // With no units store, accept does nothing and the window stays open.
        val store = CatalogScreenSingletonComponent.get(requireContext()).unitsStore ?: return
        // Surrounding spaces are trimmed, so "  Box " is saved as "Box", and a name of only spaces
        // counts as empty.
        val packName = name.inputField.text.toString().trim()
        // A comma is read as the decimal point, so "2,5" gives 2.5. Text that does not parse gives
        // null.
        val qty = quantity.inputField.text.toString().replace(',', '.').toDoubleOrNull()
        // The edited pack is left out, so keeping its own name is not a duplicate. Entries without
        // a pack contribute no name.
        val others = packs.filter { it != editable }.mapNotNull { it.pack?.name }
        // Only the first failing check is reported: an empty name wins over a bad quantity.
        val error = when {
            packName.isEmpty() -> name to R.string.catalog_screens_eror_msg_empty_field
            packName in others -> name to R.string.catalog_screens_units_pack_unique_warning_message
            // A quantity of 0, a negative quantity or an unparsable one is rejected. There is no
            // upper limit here.
            qty == null || qty <= 0 -> quantity to R.string.catalog_screens_selling_empty_quantity_error
            else -> null
        }
        if (error != null) {
            error.first.setError()
            // The tooltip is anchored below the failing field, with its pointer at the start.
            DefaultTooltip.showTooltip(this, error.first, getString(error.second), 0, TooltipState.ERROR, TooltipPosition.BOTTOM, TooltipPointerPosition.START)
            return
        }
        // When editable is null, store.replace appends the pack. The trimmed name fills the first
        // two Pack fields and the third and fifth stay null. The base unit is read from the store
        // at save time.
        store.replace(editable, Packs(store.baseUnit, Packs.Pack(packName, packName, null, qty, null)))
        // Reached only after a successful replace.
        container?.dismiss()
    }

    /**
     * Returns this fragment as the content and remembers the container for dismiss.
     */
    override fun getFragment(containerFragment: SbisContainerImpl): Fragment = also { container = containerFragment }

    /**
     * After recreation the container passes the restored fragment here, so the dismiss handle is
     * set again.
     */
    override fun onRestoreFragment(containerFragment: SbisContainerImpl, fragment: Fragment) {
        container = containerFragment
    }

    override fun customWidth(): Int = CommonR.dimen.catalog_container_dialog_width

    override fun getHeaderView(context: Context, container: SbisContainer): View =
        createContainerHeaderTitled(context, R.string.catalog_screens_units_packs) { onAccept() }

    /**
     * Parcelable so the container can recreate the content. Each createContent builds a new
     * fragment with fresh arguments.
     */
    @Parcelize
    private class Creator(private val packs: List<Packs>, private val editablePack: Packs?) :
        ContentCreator<EditPackNomenclatureDialogFragment>, Parcelable {
        override fun createContent() = EditPackNomenclatureDialogFragment().also {
            // The list is wrapped in an ArrayList to match getParcelableArrayList, which reads it
            // back in packs.
            it.arguments = bundleOf(EDITABLE_KEY to editablePack, PACKS_KEY to ArrayList(packs))
        }
    }

    companion object {
        private const val EDITABLE_KEY = "EDITABLE_KEY"
        private const val PACKS_KEY = "PACKS_KEY"
        private const val TAG = "EDIT_PACK_DIALOG_FRAGMENT_TAG"

        /** Окно упаковки [editablePack] (null - новой) среди упаковок [baseListPacks]. */
        fun newInstance(baseListPacks: List<Packs>, editablePack: Packs?): SbisContainer =
            createParcelableFragmentContainer(Creator(baseListPacks, editablePack), TAG)
    }
}

/*
 * Binds the views of the retail units screen and of the unit-edit dialogs by looking each one up
 * by id once, when the binding is built. Every lookup is forced non-null, so a layout without one
 * of these ids fails at creation rather than later. The two dialog bindings share EditUnitsBinding
 * and differ only in the layout their companion Factory is given. EditUnitsBinding connects itself
 * to a view model when model is assigned, but only if lifecycleOwner was set before that.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract.EditUnitsNomenclatureContract
import ru.gardetra.sbis.catalog_screens.presentation.widget.input.EditFieldView

/** Привязка разметки R.layout.catalog_screens_fragment_units_retail. */
class CatalogScreensFragmentUnitsRetailBinding private constructor(root: View) : LayoutBinding(root) {

    val closeButton: View = root.findViewById(R.id.close_button)!!
    val balance: TextView = root.findViewById(R.id.balance)!!
    val balanceEdit: EditFieldView = root.findViewById(R.id.balance_edit)!!
    val unitsList: RecyclerView = root.findViewById(R.id.units_list)!!
    /**
     * Footer searches its button ids only inside the footer view's subtree, not in the whole
     * screen.
     */
    val footer = Footer(root.findViewById(R.id.footer)!!)

    /** Подвал с кнопками добавления. */
    class Footer(root: View) : LayoutBinding(root) {
        val btnAddPack: View = root.findViewById(R.id.btn_add_pack)!!
        val btnAddPackIcon: View = root.findViewById(R.id.btn_add_pack_icon)!!
        val btnAddUnits: View = root.findViewById(R.id.btn_add_units)!!
    }

    /**
     * The constructor is private, so instances come only through this companion, which hands
     * Factory the layout id and the constructor reference.
     */
    companion object : Factory<CatalogScreensFragmentUnitsRetailBinding>(R.layout.catalog_screens_fragment_units_retail, ::CatalogScreensFragmentUnitsRetailBinding)
}

/** Привязка разметки R.layout.catalog_screens_dialog_edit_units_retail. */
class CatalogScreensDialogEditUnitsRetailBinding private constructor(root: View) : EditUnitsBinding(root) {
    companion object : Factory<CatalogScreensDialogEditUnitsRetailBinding>(R.layout.catalog_screens_dialog_edit_units_retail, ::CatalogScreensDialogEditUnitsRetailBinding)
}

/** Привязка разметки R.layout.catalog_screens_dialog_edit_units_default. */
class CatalogScreensDialogEditUnitsDefaultBinding private constructor(root: View) : EditUnitsBinding(root) {
    companion object : Factory<CatalogScreensDialogEditUnitsDefaultBinding>(R.layout.catalog_screens_dialog_edit_units_default, ::CatalogScreensDialogEditUnitsDefaultBinding)
}

/**
 * Окно единицы измерения: название выбранной единицы и количество базовых единиц в ней из вью-модели
 * [model], пока жив [lifecycleOwner]; введённое количество уходит в вью-модель.
 */
abstract class EditUnitsBinding(root: View) : LayoutBinding(root) {

    val nameEdit: EditFieldView = root.findViewById(R.id.name_edit)!!
    val balanceEdit: EditFieldView = root.findViewById(R.id.balance_edit)!!
    val labelInPack: TextView = root.findViewById(R.id.label_in_pack)!!

    /**
     * Must be assigned before model: the model setter returns without binding anything while this
     * is null, and setting the owner later does not bind the stored model.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var model: EditUnitsNomenclatureContract.ViewModel? = null
        set(value) {
            field = value
            // The field is stored before the early returns, so a model set without an owner is
            // kept but never observed.
            val owner = lifecycleOwner ?: return
            value ?: return
            // Name updates follow the owner's lifecycle, so they stop once the owner is destroyed.
            value.unitName.observe(owner) { nameEdit.setText(it) }
            // The balance is read once; later changes to balance in the model are not pushed into
            // the field, so from here on it flows only from field to model.
            balanceEdit.setText(value.balance.value)
            // A watcher is added on every non-null assignment and none is removed here, so one
            // model should be assigned per binding.
            balanceEdit.inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The watcher is added after the initial setText above, so that first text
                    // does not get echoed back into balance; each edit afterwards overwrites
                    // balance with the whole field text.
                    value.balance.value = s.toString()
                }
            })
        }
}

package ru.gardetra.sbis.catalog_card.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState
import ru.gardetra.sbis.commonstorekeeper.visible

/**
 * Привязка разметки catalog_card_item_body к состоянию тела карточки [viewModel]: описание и характеристики.
 */
class CatalogCardItemBodyBinding private constructor(
    private val root: View,
    val catalogCardDescription: TextView,
    val catalogCardParams: LinearLayout
) : ViewBinding {

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = bind()
    }

    /** Показываемое состояние; при замене подписка переходит на новое. */
    var viewModel: NomenclatureBodyViewState? = null
        set(value) {
            field?.let {
                it.description.removeOnPropertyChangedCallback(callback)
                it.nomenclatureParams.removeOnPropertyChangedCallback(callback)
            }
            field = value
            value?.description?.addOnPropertyChangedCallback(callback)
            value?.nomenclatureParams?.addOnPropertyChangedCallback(callback)
            bind()
        }

    override fun getRoot(): View = root

    private fun bind() {
        val state = viewModel
        val description = state?.description?.get()
        catalogCardDescription.text = description
        catalogCardDescription.visible(!description.isNullOrBlank())
        catalogCardParams.removeAllViews()
        val inflater = LayoutInflater.from(root.context)
        state?.nomenclatureParams?.get().orEmpty().forEach { attribute ->
            val (name, value) = attribute.toRow(root)
            val row = inflater.inflate(R.layout.catalog_card_item_attr_row, catalogCardParams, false)
            ViewCompat.requireViewById<TextView>(row, R.id.catalog_card_attr_name).text = name
            ViewCompat.requireViewById<TextView>(row, R.id.catalog_card_attr_value).text = value
            if (attribute.isSubItem()) row.setPaddingRelative(row.paddingStart * 2, row.paddingTop, row.paddingEnd, row.paddingBottom)
            catalogCardParams.addView(row)
        }
        catalogCardParams.visible(catalogCardParams.childCount > 0)
    }

    /** Название и значение характеристики для строки списка. */
    private fun NomAttributesVm.toRow(view: View): Pair<CharSequence, CharSequence> = when (this) {
        is NomAttributesVm.Group -> name to ""
        is NomAttributesVm.RichText -> name to value
        is NomAttributesVm.CalorificHeader -> view.context.getString(R.string.catalog_card_calorific_header) to value
        is NomAttributesVm.CalorificItem -> name to value
        is NomAttributesVm.Number -> name to value.toString()
        is NomAttributesVm.Logical -> name to view.context.getString(if (value) R.string.catalog_card_yes else R.string.catalog_card_no)
        is NomAttributesVm.Text -> name to withLabel(view, value, labelAfter)
        is NomAttributesVm.TextRes -> view.context.getString(name) to withLabel(view, value, labelAfter)
    }

    private fun withLabel(view: View, value: String, labelAfter: Int?): String =
        labelAfter?.let { "$value ${view.context.getString(it)}" } ?: value

    companion object {

        /** Создать разметку в [parent]; [attachToParent] - сразу добавить в него. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CatalogCardItemBodyBinding {
            val root = inflater.inflate(R.layout.catalog_card_item_body, parent, false)
            if (attachToParent) parent?.addView(root)
            return CatalogCardItemBodyBinding(
                root,
                ViewCompat.requireViewById(root, R.id.catalog_card_description),
                ViewCompat.requireViewById(root, R.id.catalog_card_params)
            )
        }
    }
}

package ru.gardetra.sbis.catalog_card.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.catalog_card.R

/**
 * Привязка разметки catalog_card_item_serial_number: серийный номер и кнопка его удаления.
 */
class CatalogCardItemSerialNumberBinding private constructor(
    private val root: View,
    val catalogCardSerialNumber: TextView,
    val catalogCardIconRemove: View
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {

        /** Создать разметку в [parent]; [attachToParent] - сразу добавить в него. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CatalogCardItemSerialNumberBinding {
            val root = inflater.inflate(R.layout.catalog_card_item_serial_number, parent, false)
            if (attachToParent) parent?.addView(root)
            return CatalogCardItemSerialNumberBinding(
                root,
                ViewCompat.requireViewById(root, R.id.catalog_card_serial_number),
                ViewCompat.requireViewById(root, R.id.catalog_card_icon_remove)
            )
        }
    }
}

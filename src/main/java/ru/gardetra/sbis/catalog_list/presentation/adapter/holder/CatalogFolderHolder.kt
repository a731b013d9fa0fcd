/*
 * Shows one catalog folder row in a list and publishes the bound folder to a shared subject when
 * the row is tapped. The creating adapter passes in the subject and tells bind whether the list
 * has images.
 */
package ru.gardetra.sbis.catalog_list.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.catalog_list.R
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder

/**
 * Строка папки каталога; нажатие отправляет папку в [folderClicks].
 */
internal class CatalogFolderHolder(
    parent: ViewGroup,
    private val folderClicks: PublishSubject<MenuListItemFolder>
) : AbstractViewHolder<BaseItem<Any>>(
    LayoutInflater.from(parent.context).inflate(R.layout.catalog_list_folder_item, parent, false)
) {

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private val image: ImageView = itemView.findViewById<ImageView>(R.id.catalog_list_folder_image)!!
    private val name: TextView = itemView.findViewById<TextView>(R.id.catalog_list_folder_name)!!

    /** Показать папку [item]; место под изображение есть, только если в списке есть изображения ([withImage]). */
    fun bind(item: BaseItem<Any>, withImage: Boolean) {
        // Item data must be a MenuListItemFolder; any other type makes the cast throw.
        val folder = item.data as MenuListItemFolder
        name.text = folder.name
        image.visibility = if (withImage) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled row reports the folder it currently
        // shows.
        itemView.setOnClickListener { folderClicks.onNext(folder) }
    }
}

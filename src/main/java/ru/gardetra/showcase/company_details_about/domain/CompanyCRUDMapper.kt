/*
 * Turns each CompanyConfigCollectionItem into a list Item whose view holder is a DefaultHolder
 * built for that item's widget. All items share one section that has no top margin and no
 * dividers.
 */
package ru.gardetra.showcase.company_details_about.domain

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuHolderProvider
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.item.ViewHolderHelper
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.DefaultHolder
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetParams

/**
 * Элементы списка экрана "О компании": каждый виджет показывает свой [DefaultHolder] (у каждой
 * позиции свой тип view, holder-ы виджетов не переиспользуются другими виджетами). Элементы
 * меню-чипсов показывает [chipsMenuHolderProvider] встроенного меню; в коллекции виджетов их нет.
 */
class CompanyCRUDMapper(
    private val context: Context,
    private val params: WidgetParams,
    private val chipsMenuHolderProvider: ChipsMenuHolderProvider?,
    private val viewModelStoreOwner: WeakReference<ViewModelStoreOwner>
) : ItemInSectionMapper<CompanyConfigCollectionItem, Item<out Any, out RecyclerView.ViewHolder>> {

    /**
     * Built once; mapSection returns this same instance for every item.
     */
    private val section = Options(hasTopMargin = false, hasDividers = false)

    override fun map(item: CompanyConfigCollectionItem): Item<out Any, out RecyclerView.ViewHolder> =
        Item(item, object : ViewHolderHelper<CompanyConfigCollectionItem, DefaultHolder<CompanyConfigCollectionItem>> {
            // The view type is offset by the widget's position, e.g. index 3 gives 1003, so a
            // holder created at one position is not reused for a widget at another position.
            override val viewType = VIEW_TYPE_BASE + item.index

            // The holder is built from item.widget captured when map ran, not from the data later
            // passed to bind. hasBackground is true only when the widget has a background color.
            override fun createViewHolder(parentView: ViewGroup) =
                DefaultHolder<CompanyConfigCollectionItem>(context, item.widget, params, hasBackground = item.widget.backgroundColor != null)

            // Passes the owner on through a WeakReference, so this mapper holds no strong
            // reference to it.
            override fun bindToViewHolder(data: CompanyConfigCollectionItem, viewHolder: DefaultHolder<CompanyConfigCollectionItem>) =
                viewHolder.bind(data, viewModelStoreOwner)
        })

    override fun mapSection(item: CompanyConfigCollectionItem): SectionOptions = section

    private companion object {
        /** Тип view первого виджета. */
        const val VIEW_TYPE_BASE = 1000
    }
}

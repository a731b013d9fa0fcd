/*
 * Renders the sort list by inflating one grid item per sort and replacing all grid items on every
 * model. Clicking an item dispatches OnSortClick with that item's sort.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.disk.databinding.DocviewDiskSortSelectionFragmentBinding
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort

/**
 * Имплементация [DiskSortSelectionView]: по элементу сетки на сортировку (иконка и заголовок),
 * текущая отмечена выделением.
 */
internal class DiskSortSelectionViewImpl(view: View) :
    BaseMviView<DiskSortSelectionView.VM, DiskSortSelectionView.Event>(), DiskSortSelectionView {

    /**
     * The binding is made on the grid found inside the given root; requireNotNull throws if the
     * root has no selectionGridView.
     */
    private val binding = DocviewDiskSortSelectionFragmentBinding.bind(
        requireNotNull(view.findViewById<View>(R.id.selectionGridView))
    )
    /**
     * The inflater uses the root view's context, so items take its theme.
     */
    private val inflater = LayoutInflater.from(view.context)

    override val renderer: ViewRenderer<DiskSortSelectionView.VM> = object : ViewRenderer<DiskSortSelectionView.VM> {
        override fun render(model: DiskSortSelectionView.VM) {
            // The current sort is matched by id, not by equality. A sort with the same id as
            // currentSort is marked even if its other fields differ; for example, three sorts with
            // one matching id give one selected item.
            binding.selectionGridView.setViews(model.sorts.map { createItem(it, it.id == model.currentSort.id) })
        }
    }

    /**
     * Inflates without attaching (false), because setViews adds the views itself.
     */
    private fun createItem(sort: DiskSort, isCurrent: Boolean): View =
        inflater.inflate(R.layout.docview_disk_sort_selection_item, binding.selectionGridView, false).apply {
            // The safe calls skip a missing icon or title view instead of failing.
            findViewById<TextView>(R.id.docview_disk_sort_selection_item_icon)?.let { icon ->
                icon.typeface = TypefaceManager.getSbisMobileIconTypeface(context)
                icon.text = sort.icon
            }
            findViewById<TextView>(R.id.docview_disk_sort_selection_item_title)?.text = sort.title
            // The item root's selected state marks the current sort.
            isSelected = isCurrent
            // Each listener captures its own sort, so the event carries the clicked item and not
            // the model's current sort.
            setOnClickListener { dispatch(DiskSortSelectionView.Event.OnSortClick(sort)) }
        }
}

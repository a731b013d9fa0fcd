/*
 * Feeds a RecyclerView with catalog rows and can append one extra progress row after the last
 * content item. Each row's item type picks a folder, element or collection holder. The click
 * subjects from the shared wrapper are handed to holders when they are created, so user actions
 * leave the list as Rx events. Both setContent overloads clear the progress flag. The nested list
 * state of a collection holder is saved when it is recycled and restored on its next bind.
 */
package ru.gardetra.sbis.catalog_list.presentation.adapter

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.R
import ru.gardetra.sbis.base_components.adapter.AbstractListAdapter
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.catalog_list.presentation.adapter.holder.CatalogFolderHolder
import ru.gardetra.sbis.catalog_list.presentation.adapter.holder.CatalogItemHolder
import ru.gardetra.sbis.catalog_list.presentation.adapter.holder.CollectionCatalogListHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common_catalog_items_design.R as DesignR

/**
 * Основной адаптер списка каталога.
 * Можно устанавливать список элементов каталога через [setContent].
 *
 * @param changeCountAvailable - флаг доступности функции взаимодействия с количеством позиций.
 */
class CatalogListAdapter(
    private val changeCountAvailable: Boolean,
    private val clickWrapper: AdapterClicksWrapper
) : AbstractListAdapter<BaseItem<Any>, AbstractViewHolder<BaseItem<Any>>>() {

    /** Коллекции каталога. */
    internal var collectionCatalog: BaseItem<Any>? = null

    /** Состояние Layout manager подборки, служит для восстановления положения скролла. */
    private var collectionListLayoutManagerState: Parcelable? = null

    /**
     * Counted by getCount and resolved at position content.size in getItemViewType, so the
     * progress row always follows the last content item.
     */
    private var loadingProgressVisible = false

    /** Отображать ли изображения элемента */
    internal var withImage: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The field is assigned before notifying so that holders rebinding in response read
            // the new value. The whole list is invalidated because folder and item holders receive
            // this flag only in bind.
            field = value
            notifyContentChanged()
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 5 items and progress shown, position 5 yields HOLDER_PROGRESS. Any other
            // position outside content gets HOLDER_EMPTY, which builds a zero-height view.
            position == content.size && loadingProgressVisible -> HOLDER_PROGRESS
            else -> getItem(position)?.type ?: HOLDER_EMPTY
        }
    }

    override fun getItem(position: Int): BaseItem<Any>? {
        // Out-of-range positions, including the progress position, return null instead of
        // throwing. onBindViewHolder then skips binding for them.
        return if (position < 0 || position >= content.size) null else content[position]
    }

    override fun setContent(newContent: List<BaseItem<Any>>?) {
        // Cleared before the base call so that the replaced list is not counted with a stale
        // progress row.
        loadingProgressVisible = false
        super.setContent(newContent)
    }

    override fun setContent(newContent: List<BaseItem<Any>>?, notifyDataSetChanged: Boolean) {
        loadingProgressVisible = false
        super.setContent(newContent, notifyDataSetChanged)
    }

    override fun getItemCount(): Int {
        // Empty content shows no rows, not even the progress row while the flag is on. Otherwise 3
        // items with progress shown give 4.
        return if (content.isEmpty()) 0 else getCount()
    }

    override fun onViewRecycled(holder: AbstractViewHolder<BaseItem<Any>>) {
        if (holder is CollectionCatalogListHolder) {
            // Only one state is kept, so the most recently recycled collection holder overwrites
            // any earlier saved state.
            collectionListLayoutManagerState = holder.dataList.layoutManager?.onSaveInstanceState()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<BaseItem<Any>>, position: Int) {
        val menu = getItem(position)
        menu?.let { item ->
            if (holder is CollectionCatalogListHolder) {
                holder.dataList.layoutManager?.let { layoutManager ->
                    collectionListLayoutManagerState?.let { layoutState ->
                        layoutManager.onRestoreInstanceState(layoutState)
                        // The saved state is consumed once, so later binds of a collection holder
                        // do not jump back to an old scroll position.
                        collectionListLayoutManagerState = null
                    }
                }
            }

            // Only folder and item holders take the image flag; every other holder binds with the
            // item alone.
            if (holder is CatalogFolderHolder) {
                holder.bind(item, withImage)
            } else if (holder is CatalogItemHolder) {
                holder.bind(item, withImage)
            } else {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<BaseItem<Any>> {
        return when (viewType) {
            // View types are layout ids compared with item.type. The collection holder gets the
            // whole click wrapper and the change-count flag.
            DesignR.id.common_catalog_items_design_catalog_folder_item -> CatalogFolderHolder(parent, clickWrapper.folderClicks)
            DesignR.id.common_catalog_items_design_catalog_item -> CatalogItemHolder(parent, clickWrapper.elementClicks, clickWrapper.changeCountClicks, changeCountAvailable)
            DesignR.id.common_catalog_items_design_catalog_collection -> CollectionCatalogListHolder(parent, clickWrapper, changeCountAvailable)
            HOLDER_PROGRESS -> createProgressViewHolder(parent)
            else -> provideEmptyViewHolder(parent)
        }
    }

    /**
     * Включение в список отображение состояния загрузки данных.
     * При значении параметра **true** в самое нижнее положение списка будет добавлена запись с отображением состояния загрузки данных пользователю,
     * при значении параметра **false**  - данная запись списка будет удалена.
     */
    internal fun setLoadingProgress(visible: Boolean) {
        val initialVisibleState = loadingProgressVisible
        loadingProgressVisible = visible
        // Notifies only on a real change and only for non-empty content, matching getItemCount,
        // which hides the row when content is empty. The row index is content.size, so with 3
        // items the insert or removal happens at 3.
        if (initialVisibleState != visible && content.isNotEmpty()) {
            if (visible) notifyItemInserted(content.size) else notifyItemRemoved(content.size)
        }
    }

    private fun getCount() = content.size + if (loadingProgressVisible) 1 else 0

    private fun createProgressViewHolder(parent: ViewGroup): AbstractViewHolder<BaseItem<Any>> {
        return AbstractViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.base_components_progress_list_item, parent, false)
        )
    }

    private fun provideEmptyViewHolder(parent: ViewGroup): AbstractViewHolder<BaseItem<Any>> {
        val emptyView = View(parent.context)
        // Full width and zero height, so positions of unknown type take up no space.
        emptyView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            0
        )
        return AbstractViewHolder(emptyView)
    }

    companion object {
        /**
         * Negative, so these cannot match the positive resource ids used as the other view types.
         */
        private const val HOLDER_EMPTY = -3
        private const val HOLDER_PROGRESS = -6
    }
}

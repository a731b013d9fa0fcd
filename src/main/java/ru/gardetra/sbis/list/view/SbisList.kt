/*
 * Displays rows of Item objects grouped by SectionOptions, using its own adapter and a section
 * decoration. setListData and setRows pass a list of Row to an AsyncListDiffer, which diffs it in
 * the background with ROW_DIFF and then replaces currentList on the main thread. The adapter, the
 * decoration and itemAt all read that same currentList, so their positions agree after each
 * commit. Insertions are forwarded to dataChangedObserver together with a first-visible-position
 * lookup.
 */
package ru.gardetra.sbis.list.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.crud3.view.Refreshable
import ru.gardetra.sbis.list.R
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.ForceBackgroundColor
import ru.gardetra.sbis.list.view.section.SectionOptions
import ru.gardetra.sbis.list.view.utils.Plain
import ru.gardetra.sbis.design.R as RDesign

/**
 * Список элементов [Item], разбитых на секции ([SectionOptions]): отступы между секциями,
 * разделители и фон секций рисует сам список. Новые данные сравниваются со старыми в фоне.
 * По умолчанию вертикальный.
 */
open class SbisList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Получатель вставок элементов. */
    var dataChangedObserver: DataChangedObserver? = null

    /** Фон секций, у которых он не задан. */
    var forceBackgroundColor: ForceBackgroundColor = ForceBackgroundColor.NONE
        set(value) {
            field = value
            // Makes rows already on screen redraw with the new fallback colour.
            invalidateItemDecorations()
        }

    private val listAdapter = ListAdapter()

    init {
        // Разметка может задать свой layoutManager (app:layoutManager, android:orientation).
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = listAdapter
        addItemDecoration(SectionDecoration())
        // Only insertions are forwarded; moves, changes and removals reach no observer.
        // dataChangedObserver is read at each insertion, so replacing or clearing it takes effect
        // at once.
        listAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                dataChangedObserver?.onItemRangeInserted(positionStart, itemCount, visibilityProvider)
            }
        })
    }

    /** Оставить под списком место для плавающей панели (кнопок), чтобы она не закрывала последние элементы. */
    fun floatingPanelPadding(enabled: Boolean) {
        // Example: at density 2.0 the bottom padding becomes 80 × 2.0 = 160 px. Disabling sets it
        // to 0, which also drops any bottom padding from the layout. With clipToPadding off, items
        // stay drawn while they scroll through the padded strip.
        setPadding(paddingLeft, paddingTop, paddingRight, if (enabled) (FLOATING_PANEL_DP * resources.displayMetrics.density).toInt() else 0)
        clipToPadding = !enabled
    }

    /** Показать [data]. */
    fun setListData(data: Plain) = setRows(data.items.map { Row(data.options, it) })

    /** Показать [rows]; [onCommitted] — когда список их показал. */
    internal fun setRows(rows: List<Row>, onCommitted: (() -> Unit)? = null) {
        // onCommitted runs once rows become currentList. If a newer list is submitted before this
        // diff finishes, this one is dropped and its callback does not run.
        listAdapter.differ.submitList(rows, onCommitted?.let { Runnable(it) })
    }

    /** Элемент на позиции [position] или null. */
    internal fun itemAt(position: Int): Item<*, *>? = listAdapter.differ.currentList.getOrNull(position)?.item

    /**
     * Its initializer runs after the init block, but the callback registered there reads it only
     * when an insertion is reported, after construction.
     */
    private val visibilityProvider = object : DataChangedObserver.ItemVisibilityPositionProvider {
        override fun findFirstVisibleItemPosition(): Int =
            (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION
    }

    /** Элемент [item] в секции [section]. */
    internal class Row(val section: SectionOptions, val item: Item<*, *>)

    private inner class ListAdapter : Adapter<ViewHolder>() {

        val differ = AsyncListDiffer(this, ROW_DIFF)

        /** Элемент каждого типа view, создающий для него holder. */
        private val prototypes = HashMap<Int, Item<*, *>>()

        /** Корневые view, которым список сам назначил нажатие. */
        private val clickOwned = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

        /** Корневые view, которым список сам назначил подсветку нажатия. */
        private val highlightOwned = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

        override fun getItemCount() = differ.currentList.size

        /**
         * Records this item as the prototype for its view type before RecyclerView may create a
         * holder of that type. The last item seen per type wins, so items sharing a viewType must
         * build interchangeable holders.
         */
        override fun getItemViewType(position: Int): Int {
            val item = differ.currentList[position].item
            prototypes[item.viewType] = item
            return item.viewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            prototypes.getValue(viewType).createViewHolder(parent)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The cast assumes the holder at this position was created by an item of the same
            // viewType, as the prototype lookup arranges.
            val item = differ.currentList[position].item as Item<Any, ViewHolder>
            item.bindToViewHolder(item.data, holder)
            val view = holder.itemView
            val handler = item.options.clickHandler
            // The view is remembered when a listener is set here. After rebinding to an item
            // without a handler, only those remembered listeners are cleared, and listeners that
            // an item's own binding set stay.
            if (handler != null) {
                view.setOnClickListener { handler() }
                clickOwned.add(view)
            } else if (clickOwned.remove(view)) {
                view.setOnClickListener(null)
            }
            // Set after the listener because setOnClickListener turns clickable on; this way
            // options.clickable decides, even for a view with a handler.
            view.isClickable = item.options.clickable
            // The theme's selectableItemBackground is added only where the view has no foreground
            // yet. Later it is removed only from views recorded in highlightOwned.
            if (item.options.highlightOnClick && view.foreground == null) {
                val value = TypedValue()
                if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                    view.foreground = ContextCompat.getDrawable(context, value.resourceId)
                    highlightOwned.add(view)
                }
            } else if (!item.options.highlightOnClick && highlightOwned.remove(view)) {
                view.foreground = null
            }
        }

        override fun onViewRecycled(holder: ViewHolder) {
            (holder as? AbstractViewHolder<*>)?.recycle()
        }
    }

    /** Отступы, фон и разделители секций. */
    private inner class SectionDecoration : ItemDecoration() {

        /**
         * One gap size serves both margins. A section with a bottom margin followed by one with a
         * top margin leaves two gaps between them.
         */
        private val gap = resources.getDimensionPixelSize(R.dimen.list_divider_space_size)
        private val dividerPaint = Paint().apply {
            color = resolveColor(RDesign.attr.separatorColor) ?: Color.LTGRAY
            strokeWidth = 1f
        }
        private val backgroundPaint = Paint()

        /**
         * A null or non-linear layout manager also counts as vertical.
         */
        private fun isVertical() = (layoutManager as? LinearLayoutManager)?.orientation != HORIZONTAL

        private fun rows() = listAdapter.differ.currentList

        /**
         * Rows share a section when their SectionOptions are equal by equals; position 0 always
         * starts one.
         */
        private fun isFirst(position: Int) = position == 0 || rows()[position - 1].section != rows()[position].section

        private fun isLast(position: Int) =
            position == rows().lastIndex || rows()[position + 1].section != rows()[position].section

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            // A view being removed can report NO_POSITION, and currentList may already be shorter,
            // so such positions get no offsets.
            if (position == NO_POSITION || position >= rows().size) return
            val section = rows()[position].section
            // Example: a one-row section with both margins gets a gap above and below it. In a
            // three-row section only the first row gets the top gap and only the third row the
            // bottom gap.
            val before = if (isFirst(position) && section.hasTopMargin) gap else 0
            val after = if (isLast(position) && section.hasBottomMargin) gap else 0
            if (isVertical()) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                val position = parent.getChildAdapterPosition(child)
                if (position == NO_POSITION || position >= rows().size) continue
                val row = rows()[position]
                val left = child.left + child.translationX
                val top = child.top + child.translationY
                val right = child.right + child.translationX
                val bottom = child.bottom + child.translationY
                // A non-null section value overrides the list-wide one, so a section set to NONE
                // draws no background even when the list sets a colour.
                backgroundColor(row.section.forceBackgroundColor ?: forceBackgroundColor)?.let {
                    backgroundPaint.color = it
                    canvas.drawRect(left, top, right, bottom, backgroundPaint)
                }
                if (!isVertical()) continue
                val section = row.section
                val first = isFirst(position)
                val last = isLast(position)
                val start = left + section.dividerStartPadding
                // Example: in a three-row section with hasDividers and hasSectionDividers, every
                // row gets a top line and only the third row gets a bottom line.
                if ((section.hasDividers && !first) || (section.hasSectionDividers && first) || row.item.options.hasTopDivider) {
                    canvas.drawLine(start, top, right, top, dividerPaint)
                }
                if ((section.hasSectionDividers && last) || row.item.options.hasBottomDivider) {
                    canvas.drawLine(start, bottom - 1, right, bottom - 1, dividerPaint)
                }
            }
        }

        private fun backgroundColor(color: ForceBackgroundColor): Int? = when (color) {
            ForceBackgroundColor.NONE -> null
            ForceBackgroundColor.WHITE -> resolveColor(RDesign.attr.contrastBackgroundColor) ?: Color.WHITE
            ForceBackgroundColor.DARK -> resolveColor(RDesign.attr.unaccentedAdaptiveBackgroundColor) ?: Color.LTGRAY
        }
    }

    private fun resolveColor(attr: Int): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        // A resource reference is loaded through ContextCompat; otherwise data holds the colour
        // literal.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    private companion object {

        /** Высота места под плавающую панель, dp. */
        const val FLOATING_PANEL_DP = 80

        /** Обновление элемента [Refreshable] — на месте, без анимации смены. */
        val REFRESH_PAYLOAD = Any()

        val ROW_DIFF = object : DiffUtil.ItemCallback<Row>() {
            // Content equality also needs the same section, so moving an item to another section
            // rebinds it.
            override fun areItemsTheSame(oldItem: Row, newItem: Row) = oldItem.item.areTheSame(newItem.item)

            override fun areContentsTheSame(oldItem: Row, newItem: Row) =
                oldItem.section == newItem.section && oldItem.item.hasTheSameContent(newItem.item)

            // A non-null payload lets RecyclerView reuse the same holder without the change
            // crossfade. onBindViewHolder here ignores payloads and rebinds fully.
            override fun getChangePayload(oldItem: Row, newItem: Row): Any? =
                REFRESH_PAYLOAD.takeIf { newItem.item is Refreshable }
        }
    }
}

package ru.gardetra.sbis.base_components.adapter.vmadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.list.view.binding.DataBindingViewHolder

/**
 * Адаптер списка моделей: для каждого класса модели ([cell]) задаётся data binding разметка ячейки и
 * переменная, в которую модель передаётся.
 */
class ViewModelAdapter : RecyclerView.Adapter<DataBindingViewHolder>() {

    private class Cell(val type: Class<*>, val layoutId: Int, val areItemsTheSame: (Any, Any) -> Boolean, val variableId: Int)

    private val cells = mutableListOf<Cell>()
    private var items: List<Any> = emptyList()

    /** Ячейка [layoutId] для моделей [T] с переменной [variableId]; [areItemsTheSame] - одна ли это ячейка. */
    inline fun <reified T : Any> cell(@LayoutRes layoutId: Int, noinline areItemsTheSame: (T, T) -> Boolean, variableId: Int) =
        cell(T::class.java, layoutId, areItemsTheSame, variableId)

    /** Ячейка [layoutId] для моделей [type] с переменной [variableId]. */
    fun <T : Any> cell(type: Class<T>, @LayoutRes layoutId: Int, areItemsTheSame: (T, T) -> Boolean, variableId: Int) {
        cells += Cell(type, layoutId, { first, second -> areItemsTheSame(type.cast(first)!!, type.cast(second)!!) }, variableId)
    }

    /** Модель на позиции [position]. */
    fun getItem(position: Int): Any = items[position]

    /** Показать модели [newItems]; изменения считаются по правилам ячеек. */
    fun reload(newItems: List<Any>) {
        val diff = DiffUtil.calculateDiff(DiffCallBack(items, newItems, ::sameItem) { first, second -> first == second })
        items = ArrayList(newItems)
        diff.dispatchUpdatesTo(this)
    }

    private fun sameItem(first: Any, second: Any): Boolean =
        first.javaClass == second.javaClass && cellOf(first).areItemsTheSame(first, second)

    private fun cellOf(item: Any): Cell =
        cells.firstOrNull { it.type.isInstance(item) } ?: throw IllegalArgumentException("no cell for ${item.javaClass}")

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = cells.indexOf(cellOf(items[position]))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DataBindingViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), cells[viewType].layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = items[position]
        holder.setVariable(cellOf(item).variableId, item)
        holder.binding.executePendingBindings()
    }

    companion object {
        /** Показать в списке [view] с этим адаптером модели [items] (привязка разметки). */
        @JvmStatic
        fun setItems(view: RecyclerView, items: List<Any>?) {
            (view.adapter as? ViewModelAdapter)?.reload(items.orEmpty())
        }
    }
}

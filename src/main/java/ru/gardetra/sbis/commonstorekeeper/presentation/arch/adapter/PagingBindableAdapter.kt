package ru.gardetra.sbis.commonstorekeeper.presentation.arch.adapter

import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Адаптер страничного списка: строки элементов создают делегаты из [delegatesManager] по классу
 * элемента, в конце списка может показываться строка загрузки следующей страницы.
 */
class PagingBindableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Делегаты адаптера по типу строки. */
    val delegatesManager = DelegatesManager()

    private val items = mutableListOf<Any>()
    private var progressShown = false

    /** Показать [data] вместо прежних строк. */
    fun setData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** Добавить в конец страницу [page]. */
    fun addNewPage(page: List<Any>) {
        val start = items.size
        items.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    /** Заменить элемент в позиции [position] на [item]; [payload] - что изменилось. */
    fun updateItem(position: Int, item: Any, payload: Any?) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position, payload)
    }

    /** Показать или скрыть строку загрузки в конце списка. */
    fun showProgress(show: Boolean) {
        if (show == progressShown) return
        progressShown = show
        if (show) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    override fun getItemCount(): Int = items.size + if (progressShown) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (position == items.size) return PROGRESS_VIEW_TYPE
        val item = items[position]
        val delegates = delegatesManager.delegates
        for (i in 0 until delegates.size()) {
            if (delegates.valueAt(i).isForItem(item)) return delegates.keyAt(i)
        }
        throw IllegalStateException("No delegate for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PROGRESS_VIEW_TYPE) {
            val frame = FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                ))
            }
            return object : RecyclerView.ViewHolder(frame) {}
        }
        return delegatesManager.delegates.get(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == items.size) return
        @Suppress("UNCHECKED_CAST")
        (delegatesManager.delegates.get(getItemViewType(position)) as AdapterDelegate<Any>)
            .bindViewHolder(items[position], holder)
    }

    /**
     * Делегаты по типу строки; тип выбирает тот, кто добавляет делегат.
     */
    class DelegatesManager {

        /** Делегаты по типу строки. */
        val delegates = SparseArray<AdapterDelegate<*>>()
    }

    private companion object {
        /** Negative, so it never meets a delegate's type taken from the delegate count. */
        const val PROGRESS_VIEW_TYPE = -1
    }
}

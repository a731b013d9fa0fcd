package ru.gardetra.sbis.design.list_utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * Список с заглушкой [V] (её содержимое [C]) и индикатором загрузки: заглушка видна вместо
 * элементов, пока её не скрыли; индикатор - пока идёт загрузка и нет заглушки.
 */
abstract class AbstractListView<V : View, C> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context)

    /** Заглушка списка. */
    protected abstract val informationView: V

    private val progress = ProgressBar(context).apply { isVisible = false }
    private var inProgress = false
    private var refreshing = false
    private var informationShown = false

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Показать в заглушке [content]. */
    protected abstract fun V.showContent(content: C)

    /** Добавляет заглушку и индикатор поверх списка; вызывается наследником после создания заглушки. */
    protected fun addInformationView() {
        informationView.isVisible = false
        addView(informationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun setHasFixedSize(fixed: Boolean) = recyclerView.setHasFixedSize(fixed)

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) = recyclerView.addItemDecoration(decoration)

    fun removeItemDecoration(decoration: RecyclerView.ItemDecoration) = recyclerView.removeItemDecoration(decoration)

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        updateViewState()
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        updateViewState()
    }

    /** Показать заглушку с [content] вместо элементов. */
    fun showInformationViewData(content: C) {
        informationView.showContent(content)
        informationShown = true
        updateViewState()
    }

    fun hideInformationView() {
        informationShown = false
        updateViewState()
    }

    /** Приводит видимость индикатора и заглушки к состоянию списка. */
    fun updateViewState() {
        progress.isVisible = inProgress && !refreshing && !informationShown
        informationView.isVisible = informationShown
        recyclerView.isVisible = !informationShown
    }
}

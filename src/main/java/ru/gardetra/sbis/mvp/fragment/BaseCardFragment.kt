package ru.gardetra.sbis.mvp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/**
 * Карточка MVP со списком: в [onCreate] получает зависимости ([inject]) и презентер, при создании
 * view находит список [listViewId] и настраивает его ([initListView]); view [presenterView]
 * прикреплена к презентеру от [onViewCreated] до [onDestroyView].
 *
 * @param V view карточки
 * @param P презентер
 * @param VM данные, которые показывает карточка
 * @param C содержимое заглушки списка
 */
abstract class BaseCardFragment<V, P : BasePresenter<V>, VM, C> : BaseFragment() {

    protected lateinit var presenter: P

    /** Список карточки; null, пока view нет. */
    @Suppress("PropertyName")
    protected var listView_: AbstractListView<*, C>? = null

    open val listView: RecyclerView?
        get() = listView_?.recyclerView

    abstract val listViewId: Int

    /** Шапка карточки в её разметке; -1 - шапку берёт сама карточка. */
    abstract val toolbarId: Int

    abstract val presenterView: V

    protected abstract fun inject()

    protected abstract fun createPresenter(): P

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun displayData(data: VM)

    /** Настроить список карточки. */
    open fun initListView(listView: AbstractListView<*, C>) {
        listView.setLayoutManager(createLayoutManager())
    }

    /** Восстановить состояние карточки из [savedInstanceState]. */
    open fun restoreFromBundle(savedInstanceState: Bundle) = Unit

    /** Показать заглушку с [content] вместо списка. */
    fun updateEmptyView(content: C) {
        listView_?.showInformationViewData(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)?.also { view ->
            view.findViewById<AbstractListView<*, C>>(listViewId)?.let {
                listView_ = it
                initListView(it)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(presenterView)
    }

    override fun onDestroyView() {
        presenter.detachView()
        listView_ = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}

package ru.gardetra.sbis.crud3

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.list.view.SbisList
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.ForceBackgroundColor

/** Сколько элементов до края списка остаётся, когда пора грузить следующую (предыдущую) страницу. */
private const val PAGE_THRESHOLD = 5

/**
 * Связывает список с пагинацией [viewModel]: у края списка грузится следующая (предыдущая) страница;
 * по просьбе вью-модели список прокручивается к началу (нужен владелец жизненного цикла дерева view).
 */
fun SbisList.bindWithViewModel(viewModel: CollectionViewModel<*, *>) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = layoutManager.itemCount
            if (count == 0) return
            if (layoutManager.findLastVisibleItemPosition() >= count - PAGE_THRESHOLD &&
                viewModel.loadNextAvailable.value == true
            ) {
                viewModel.loadNext()
            }
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && first < PAGE_THRESHOLD &&
                viewModel.loadPreviousAvailable.value == true
            ) {
                viewModel.loadPrevious()
            }
        }
    })
    findViewTreeLifecycleOwner()?.let { owner ->
        viewModel.scrollScrollToZeroPosition.observe(owner) { scrollToPosition(it) }
    }
}

/**
 * Показывает в списке элементы из [dataChange] (в главном потоке).
 *
 * @param dataChangedObserver получатель вставок элементов
 * @param backgroundColor фон секций, у которых он не задан
 * @param onSetItemsCompleted вызывается, когда список показал очередные элементы
 * @return подписка на [dataChange]
 */
fun SbisList.subscribeToDataChange(
    dataChange: Observable<out DataChange<ItemWithSection<Item<*, *>>>>,
    dataChangedObserver: DataChangedObserver?,
    backgroundColor: ForceBackgroundColor = ForceBackgroundColor.NONE,
    onSetItemsCompleted: () -> Unit = {}
): Disposable {
    this.dataChangedObserver = dataChangedObserver
    forceBackgroundColor = backgroundColor
    return dataChange
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { change ->
            setRows(change.allItems.map { SbisList.Row(it.section, it.item) }, onSetItemsCompleted)
        }
}

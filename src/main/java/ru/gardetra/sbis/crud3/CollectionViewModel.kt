package ru.gardetra.sbis.crud3

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver

/**
 * Состояние списка над коллекцией ядра: элементы, загрузка, заглушки, пагинация.
 *
 * @param FILTER фильтр коллекции
 * @param SOURCE_ITEM элемент коллекции
 */
interface CollectionViewModel<FILTER, SOURCE_ITEM> : DataChangedObserver {

    /** Элементы коллекции; новый подписчик сразу получает последнее изменение. */
    val dataChange: Observable<DataChange<SOURCE_ITEM>>

    /** Индикатор загрузки в центре (данных ещё нет). */
    val centralThrobberVisibility: LiveData<Boolean>

    /** Индикатор загрузки в шапке. */
    val toolbarThrobberVisibility: LiveData<Boolean>

    /** Признак «нет сети» в шапке, когда данные уже показаны. */
    val toolbarNoNetworkVisibility: LiveData<Boolean>

    /** Показать заглушку вместо данных. */
    val stubVisibility: LiveData<Boolean>

    /** Содержимое заглушки. */
    val stubFactory: LiveData<StubViewContent>

    /** Можно ли загрузить следующую страницу. */
    val loadNextAvailable: LiveData<Boolean>

    /** Грузится следующая страница. */
    val loadNextThrobberIsVisible: LiveData<Boolean>

    /** Можно ли загрузить предыдущую страницу. */
    val loadPreviousAvailable: LiveData<Boolean>

    /** Грузится предыдущая страница. */
    val loadPreviousThrobberIsVisible: LiveData<Boolean>

    /** Доступно ли обновление жестом. */
    val refreshIsAvailable: LiveData<Boolean>

    /** Выбранный элемент. */
    val onItemClick: LiveData<SOURCE_ITEM>

    /** Прокрутить список к началу (к позиции из значения). */
    val scrollScrollToZeroPosition: LiveData<Int>

    /** Идёт обновление по запросу ([refresh]). */
    fun isRefreshing(): LiveData<Boolean>

    /** Показана ли только первая страница (следующие не запрашивали с последнего сброса). */
    fun isZeroPage(): Boolean

    /** Загрузить следующую страницу. */
    fun loadNext()

    /** Загрузить предыдущую страницу. */
    fun loadPrevious()

    /** Создать коллекцию заново с [filter] (null — с исходным фильтром обёртки). */
    @AnyThread
    fun reset(filter: FILTER? = null)

    /** Создать коллекцию заново с [filter] и сразу обновить её данные. */
    @AnyThread
    fun resetForce(filter: FILTER? = null)

    /** Обновить данные коллекции. */
    @AnyThread
    fun refresh()

    fun setLoadNextAvailable(data: LiveData<Boolean>)

    fun setLoadNextThrobberIsVisible(data: LiveData<Boolean>)

    fun setLoadPreviousAvailable(data: LiveData<Boolean>)

    fun setLoadPreviousThrobberIsVisible(data: LiveData<Boolean>)

    fun setRefreshIsAvailable(data: LiveData<Boolean>)

    fun setRefreshing(data: LiveData<Boolean>)
}

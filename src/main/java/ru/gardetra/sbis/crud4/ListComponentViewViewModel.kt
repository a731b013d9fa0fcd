package ru.gardetra.sbis.crud4

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.item.Item

/**
 * Вью-модель [ListComponentView]: иерархический список, элементы которого маппер превратил в
 * элементы списка [ITEM] с секциями.
 */
interface ListComponentViewViewModel<COLLECTION, in ITEM, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> :
    ListComponent<COLLECTION, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> {

    /** Элементы списка; новый подписчик сразу получает последнее изменение. */
    val dataChangeMapped: Observable<DataChange<ItemWithSection<Item<*, *>>>>

    /** Индикатор загрузки в центре (данных ещё нет). */
    val centralThrobberVisibility: LiveData<Boolean>

    /** Заглушка вместо данных; null - скрыта. */
    val stub: LiveData<StubViewContent?>

    /** Загрузить следующую страницу, если она есть. */
    fun loadNext()
}

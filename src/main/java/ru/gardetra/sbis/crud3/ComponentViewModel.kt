package ru.gardetra.sbis.crud3

import androidx.annotation.AnyThread
import io.reactivex.Observable
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.domain.Reset
import ru.gardetra.sbis.crud3.view.datachange.DataChange

/**
 * Список над коллекцией ядра с элементами, преобразованными маппером в [ITEM].
 *
 * @param ITEM элемент списка
 * @param FILTER фильтр коллекции
 * @param SOURCE_ITEM элемент коллекции
 */
interface ComponentViewModel<ITEM, FILTER, SOURCE_ITEM> : CollectionViewModel<FILTER, SOURCE_ITEM> {

    /** Элементы списка; новый подписчик сразу получает последнее изменение. */
    val dataChangeMapped: Observable<DataChange<ITEM>>

    @Deprecated("Устарел, использовать другую перегрузку")
    @AnyThread
    fun reset(filter: FILTER?, mapper: ItemMapper<SOURCE_ITEM, ITEM>?)

    /** Сбросить фильтр и/или маппер. */
    @AnyThread
    fun reset(reset: Reset<FILTER, SOURCE_ITEM, ITEM>)
}

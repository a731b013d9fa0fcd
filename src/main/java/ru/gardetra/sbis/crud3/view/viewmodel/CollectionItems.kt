package ru.gardetra.sbis.crud3.view.viewmodel

import ru.gardetra.sbis.service.generated.IndexPair

/**
 * Копия элементов коллекции ядра, которую меняют её события: элемент с позицией разбирают [index] и [item].
 */
internal class CollectionItems<ITEM_WITH_INDEX, SOURCE_ITEM>(
    private val index: (ITEM_WITH_INDEX) -> Long,
    private val item: (ITEM_WITH_INDEX) -> SOURCE_ITEM
) : ArrayList<SOURCE_ITEM>() {

    /** Вставить [added] на их позиции. */
    fun insert(added: List<ITEM_WITH_INDEX>) = added.sortedBy(index).forEach {
        add(index(it).toInt().coerceIn(0, size), item(it))
    }

    /** Заменить элементы на позициях [replaced]. */
    fun replace(replaced: List<ITEM_WITH_INDEX>) = replaced.forEach {
        val position = index(it).toInt()
        if (position in indices) set(position, item(it))
    }

    /** Убрать элементы с позиций [ids]. */
    fun removeAt(ids: List<Long>) = ids.map(Long::toInt).filter { it in indices }.sortedDescending().forEach { removeAt(it) }

    /** Переставить элементы по парам позиций [indexPairs]. */
    fun move(indexPairs: List<IndexPair>) = indexPairs.forEach { pair ->
        val from = pair.firstIndex.toInt()
        if (from in indices) add(pair.secondIndex.toInt().coerceIn(0, size - 1), removeAt(from))
    }

    /** Заменить все элементы на [all]. */
    fun reset(all: List<SOURCE_ITEM>) {
        clear()
        addAll(all)
    }
}

package ru.gardetra.sbis.crud4.data

import ru.gardetra.sbis.service.generated.Selection

/**
 * Событие(коллбэк): коллекция изменила текущий выбор
 */
class OnSelect<SOURCE_ITEM, ITEM_WITH_INDEX, PATH_MODEL>(
        val selected: ArrayList<Selection>,
        val size: Long?
) : CollectionEvent<SOURCE_ITEM, ITEM_WITH_INDEX, PATH_MODEL> {

}

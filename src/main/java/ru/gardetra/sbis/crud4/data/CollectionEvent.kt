package ru.gardetra.sbis.crud4.data

/** Событие (коллбэк) коллекции ядра, переданное компоненту списка. */
interface CollectionEvent<SOURCE_ITEM, ITEM_WITH_INDEX, PATH_MODEL>

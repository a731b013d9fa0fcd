package ru.gardetra.sbis.crud4.view.viewmodel

/** Действия элемента списка, которые он передаёт списку. */
interface ItemActionDelegate<SOURCE_ITEM, IDENTIFIER> {

    /** Нажат элемент [item]: папка открывается, остальное приходит в onItemClick списка. */
    fun itemClicked(item: SOURCE_ITEM)
}

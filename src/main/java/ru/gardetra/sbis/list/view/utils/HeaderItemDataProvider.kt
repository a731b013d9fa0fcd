package ru.gardetra.sbis.list.view.utils

/** Данные элемента списка для закреплённой шапки ([HeaderItemMediator]). */
interface HeaderItemDataProvider {

    /** Данные для шапки. */
    fun provideData(): Any
}

package ru.obnera.declaration.feature.chips_menu.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Шапка экрана папки меню чипсов: название папки и панель поиска. */
interface FolderHeader {

    /** Изменения строки поиска. */
    fun getChangeTextEvents(): Observable<String>

    /** Раскрытие и сворачивание поиска. */
    fun getSearchVisibilityChangeEvents(): PublishSubject<Boolean>

    fun setSearchPanelText(text: String)

    fun setSearchVisible(isVisible: Boolean)

    fun setTitle(title: String)
}

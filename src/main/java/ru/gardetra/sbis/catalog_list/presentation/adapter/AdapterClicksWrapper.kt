package ru.gardetra.sbis.catalog_list.presentation.adapter

import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.CatalogClickParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemElement
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder

/** Вспомогательная структура для установки Rx событий на адаптер окна каталога. */
class AdapterClicksWrapper {

    /** Очередь нажатий на элементы каталога. */
    internal val elementClicks: PublishSubject<MenuListItemElement> = PublishSubject.create()

    /** Очередь нажатий на группы каталога.  */
    internal val folderClicks: PublishSubject<MenuListItemFolder> = PublishSubject.create()

    /** Очередь нажатий на позиции меню каталога. */
    internal val menuItemClicks: PublishSubject<CatalogClickParams> = PublishSubject.create()

    /** Очередь нажатий на изменение количества позиции. */
    internal val changeCountClicks: PublishSubject<MenuListClickModel> = PublishSubject.create()
}

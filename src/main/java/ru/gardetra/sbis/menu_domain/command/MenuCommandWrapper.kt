package ru.gardetra.sbis.menu_domain.command

import io.reactivex.Completable
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogMenuListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType

/**
 * Команды работы с меню каталога.
 */
interface MenuCommandWrapper {

    /**
     * Добавить позицию [id] в корзину: [actionOnDone] получает тип добавленной позиции,
     * [actionOnError] — описание ошибки добавления.
     */
    fun addItem(
        id: String,
        actionOnDone: (MenuFrameItemType) -> Unit,
        actionOnError: (ErrorInfo) -> Unit
    ): Completable

    /**
     * Убрать позицию [id] из корзины.
     */
    fun removeItem(id: String): Completable

    /**
     * Задать параметры корзины, с которой работает меню.
     */
    fun setCartParams(clientId: Int?, params: InitCartParams)

    /**
     * Открыть меню папки [CatalogMenuListParams.parentId]; события списка идут в [actionQueueSubject].
     */
    fun createMenuByParent(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable

    /**
     * Открыть меню по строке поиска [CatalogMenuListParams.pattern]; события списка идут в [actionQueueSubject].
     */
    fun createMenuByPattern(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable

    /**
     * Открыть корень меню; события списка идут в [actionQueueSubject].
     */
    fun createMenuRoot(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable

    /**
     * Задать размер страницы списка меню.
     */
    fun initPageLength(): Completable

    /**
     * Загрузить следующую страницу открытого списка меню.
     */
    fun nextMenuListOC()

    /**
     * Отписаться от открытого списка меню.
     */
    fun disposeMenuListOC()

    /**
     * Забыть открытый список меню.
     */
    fun setNullToMenuListOC()
}

/*
 * Implements menu commands over the catalog utilities. Each instance keeps at most one open
 * MenuListOC and one cart frame provider. The three open methods share openMenu. It applies cart
 * params taken from the list params, disposes the previous list and attaches an
 * ActionQueueObserver, which turns core list events into (action id, data) pairs on the caller's
 * subject. addItem and removeItem need a cart frame, so setCartParams or an open carrying cart
 * params must come first. Every Completable does its work only when subscribed.
 */
package ru.gardetra.sbis.menu_domain.command

import io.reactivex.Completable
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogMenuListParams
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.OCObserverTOfMenuListItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.toMenuListItem
import ru.gardetra.sbis.menu_domain.R
import ru.gardetra.sbis.saby_menu.generated.ARCBMenuFrameAddItem
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.saby_menu.generated.MenuFrameAddItemResult
import ru.gardetra.sbis.saby_menu.generated.MenuListOC
import ru.gardetra.sbis.saby_menu.generated.MenuListOCObserver
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord
import timber.log.Timber

/**
 * Реализация [MenuCommandWrapper] над списками и фреймом меню ядра, которые создаёт приложение
 * ([catalogUtils]). Держит один открытый список меню: открытие нового освобождает прежний.
 */
internal class MenuCommandWrapperImpl(
    private val catalogUtils: CatalogUtilsProvider
) : MenuCommandWrapper {

    /**
     * Replaced on each open after the previous list is disposed. setNullToMenuListOC drops the
     * reference without disposing.
     */
    private var menuListOC: MenuListOC? = null

    /**
     * Set by setCartParams. get() is called again on every add and remove, so the frame is not
     * cached.
     */
    private var menuFrame: DependencyProvider<MenuFrame>? = null

    override fun addItem(
        id: String,
        actionOnDone: (MenuFrameItemType) -> Unit,
        actionOnError: (ErrorInfo) -> Unit
    ): Completable = Completable.create { emitter ->
        requireFrame().addItem(id, object : ARCBMenuFrameAddItem() {
            override fun onDone(result: MenuFrameAddItemResult) {
                when (result) {
                    MenuFrameAddItemResult.DETAILS -> actionOnDone(MenuFrameItemType.DETAILS)
                    MenuFrameAddItemResult.COMPLEX -> actionOnDone(MenuFrameItemType.COMPLEX)
                    // A plain addition calls neither callback and only completes the stream.
                    MenuFrameAddItemResult.ADDED -> Unit
                }
                emitter.onComplete()
            }

            override fun onError(errorCode: Int, message: String?) {
                actionOnError(ErrorInfo(errorCode, message.orEmpty()))
                emitter.onComplete()
            }
        })
    }

    /**
     * fromAction delivers the exception from requireFrame as onError, and removal runs only on
     * subscription.
     */
    override fun removeItem(id: String): Completable = Completable.fromAction { requireFrame().removeItem(id) }

    override fun setCartParams(clientId: Int?, params: InitCartParams) {
        // Replaces the frame for later add and remove calls. A null clientId is passed on
        // unchanged.
        menuFrame = catalogUtils.setCartParams(clientId, params)
    }

    override fun createMenuByParent(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable = openMenu(menuListParams, actionQueueSubject, folderId, clientId, catalogUtils::openMenuByParent)

    override fun createMenuByPattern(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable = openMenu(menuListParams, actionQueueSubject, folderId, clientId, catalogUtils::openMenuBySearch)

    override fun createMenuRoot(
        menuListParams: CatalogMenuListParams,
        actionQueueSubject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int
    ): Completable = openMenu(menuListParams, actionQueueSubject, folderId, clientId, catalogUtils::openMenu)

    override fun initPageLength(): Completable = Completable.fromAction { catalogUtils.initPageLength() }

    override fun nextMenuListOC() {
        // With no list open, this call does nothing.
        menuListOC?.next()
    }

    override fun disposeMenuListOC() {
        menuListOC?.dispose()
    }

    override fun setNullToMenuListOC() {
        menuListOC = null
    }

    /**
     * Открыть список меню фабрикой [open]: корзина меню берётся из параметров списка, события списка
     * идут в [subject] парами (id действия из R menu_domain, данные).
     */
    private fun openMenu(
        params: CatalogMenuListParams,
        subject: Subject<Pair<Int, Any>>,
        folderId: String?,
        clientId: Int,
        open: (CatalogMenuListParams) -> MenuListOC
    ): Completable = Completable.fromAction {
        // This runs only when the returned Completable is subscribed, not when an open method is
        // called.
        Timber.d("menu_domain open menu folderId=$folderId clientId=$clientId pattern=${params.pattern}")
        // Without cart params in the list params, the earlier frame stays in use.
        params.initCartParams?.let { setCartParams(clientId, it) }
        // Disposing first keeps two lists from feeding events into the caller's subjects at once.
        menuListOC?.dispose()
        // The observer is attached before the list is stored, so the stored list always reports to
        // the latest subject.
        menuListOC = open(params).also { it.setObserver(ActionQueueObserver(subject)) }
    }

    /**
     * Throws IllegalStateException until cart params have been set directly or through an opened
     * list.
     */
    private fun requireFrame(): MenuFrame =
        checkNotNull(menuFrame) { "Корзина меню не задана: список меню ещё не открыт" }.get()

    /** Переводит события списка ядра в действия очереди списка каталога. */
    private class ActionQueueObserver(private val subject: Subject<Pair<Int, Any>>) : MenuListOCObserver() {

        override fun onReset(items: ArrayList<MenuListRecord>) {
            // A reset replaces the whole list, so it carries every record converted, without
            // positions.
            subject.onNext(R.id.catalog_list_menu_observer_reset_action to ArrayList(items.map { it.toMenuListItem() }))
        }

        override fun onAdd(index: Int, items: ArrayList<MenuListRecord>) {
            // Positions continue from the insertion index. For example, two records added at index
            // 3 go out as positions 3 and 4.
            val added = items.mapIndexed { offset, record -> OCObserverTOfMenuListItem(index + offset, record.toMenuListItem()) }
            subject.onNext(R.id.catalog_list_menu_observer_add_action to ArrayList(added))
        }

        override fun onReplace(index: Int, items: ArrayList<MenuListRecord>) {
            // Positions are computed the same way as for additions, starting at the first replaced
            // index.
            val replaced = items.mapIndexed { offset, record -> OCObserverTOfMenuListItem(index + offset, record.toMenuListItem()) }
            subject.onNext(R.id.catalog_list_menu_observer_replace_action to ArrayList(replaced))
        }

        override fun onSync(errorCode: Int?, message: String?) {
            // A null code becomes NO_ERROR and a null message becomes an empty string, so
            // listeners always receive an ErrorInfo.
            subject.onNext(R.id.catalog_list_menu_observer_sync_action to ErrorInfo(errorCode ?: NO_ERROR, message.orEmpty()))
        }
    }

    private companion object {
        /** Код «без ошибки»: не совпадает ни с одним кодом ошибок ядра. */
        const val NO_ERROR = -1
    }
}

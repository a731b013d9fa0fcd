/*
 * Turns the callbacks of a MenuCompositionListOC into an Observable of (action id, data) pairs,
 * and passes increase and decrease straight to the list. The list is obtained lazily, once per
 * interactor, so every subscription and command works on the same list. Cancelling a subscription
 * disposes that list, as does dispose.
 */
package ru.gardetra.sbis.modifier_list.interactor

import io.reactivex.Observable
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.modifier_list.R
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListInteractor
import ru.gardetra.sbis.saby_menu.generated.ARCBMenuFrameCommitResult
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOCObserver
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuFrame

/**
 * Состав позиции над списком состава ядра [menuCompositionListOC]: ядро само переносит выбранный
 * состав во фрейм меню корзины, когда позицию добавляют, поэтому фрейм, привязка модели состава и
 * параметры списка здесь не нужны.
 */
@Suppress("UNUSED_PARAMETER")
internal class ModifierListInteractorImpl(
    menuCompositionListOC: DependencyProvider<MenuCompositionListOC>,
    menuFrame: DependencyProvider<MenuFrame>?,
    menuCompositionModelBinding: DependencyProvider<MenuCompositionModelBinding>,
    params: ModifierListParams
) : ModifierListInteractor {

    private val list: MenuCompositionListOC by lazy { menuCompositionListOC.get() }

    /**
     * Cold: each subscription installs a new observer on the list through setObserver.
     */
    override fun actions(): Observable<Pair<Int, Any>> = Observable.create { emitter ->
        list.setObserver(object : MenuCompositionListOCObserver() {
            override fun onReset(items: ArrayList<MenuCompositionListItem>) =
                emitter.onNext(R.id.modifier_list_menu_observer_reset_action to items)

            override fun onReplace(index: Int, item: MenuCompositionListItem) =
                emitter.onNext(R.id.modifier_list_menu_observer_replace_action to (index to item))

            // A null errorCode is kept in the pair; the presenter treats it as a sync that ended
            // without error.
            override fun onSync(errorCode: Int?, message: String?) =
                emitter.onNext(R.id.modifier_list_menu_observer_sync_action to (errorCode to message))
        })
        // Cancelling disposes the whole list, not only the observer; the presenter clears its
        // subscriptions on detach, which reaches this line.
        emitter.setCancellable(list::dispose)
    }

    override fun increase(id: String, result: ARCBMenuFrameCommitResult) = list.increase(id, result)

    override fun decrease(id: String, result: ARCBMenuFrameCommitResult) = list.decrease(id, result)

    override fun dispose() = list.dispose()
}

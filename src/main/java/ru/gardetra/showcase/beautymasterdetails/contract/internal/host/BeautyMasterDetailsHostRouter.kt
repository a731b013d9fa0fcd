package ru.gardetra.showcase.beautymasterdetails.contract.internal.host

import java.util.UUID
import ru.obnera.models.model.OrderFlowParams
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Переходы страницы специалиста.
 */
internal interface BeautyMasterDetailsHostRouter {

    /** Закрыть страницу. */
    fun routeToMainFragment()

    /** Открыть вкладку [tabTitle] специалиста [beautyMaster]. */
    fun openBeautyMasterTab(beautyMaster: Queue, tabTitle: String)

    /** Панель корзины с ключом [cartUuid]. */
    fun openExistingCartFragment(cartUuid: UUID)

    /** Панель входа. */
    fun openAuthorizationPanel()

    /** Оформление записи [params]. */
    fun openBeautyMasterOrderFlowFragment(params: OrderFlowParams)
}

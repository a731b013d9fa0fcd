// Stand-in for the native core's MenuController (binding ru.evlaria.clients.common.generated): its
// external menu and cart factories, answered by the cart and the saby_menu stand-ins over NativeCoreData.
package ru.evlaria.clients.common.generated

import org.robolectric.annotation.Implementation
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.model.generated.ExceptionCode
import ru.gardetra.sbis.stubs.NativeNetwork
import org.robolectric.annotation.Implements
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuDetails
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.saby_menu.generated.MenuListOC
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationManager

/** Фабрики меню ядра. */
@Implements(MenuController::class)
class ShadowMenuController {

    companion object {

        /** Размер страницы списков меню. */
        @JvmStatic
        @Implementation
        fun setPageLength(length: Short) {
            MenuListOC.pageLength = length.toInt()
        }

        /** Список меню по фильтру [filter]. */
        @JvmStatic
        @Implementation
        fun createMenuListOC(filter: MenuListFilter): MenuListOC = MenuListOC(filter)

        /** Фрейм меню корзины [params]; вторым параметром приложение передаёт клиента. */
        @JvmStatic
        @Implementation
        fun createFrame(params: CartInstanceParams, mode: Int?): MenuFrame = MenuFrame(params, mode)

        /** Состав позиции [id] при оформлении заказа. */
        @JvmStatic
        @Implementation
        fun createMenuCompositionListOCByParent(id: String): MenuCompositionListOC = MenuCompositionListOC(id, true)

        /** Состав позиции [id] на её детальной странице, без оформления. */
        @JvmStatic
        @Implementation
        fun createMenuCompositionListOCForCatalogDetails(id: String): MenuCompositionListOC = MenuCompositionListOC(id, false)

        /** Привязка модели состава. */
        @JvmStatic
        @Implementation
        fun createMenuCompositionModelBinding(): MenuCompositionModelBinding = MenuCompositionModelBinding()

        /** Модель детальной страницы позиции [id]; без сети или для неизвестной позиции — ошибка. */
        @JvmStatic
        @Implementation
        fun getCatalogDetailsModelAsync(
            id: String,
            salesPointUuid: String?,
            companyUuid: Int?,
            priceType: MenuListPriceType,
            callback: ARCBMenuControllerGetCatalogDetailsModelResult?
        ): AsyncResult {
            val offline = runCatching { NativeNetwork.requireCloud() }.exceptionOrNull()
            val model = MenuDetails.model(id)
            when {
                offline != null -> callback?.onError(ExceptionCode.EC_NETWORK.ordinal, offline.message)
                model == null -> callback?.onError(ExceptionCode.EC_RESOURCE_FORBIDDEN.ordinal, "Позиция $id не найдена")
                else -> callback?.onDone(model)
            }
            return AsyncResult()
        }

        /** Корзина [params]; без сети ядро отвечает своей сетевой ошибкой. */
        @JvmStatic
        @Implementation
        fun createCart(params: CartInstanceParams): CartManager {
            runCatching { NativeNetwork.requireCloud() }.onFailure {
                throw SbisException(ExceptionCode.EC_NETWORK.ordinal, it.message.orEmpty(), "")
            }
            return CartManager.of(params)
        }

        /** Менеджер подборок. */
        @JvmStatic
        @Implementation
        fun createCompilation(): CompilationManager = CompilationManager()
    }
}

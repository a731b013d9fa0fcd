/*
 * Exposes natively implemented entry points for the menu. Static calls set the page length, build
 * catalog and composition models, frames, carts and compilations, and start asynchronous lookups
 * that return an AsyncResult. CppProxy wraps a native object handle and releases it through
 * destroy, which finalize also calls.
 */
package ru.evlaria.clients.common.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.saby_menu.generated.MenuListOC
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationManager

abstract class MenuController {

    class CppProxy : MenuController
    {
        // Handle of the wrapped native object, never zero once construction succeeds.
        private var nativeRef: Long
        // Becomes true once destroy has run and is shared by explicit destroy calls and finalize.
        private var destroyed : AtomicBoolean = AtomicBoolean(false)
        constructor(nativeRef: Long) : super() {
            // Rejecting a zero handle here means nativeDestroy is never handed zero.
            if (nativeRef == 0L)
                throw RuntimeException("nativeRef is zero")
            this.nativeRef = nativeRef
        }

        fun destroy() {
            // getAndSet returns the previous flag atomically, so nativeDestroy runs at most once
            // even if destroy is called repeatedly, from several threads, or again by finalize.
            val oldDestroyed : Boolean = this.destroyed.getAndSet(true)
            if (!oldDestroyed)
                nativeDestroy(this.nativeRef)
        }
        // Releases the native object for proxies whose destroy was never called; after an explicit
        // destroy it does nothing.
        fun finalize() {
            destroy()
        }
        private external fun nativeDestroy(nativeRef: Long)
    }

    /**
     * Every member here is a native function exposed to Java as a static method, and the
     * asynchronous ones take an optional callback alongside the AsyncResult they return.
     */
    companion object {

        /**
        * Устанавливает лимит количества элементов на странице
        */
        @JvmStatic
        external fun setPageLength(length: Short)


        /**
        * Возвращает модель каталога
        */
        @JvmStatic
        @Throws(SbisException::class)
        external fun createMenuListOC(filter: MenuListFilter): MenuListOC


        /**
        * Возвращает биндинг модели отображения списка блюд
        */
        @JvmStatic
        external fun createMenuCompositionModelBinding(): MenuCompositionModelBinding


        /**
        * Возвращает композицию каталога по id
        */
        @JvmStatic
        external fun createMenuCompositionListOCByParent(id: String): MenuCompositionListOC


        /**
        * Возвращает композицию каталога по id для страницы сведения
        */
        @JvmStatic
        external fun createMenuCompositionListOCForCatalogDetails(id: String): MenuCompositionListOC


        /**
        * Создаёт объект MenuFrame с заданным режимом отображения и текущим состоянием моделью списка
        */
        @JvmStatic
        external fun createFrame(params: CartInstanceParams, mode: Int?): MenuFrame


        /**
        * Возвращает ID
        */
        @JvmStatic
        external fun createId(companyUuid: UUID?, salesPointUuid: String?, priceType: MenuListPriceType, number: UUID, sectionId: Int?, callback: ARCBMenuControllerCreateIdEstPriceNomenclatureResult?): AsyncResult


        /**
        * Возвращает модель каталога
        */
        @JvmStatic
        external fun getCatalogDetailsModelAsync(id: String, salesPointUuid: String?, companyUuid: Int?, priceType: MenuListPriceType, callback: ARCBMenuControllerGetCatalogDetailsModelResult?): AsyncResult

        /**
        * Создаёт объект типа CartManager с конкретным значением CartInstanceParams.
        */
        @JvmStatic
        external fun createCart(params: CartInstanceParams): CartManager


        /**
        * Создаёт объект компиляции
        */
        @JvmStatic
        external fun createCompilation(): CompilationManager


        /**
        * Возвращает макет ресурса.
        */
        @JvmStatic
        external fun getDisplayConfig(filter: DisplayConfigFilter, callback: ARCBMenuControllerGetDisplayConfig?): AsyncResult
    }
}

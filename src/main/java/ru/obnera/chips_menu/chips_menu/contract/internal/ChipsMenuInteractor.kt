package ru.obnera.chips_menu.chips_menu.contract.internal

import io.reactivex.Completable
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesInteractorDelegate

/** Интерактор меню чипсов: корзина меню и проверка очередей её услуг. */
internal interface ChipsMenuInteractor : CartCommandWrapper, CheckingDifferentQueuesInteractorDelegate {

    /** Инициализировать корзину меню. */
    fun initCart(): Completable

    /**
     * Добавить позицию [nomId]: [onComplexProductAdd] получает тип позиции, которую нужно оформить в
     * карточке, [onAddError] - ошибку добавления.
     */
    fun addItem(
        nomId: String,
        onComplexProductAdd: (MenuFrameItemType) -> Unit,
        onAddError: (ErrorInfo) -> Unit
    ): Completable

    /** Убрать единицу позиции [id]. */
    fun removeItem(id: String): Completable
}

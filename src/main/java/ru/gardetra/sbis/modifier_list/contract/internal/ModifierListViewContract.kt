package ru.gardetra.sbis.modifier_list.contract.internal

import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/** Контракт экрана списка модификаторов. */
interface ModifierListViewContract {

    /** Экран списка модификаторов. */
    interface View {

        /** Показать состав [items] целиком. */
        fun showItems(items: List<MenuCompositionListItem>)

        /** Заменить строку [index] на [item]. */
        fun updateItem(index: Int, item: MenuCompositionListItem)

        /** Сообщить о сетевой ошибке. */
        fun showNetworkErrorMessage()

        /** Показать сообщение об ошибке [message]. */
        fun showErrorInfo(message: String)

        /** Сообщить, что позиций [names] больше нет в наличии. */
        fun showStopListErrorMessage(names: String)
    }

    /** Презентер списка модификаторов. */
    interface Presenter : BasePresenter<View> {

        /** Прокси роутера экрана. */
        val routerProxy: RouterProxy<ModifierListRouter>
    }
}

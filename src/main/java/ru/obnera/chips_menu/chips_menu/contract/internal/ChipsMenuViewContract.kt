/*
 * Defines the chips menu screen's two sides. The View shows errors, folder selection, search, app
 * bar, cart and stub state. The Presenter drives that view and reaches other screens only through
 * a RouterProxy of ChipsMenuRouter. It also takes fragment results and acts as the
 * CheckingDifferentQueuesView.
 */
package ru.obnera.chips_menu.chips_menu.contract.internal

import android.os.Bundle
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuSavedInstateStateParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderSelection
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesView
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.informer.InformerType

/** Контракт экрана меню чипсов. */
internal interface ChipsMenuViewContract {

    interface View : FragmentBackPress {
        /**
         * Failure is the default, so callers pass a type only for other kinds of message.
         */
        fun showErrorMessage(message: String, informerType: InformerType = InformerType.FAILURE)
        fun showNetworkErrorMessage()
        fun showServiceUnavailableErrorInformer()
        fun scrollListToPosition(position: Int)
        fun selectFolder(folder: FolderSelection)
        fun clearSearchPanel()
        fun setSearchPanelVisible(isVisible: Boolean)
        fun setAppBarTypeExpanded(type: AppBarExpandedType)
        fun setHeaderViewsVisible(isVisible: Boolean)
        fun setCartInfo(cart: Cart)
        fun isVisibleSearch(): Boolean
        fun setStubVisible(isVisible: Boolean)
    }

    interface Presenter : BasePresenter<View>, RouterProxyPresenter<ChipsMenuRouter>,
        FragmentResultDelegateContract.Presenter, CheckingDifferentQueuesView {

        /** Состояние для сохранения экрана. */
        fun getSavedStateParams(): ChipsMenuSavedInstateStateParams

        /**
         * Expects what getSavedStateParams returned for an earlier instance of the screen.
         */
        fun restoreSavedInstanceState(params: ChipsMenuSavedInstateStateParams)

        fun onCartButtonCLick()

        /** @return true, если «Назад» обработано. */
        fun onBackPressed(): Boolean

        override fun onFragmentResult(requestKey: String, bundle: Bundle)
    }
}

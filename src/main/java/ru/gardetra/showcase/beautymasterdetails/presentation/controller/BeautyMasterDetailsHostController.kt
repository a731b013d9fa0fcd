/*
 * Controls the master details host screen: it handles system back presses, the fast-auth fragment
 * result and the store's labels. In init, the back callback is registered first. attachBinder then
 * binds labels from create to destroy, and its block also registers the fragment result listener.
 * A back press first goes to the child fragment of the current tab. If that fragment does not
 * handle it, the router returns to the main fragment. Labels become router calls, error messages
 * shown by the fragment, or hiding the keyboard.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.controller

import android.view.View
import androidx.activity.addCallback
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.mvi_extension.attachBinder
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostRouter
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsHostFragment
import ru.gardetra.showcase.beautymasterdetails.presentation.view.BeautyMasterDetailsHostView
import ru.gardetra.showcase.beautymasterdetails.store.BeautyMasterDetailsHostStoreFactory

internal class BeautyMasterDetailsHostController @AssistedInject constructor(
    @Assisted private val fragment: BeautyMasterDetailsHostFragment,
    @Assisted private val routerProxy: RouterProxy<BeautyMasterDetailsHostRouter>,
    @Assisted private val viewFactory: (View) -> BeautyMasterDetailsHostView,
    private val storeFactory: BeautyMasterDetailsHostStoreFactory,
    private val appNetworkService: AppNetworkService
) {

    /**
     * The factory gets the keeper passed in by provideStore and builds the store with it.
     */
    private val store = fragment.provideStore(BeautyMasterDetailsHostStore::class) { keeper ->
        storeFactory.create(keeper)
    }

    init {
        setBackPressedCallback()
        attachBinder(fragment, viewFactory, BinderLifecycleMode.CREATE_DESTROY) {
            setFragmentResultListener()
            bind {
                store.labels bindTo { handleLabel(it) }
            }
        }
    }

    private fun setBackPressedCallback() {
        // The callback is registered on the activity's dispatcher with the fragment as owner, so
        // it is removed when this fragment is destroyed.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment,
            enabled = true
        ) {
            // Only when the current tab's fragment does not consume the press does the host leave.
            // Disabling the callback after the first route stops repeated presses from routing
            // again.
            if (delegateBackPressToPager().not()) {
                routerProxy.execute { routeToMainFragment() }
                // After routing to the main fragment, later back presses skip the callback.
                isEnabled = false
            }
        }
    }

    /**
     * Передаёт нажатие системной кнопки "назад" текущему дочернему фрагменту.
     * Возвращает false, если фрагмент не обработал нажатие.
     */
    private fun delegateBackPressToPager(): Boolean =
        fragment.takeIf { it.isAdded }
            ?.childFragmentManager
            ?.findFragmentByTag(store.state.tabs.getOrNull(store.state.currentTabPosition)?.name)
            ?.let { it as? FragmentBackPress }
            ?.onBackPressed()
            ?: false

    private fun setFragmentResultListener() {
        // Registered with the fragment as lifecycle owner. A fast-auth result ignores its bundle
        // and sends OnFavoriteButtonClicked to the store again.
        fragment.parentFragmentManager.setFragmentResultListener(
            BeautyMasterDetailsHostFragment.FAST_AUTH_RESULT_KEY,
            fragment
        ) { requestKey, _ ->
            if (requestKey == BeautyMasterDetailsHostFragment.FAST_AUTH_RESULT_KEY) {
                store.accept(BeautyMasterDetailsHostStore.Intent.OnFavoriteButtonClicked)
            }
        }
    }

    private fun handleLabel(label: BeautyMasterDetailsHostStore.Label) {
        when (label) {
            // This uses the same route as an unhandled back press.
            BeautyMasterDetailsHostStore.Label.NavigateBack -> routerProxy.execute { routeToMainFragment() }
            BeautyMasterDetailsHostStore.Label.ShowInitCartError -> fragment.showInitCartError()
            BeautyMasterDetailsHostStore.Label.ShowNetworkError -> fragment.showNetworkError()
            is BeautyMasterDetailsHostStore.Label.ShowLoadingError -> fragment.showLoadingError(label.message)
            // Скрываем клавиатуру
            BeautyMasterDetailsHostStore.Label.HideKeyboard -> {
                // If no view has focus, there is nothing to hide and the label is ignored.
                fragment.requireActivity().currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
            }
            is BeautyMasterDetailsHostStore.Label.NavigateToTab -> routerProxy.executeWithoutThrottle {
                val tab = label.tab
                // The tab's name doubles as the child fragment tag that delegateBackPressToPager
                // looks up.
                openBeautyMasterTab(beautyMaster = tab.master, tabTitle = tab.name)
            }
            is BeautyMasterDetailsHostStore.Label.NavigateToCart -> routerProxy.executeWithoutThrottle {
                openExistingCartFragment(cartUuid = label.cartUuid)
            }
            BeautyMasterDetailsHostStore.Label.RequestAuthorizationPanel -> routerProxy.execute {
                openAuthorizationPanel()
            }
            is BeautyMasterDetailsHostStore.Label.NavigateToOrderFlow -> {
                routerProxy.execute { openBeautyMasterOrderFlowFragment(label.beautyMasterOrderFlowType) }
            }
        }
    }
}

/*
 * Holds one chips menu screen's objects for the screen's lifetime. The builder takes the module
 * component, the Android component, the params, a view-model owner and the nested container. The
 * fragment then reads the presenter, router, view params, clicks wrapper and list view model from
 * the getters.
 */
package ru.obnera.chips_menu.chips_menu.di.view

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuRouter
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuViewContract
import ru.obnera.chips_menu.chips_menu.di.ChipsMenuComponent
import ru.obnera.chips_menu.chips_menu.presentation.view.ChipsMenuFragment
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item

/** Компонент экрана меню чипсов. */
@ChipsMenuViewScope
internal interface ChipsMenuViewComponent {

    /**
     * In the implementation shown, this only checks the fragment for null; everything else comes
     * through the getters.
     */
    fun inject(fragment: ChipsMenuFragment)

    val presenter: ChipsMenuViewContract.Presenter

    val router: ChipsMenuRouter

    val chipsMenuViewParams: ChipsMenuViewParams

    val chipsMenuClicksWrapper: ChipsMenuClicksWrapper

    /**
     * Screen-scoped, so every read returns the same view model.
     */
    val listComponentViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, ChipsMenuFilter, ChipsMenuDataItem<Any>>

    /**
     * Every setter must be called before build; a missing one makes build fail.
     */
    interface Builder {
        fun component(component: ChipsMenuComponent): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun params(params: ChipsMenuParams): Builder
        fun viewModelStoreOwner(owner: ViewModelStoreOwner): Builder
        fun nestedContainerId(nestedContainerId: Int): Builder
        fun build(): ChipsMenuViewComponent
    }
}

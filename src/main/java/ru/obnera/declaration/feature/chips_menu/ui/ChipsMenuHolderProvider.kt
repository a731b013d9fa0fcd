package ru.obnera.declaration.feature.chips_menu.ui

import androidx.lifecycle.ViewModelStoreOwner

import java.lang.ref.WeakReference

import ru.obnera.models.model.chips_menu_elements.ChipsMenuDataItem
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.list.view.item.ViewHolderHelper
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер [ViewHolderHelper] для элементов меню чипсов.
 *
 * Конкретную реализацию необходимо предоставить
 * посредством реализации этого интерфейса.
 */
interface ChipsMenuHolderProvider : Feature {

    /**
     * Горизонтальный отступ для элемента меню
     */
    fun getMenuItemHorizontalPadding(item: ChipsMenuDataItem<Any>): Int

    /**
     * Обработчик биндинга элемента меню.
     */
    fun getViewHolderHelper(
        item: ChipsMenuDataItem<Any>,
        viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner>,
        hasBackground: Boolean
    ): ViewHolderHelper<Any, AbstractViewHolder<Any>>
}

/*
 * Adapts a context-to-holder factory to the list's helper interface. Each holder is created by the
 * factory from the parent view's context and binds its own data. The owner reference is only
 * stored and exposed here, never read.
 */
package ru.obnera.chips_menu.utils

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.list.view.item.ViewHolderHelper

/**
 * Создание холдеров элемента меню фабрикой [getNewHolderFactory] с типом вью [viewType]; данные
 * привязываются холдером. [viewModelStoreOwnerReference] - владелец данных экрана списка.
 */
internal class DefaultHolderHelper(
    private val getNewHolderFactory: (Context) -> AbstractViewHolder<Any>,
    override val viewType: Int,
    val viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner>
) : ViewHolderHelper<Any, AbstractViewHolder<Any>> {

    override fun createViewHolder(parentView: ViewGroup): AbstractViewHolder<Any> = getNewHolderFactory(parentView.context)

    override fun bindToViewHolder(data: Any, viewHolder: AbstractViewHolder<Any>) = viewHolder.bind(data)
}

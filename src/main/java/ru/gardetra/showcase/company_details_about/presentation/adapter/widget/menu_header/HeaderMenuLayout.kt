/*
 * Hosts the catalog-folder chips menu header in a FrameLayout, taking the menu view from
 * WidgetParams.menuViewProvider when bound. The menu view is added at most once per layout
 * instance, while the background colour is applied again on every bind.
 */
package ru.gardetra.showcase.company_details_about.presentation.adapter.widget.menu_header

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionItem
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetParams
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.getWidgetBackgroundColor

/**
 * Шапка меню с чипсами папок каталога: её показывает встроенное меню-чипсы [WidgetParams.menuViewProvider],
 * если [withHeaderMenu]; фон - цвет виджета, если [hasBackground].
 */
@SuppressLint("ViewConstructor")
internal class HeaderMenuLayout(
    context: Context,
    private val params: WidgetParams,
    private val hasBackground: Boolean,
    private val withHeaderMenu: Boolean
) : FrameLayout(context) {

    /** Показать меню виджета [item]; view-модели меню хранит [owner]. */
    fun bind(item: CompanyConfigCollectionItem, owner: WeakReference<ViewModelStoreOwner>) {
        // When the colour helper returns null as its first value, the background stays as it was.
        if (hasBackground) getWidgetBackgroundColor(item.widget.backgroundColor).first?.let(::setBackgroundColor)
        // Once a menu view is added, later binds only refresh the background.
        if (childCount > 0 || !withHeaderMenu) return
        // If the owner is already gone nothing is added; childCount stays 0, so a later bind tries
        // again.
        val storeOwner = owner.get() ?: return
        params.menuViewProvider?.getHeaderMenuView(context, storeOwner)?.let { addView(it) }
    }
}

/*
 * Parcelable content for a dialog or panel that turns the stored CartParams into a cart screen
 * when the host asks for its fragment.
 */
package ru.gardetra.sbis.cart.presentation

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable

/**
 * Содержимое панели корзины: экран [CartFragment] с параметрами [params].
 */
@Parcelize
internal class CartContentCreator(private val params: CartParams) : ContentCreatorParcelable {

    /**
     * A new fragment is created on every call, and params reach it through the fragment arguments
     * set in newInstance.
     */
    override fun createFragment(): Fragment = CartFragment.newInstance(params)
}

/*
 * Renders the master page from the host store's state and turns taps on back, favorite, cart,
 * order and tab views into store intents. Every view is looked up once at construction, so a
 * layout missing any of these ids makes construction throw. States are rendered on the main
 * dispatcher between the owner's lifecycle create and destroy. render rewrites every view from the
 * whole state each time, so it keeps no memory of the previous state apart from the tab views it
 * builds.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.showcase.beautymasterdetails.R
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore.State

/**
 * View страницы специалиста [root]: показывает состояние [store] и отдаёт ему нажатия, пока жива
 * view фрагмента [owner].
 */
internal class BeautyMasterDetailsHostView(
    root: View,
    private val store: BeautyMasterDetailsHostStore,
    owner: LifecycleOwner
) {
    private val title: TextView = root.findViewById<TextView>(R.id.beauty_master_details_title)!!
    private val subtitle: TextView = root.findViewById<TextView>(R.id.beauty_master_details_subtitle)!!
    private val favorite: TextView = root.findViewById<TextView>(R.id.beauty_master_details_favorite)!!
    private val tabs: LinearLayout = root.findViewById<LinearLayout>(R.id.beauty_master_details_tabs)!!
    private val cart: TextView = root.findViewById<TextView>(R.id.beauty_master_details_cart)!!
    private val order: TextView = root.findViewById<TextView>(R.id.beauty_master_details_order)!!
    /**
     * Indexed by TabType ordinal in render, so the array must list titles in the enum's
     * declaration order.
     */
    private val tabTitles = root.resources.getStringArray(R.array.beauty_master_details_tab_titles)

    init {
        root.findViewById<View>(R.id.beauty_master_details_back)!!.setOnClickListener { store.accept(Intent.OnBackClicked) }
        favorite.setOnClickListener { store.accept(Intent.OnFavoriteButtonClicked) }
        cart.setOnClickListener { store.accept(Intent.OnCartButtonClicked) }
        order.setOnClickListener { store.accept(Intent.OnOrderButtonClicked) }
        // Main.immediate runs render without re-posting when a state already arrives on the main
        // thread; CREATE_DESTROY starts the binding on the owner's create and stops it on destroy.
        bind(Dispatchers.Main.immediate) { store.states bindTo ::render }
            .attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
    }

    private fun render(state: State) {
        val master = state.master
        title.text = master?.fullName
        subtitle.text = master?.position
        favorite.visibility = if (state.favoriteEnabled && master != null) View.VISIBLE else View.GONE
        favorite.isSelected = master?.isFavorite == true
        // Reads the isSelected flag set on the line above, so these two lines must stay in this
        // order.
        favorite.setText(if (favorite.isSelected) R.string.beauty_master_details_favorite_added else R.string.beauty_master_details_favorite_add)
        // Tab views are rebuilt only when their count differs from the state's; with an equal
        // count the existing views keep their titles and click handlers, and only their colours
        // below are updated.
        if (tabs.childCount != state.tabs.size) {
            tabs.removeAllViews()
            state.tabs.forEachIndexed { position, tab ->
                tabs.addView(TextView(tabs.context).apply {
                    text = tabTitles[tab.type.ordinal]
                    setPadding(PADDING, PADDING, PADDING, PADDING)
                    // The index is captured per view when it is built; the store ignores a
                    // position that is out of range or already current.
                    setOnClickListener { store.accept(Intent.OnTabSelected(position)) }
                })
            }
        }
        for (position in 0 until tabs.childCount) {
            (tabs.getChildAt(position) as TextView).setTextColor(ContextCompat.getColor(tabs.context,
                if (position == state.currentTabPosition) R.color.beauty_master_details_tab_selected else R.color.beauty_master_details_tab))
        }
        val items = state.cart?.items.orEmpty()
        cart.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The count is the sum of quantities, and the price drops trailing zeros without exponent
        // notation, so 1500.00 shows as 1500 and 12.50 as 12.5. With no cart the view is hidden
        // and the price argument is null.
        cart.text = cart.resources.getString(
            R.string.beauty_master_details_cart, items.sumOf { it.quantityInCart }, state.cart?.totalPrice?.stripTrailingZeros()?.toPlainString()
        )
        order.visibility = if (state.orderAvailable && master != null) View.VISIBLE else View.GONE
    }

    private companion object {
        const val PADDING = 24
    }
}

/*
 * Shows the cart screen. The fragment subscribes to the shared cart commands for its CartParams
 * and redraws the list, the empty state, the total and the next button on every emitted cart. The
 * latest cart is kept so that item clicks can open a details page over the screen. List rows send
 * count and cutlery changes back to the same commands object, which then emits the updated cart.
 * The subscription exists from onViewCreated to onDestroyView.
 */
package ru.gardetra.sbis.cart.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.cart.CartPlugin
import ru.gardetra.sbis.cart.R
import ru.gardetra.sbis.cart.presentation.adapter.holder.CartCutleryItemHolder
import ru.gardetra.sbis.cart.presentation.adapter.holder.CartItemHolder
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams

/**
 * Экран корзины: позиции корзины [CartParams.initCartParams] ([CartItemHolder]: количество меняется
 * в корзине, нажатие открывает страницу позиции поверх экрана), итог и кнопка оформления. Кнопка
 * передаёт ключ [CartParams.keyUuid] в команду перехода к следующему экрану флоу заказа, её
 * обрабатывает экран с тем же ключом.
 */
internal class CartFragment : Fragment() {

    /**
     * Set in onViewCreated and disposed in onDestroyView, so cart updates stop before the views
     * they write to are destroyed.
     */
    private var cartSubscription: Disposable? = null
    /**
     * Last cart received from the stream. It is null until the first emission, and until then
     * openItem ignores clicks.
     */
    private var cart: Cart? = null

    /**
     * Read lazily from the arguments written by newInstance. requireArguments throws if the
     * fragment was created some other way, and requireNotNull throws if the key is missing. API 33
     * and later use the typed getParcelable; older versions use the deprecated overload, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private val params: CartParams by lazy {
        val arguments = requireArguments()
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(PARAMS_KEY, CartParams::class.java)
            } else {
                arguments.getParcelable(PARAMS_KEY)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cart_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CartPlugin.cartCommandProvider is lateinit, so this throws if the plugin system has not
        // filled it yet.
        val commands = CartPlugin.cartCommandProvider.get().wrapper
        // The cutlery callback writes the new absolute count: current 2 and delta -1 set 1. The
        // item callback passes delta through toInt, which drops any fraction (1.0 becomes 1, 0.5
        // becomes 0).
        val adapter = CartItemsAdapter(
            onCutleryChange = { count, delta -> commands.setNumberOfCutlery(params.initCartParams, count + delta) },
            onCountChange = { item, delta -> commands.changeItemCount(params.initCartParams, item, delta.toInt()) },
            onItemClick = ::openItem
        )
        view.requireView<RecyclerView>(R.id.cart_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val total = view.requireView<TextView>(R.id.cart_total)
        val empty = view.requireView<View>(R.id.cart_empty)
        val next = view.requireView<View>(R.id.cart_next_button)
        // The click publishes this screen's key on the shared subject. A screen that listens for
        // the same key reacts to it.
        next.setOnClickListener { commands.showNextScreenSubject.onNext(params.keyUuid) }
        // Switching to the main thread lets the subscriber below touch views safely, whatever
        // thread the cart manager notifies on.
        cartSubscription = commands.cartChanges(params.initCartParams, params.keyUuid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cart: Cart ->
                this.cart = cart
                // The cutlery row is shown only for food delivery with a non-empty cart. For
                // example, food delivery with 0 items passes null and no cutlery row appears.
                adapter.setContent(
                    cart.items,
                    commands.numberOfCutlery(params.initCartParams).takeIf { params.isFoodDelivery && cart.items.isNotEmpty() }
                )
                val isEmpty = cart.items.isEmpty()
                // The empty placeholder and the next button are mutually exclusive, so an empty
                // cart cannot be sent on.
                empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                next.visibility = if (isEmpty) View.GONE else View.VISIBLE
                total.text = getString(R.string.cart_total_price, cart.totalPrice.formatFloor())
            }
    }

    /** Страница позиции [item] поверх экрана, если модуль страницы есть и корзина её позволяет. */
    private fun openItem(item: CartItem) {
        // Any one of these guards silently drops the click: no cart received yet, the details
        // module absent from the app, or the cart utilities refusing details for this cart.
        val cart = cart ?: return
        val utils = CartPlugin.cartUtilsProvider.get()
        val details = CartPlugin.catalogItemDetailsFragmentProvider?.get() ?: return
        if (!utils.canOpenItemDetails(cart)) return
        val fragment = details.getCatalogItemDetailsFragment(utils.createCatalogDetailsParamsFromCart(params, cart, item))
        // add rather than replace keeps the cart view under the details page, and the back stack
        // entry lets Back return to the cart.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(CartPlugin.containerFrameIdProvider.get().containerFrameId, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroyView() {
        // Disposing cancels the stream, which disables the cart manager subscription.
        cartSubscription?.dispose()
        cartSubscription = null
        super.onDestroyView()
    }

    /**
     * Строки позиций корзины ([CartItemHolder]: [onCountChange] получает позицию и изменение
     * количества, [onItemClick] - нажатую позицию) и, если к заказу дают приборы, строка приборов со
     * счётчиком; [onCutleryChange] получает текущее количество приборов и изменение.
     */
    private class CartItemsAdapter(
        private val onCutleryChange: (Int, Int) -> Unit,
        private val onCountChange: (CartItem, Double) -> Unit,
        private val onItemClick: (CartItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Items and cutlery are replaced together in setContent. A null cutlery means no cutlery
         * row.
         */
        private var items: List<CartItem> = emptyList()
        private var cutlery: Int? = null

        fun setContent(items: List<CartItem>, cutlery: Int?) {
            this.items = items
            this.cutlery = cutlery
            // The whole list is rebound on every cart emission, not only the changed rows.
            notifyDataSetChanged()
        }

        /**
         * Three items with cutlery 2 give 4 rows; without cutlery they give 3.
         */
        override fun getItemCount(): Int = items.size + if (cutlery != null) 1 else 0

        /**
         * Any position past the items is the cutlery row, so it is always last. For example, with
         * 3 items, position 3 is cutlery.
         */
        override fun getItemViewType(position: Int): Int = if (position < items.size) ITEM else CUTLERY

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == CUTLERY) {
                CartCutleryItemHolder(parent, onCutleryChange, cartItemVisible = true)
            } else {
                // Item rows are given full width and wrap their height inside the list.
                CartItemHolder(parent, onCountChange, onItemClick, cartItemVisible = true).apply {
                    itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CartCutleryItemHolder -> holder.bind(BaseItem<Any>(R.id.cart_number_of_cutlery_title, data = cutlery ?: 0))
                is CartItemHolder -> holder.bind(BaseItem<Any>(ITEM, data = items[position]))
            }
        }
    }

    companion object {
        /**
         * Bundle key for CartParams, shared by newInstance and the params reader.
         */
        private const val PARAMS_KEY = "cart_params"
        /**
         * View type codes for the adapter. ITEM also serves as the id of each item BaseItem.
         */
        private const val ITEM = 0
        private const val CUTLERY = 1

        /** Экран корзины с параметрами [params]. */
        fun newInstance(params: CartParams): CartFragment =
            CartFragment().apply { arguments = bundleOf(PARAMS_KEY to params) }

        /**
         * findViewById returns null for an unknown id; requireNotNull turns that into an
         * IllegalArgumentException.
         */
        private fun <T : View> View.requireView(id: Int): T = requireNotNull(findViewById(id))
    }
}

/*
 * Shows the details screen of one catalog item. The CatalogDetailsBy given to newInstance travels
 * in the arguments bundle and reaches the view model's load in onViewCreated. The view model
 * answers through page, messages and closes. Each page hides the progress, rebinds the card, shows
 * the cart button only when ordering is possible and, on a fresh start, adds the nested modifier
 * and related-item screens. The binding and subscriptions live from view creation to
 * onDestroyView.
 */
package ru.gardetra.sbis.catalog_item_details.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog_item_details.CatalogItemDetailsPlugin
import ru.gardetra.sbis.catalog_item_details.R
import ru.gardetra.sbis.catalog_item_details.databinding.CatalogItemDetailsCommonLayoutBinding
import ru.gardetra.sbis.catalog_item_details.presentation.viewmodel.CatalogItemDetailsViewModel
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType

/**
 * Детальная страница позиции каталога: изображения, название, цена, описание, модификаторы и
 * связанные позиции; кнопка добавления в корзину — если по позиции можно оформить заказ.
 */
internal class CatalogItemDetailsFragment : Fragment() {

    /**
     * The !! and requireArguments make a fragment built without newInstance fail on the first
     * read, which happens in onViewCreated.
     */
    private val details: CatalogDetailsBy by lazy {
        requireArguments().getParcelableUniversally(DETAILS, CatalogDetailsBy::class.java)!!
    }

    private val model by lazy { getViewModel<CatalogItemDetailsViewModel>() }

    /**
     * Set to null in onDestroyView, so the page observer reaches it through ?.
     */
    private var binding: CatalogItemDetailsCommonLayoutBinding? = null

    /**
     * Cleared rather than disposed in onDestroyView, which keeps it usable for the subscriptions
     * of a recreated view.
     */
    private val disposer = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.catalog_item_details_fragment, container, false)
        // executePendingBindings applies the view state at once instead of waiting for the next
        // frame.
        binding = CatalogItemDetailsCommonLayoutBinding.inflate(inflater, root.findViewById<FrameLayout>(R.id.catalog_item_details_common_card_container)!!).apply {
            setViewModel(model.viewState)
            executePendingBindings()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<View>(R.id.catalog_item_details_loading_progress)!!
        val cartButton = view.findViewById<View>(R.id.catalog_item_details_cart_button)!!
        cartButton.setOnClickListener { model.addToCart() }
        model.page.observe(viewLifecycleOwner) { page ->
            page ?: return@observe
            progress.visibility = View.GONE
            binding?.invalidateAll()
            cartButton.visibility = if (page.canOrder) View.VISIBLE else View.GONE
            // Nested screens are added only on a fresh start. After recreation, the child fragment
            // manager restores them itself.
            if (savedInstanceState == null) showNested(page)
        }
        val informer = CatalogItemDetailsPlugin.globalInformerInterface.get()
        disposer += model.messages.observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
            if (message.isEmpty()) progress.visibility = View.GONE
            informer.showGlobalInformer(InformerData(InformerType.ACCENT, message.ifEmpty { getString(R.string.catalog_item_details_error_text) }))
        }
        disposer += model.closes.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // popBackStack after the state is saved throws IllegalStateException, so a close that
            // arrives then is dropped.
            if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
        }
        // Runs on every view creation, including after recreation.
        model.load(details)
    }

    /** Модификаторы и связанные позиции — экранами своих модулей. */
    private fun showNested(page: CatalogItemDetailsViewModel.Page) {
        val transaction = childFragmentManager.beginTransaction()
        // Modifier parameters need the ids of a CommonCatalogId. For any other kind of details, no
        // modifier list is added even when hasModifiers is true.
        val item = details as? CatalogDetailsBy.CommonCatalogId
        if (page.hasModifiers && item != null) {
            val params = ModifierListParams(item.nomId, page.canOrder, item.clientId, isFirstItemAdded = item.isFirstItemAdded, initCartParams = item.cartParams)
            transaction.replace(
                R.id.catalog_item_details_modifier_list_container,
                CatalogItemDetailsPlugin.modifierListFragmentProvider.get().getModifierListFragment(params)
            )
        }
        if (page.related.isNotEmpty()) {
            transaction.replace(
                R.id.catalog_item_details_related_products_container,
                CatalogItemDetailsPlugin.additionalNomenclaturesFragmentProvider.get()
                    .getAdditionalNomenclaturesFragment(getString(R.string.catalog_item_details_related_products_title), page.related)
            )
        }
        transaction.commit()
    }

    override fun onDestroyView() {
        // clear removes the current subscriptions but still accepts new ones, which the next
        // onViewCreated adds.
        disposer.clear()
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val DETAILS = "CATALOG_ITEM_DETAILS"

        /** Экран позиции, открытой по [details]. */
        fun newInstance(details: CatalogDetailsBy) = CatalogItemDetailsFragment().apply {
            arguments = bundleOf(DETAILS to details)
        }
    }
}

/*
 * Moves the phone catalog list to other screens with fragment transactions and reports events as
 * fragment results. Folders replace each other in the nested container through the current
 * fragment's child manager, each on the back stack under its folder id. Item details and the price
 * filter are added over the activity's container instead. goBack relies on those folder-id
 * entries. Calls that need a fragment or activity silently do nothing when none is attached.
 */
package ru.gardetra.sbis.catalog_list.presentation.router

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.catalog_list.R
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract
import ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.price_filter_decl.PriceFilterParams
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType

/**
 * Роутер списка каталога на телефоне: папки открываются списками во вложенном контейнере
 * [nestedContainerId] экрана, панели — в контейнере главной активности [containerId].
 *
 * @param initId папка, которую показывает экран (null — корень); под этим именем экран лежит в
 * стеке родительского списка.
 */
internal class CatalogListPhoneRouter(
    private val dependency: CatalogListDependency,
    private val androidComponent: AndroidComponent,
    private val containerId: Int,
    private val nestedContainerId: Int,
    private val initId: String?
) : CatalogListRouterContract {

    override fun toCatalogFolder(params: CatalogListParams) {
        val fragment = androidComponent.fragment ?: return
        // Replace, not add, keeps a single list in the nested container. The back stack name
        // params.initId is the entry that the opened screen's goBack later pops by name.
        fragment.childFragmentManager.beginTransaction()
            .replace(nestedContainerId, CatalogListFragment.newInstance(params))
            .addToBackStack(params.initId)
            .commit()
    }

    override fun toItemDetails(details: CatalogDetailsBy) {
        // Details go through the activity's manager, so they cover the whole screen rather than
        // only this list. Add leaves the list's view in place underneath.
        androidComponent.supportFragmentManager.beginTransaction()
            .add(containerId, dependency.catalogItemDetailsFragmentProvider.getCatalogItemDetailsFragment(details))
            .addToBackStack(ITEM_DETAILS_TAG)
            .commit()
    }

    override fun goBack() {
        // This is the manager holding this screen, such as the parent list's child manager when
        // the screen was opened by toCatalogFolder.
        val manager = androidComponent.fragment?.parentFragmentManager ?: return
        if (initId != null && manager.findFragmentById(nestedContainerId) != null) {
            // Pops back to the entry named initId, including it, so this screen goes even if more
            // transactions were stacked after it in the same manager.
            manager.popBackStack(initId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // A root screen, or one not sitting in a nested container, just pops the top entry.
            manager.popBackStack()
        }
    }

    override fun setScrollResult(resultKey: String) {
        // The bundle is empty because only the key matters; a listener set on the activity's
        // manager for resultKey receives it.
        androidComponent.supportFragmentManager.setFragmentResult(resultKey, Bundle())
    }

    override fun onCatalogUpdateRequested() {
        // Falls back to the activity's manager when no fragment is attached. The payload carries
        // initId so listeners can tell which screen ran the update.
        val manager = androidComponent.fragment?.parentFragmentManager ?: androidComponent.supportFragmentManager
        manager.setFragmentResult(CATALOG_UPDATE_RESULT_KEY, bundleOf(CATALOG_UPDATE_FOLDER_ID to initId))
    }

    override fun toPriceListFilter(params: PriceFilterParams) {
        val creatorProvider = dependency.priceFilterContentCreatorProvider
        // Without a provider the filter cannot be built, so the user gets an accent informer
        // instead. Nothing is shown at all if no activity is there to resolve the string.
        if (creatorProvider == null) {
            val context = androidComponent.activity ?: return
            dependency.globalInformerInterface.showGlobalInformer(
                InformerData(InformerType.ACCENT, context.getString(R.string.catalog_list_price_filter_unavailable))
            )
            return
        }
        val panel = ContainerMovableFragment.Builder()
            .setContentCreator(creatorProvider.getPriceFilterContentCreator(params))
            .setExpandedPeekHeight(MovablePanelPeekHeight.FitToContent())
            .build()
        // The same tag serves as the fragment tag and the back stack name, so the panel can be
        // found by tag and closed by Back.
        androidComponent.supportFragmentManager.beginTransaction()
            .add(containerId, panel, PRICE_FILTER_TAG)
            .addToBackStack(PRICE_FILTER_TAG)
            .commit()
    }

    companion object {
        /** Ключ результата «обновление каталога выполнено»; в результате — [CATALOG_UPDATE_FOLDER_ID]. */
        const val CATALOG_UPDATE_RESULT_KEY = "CATALOG_LIST_CATALOG_UPDATE_RESULT_KEY"

        /** Папка экрана, выполнившего обновление (null — корень). */
        const val CATALOG_UPDATE_FOLDER_ID = "CATALOG_LIST_CATALOG_UPDATE_FOLDER_ID"

        /**
         * Used only as a back stack name; the details fragment itself is added without a tag.
         */
        private const val ITEM_DETAILS_TAG = "CATALOG_LIST_ITEM_DETAILS_TAG"

        private const val PRICE_FILTER_TAG = "CATALOG_LIST_PRICE_FILTER_TAG"
    }
}

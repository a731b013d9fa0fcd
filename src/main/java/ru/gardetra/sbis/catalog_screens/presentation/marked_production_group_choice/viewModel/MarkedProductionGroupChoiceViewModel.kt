/*
 * Loads the marked production groups once, when the view model is created, and shows them as a
 * selectable list with an extra "no group" entry at the top. Loading runs on the IO dispatcher,
 * and the non-alcoholic beer group is dropped unless the scope checker allows it. The result is
 * cached in groups, and each later list rebuild maps that cache again. Choosing an item stores it
 * as the current group, rebuilds the list so the selection mark moves, and emits a one-shot
 * navigation event carrying the chosen group.
 */
package ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.catalog.generated.MarkedProductionController
import ru.gardetra.sbis.catalog.generated.MarkedProductionDesc
import ru.gardetra.sbis.catalog.generated.MarkedProductionGroup as MarkedProductionGroupCore
import ru.gardetra.sbis.catalog_common.data.items.toUI
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_common.getTitle
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.contract.MarkedProductionGroupChoiceContract
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/**
 * Вью модель для выбора группы товара.
 *
 * @property controller контроллер для работы с группами товаров.
 * @property catalogScopeChecker проверка доступности разрешений.
 * @property currentGroup текущая группа товара.
 */
internal class MarkedProductionGroupChoiceViewModel(
    private val controller: Lazy<MarkedProductionController>,
    private val catalogScopeChecker: InternalCatalogScopeChecker,
    private var currentGroup: MarkedProductionGroup?,
) : ViewModel(), MarkedProductionGroupChoiceContract.ViewModel {

    /**
     * Filled only once, by the init coroutine; updateList re-maps it on every selection instead of
     * reloading.
     */
    private val groups = mutableListOf<MarkedProductionDesc>()

    /**
     * If loading fails, this only clears the progress flag, so neither items nor stubData is set
     * and the screen stays blank.
     */
    private val handler = CoroutineExceptionHandler { _, _ ->
        progress.postValue(false)
    }

    override val progress = MutableLiveData<Boolean>()
    override val items = MutableLiveData<List<MarkedProductionGroupItem>>()
    override val stubData = MutableLiveData<StubViewContent>()
    override val navigation = SingleLiveEvent<MarkedProductionGroupChoiceContract.ModuleNavigationEvent>()

    init {
        // Progress is shown before the load and cleared after it, before either the stub or the
        // list is published.
        viewModelScope.launch(handler) {
            progress.value = true
            groups.addAll(getGroups())
            progress.value = false
            when {
                // An empty result after filtering shows the empty stub instead of a list holding
                // only the "no group" entry.
                groups.isEmpty() -> stubData.value = StubViewCase.EMPTY.content
                else -> updateList(currentGroup)
            }
        }
    }

    /**
     * The Lazy controller is first resolved here, on the IO thread.
     */
    private suspend fun getGroups() = withContext(Dispatchers.IO) {
        controller.value.availableList.filter { desc ->
            when (desc.index) {
                // The non-alcoholic beer group is kept only when the feature check passes; every
                // other group is kept as is.
                MarkedProductionGroupCore.NON_ALCO_BEER -> catalogScopeChecker.checkNonAlcoBeerFeature()
                else -> true
            }

        }
    }

    /**
     * Returns null when getTitle has no title for the group, so mapNotNull in updateList drops it.
     * The selection mark compares against the currentGroup property, not the updateList parameter.
     */
    private fun MarkedProductionDesc.toUI(): MarkedProductionGroupItem? {
        val group = this@toUI.index.toUI()
        return getTitle(group)?.let { PlatformSbisString.Res(it) }?.let { title ->
            MarkedProductionGroupItem(group, title, currentGroup == group)
        }
    }

    private fun updateList(currentGroup: MarkedProductionGroup?) {
        items.value = buildList {
            // The first entry has a null group and is selected when nothing is chosen, e.g. when
            // the screen is opened with currentGroup == null.
            add(
                MarkedProductionGroupItem(
                    group = null,
                    title = PlatformSbisString.Res(R.string.catalog_screens_marked_production_group_empty_title),
                    isSelected = currentGroup == null
                )
            )
            addAll(groups.mapNotNull { it.toUI() })
        }
    }

    override fun onChoiceItem(item: MarkedProductionGroupItem) {
        // Tapping the group that is already selected does nothing and emits no event.
        if (currentGroup == item.group) return
        currentGroup = item.group

        updateList(item.group)
        // Sent after the list rebuild, so the UI already shows the new selection when the event
        // arrives.
        navigation.value = MarkedProductionGroupChoiceContract.ModuleNavigationEvent.ChoiceGroup(item.group)
    }
}

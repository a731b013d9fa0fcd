package ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.contract

import androidx.lifecycle.LiveData
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_screens.presentation.marked_production_group_choice.viewModel.MarkedProductionGroupItem
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Контракт экрана выбора товарной группы маркированной продукции.
 */
interface MarkedProductionGroupChoiceContract {

    /** Вью-модель экрана. */
    interface ViewModel {

        /** Идёт загрузка групп. */
        val progress: LiveData<Boolean>

        /** Группы для выбора; первая - «без группы». */
        val items: LiveData<List<MarkedProductionGroupItem>>

        /** Заглушка вместо пустого списка. */
        val stubData: LiveData<StubViewContent>

        /** События навигации экрана. */
        val navigation: LiveData<ModuleNavigationEvent>

        /** Пользователь выбрал [item]. */
        fun onChoiceItem(item: MarkedProductionGroupItem)
    }

    /** События навигации экрана. */
    sealed class ModuleNavigationEvent {

        /** Выбрана группа [group]; null - без группы. */
        class ChoiceGroup(val group: MarkedProductionGroup?) : ModuleNavigationEvent()
    }
}

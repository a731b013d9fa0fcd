package ru.gardetra.sbis.catalog_screens.presentation.type.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_screens.domain.TypeDataService
import ru.gardetra.sbis.common.util.SingleLiveEvent

/** Вью-модель списка типов номенклатуры: выбранный в списке тип. */
interface TypeListViewModelContract {

    /** События навигации модуля. */
    val navigation: LiveData<ModuleNavigationEvent>

    /** Нажат тип [id]. */
    fun onItemClick(id: UUID)

    /** События навигации модуля. */
    sealed class ModuleNavigationEvent {

        /** Выбран тип [type]. */
        data class OnItemClick(val type: NomenclatureTypeModel) : ModuleNavigationEvent()
    }
}

/** Вью-модель списка типов: выбранный тип читается из [typeDataService]. */
internal class TypeListViewModel(private val typeDataService: TypeDataService) : ViewModel(), TypeListViewModelContract {

    override val navigation = SingleLiveEvent<TypeListViewModelContract.ModuleNavigationEvent>()

    override fun onItemClick(id: UUID) {
        viewModelScope.launch {
            typeDataService.read(id)?.let { navigation.value = TypeListViewModelContract.ModuleNavigationEvent.OnItemClick(it) }
        }
    }
}

package ru.gardetra.sbis.catalog_screens.presentation.units.list.contract

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch

/** Экран единиц измерения и упаковок номенклатуры. */
interface UnitsNomenclatureContract {

    /** Вью-модель экрана. */
    interface ViewModel : ViewModelArch {

        /** Можно ли выбрать базовую единицу. */
        val changeMode: LiveData<Boolean>

        /** Можно ли добавлять упаковки и единицы. */
        val addMode: LiveData<Boolean>

        /** Можно ли убрать базовую единицу. */
        val removeBaseUnits: LiveData<Boolean>

        /** Остаток в базовых единицах; null - не показывается. */
        val strBalance: LiveData<String?>

        /** Базовая единица. */
        val basePacks: LiveData<BaseUnits?>

        /** Упаковки и дополнительные единицы. */
        val additionalPacks: LiveData<List<Packs>>

        /** События навигации. */
        val navigationEvents: LiveData<NavigationEvents>

        fun onClickItem(item: Packs)
        fun onClickRemoveItem(item: Packs)
        fun onClickShowUnitsList()
        fun onClickRemoveBaseUnits()
        fun onClickAddPacks()
        fun onClickAddUnits()
        fun onClickConfirmRemoveItem()
        fun onClickDeclineRemoveItem()
        fun onClosedFragmentRightContainer()
        fun onChangeBaseUnits(classifier: Classifier)
        fun closeUnitsList()

        /** @return true, если нажатие «назад» обработано. */
        fun onBackPress(): Boolean
    }

    /** Базовая единица [title]. */
    data class BaseUnits(val title: String?)

    /** События навигации экрана. */
    sealed class NavigationEvents {

        /** Добавить или изменить ([editablePack]) упаковку к упаковкам [baseListPacks]. */
        data class ShowAddPack(val baseListPacks: List<Packs>, val editablePack: Packs?) : NavigationEvents()

        /** Добавить или изменить ([editableUnits]) единицу; [existsPacks] - уже заданные, [baseUnit] - базовая. */
        data class ShowAddUnits(val editableUnits: Packs?, val existsPacks: List<Packs.Pack>, val baseUnit: String?) : NavigationEvents()

        /** Показать ([show]) или скрыть выбор базовой единицы. */
        data class ShowUnitsList(val show: Boolean) : NavigationEvents()

        /** Подтвердить удаление упаковки ([isPack]) или единицы. */
        data class ShowConfirmRemoveDialog(val isPack: Boolean) : NavigationEvents()

        /** Ошибка [titleRes] с пояснением [subtitleRes]. */
        data class ShowErrorDialog(@StringRes val titleRes: Int, @StringRes val subtitleRes: Int? = null) : NavigationEvents()
    }
}

package ru.gardetra.sbis.catalog_screens.presentation.units.editunits.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier

/** Окно добавления или изменения дополнительной единицы измерения номенклатуры. */
interface EditUnitsNomenclatureContract {

    /** Вью-модель окна. */
    interface ViewModel {

        /** События навигации. */
        val navigationEvent: LiveData<ModuleNavigationEvent>

        /** Наибольшее количество базовых единиц в единице. */
        val maxQuantity: Double

        /** Название выбранной единицы. */
        val unitName: LiveData<String?>

        /** Количество базовых единиц в единице (текст поля). */
        val balance: MutableLiveData<String>

        /** Сохранить единицу. */
        fun onClickSave()

        /** Выбрана единица [classifier]. */
        fun onChangeBaseUnits(classifier: Classifier)
    }

    /** События навигации окна. */
    sealed class ModuleNavigationEvent {
        /** Единица не выбрана. */
        object BaseUnitsNotEntered : ModuleNavigationEvent()
        /** Количество не больше нуля. */
        object BalanceLessThanZero : ModuleNavigationEvent()
        /** Количество больше наибольшего. */
        object BalanceGreaterThanMaxValue : ModuleNavigationEvent()
        /** Выбрана единица. */
        object ChangeBaseUnits : ModuleNavigationEvent()
        /** Единица сохранена. */
        object SuccessfulSaveBaseUnits : ModuleNavigationEvent()
        /** Такая единица уже есть. */
        object NotUniqueUnits : ModuleNavigationEvent()
        /** Весовая единица уже есть. */
        object AlreadyHasWeightUnits : ModuleNavigationEvent()
    }
}

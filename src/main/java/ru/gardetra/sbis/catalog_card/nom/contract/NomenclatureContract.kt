package ru.gardetra.sbis.catalog_card.nom.contract

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import ru.gardetra.sbis.catalog_card.nom.model.NomenclatureMenuItem
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState
import ru.gardetra.sbis.catalog_common.FragmentOnMovedSecondPlan
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.ImageInfo
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryResult
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeResult
import ru.gardetra.sbis.catalog_common.data.tooltip.TooltipPosition
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.theme.res.SbisString

/**
 * Контракт связи вью и вью модели карточки номенклатуры.
 */
interface NomenclatureContract {

    /**
     * Вью модель карточки номенклатуры.
     */
    interface ViewModel : FragmentOnMovedSecondPlan, ViewModelArch {

        /** Состояние отображения карточки. */
        val nomenclatureViewState: NomenclatureViewState

        /** Сообщения об ошибках для показа. */
        val toastMsg: LiveData<SbisString?>

        /** События навигации. */
        val navigation: LiveData<ModuleNavigationEvent?>

        /** Шапка с картинкой (у номенклатуры есть изображения). */
        val toolbarModeWithPicture: LiveData<Boolean>

        /** Данные диалога: стиль, заголовок, текст. */
        val alertDialogInfo: LiveData<Triple<ConfirmationDialogStyle, PlatformSbisString?, PlatformSbisString?>>

        /** Идёт ли операция с номенклатурой. */
        val progress: LiveData<Boolean?>

        /** Восстановить состояние экрана из [savedInstanceState]. */
        fun onViewStateRestored(savedInstanceState: Bundle?) = Unit

        /** Сохранить состояние экрана в [outState]. */
        fun onSaveInstanceState(outState: Bundle) = Unit

        /** Назад; true - нажатие обработано. */
        fun onBackPressed(): Boolean

        fun onClickSaveAndClose()

        fun onClickClosedWithoutSave()

        fun onClickRemoveConfirmed()

        /** Выбран пункт меню [optionMenu]. */
        fun onClickOptionMenu(optionMenu: NomenclatureMenuItem)

        /** Нажато изображение [url]. */
        fun onClickImage(url: String)

        /** Удалить изображение [image]. */
        fun onDeleteImage(image: ImageInfo)

        /** Выбраны файлы изображений [images] для добавления. */
        fun onSelectedImages(images: List<String>)

        fun onSelectedMarkedProductionGroup(markedProductionGroup: MarkedProductionGroup?)

        fun onSelectedMarkedProductionType(markedProductionType: MarkedProductionType?)

        /** Отсканирован штрихкод [barcode]. */
        fun onBarcodeEvent(barcode: String?)

        fun onNomenclatureCategoryChange(categoryResult: CategoryResult)

        fun onNomenclatureTypeChange(typeResult: NomenclatureTypeResult)

        /** Выбрана ставка НДС [vatRate]; [envd] - применяется патент, [excisableProducts] - подакцизный товар. */
        fun onVatRateChange(vatRate: NomenclatureVatRate?, envd: Boolean?, excisableProducts: Boolean?)
    }

    /**
     * События навигации карточки номенклатуры.
     */
    sealed class ModuleNavigationEvent {

        /** Закрыть карточку. */
        object BackPress : ModuleNavigationEvent()

        /** Спросить, сохранить ли изменения. */
        object AlertDialogSaveChanges : ModuleNavigationEvent()

        /** Подтвердить удаление номенклатуры. */
        object AlertDialogRemove : ModuleNavigationEvent()

        /** Изменения сохранены. */
        object AfterSuccessSaveChanges : ModuleNavigationEvent()

        /** Изменения не сохранены: есть ошибки заполнения. */
        object FailureSaveChanges : ModuleNavigationEvent()

        /** Выбрать изображения для добавления. */
        object ShowAddImagesDialog : ModuleNavigationEvent()

        /** Выбрать тип номенклатуры. */
        object ShowNomType : ModuleNavigationEvent()

        /** Закрыть выбор типа номенклатуры. */
        object CloseNomType : ModuleNavigationEvent()

        /** Выбрать номенклатурную категорию. */
        object ShowChoiceNomenclatureCategory : ModuleNavigationEvent()

        /** Закрыть выбор номенклатурной категории. */
        object CloseNomenclatureCategoryScreen : ModuleNavigationEvent()

        /** Скрыть отчёты. */
        object HideReports : ModuleNavigationEvent()

        /** Показать отчёты по номенклатуре с облачным идентификатором [nomenclatureId]. */
        class ShowReports(val nomenclatureId: Long) : ModuleNavigationEvent()

        /** Показать меню действий [menuItems]. */
        class ShowOptionMenu(val menuItems: List<NomenclatureMenuItem>) : ModuleNavigationEvent()

        /** Показать коды номенклатуры [codesModel]; [changeMode] - с редактированием. */
        class ShowCodes(
            val codesModel: CodesModel,
            val changeMode: Boolean,
            val nomName: String?
        ) : ModuleNavigationEvent()

        /** Показать единицы измерения. */
        class ShowUnits(val initParams: UnitsNomenclatureInitParams) : ModuleNavigationEvent()

        /** Показать остатки номенклатуры [nom]. */
        class ShowBalance(val nom: Nomenclature) : ModuleNavigationEvent()

        /** Показать изображения [images], начиная с [selectedIndex]. */
        class ShowImageViewer(val images: List<ImageInfo>, val selectedIndex: Int) : ModuleNavigationEvent()

        /**
         * Выбрать ставку НДС.
         *
         * @property currentVatRate текущая ставка
         * @property isTaxation применяется ли налогообложение (патент не применяется)
         * @property isExcisableProducts подакцизный товар
         * @property isExcisableReadOnly признак подакцизности не редактируется
         * @property isCountable количественно-суммовой учёт
         */
        class ShowChoiceVatRate(
            val currentVatRate: NomenclatureVatRate?,
            val isTaxation: Boolean?,
            val isExcisableProducts: Boolean?,
            val isExcisableReadOnly: Boolean,
            val isCountable: Boolean
        ) : ModuleNavigationEvent()

        /** Выбрать группу маркированной продукции; [current] - текущая. */
        class ShowMarkedProductionGroup(val current: MarkedProductionGroup?) : ModuleNavigationEvent()

        /** Выбрать вид маркированной продукции; [current] - текущий, [group] - группа. */
        class ShowMarkedProductionType(
            val current: MarkedProductionType?,
            val group: MarkedProductionGroup?
        ) : ModuleNavigationEvent()

        /**
         * Показать подсказку [text] у вью [res].
         */
        class ShowTooltip(
            @IdRes val res: Int,
            val text: SbisString,
            val position: TooltipPosition
        ) : ModuleNavigationEvent()
    }
}

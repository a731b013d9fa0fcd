package ru.gardetra.sbis.catalog_card.contract.feature

import android.os.Parcelable

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import java.util.UUID

import kotlinx.parcelize.Parcelize

import kotlin.jvm.JvmInline

import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewContract
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentFactory
import ru.gardetra.sbis.catalog_decl.catalog.sale.SaleNomenclatureCardFragmentResult
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича для открытия карточки аакса
 */
interface CatalogCardFeature : Feature {

    /**
     * Вернуть фрагмент экрана номенклатуры
     *
     * @param nomUUID идентификатор номенклатуры для открытия
     * @param displayReports флаг необходимости отображения отчетов
     * @param editModeActive флаг необходимости открыть экран в режиме редактирования
     * @param restrictTransitionToCodes блокировать переход по кодам
     * @param layoutId идентификатор layout-ресурса
     *
     * @return фрагмент экрана номенклатуры
     */
    fun getNomenclatureFragment(
        nomUUID: UUID,
        displayReports: Boolean,
        editModeActive: Boolean,
        restrictTransitionToCodes: Boolean,
        @LayoutRes layoutId: Int? = null,
    ): Fragment

    /**
     * Вернуть фрагмент экрана номенклатуры по числовому идентификатору
     *
     * @param nomenclatureId - идентификатор номенклатуры
     * @param editModeActive - открыть экран в режиме редактирования
     * @param needModifyScrollState - флаг необходимости модификации состояния тулбара при скроле списка
     */
    fun getNomenclatureFragment(
        nomenclatureId: Long,
        editModeActive: Boolean = false,
        needModifyScrollState: Boolean = true
    ): Fragment

    /**
     * Фрагмент создания номенклатуры
     */
    fun getCreateNomenclatureFragment(
        parentNomUUID: UUID?,
        prefilledFields: PrefilledFields? = null,
        needDisplayReports: Boolean = false,
        closeAfterSave: Boolean = false,
    ): Fragment

    /**
     * Получить фабрику для открытия фрагмента карточки номенклатуры для продажи
     *
     * @param fragment вызывающий фрагмент
     * @param onResult коллбэк результата
     * @return фабрика для открытия фрагмента
     * @see SaleNomenclatureCardFragmentContract
     */
    fun getSellingNomenclatureFactory(
        fragment: Fragment,
        onResult: (SaleNomenclatureCardFragmentResult) -> Unit,
    ): SaleNomenclatureCardFragmentFactory

    /**
     * @return Фабрика вью для отображения информации о номенклатуре
     */
    fun getNomenclatureBodyViewContract(): NomenclatureBodyViewContract.Factory

    /**
     * Event asking for an alert dialog. The title is required and the description may be null.
     * This is a plain class, not a data class, so two events with the same text are not equal
     * under equals. OnChangeNomenclature below is a value class, but it is boxed whenever it is
     * passed or stored as a NavigationEvent. So identity checks on it are not reliable.
     */
    class AlertDialogInfoEvent(
        val title: String,
        val description: String?
    ): NavigationEvent

    /**
     * Навигационное событие. Изменение номенклатуры.
     *
     * @property nomenclatureId идентификатор вновь созданной номенклатуры.
     */
    @JvmInline
    value class OnChangeNomenclature(val nomenclatureId: UUID) : NavigationEvent

    /**
     * Навигационное событие. Создание номенклатуры.
     *
     * @property nomenclature экземпляр вновь созданной номенклатуры.
     */
    class OnCreatedNomenclature(val nomenclature: Nomenclature) : NavigationEvent

    /**
    * Класс, описывающий предзаполняемые поля при создании номенклатуры.
    * @property name Имя номенклатуры
    * @property vat Ставка НДС
    */
   @Parcelize
   class PrefilledFields(
       val name: String?,
       val vat: Int?
   ): Parcelable
}

package ru.gardetra.sbis.catalog_card.nom.contract

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_common.contract.UnitsNomenclatureInitParams
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

/**
 * Навигация с карточки номенклатуры: вложенные экраны открываются поверх карточки.
 */
interface NomenclatureRouter {

    /** Закрыть открытый вложенный экран; false - закрывать нечего. */
    fun onBackPressed(): Boolean

    /** Открыть вложенный экран [fragment]. */
    fun showRightFragment(fragment: Fragment)

    /** Показать диалог [fragment] с тегом [tag], если такой ещё не показан. */
    fun showDialogFragment(fragment: DialogFragment, tag: String)

    /** Открыть коды номенклатуры. */
    fun showCodes(codesModel: CodesModel, changeMode: Boolean, nomName: String?)

    /** Открыть единицы измерения. */
    fun showUnits(initParams: UnitsNomenclatureInitParams)

    /** Открыть остатки номенклатуры [nomenclature]. */
    fun showBalance(nomenclature: Nomenclature)

    /** Открыть сканирование штрихкода камерой. */
    fun showBarcodeCapture()

    /** Выбрать ставку НДС по событию [event]; выбор приходит в [onSelected]. */
    fun showVatRateChoice(
        event: NomenclatureContract.ModuleNavigationEvent.ShowChoiceVatRate,
        onSelected: (NomenclatureVatRate?, Boolean?, Boolean?) -> Unit
    )

    /** Выбрать группу маркированной продукции; выбор приходит в [onSelected]. */
    fun showMarkedProductionGroupChoice(current: MarkedProductionGroup?, onSelected: (MarkedProductionGroup?) -> Unit)

    /** Выбрать вид маркированной продукции группы [group]; выбор приходит в [onSelected]. */
    fun showMarkedProductionTypeChoice(
        current: MarkedProductionType?,
        group: MarkedProductionGroup?,
        onSelected: (MarkedProductionType?) -> Unit
    )

    /** Выбрать тип номенклатуры. */
    fun showNomenclatureTypeChoice()

    /** Выбрать номенклатурную категорию. */
    fun showNomenclatureCategoryChoice()

    /** Открыть отчёты по номенклатуре [nomenclatureId]; [showBalance] - с остатками. */
    fun showReports(nomenclatureId: Long, showBalance: Boolean)

    /** Открыть изображение [imageUrl]. */
    fun showImage(imageUrl: String)
}

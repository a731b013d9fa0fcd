package ru.gardetra.sbis.catalog_common.data

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting

/**
 * Тип номенклатуры.
 *
 * @property id идентификатор типа
 * @property parent идентификатор родительской папки
 * @property originalId числовой идентификатор типа
 * @property isFolder папка ли это
 * @property accounting вид учёта
 * @property name название типа
 * @property category категория
 * @property snControl контроль серийных номеров
 * @property isAlko алкогольный ли тип
 * @property flags флаги типа
 * @property subAccounting вид дополнительного учёта
 * @property categoryName название категории
 * @property fullSnControl полный контроль серийных номеров
 */
@Parcelize
data class NomenclatureTypeModel(
    val id: UUID,
    val parent: UUID?,
    val originalId: Long,
    val isFolder: Boolean,
    val accounting: AccountingType?,
    val name: String?,
    val category: CategoryType? = null,
    val snControl: Boolean? = null,
    val isAlko: Boolean? = null,
    val flags: Int? = null,
    val subAccounting: SubAccounting? = null,
    val categoryName: String? = null,
    val fullSnControl: Boolean = false
) : Parcelable {

    /** Комплект ли это: учёт по комплекту с остатками или без. */
    val isKit: Boolean
        get() = accounting == AccountingType.COMPLECT_WITH_ACCOUNTING ||
            accounting == AccountingType.COMPLECT_WITHOUT_ACCOUNTING
}

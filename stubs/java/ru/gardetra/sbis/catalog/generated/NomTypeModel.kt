// Stand-in for the native core's NomTypeModel record (binding ru.gardetra.sbis.catalog.generated): the type
// of a nomenclature as the core keeps it with the item.
package ru.gardetra.sbis.catalog.generated

import java.util.UUID

/**
 * Тип номенклатуры.
 *
 * @property snControl учёт по серийным номерам
 * @property subAccounting вид особого учёта
 * @property categoryName название номенклатурной категории
 */
class NomTypeModel(
    val id: UUID,
    val parent: UUID?,
    val originalId: Long,
    val isFolder: Boolean,
    val accounting: AccountingType?,
    val name: String?,
    val category: CategoryType?,
    val snControl: Boolean?,
    val isAlko: Boolean?,
    val flags: Int?,
    val subAccounting: SubAccountingType?,
    val categoryName: String?
)

/** Вид особого учёта номенклатуры в ядре. */
enum class SubAccountingType {
    NOT_USED_0, ALCO, DRUG, EXCISABLE, MARKED, TOBACCO, VETERINARY, MARKED_VETERINARY, TRACEABLE_PRODUCTS,
    JEWELLERY, GRAIN, MAX_ONLINE_VALUE, INVALID
}

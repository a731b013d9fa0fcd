// Stand-in for the native core's NomTypeController binding (ru.gardetra.sbis.catalog.generated): the item
// types are the records of the table "catalog_nom_types" of NativeCoreData, the one that the type tree
// collection shows ({"id", "parent", "folder", "pk", "name", "accounting", "category", "snControl", "isAlko",
// "subAccounting"}).
package ru.gardetra.sbis.catalog.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Служба типов номенклатуры. */
class NomTypeController private constructor() {

    /** Тип [id]; null - такого нет. */
    fun read(id: UUID): NomTypeModel? = NativeCoreData.table("catalog_nom_types").map { it.asJsonObject }
        .firstOrNull { it.string("id") == id.toString() }
        ?.let { record ->
            NomTypeModel(
                id, record.string("parent")?.let(UUID::fromString), record.get("pk")?.asLong ?: 0L, record.flag("folder"),
                record.string("accounting")?.let(AccountingType::valueOf), record.string("name"),
                record.string("category")?.let(CategoryType::valueOf), record.flag("snControl"), record.flag("isAlko"),
                record.int("flags"), record.string("subAccounting")?.let(SubAccountingType::valueOf), record.string("categoryName")
            )
        }

    companion object {

        private val INSTANCE = NomTypeController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): NomTypeController = INSTANCE
    }
}

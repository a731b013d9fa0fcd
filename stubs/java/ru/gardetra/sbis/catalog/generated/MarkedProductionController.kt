// Stand-in for the native core's MarkedProductionController binding (ru.gardetra.sbis.catalog.generated):
// the product groups available to the account are the records of the table
// "catalog_marked_production_groups" of NativeCoreData ({"group": "BEER"|"NON_ALCO_BEER"|"MILK"|"PERFUME",
// "name": …}); records of unknown groups are skipped.
package ru.gardetra.sbis.catalog.generated

import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба товарных групп маркированной продукции. */
class MarkedProductionController private constructor() {

    /** Товарные группы, доступные аккаунту. */
    val availableList: ArrayList<MarkedProductionDesc>
        get() = NativeCoreData.table("catalog_marked_production_groups")
            .map { it.asJsonObject }
            .mapNotNullTo(ArrayList()) { record ->
                val group = MarkedProductionGroup.entries.firstOrNull { it.name == record.get("group")?.asString }
                group?.let { MarkedProductionDesc(it, record.get("name")?.takeUnless { name -> name.isJsonNull }?.asString) }
            }

    companion object {

        private val INSTANCE = MarkedProductionController()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): MarkedProductionController = INSTANCE
    }
}

// Stand-in for the native core's JNI service ModifiersController (catalog bindings): the modifiers
// come from the records table "catalog_modifiers" of NativeCoreData
// ({"uuid": …, "nomenclature": "<uuid>", "parent": "<uuid>"|null, "name": …, "price": …}).
package ru.gardetra.sbis.catalog.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба модификаторов номенклатуры. */
abstract class ModifiersController {

    /** Обновить из облака и вернуть модификаторы по фильтру [filter]. */
    abstract fun refresh(filter: ModifiersFilter): ArrayList<ModifierModel>

    private object Records : ModifiersController() {

        override fun refresh(filter: ModifiersFilter): ArrayList<ModifierModel> =
            NativeCoreData.table("catalog_modifiers")
                .map { it.asJsonObject }
                .filter { filter.nomenclatureUuid == null || it.uuid("nomenclature") == filter.nomenclatureUuid }
                .mapTo(ArrayList()) { record ->
                    ModifierModel(
                        uuid = requireNotNull(record.uuid("uuid")) { "Модификатор без uuid" },
                        parentUuid = record.uuid("parent"),
                        name = record.get("name")?.takeUnless { it.isJsonNull }?.asString,
                        price = record.get("price")?.takeUnless { it.isJsonNull }?.asDouble
                    )
                }

        private fun JsonObject.uuid(key: String): UUID? =
            get(key)?.takeUnless { it.isJsonNull }?.asString?.let(UUID::fromString)
    }

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): ModifiersController = Records
    }
}

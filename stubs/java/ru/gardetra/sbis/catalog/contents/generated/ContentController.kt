// Stand-in for the native core's JNI service ContentController (catalog contents bindings): the
// compositions come from the records table "catalog_contents" of NativeCoreData
// ({"nomenclature": <id>, "originalId": …, "name": …, "elements": [{"uuid": …, "originalId": …,
// "parentId": …|null, "nomenclatureName": …, "qty": …, "unit": "<abbr>"|null}]}).
package ru.gardetra.sbis.catalog.contents.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.catalog.generated.PackModel
import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.stubs.NativeCoreData

/** Служба составов номенклатуры. */
abstract class ContentController {

    /** Составы номенклатуры по фильтру [filter]. */
    abstract fun getNomenclatureContentAsync(filter: ContentFilter): ContentListCall

    private object Records : ContentController() {

        override fun getNomenclatureContentAsync(filter: ContentFilter): ContentListCall =
            ContentListCall(
                NativeCoreData.table("catalog_contents")
                    .map { it.asJsonObject }
                    .filter { it.get("nomenclature").asLong in filter.byNomenclatureIds }
                    .mapTo(ArrayList()) { record ->
                        ContentModel(
                            record.get("originalId").asLong,
                            record.get("name").asString,
                            record.getAsJsonArray("elements")?.mapTo(ArrayList()) { element(it.asJsonObject) }
                                ?: ArrayList()
                        )
                    }
            )

        private fun element(record: JsonObject): ContentElementModel = ContentElementModel().apply {
            id = UUID.fromString(record.get("uuid").asString)
            originalId = record.get("originalId").asLong
            parentId = record.get("parentId")?.takeUnless { it.isJsonNull }?.asLong
            nomenclatureName = record.get("nomenclatureName")?.takeUnless { it.isJsonNull }?.asString
            nomenclatureDeleted = false
            qty = record.get("qty")?.takeUnless { it.isJsonNull }?.asDouble
            eiu = record.get("unit")?.takeUnless { it.isJsonNull }?.asString?.let {
                PacksModel(PackModel(name = it, abbr = it), null)
            }
        }
    }

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): ContentController = Records
    }
}

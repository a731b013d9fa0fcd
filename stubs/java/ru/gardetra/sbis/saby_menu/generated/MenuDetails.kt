// Stand-in for the native core's detail page model of a menu position (saby_menu): built from the
// `menu` record and its `menu_details` record (description, image addresses, related positions) of
// NativeCoreData; the position has modifiers when `menu_modifiers` records name it as their parent.
package ru.gardetra.sbis.saby_menu.generated

import java.util.UUID
import ru.gardetra.sbis.catalog.generated.CategoryType
import ru.gardetra.sbis.catalog.generated.ImageInfo
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Детальные страницы позиций меню. */
object MenuDetails {

    /** Модель детальной страницы позиции [id]; null — такой позиции (или папки) нет. */
    @JvmStatic
    fun model(id: String): CatalogDetailsModel? {
        val record = MenuListRecord.byId(id)?.takeIf { !it.isFolder } ?: return null
        val details = NativeCoreData.table("menu_details").map { it.asJsonObject }.firstOrNull { it.string("id") == id }
        val model = Model().apply {
            this.id = UUID.nameUUIDFromBytes(id.toByteArray())
            name = record.name
            price = record.price
            description = details?.string("description")
            imagesList = details?.getAsJsonArray("images")?.mapTo(ArrayList()) { ImageInfo(it.asString) }
        }
        val related = details?.getAsJsonArray("related")?.mapNotNullTo(ArrayList()) { related ->
            MenuListRecord.byId(related.asString)?.let {
                RelatedProduct(it.id, it.name, it.imageUri, CategoryType.entries.firstOrNull { type -> type.name == it.category })
            }
        } ?: ArrayList()
        val hasModifiers = NativeCoreData.table("menu_modifiers").any { it.asJsonObject.string("parentId") == id }
        return CatalogDetailsModel(hasModifiers, model, related, "₽")
    }
}

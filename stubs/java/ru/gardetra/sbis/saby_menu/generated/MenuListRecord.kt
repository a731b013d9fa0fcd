// Stand-in for the native core's menu list record (saby_menu): one row of the company menu, a folder
// or a position, read from the `menu` table of NativeCoreData.
package ru.gardetra.sbis.saby_menu.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string
import java.util.UUID

/** Строка меню компании: папка или позиция. */
class MenuListRecord(
    val id: String,
    val parentId: String?,
    val isFolder: Boolean,
    val name: String,
    val imageUri: String,
    /** Имя категории позиции (CategoryType), null — обычная позиция. */
    val category: String?,
    /** Позицию нужно оформить в карточке (модификаторы, варианты). */
    val needsDetails: Boolean,
    /** Комплект (набор) позиций. */
    val isKit: Boolean,
    /** Цена позиции. */
    val price: Double,
    /** Номенклатура позиции в облаке (услуги очередей), null — не задана. */
    val nomenclatureId: Int?,
    private val companyUuid: UUID?,
    private val priceListIds: List<Int>
) {

    /** Количество позиции в корзине списка. */
    var quantity: Int = 0

    /** Строка относится к компании [uuid] (строки без компании — ко всем). */
    fun belongsTo(uuid: UUID?): Boolean = uuid == null || companyUuid == null || companyUuid == uuid

    /** Позиция есть в одном из прайс-листов [ids]; папки и пустой фильтр проходят всегда. */
    fun inPriceLists(ids: List<Int>?): Boolean =
        isFolder || ids.isNullOrEmpty() || priceListIds.isEmpty() || priceListIds.any { it in ids }

    override fun toString(): String = "MenuListRecord{id=$id,name=$name,folder=$isFolder}"

    companion object {

        /** Все строки меню из данных ядра (меню компаний и услуги салонов), в порядке файла. */
        @JvmStatic
        fun all(): List<MenuListRecord> = (NativeCoreData.table("menu") + NativeCoreData.table("salon_menu")).map { from(it.asJsonObject) }

        /** Строка меню по идентификатору. */
        @JvmStatic
        fun byId(id: String): MenuListRecord? = all().firstOrNull { it.id == id }

        private fun from(json: JsonObject) = MenuListRecord(
            id = json.get("id").asString,
            parentId = json.string("parentId"),
            isFolder = json.flag("folder"),
            name = json.string("name").orEmpty(),
            imageUri = json.string("imageUri").orEmpty(),
            category = json.string("category"),
            needsDetails = json.flag("details"),
            isKit = json.flag("kit"),
            price = json.get("price")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0,
            nomenclatureId = json.int("nomenclatureId"),
            companyUuid = json.string("companyUuid")?.let(UUID::fromString),
            priceListIds = json.getAsJsonArray("priceListIds")?.map { it.asInt }.orEmpty()
        )
    }
}

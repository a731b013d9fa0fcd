// Stand-in for the native navigation menu service (binding ru.gardetra.sbis.desktop.navigation.generated):
// the menu items are the records of the table "navigation_menu" of NativeCoreData ({"id", "parentId"
// or absent for the root's items, "title", "frameId": uuid, "frameBody"}); a page is an item, its frame
// body the record's text. The records are always in sync, so the change event is never raised.
package ru.gardetra.sbis.desktop.navigation.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Ошибка навигации. */
class NavError(message: String) : Exception(message)

/** Пункт меню [id] с заголовком [title], страницей [pageId] и вложенными пунктами [children]. */
class ImenuItem(val id: String, val title: String, val pageId: String?, val children: ArrayList<ImenuItem>)

/** Страница [pageId] с заголовком [title] и фреймом [frameId]. */
class PageData(val pageId: String, val title: String, val frameId: UUID?)

/** Событие изменения навигации. */
class NavigationChangedEvent

/** Меню навигации из записей данных. */
class LocalNavigationService private constructor() : NavigationService() {

    private val changed = NavigationChangedEvent()

    private fun records(): List<JsonObject> = NativeCoreData.table("navigation_menu").map { it.asJsonObject }

    private fun item(id: String?, title: String): ImenuItem =
        ImenuItem(id ?: ROOT_ID, title, id, ArrayList(records().filter { it.string("parentId") == id }
            .map { item(it.string("id"), it.string("title").orEmpty()) }))

    override fun root(): ImenuItem =
        if (records().isEmpty()) throw NavError("Menu is empty") else item(null, "")

    override fun getPage(pageId: String): PageData? = records().firstOrNull { it.string("id") == pageId }
        ?.let { PageData(pageId, it.string("title").orEmpty(), it.string("frameId")?.let(UUID::fromString)) }

    override fun frameBody(id: UUID): String? =
        records().firstOrNull { it.string("frameId") == id.toString() }?.string("frameBody")

    override fun navigationChanged(): NavigationChangedEvent = changed

    companion object {
        private const val ROOT_ID = "root"

        /** @SelfDocumented */
        @JvmField
        val INSTANCE = LocalNavigationService()
    }
}

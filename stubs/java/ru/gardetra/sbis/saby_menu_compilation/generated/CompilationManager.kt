// Stand-in for the native core's binding class CompilationManager (saby_menu_compilation): the
// compilations of the `compilations` records of NativeCoreData (client, sale point, type, heading and
// the ids of `menu` positions).
package ru.gardetra.sbis.saby_menu_compilation.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.saby_menu.generated.MenuListRecord
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int

/** Объект ядра: менеджер подборок меню. */
class CompilationManager {

    /** Подборка из кэша; записи локальные, поэтому кэш совпадает с данными ядра. */
    fun getCached(clientId: Int, salePointId: Int, type: String?): CompilationRecord? = read(clientId, salePointId, type)

    /** Подборка после обновления с облака. */
    fun refresh(clientId: Int, salePointId: Int, type: String?): CompilationRecord? = read(clientId, salePointId, type)

    /**
     * Подборка клиента [clientId] точки [salePointId] типа [type]: позиции в порядке записи,
     * без неизвестных и папок; null, если подборки нет.
     */
    private fun read(clientId: Int, salePointId: Int, type: String?): CompilationRecord? {
        val json = NativeCoreData.table("compilations").map { it.asJsonObject }.firstOrNull {
            it.int("clientId") == clientId && it.int("salePointId") == salePointId &&
                    (it.get("type")?.takeIf { t -> !t.isJsonNull }?.asString ?: type) == type
        } ?: return null
        val menu = MenuListRecord.all().filter { !it.isFolder }.associateBy(MenuListRecord::id)
        val items = json.getAsJsonArray("items")?.mapNotNull { menu[it.asString] }.orEmpty()
        return CompilationRecord(json.get("heading")?.asString.orEmpty(), ArrayList(items))
    }
}

// Stand-in for the native core's person card controller (binding ru.gardetra.sbis.person.generated): the
// persons of table "videocall_persons" (name, phone, photo, whether they have the mobile app).
package ru.gardetra.sbis.person.generated

import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

class PersonDetailedController private constructor() {

    /** Карточка персоны. */
    class Person(val id: String, val name: String, val photoUrl: String?, val phones: List<String>, val hasMobileApp: Boolean)

    /** Карточка персоны [personId] или null; [refresh] - не из кэша (здесь кэша нет). */
    fun read(personId: String, refresh: Boolean): Person? =
        NativeCoreData.table("videocall_persons").map { it.asJsonObject }
            .firstOrNull { it.string("person_id").equals(personId, true) }
            ?.let { Person(it.string("person_id")!!, it.string("name").orEmpty(), it.string("photo"), listOfNotNull(it.string("phone")), it.flag("has_app")) }

    /** Есть ли мобильное приложение у текущего пользователя. */
    fun currentUserHasMobileApp(): Boolean =
        CoreSession.currentAccount?.personId?.let { read(it, false) }?.hasMobileApp ?: false

    companion object {
        private val controller = PersonDetailedController()

        @JvmStatic
        fun instance(): PersonDetailedController = controller
    }
}

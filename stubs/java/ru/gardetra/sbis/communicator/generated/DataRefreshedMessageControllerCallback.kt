// Stand-in for the native core's DataRefreshedMessageControllerCallback (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

import java.util.HashMap

/** Сообщения диалога обновились; [params] - параметры обновления ("ThemeId" - диалог, "Ido" - сообщение). */
fun interface DataRefreshedMessageControllerCallback {
    fun onEvent(params: HashMap<String, String>)
}

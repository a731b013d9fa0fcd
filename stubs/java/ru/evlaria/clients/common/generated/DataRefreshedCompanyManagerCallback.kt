// Stand-in for the native core's DataRefreshedCompanyManagerCallback (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.HashMap

/** Список компаний обновился; [params] - метаданные обновления (например, FilterHash). */
fun interface DataRefreshedCompanyManagerCallback {
    fun onEvent(params: HashMap<String, String>)
}

// Stand-in for the native core's CityManager binding (ru.evlaria.clients.common.generated): cities are
// the "cities" records of NativeCoreData ({"id", "name"}) and the cities of the "companies" records
// ("cityId", "cityName"); the default city is kept in memory.
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Города ядра и город по умолчанию.
 */
class CityManager private constructor() {

    /** Город по умолчанию. */
    @Volatile
    var defaultCity: City? = null
        private set

    /** Сделать город [cityId] городом по умолчанию. */
    @Throws(SbisException::class)
    fun setDefaultCityById(cityId: String): City = read(cityId).also { defaultCity = it }

    /** Город [cityId]. */
    @Throws(SbisException::class)
    fun read(cityId: String): City =
        (NativeCoreData.table(TABLE).map { it.asJsonObject }
            .firstOrNull { it.get("id")?.asString == cityId }
            ?.let { GSON.fromJson(it, City::class.java) }
            ?: NativeCoreData.table(COMPANIES).map { it.asJsonObject }
                .firstOrNull { it.get("cityId")?.asString == cityId }
                ?.let { City(cityId, it.get("cityName")?.asString.orEmpty()) }
            ?: throw SbisException(-1, "Unknown city: $cityId", ""))

    companion object {
        private const val TABLE = "cities"
        private const val COMPANIES = "companies"
        private val GSON = Gson()
        private val INSTANCE = CityManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): CityManager = INSTANCE
    }
}

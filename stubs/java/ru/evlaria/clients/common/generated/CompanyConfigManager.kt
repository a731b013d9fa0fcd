// Stand-in for the native core's CompanyConfigManager binding (ru.evlaria.clients.common.generated):
// configurations are the "company_configs" records of NativeCoreData, a CompanyConfig each, found by
// "sppUuid"; the loaded configuration comes later through companyConfigRefreshed, as the core answers.
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Конфигурации экранов компаний.
 */
class CompanyConfigManager private constructor() {

    private val cache = ConcurrentHashMap<UUID, CompanyConfig>()
    private val companyConfigRefreshed = NativeEvent<CompanyConfigRefreshedCallback>()

    /**
     * Конфигурация СПП [configSppUuid] из кэша; загруженная приходит в [companyConfigRefreshed].
     * Без записи для СПП приходит конфигурация по умолчанию.
     */
    fun readAsync(configSppUuid: UUID): CompanyConfig? {
        val cached = cache[configSppUuid]
        CompanyManager.CORE_THREAD.schedule({
            val config = NativeCoreData.table(TABLE).map { it.asJsonObject }
                .firstOrNull { it.get(KEY_SPP_UUID)?.asString.equals(configSppUuid.toString(), ignoreCase = true) }
                ?.let { GSON.fromJson(it, CompanyConfig::class.java) }
                ?: CompanyConfig()
            cache[configSppUuid] = config
            companyConfigRefreshed.emit { it.onEvent(config) }
        }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
        return cached
    }

    fun companyConfigRefreshed(): NativeEvent<CompanyConfigRefreshedCallback> = companyConfigRefreshed

    companion object {
        private const val TABLE = "company_configs"
        private const val KEY_SPP_UUID = "sppUuid"
        private const val ANSWER_DELAY_MS = 50L

        private val GSON = Gson()
        private val INSTANCE = CompanyConfigManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): CompanyConfigManager = INSTANCE
    }
}

// Stand-in for the native core's counters service (common module): the counters are the records table
// "bnp_counters" of NativeCoreData ({"name", "unread", "unviewed"}); update() changes or adds a record
// and sends the counters-changed event with the whole list.
package ru.gardetra.sbis.common.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/** Служба счётчиков. */
class BnpCounterService private constructor() {

    private val countersChanged = NativeEvent<BnpCountersChangedCallback>()

    /** Все счётчики. */
    fun getCounters(): ArrayList<BnpCounter> = synchronized(this) {
        ArrayList(NativeCoreData.table(TABLE).map { it.asJsonObject.toCounter() })
    }

    /** Изменить (добавить) счётчик [counter.name]. */
    fun update(counter: BnpCounter) {
        val counters = synchronized(this) {
            val table = NativeCoreData.table(TABLE)
            table.firstOrNull { it.asJsonObject.get("name").asString == counter.name }?.let(table::remove)
            table.add(JsonObject().apply {
                addProperty("name", counter.name)
                addProperty("unread", counter.unreadCounter)
                addProperty("unviewed", counter.unviewedCounter)
            })
            getCounters()
        }
        countersChanged.emit { it.onEvent(counters) }
    }

    /** Событие изменения счётчиков. */
    fun countersChanged(): NativeEvent<BnpCountersChangedCallback> = countersChanged

    private fun JsonObject.toCounter() = BnpCounter(
        get("name").asString,
        get("unread")?.takeUnless { it.isJsonNull }?.asInt ?: 0,
        get("unviewed")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    )

    companion object {
        private const val TABLE = "bnp_counters"
        private val instance = BnpCounterService()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): BnpCounterService = instance
    }
}

/** Колбэк изменения счётчиков: новый список всех счётчиков. */
abstract class BnpCountersChangedCallback {

    abstract fun onEvent(counters: ArrayList<BnpCounter>)
}

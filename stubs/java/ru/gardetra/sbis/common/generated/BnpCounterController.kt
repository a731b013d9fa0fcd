// Stand-in for the native core's BnpCounterController binding (ru.gardetra.sbis.common.generated):
// counters are the "counters" records of NativeCoreData ({"name", "unreadCounter", "unviewedCounter"}).
package ru.gardetra.sbis.common.generated

import com.google.gson.Gson
import java.util.ArrayList
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Счётчики разделов ядра.
 */
class BnpCounterController private constructor() {

    private val countersChanged = NativeEvent<BnpCountersChangedCallback>()

    /** Текущие счётчики. */
    fun getCounters(): ArrayList<BnpCounter> =
        NativeCoreData.table(TABLE).mapTo(ArrayList()) { GSON.fromJson(it, BnpCounter::class.java) }

    fun countersChanged(): NativeEvent<BnpCountersChangedCallback> = countersChanged

    companion object {
        private const val TABLE = "counters"
        private val GSON = Gson()
        private val INSTANCE = BnpCounterController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): BnpCounterController = INSTANCE
    }
}

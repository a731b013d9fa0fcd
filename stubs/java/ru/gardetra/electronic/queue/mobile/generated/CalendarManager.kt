// Stand-in for the native core's booking calendar service (electronic queue module): the free time of
// the queues comes from the records table "booking_slots" of NativeCoreData ({"queueId", "dayOffset":
// days from today, "time": "14:30"}); a day is active when a queue that suits the filter (table
// "queues": client, point, services "nomenclatureIds", the queue itself) has a free slot on it. Days
// run for four weeks from today. Booking a slot removes its record. A read from the cache is followed
// by the data-refreshed event, as with the queues.
package ru.gardetra.electronic.queue.mobile.generated

import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Страница дней календаря [dates]; [haveMore] - есть дни дальше. */
class CalendarResult(val dates: ArrayList<CalendarDate>, val haveMore: Boolean)

/** Служба календаря записи. */
class CalendarManager private constructor() {

    private val dataRefreshed = NativeEvent<Runnable>()

    /**
     * Дни от якоря фильтра (включая его) или от сегодня, [CalendarFilter.pagination] дней.
     * @param onDemand читать сразу из облака, без события обновления.
     */
    fun read(filter: CalendarFilter, onDemand: Boolean): CalendarResult {
        val today = startOfDay(Date())
        val from = filter.pagination.anchor?.date?.let { daysBetween(today, startOfDay(it)) } ?: 0
        val to = minOf(from + filter.pagination.pageSize.toInt(), HORIZON_DAYS)
        val queueIds = suitableQueues(filter)
        val slots = NativeCoreData.table(TABLE).map { it.asJsonObject }.filter { it.int("queueId") in queueIds }
        val dates = (from until to).mapTo(ArrayList()) { offset -> day(today, offset, slots.filter { it.int("dayOffset") == offset }) }
        if (!onDemand) dataRefreshed.emit { it.run() }
        return CalendarResult(dates, to < HORIZON_DAYS)
    }

    /** Занять время [intervalId] ("yyyyMMddTHH:mm") очереди [queueId]; false, если оно уже занято. */
    fun book(queueId: Int, intervalId: String): Boolean {
        val today = startOfDay(Date())
        val table = NativeCoreData.table(TABLE)
        val record = table.map { it.asJsonObject }.firstOrNull {
            it.int("queueId") == queueId && intervalId(today, it.int("dayOffset") ?: -1, it.string("time").orEmpty()) == intervalId
        } ?: return false
        table.remove(record)
        return true
    }

    /** Событие обновления календаря. */
    fun dataRefreshed(): NativeEvent<Runnable> = dataRefreshed

    private fun suitableQueues(filter: CalendarFilter): Set<Int> = NativeCoreData.table("queues").map { it.asJsonObject }
        .filter { queue ->
            queue.int("clientId") == filter.clientId && queue.int("pointId") == filter.salePointId &&
                (filter.queueId == null || queue.int("id") == filter.queueId) &&
                queue.getAsJsonArray("nomenclatureIds")?.map { it.asInt }.orEmpty().containsAll(filter.nomenclatureIds)
        }
        .mapNotNull { it.int("id") }.toSet()

    private fun day(today: Date, offset: Int, slots: List<JsonObject>): CalendarDate {
        val byTime = slots.groupBy { it.string("time").orEmpty() }.toSortedMap(compareBy { minutes(it) })
        val schedule = CalendarDateScheduleType.entries.mapTo(ArrayList()) { type ->
            val intervals = byTime.filterKeys { partOfDay(it) == type }.mapTo(ArrayList()) { (time, records) ->
                CalendarDateScheduleInterval(intervalId(today, offset, time), time, records.mapNotNullTo(ArrayList()) { it.int("queueId") })
            }
            CalendarDateSchedule(type, intervals, intervals.isNotEmpty())
        }
        return CalendarDate(addDays(today, offset), schedule, isHoliday = false, active = slots.isNotEmpty())
    }

    private fun intervalId(today: Date, offset: Int, time: String): String =
        java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(addDays(today, offset)) + "T" + time

    private fun minutes(time: String): Int = time.split(':').let { it[0].toInt() * 60 + it[1].toInt() }

    private fun partOfDay(time: String): CalendarDateScheduleType = when {
        minutes(time) < 12 * 60 -> CalendarDateScheduleType.MORNING
        minutes(time) < 17 * 60 -> CalendarDateScheduleType.DAY
        else -> CalendarDateScheduleType.EVENING
    }

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, days) }.time

    private fun daysBetween(from: Date, to: Date): Int = Math.round((to.time - from.time) / DAY_MS.toDouble()).toInt()

    companion object {
        private const val TABLE = "booking_slots"
        private const val HORIZON_DAYS = 28
        private const val DAY_MS = 24 * 60 * 60 * 1000L
        private val instance = CalendarManager()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CalendarManager = instance
    }
}

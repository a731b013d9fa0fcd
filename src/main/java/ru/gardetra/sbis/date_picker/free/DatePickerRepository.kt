/*
 * Keeps recently chosen periods in SharedPreferences as one string of "startMillis-endMillis"
 * entries joined by ';', for example "1000-2000;3000-4000". addToHistory rereads that string, puts
 * the new period first and writes the result back.
 */
package ru.gardetra.sbis.date_picker.free

import android.content.SharedPreferences
import java.util.Date
import ru.gardetra.sbis.date_picker.DatePickerParams

/** История выбранных периодов, последние - первыми. */
interface DatePickerRepository {

    fun getHistory(): List<DatePickerParams>

    fun addToHistory(period: DatePickerParams)
}

/** История периодов в [preferences]: до [MAX_SIZE] последних, без повторов. */
class PreferencesDatePickerRepository(private val preferences: SharedPreferences) : DatePickerRepository {

    /**
     * When the key is missing, no entries survive the isNotEmpty filter, so the history is empty.
     */
    override fun getHistory(): List<DatePickerParams> =
        preferences.getString(KEY, null).orEmpty().split(';').filter { it.isNotEmpty() }.map { item ->
            val (start, end) = item.split('-').map { Date(it.toLong()) }
            DatePickerParams(start, end)
        }

    override fun addToHistory(period: DatePickerParams) {
        // distinct keeps the first copy of each period. With [A, B, C] stored, adding B gives [B,
        // A, C], and adding D gives [D, A, B] after take(3).
        val history = (listOf(period) + getHistory()).distinct().take(MAX_SIZE)
        preferences.edit()
            .putString(KEY, history.joinToString(";") { "${it.startDate!!.time}-${it.endDate!!.time}" })
            .apply()
    }

    private companion object {
        const val KEY = "date_picker_history"
        const val MAX_SIZE = 3
    }
}

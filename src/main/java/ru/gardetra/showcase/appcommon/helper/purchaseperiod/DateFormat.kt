package ru.gardetra.showcase.appcommon.helper.purchaseperiod

import java.util.concurrent.TimeUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.gardetra.sbis.common.util.date.DateFormatTemplate

/** Дата строкой по шаблону [template], в языке устройства. */
fun Date.format(template: DateFormatTemplate): String =
    SimpleDateFormat(template.template, Locale.getDefault()).format(this)

/** Месяц и год даты для шапки периода покупок («март 2024»), в языке устройства. */
fun Date.getMonthDate(): String = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(this)

/** Время [hours] часов спустя после даты, в миллисекундах. */
fun Date.plusHour(hours: Int): Long = time + TimeUnit.HOURS.toMillis(hours.toLong())

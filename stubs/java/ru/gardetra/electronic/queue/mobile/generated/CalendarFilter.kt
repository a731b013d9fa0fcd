// Stand-in for the native core's CalendarFilter record (binding ru.gardetra.electronic.queue.mobile.generated):
// the query of the booking calendar.
package ru.gardetra.electronic.queue.mobile.generated

/**
 * Фильтр календаря записи.
 *
 * @property clientId клиент (салон).
 * @property salePointId точка обслуживания.
 * @property nomenclatureIds услуги записи.
 * @property nomenclatureTimeLength длительность услуг, мин; null — без отбора по длительности.
 * @property queueId очередь (мастер), null — любая.
 * @property pagination страница дней.
 */
data class CalendarFilter(
    var clientId: Int,
    var salePointId: Int,
    var nomenclatureIds: ArrayList<Int>,
    var nomenclatureTimeLength: Int?,
    var queueId: Int?,
    var pagination: PaginationOfCalendarAnchor
)

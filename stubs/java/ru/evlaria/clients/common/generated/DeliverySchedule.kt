// Stand-in for the native core's DeliverySchedule record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * График доставки по адресу.
 *
 * @property fasterStringTime текст ближайшего времени доставки.
 * @property schedulesForDay графики по дням, от ближайшего.
 * @property fasterDeliveryAvailable доступна ли доставка "как можно скорее".
 */
class DeliverySchedule(
    var fasterStringTime: String,
    var schedulesForDay: ArrayList<ScheduleForDay>,
    var fasterDeliveryAvailable: Boolean
)

// Stand-in for the native core's OrderRepeatInfo record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Итог повтора заказа: [incomplete] - повторён не целиком, [queueId] - очередь заказа. */
class OrderRepeatInfo(var incomplete: Boolean, var queueId: Int?)

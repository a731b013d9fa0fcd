// Stand-in for the native core's purchase carousel query and event (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Страница карусели после якоря [anchor] (null - с начала) из [limit] элементов. */
class QueryNavigationOfUuid(var anchor: UUID?, var limit: Int)

/** Событие ядра: данные карусели покупок обновились. */
class PurchaseCarouselRefreshedEvent

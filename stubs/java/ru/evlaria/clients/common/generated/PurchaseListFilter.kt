// Stand-in for the native core's PurchaseListFilter binding (ru.evlaria.clients.common.generated):
// the callers set no field of it, so the list holds every purchase of PurchaseManager.
package ru.evlaria.clients.common.generated

/**
 * Фильтр списка покупок.
 */
class PurchaseListFilter

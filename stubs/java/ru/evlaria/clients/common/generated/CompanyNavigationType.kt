// Stand-in for the native core's CompanyNavigationType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Вид навигации главного экрана. */
enum class CompanyNavigationType {
    BOTTOM,
    ACCORDION
}

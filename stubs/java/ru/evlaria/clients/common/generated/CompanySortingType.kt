// Stand-in for the native core's CompanySortingType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Порядок сортировки компаний. */
enum class CompanySortingType {
    /** По популярности */
    POPULAR,

    /** По расстоянию */
    DISTANCE,

    /** По рейтингу */
    RATING
}

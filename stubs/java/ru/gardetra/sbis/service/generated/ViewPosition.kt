// Stand-in for the native core's binding (service module): where a stub or throbber stands in a collection.
package ru.gardetra.sbis.service.generated

/** Место заглушки или индикатора загрузки в списке. */
enum class ViewPosition {
    HEADER,
    IN_PLACE
}

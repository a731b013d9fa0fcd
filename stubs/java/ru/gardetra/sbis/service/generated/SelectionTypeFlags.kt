// Stand-in for the native core's binding (service module): the kinds of objects a selection takes.
package ru.gardetra.sbis.service.generated

/** Типы объектов, которые берёт выделение в папке. */
enum class SelectionTypeFlags

// Stand-in for the native core's ModifierType enum (binding ru.gardetra.sbis.catalog.contents.generated).
package ru.gardetra.sbis.catalog.contents.generated

/** Вид элемента состава. */
enum class ModifierType {
    /** Обязательный элемент. */
    REQUIRED,

    /** Необязательный элемент. */
    OPTIONAL
}

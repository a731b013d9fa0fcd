// Stand-in for the native core's ContentType enum (binding ru.gardetra.sbis.catalog.contents.generated).
package ru.gardetra.sbis.catalog.contents.generated

/** Вид содержимого номенклатуры. */
enum class ContentType {
    /** Состав (рецептура). */
    COMPOSITION,

    /** Граница значений перечисления. */
    CONTENT_TYPE_MAX
}

// Stand-in for the native core's CategoryType enum (binding ru.gardetra.sbis.catalog.generated).
package ru.gardetra.sbis.catalog.generated

/** Категория номенклатуры. */
enum class CategoryType {
    ALCOHOL,
    COMPLECTS,
    DRUGS,
    FINISHED_GOODS,
    GIFTS_SHOP,
    GIFT_CERTIFICATE,
    MATERIALS,
    PRODUCTS,
    NON_EXCLUSIVE_RIGHTS,
    SERVICES,
    VETERINARY,
    MAX_ONLINE_VALUE,
    INVALID
}

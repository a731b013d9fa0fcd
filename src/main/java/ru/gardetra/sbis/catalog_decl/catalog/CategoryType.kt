/*
 * Categories a nomenclature item can belong to; only GIFT_CERTIFICATE makes isRequiredPrice true,
 * so only a certificate needs its price (face value) given.
 */
package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Категория номенклатуры.
 */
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
    INVALID;

    /** Нужно ли указывать цену (номинал сертификата). */
    val isRequiredPrice: Boolean
        get() = this == GIFT_CERTIFICATE
}

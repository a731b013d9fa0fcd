package ru.gardetra.sbis.cashboxes_lite_decl.model

/**
 * Признак срока годности партии.
 */
enum class BatchExpiryDateIndication {
    /** Срок годности в норме. */
    NONE,

    /** Срок годности истёк. */
    EXPIRED,

    /** Срок годности скоро истечёт. */
    WARNING
}

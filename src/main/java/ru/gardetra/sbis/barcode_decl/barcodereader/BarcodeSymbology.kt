package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Символика (формат) штрихкода.
 */
enum class BarcodeSymbology {
    /** Формат не определён. */
    UNKNOWN
}

package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Считанный штрихкод.
 *
 * @property displayValue значение штрихкода
 * @property barcodeSymbology формат штрихкода
 * @property file путь к снимку, с которого считан код
 */
data class Barcode(
    val displayValue: String,
    val barcodeSymbology: BarcodeSymbology,
    val file: String?
)

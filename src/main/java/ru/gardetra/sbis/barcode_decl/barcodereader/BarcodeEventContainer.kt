package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Шина считанных сканером значений штрихкодов.
 */
interface BarcodeEventContainer {

    /** Отправить считанное значение [value]. */
    fun sendBarcodeEvent(value: String)
}

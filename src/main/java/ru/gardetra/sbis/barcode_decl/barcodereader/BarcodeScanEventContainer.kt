package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Шина считанных сканером штрихкодов вместе с форматом и снимком.
 */
interface BarcodeScanEventContainer {

    /** Отправить считанный штрихкод [barcode]. */
    fun sendBarcodeEvent(barcode: Barcode)
}

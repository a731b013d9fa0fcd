package ru.gardetra.sbis.catalog_card.nom.contract

/**
 * Экран карточки, принимающий отсканированные штрихкоды.
 */
interface NomenclatureBarcodeConsumer {

    /** Отсканирован штрихкод [barcode]; null - сканирование отменено. */
    fun consumeBarcode(barcode: String?)
}

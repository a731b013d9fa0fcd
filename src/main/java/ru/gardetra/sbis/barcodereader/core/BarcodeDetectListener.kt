package ru.gardetra.sbis.barcodereader.core

import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode

/** Получатель результатов сканера. */
interface BarcodeDetectListener {

    /** Считан штрихкод [barcode]. */
    fun onBarcodeDetected(barcode: Barcode)

    /** Сделан снимок в файл [file] (null - снимок не сохранён). */
    fun onShot(file: String?)
}

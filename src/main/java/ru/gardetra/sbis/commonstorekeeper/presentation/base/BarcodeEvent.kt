package ru.gardetra.sbis.commonstorekeeper.presentation.base

/**
 * Экран, принимающий отсканированный штрихкод.
 */
interface BarcodeEvent {

    /** Передать экрану штрихкод [barcode]. */
    fun setBarcode(barcode: String)
}

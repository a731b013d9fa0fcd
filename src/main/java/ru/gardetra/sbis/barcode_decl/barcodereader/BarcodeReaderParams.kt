package ru.gardetra.sbis.barcode_decl.barcodereader

/**
 * Параметры открытия экрана сканера.
 *
 * @property manualInputStrategy стратегия ручного ввода кода
 * @property showErrorDialogOnExternalFinish показывать ли диалог ошибки при внешнем завершении сканера
 */
data class BarcodeReaderParams(
    val manualInputStrategy: ManualInputStrategy,
    val showErrorDialogOnExternalFinish: Boolean
)

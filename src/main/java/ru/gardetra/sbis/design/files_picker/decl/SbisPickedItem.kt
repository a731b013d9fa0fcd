package ru.gardetra.sbis.design.files_picker.decl

import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode as ScannedBarcode
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams

/** Элемент, выбранный в окне выбора файлов. */
sealed class SbisPickedItem {

    /** Локальный файл по строковому URI [uri]. */
    data class LocalFile(val uri: String) : SbisPickedItem()

    /** Документ диска [params], выбранный на вкладке файлов. */
    data class DiskDocument(val params: DiskDocumentParams) : SbisPickedItem()

    /** Штрихкод [barcode], считанный в окне выбора. */
    data class Barcode(val barcode: ScannedBarcode) : SbisPickedItem()
}

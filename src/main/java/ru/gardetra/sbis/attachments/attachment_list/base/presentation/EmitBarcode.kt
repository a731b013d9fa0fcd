/*
 * Takes the barcode out of a picked barcode item and suspends while emitting it into the
 * presenter's barcode flow.
 */
package ru.gardetra.sbis.attachments.attachment_list.base.presentation

import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/** Отправить штрихкод из выбранного [item] в поток штрихкодов. */
internal suspend fun AttachmentListViewerPresenterImpl.emitBarcode(item: SbisPickedItem) {
    // The cast throws for any other item type, so callers must check the type first.
    val barcode: Barcode = (item as SbisPickedItem.Barcode).barcode
    _barcodes.emit(barcode)
}

package ru.gardetra.sbis.attachments.attachment_list.base.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode

/**
 * Презентер экрана списка вложений: штрихкоды, считанные в окне выбора файлов
 * ([bindFilesPicker]), уходят подписчикам [barcodes].
 */
internal class AttachmentListViewerPresenterImpl {

    internal val _barcodes = MutableSharedFlow<Barcode>()

    /** Считанные штрихкоды. */
    val barcodes: SharedFlow<Barcode> = _barcodes
}

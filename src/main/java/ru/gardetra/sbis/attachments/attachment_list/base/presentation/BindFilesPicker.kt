package ru.gardetra.sbis.attachments.attachment_list.base.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPicker
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Подписка на события компонента выбора файлов [SbisFilesPicker].
 *
 * @param scope Область, в которой обрабатываются события
 * @param filesPicker Компонент выбора файлов
 */
internal suspend fun AttachmentListViewerPresenterImpl.bindFilesPicker(
    scope: CoroutineScope,
    filesPicker: SbisFilesPicker?
) {
    // With a null picker nothing is collected and this returns at once. Otherwise it suspends
    // until the events flow ends.
    filesPicker?.events
        ?.collect { item ->
            if (item is SbisPickedItem.Barcode) {
                // Launching in scope keeps a suspended emit from stalling collection of later
                // picker events.
                scope.launch { emitBarcode(item) }
            }
        }
}

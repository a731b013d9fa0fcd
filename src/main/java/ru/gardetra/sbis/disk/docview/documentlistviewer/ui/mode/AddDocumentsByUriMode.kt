package ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode

import kotlinx.parcelize.Parcelize

/**
 * Режим добавления на диск файлов по их URI.
 *
 * @property fileUris URI добавляемых файлов
 */
@Parcelize
class AddDocumentsByUriMode(
    private val addingEnabled: Boolean,
    private val showingHint: Boolean,
    val fileUris: List<String>
) : AddDocumentsMode(addingEnabled, showingHint)

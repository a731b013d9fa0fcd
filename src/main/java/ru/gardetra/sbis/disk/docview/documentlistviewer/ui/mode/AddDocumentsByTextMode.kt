package ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode

import kotlinx.parcelize.Parcelize

/**
 * Режим добавления на диск текста (сохраняется файлом).
 *
 * @property textContent добавляемый текст
 */
@Parcelize
class AddDocumentsByTextMode(
    private val addingEnabled: Boolean,
    private val showingHint: Boolean,
    val textContent: String
) : AddDocumentsMode(addingEnabled, showingHint)

package ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode

/**
 * Режим добавления документов в буфер: диск открывается на вкладке буфера и сразу начинает прикрепление.
 */
@Parcelize
class AddDocumentsToBufferMode : DocListViewerMode

package ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.decl.attach_helper.MediaAttachmentsParams
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode

/**
 * Режим выбора документов диска для вложения.
 *
 * @property attachmentsParams параметры выбора документов
 */
@Parcelize
class SelectDocumentsMode(val attachmentsParams: MediaAttachmentsParams) : DocListViewerMode

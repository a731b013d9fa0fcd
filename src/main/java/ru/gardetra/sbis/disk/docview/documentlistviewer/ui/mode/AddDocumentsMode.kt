package ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode

import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode

/**
 * Режим добавления документов в выбранную папку диска.
 * В этом режиме в списке показываются только папки.
 *
 * @property isAddingEnabled разрешено ли добавление
 * @property allowShowingHint можно ли показывать подсказку
 */
abstract class AddDocumentsMode(
    val isAddingEnabled: Boolean,
    val allowShowingHint: Boolean
) : DocListViewerMode

package ru.gardetra.sbis.disk.decl.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams

/**
 * Результат выбора документов на диске.
 *
 * @property documents выбранные документы
 * @property registryId реестр (вкладка), из которого выбраны документы
 */
@Parcelize
data class SelectedDiskDocuments(
    val documents: ArrayList<DiskDocumentParams>,
    val registryId: String
) : Parcelable

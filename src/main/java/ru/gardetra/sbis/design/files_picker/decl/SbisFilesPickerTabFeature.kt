package ru.gardetra.sbis.design.files_picker.decl

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams

/**
 * Вкладка окна выбора файлов вида [TAB], которую показывает прикладной модуль. Фрагмент вкладки
 * передаёт выбранное в окно выбора через [deliverPickedFiles].
 */
interface SbisFilesPickerTabFeature<TAB : SbisFilesPickerTab> {

    /** Показывает ли фича вкладку [tab]. */
    fun isApplicable(tab: SbisFilesPickerTab): Boolean

    /** Название вкладки [tab]. */
    fun getTitle(context: Context, tab: TAB): String

    /** Фрагмент содержимого вкладки [tab]. */
    fun createFragment(tab: TAB): Fragment
}

/** Ключ результата вкладки окна выбора файлов: строковые URI выбранных файлов. */
const val FILES_PICKER_TAB_RESULT_KEY = "SbisFilesPicker.TAB_RESULT"

/** Передаёт выбранные во вкладке файлы [uris] окну выбора файлов, в котором показан фрагмент. */
fun Fragment.deliverPickedFiles(uris: List<String>) {
    setFragmentResult(FILES_PICKER_TAB_RESULT_KEY, bundleOf(FILES_PICKER_TAB_RESULT_KEY to ArrayList(uris)))
}

/** Ключ результата вкладки окна выбора файлов: выбранные документы диска. */
const val FILES_PICKER_TAB_DOCUMENTS_KEY = "SbisFilesPicker.TAB_DOCUMENTS"

/** Передаёт выбранные во вкладке документы диска [documents] окну выбора файлов. */
fun Fragment.deliverPickedDocuments(documents: List<DiskDocumentParams>) {
    setFragmentResult(FILES_PICKER_TAB_DOCUMENTS_KEY, bundleOf(FILES_PICKER_TAB_DOCUMENTS_KEY to ArrayList(documents)))
}

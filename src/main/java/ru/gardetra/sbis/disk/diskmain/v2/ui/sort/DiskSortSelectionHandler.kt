package ru.gardetra.sbis.disk.diskmain.v2.ui.sort

/** Реализация может обрабатывать результат выбора сортировки */
interface DiskSortSelectionHandler {
    /**
     * Called only when the bundle holds a result under RESULT_KEY.
     */
    fun onSortSelectionResult(result: DiskSortSelectionResult)
}

package ru.gardetra.sbis.disk.diskmain.ui.history

import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab

/**
 * Хранит последнюю выбранную вкладку диска в рамках сессии.
 * Очищается при событиях входа/выхода (из другого потока).
 */
internal class TabHistoryStore {

    @Volatile
    private var lastSelectedTab: DiskTab? = null

    /** Последняя выбранная вкладка, null если не выбиралась. */
    fun getLastSelectedTab(): DiskTab? = lastSelectedTab

    /** Запомнить выбранную вкладку. */
    fun setLastSelectedTab(tab: DiskTab?) {
        lastSelectedTab = tab
    }

    /** Забыть историю. */
    fun clear() {
        lastSelectedTab = null
    }
}

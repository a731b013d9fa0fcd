/*
 * Builds an ordered list of disk tabs without duplicates and tracks which one is selected. The
 * adding methods append a tab only when no equal tab is present. The active methods add the tab if
 * none with its navx id exists, then select it. validate, which the params builder calls before
 * reading tabs() and selectedTab, fills in defaults so both can be read.
 */
package ru.gardetra.sbis.disk.diskmain.params

import androidx.annotation.StringRes

import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.disk.decl.params.DiskTabsBuilder
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.findByNavxId
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

internal class DiskTabsBuilderImpl(private val tabHistoryStore: TabHistoryStore) : DiskTabsBuilder {

    private val tabs = mutableListOf<DiskTab>()
    lateinit var selectedTab: DiskTab
        private set

    private fun activeTab(navxId: NavxIdDecl): DiskTabsBuilder = this.apply {
        // A navx id that is missing from the list is ignored, and the selection stays as it was.
        val tab = tabs.findByNavxId(navxId) ?: return@apply
        selectedTab = tab
    }

    /**
     * If the remembered tab was never added, for example the buffer when only my and company tabs
     * exist, nothing is selected here and validate then picks the first tab.
     */
    override fun activeLastSelected(): DiskTabsBuilder {
        return activeTab(tabHistoryStore.getLastSelectedTab()?.navxId ?: NavxId.DISK_MY)
    }

    override fun activeMyDocuments(): DiskTabsBuilder {
        if (tabs.findByNavxId(NavxId.DISK_MY) == null) {
            myDocuments()
        }
        return activeTab(NavxId.DISK_MY)
    }

    override fun activeCompanyDocuments(): DiskTabsBuilder {
        if (tabs.findByNavxId(NavxId.DISK_COMMON) == null) {
            companyDocuments()
        }
        return activeTab(NavxId.DISK_COMMON)
    }

    override fun activeBuffer(): DiskTabsBuilder {
        if (tabs.findByNavxId(NavxId.DISK_BUFFER) == null) {
            buffer()
        }
        return activeTab(NavxId.DISK_BUFFER)
    }

    /**
     * The tabs are appended in this order: my documents, company documents, buffer.
     */
    override fun all(): DiskTabsBuilder = myDocuments().companyDocuments().buffer()

    override fun myDocuments(@StringRes tabNameResId: Int?): DiskTabsBuilder = addTab(DiskTab.MyDocs(tabNameResId))

    override fun companyDocuments(@StringRes tabNameResId: Int?): DiskTabsBuilder = addTab(DiskTab.CommonDocs(tabNameResId))

    override fun buffer(@StringRes tabNameResId: Int?) = addTab(DiskTab.Buffer(tabNameResId))

    private fun addTab(diskTab: DiskTab) = this.apply {
        if (!tabs.contains(diskTab)) {
            tabs.add(diskTab)
        }
    }

    private fun containsTab(diskTab: DiskTab): Boolean = tabs.contains(diskTab)

    /**
     * An empty list becomes my, company and buffer tabs with my documents active. A list with tabs
     * but no selection gets its first tab selected.
     */
    fun validate() {
        when {
            tabs.isEmpty() -> {
                all().activeMyDocuments()
            }

            !::selectedTab.isInitialized -> {
                activeTab(tabs.first().navxId)
            }

            !containsTab(selectedTab) -> {
                addTab(selectedTab)
            }
        }
    }

    /**
     * Returns the list itself, not a copy, so later additions show through.
     */
    fun tabs(): List<DiskTab> = tabs
}

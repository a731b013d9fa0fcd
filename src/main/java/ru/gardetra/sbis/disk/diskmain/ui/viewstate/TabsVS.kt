package ru.gardetra.sbis.disk.diskmain.ui.viewstate

import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.disk.base.viewstate.ViewState
import ru.gardetra.sbis.disk.base.viewstate.ViewStateEditor
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab

/**
 * ViewState вкладок.
 *
 * @param initializing флаг, сообщающий о том, что вкладки готовятся и идет инициализация подэкранов.
 * @param tabsEntities подэкраны вкладок.
 * @param tabsModes режимы работы вкладок.
 */
internal class TabsVS : ViewState<TabsVS.Editor, TabsVS.Changes> {
    /**
     * Stays true until an edit sets it to false.
     */
    var initializing: Boolean = true
        private set
    var tabs: List<DiskTab> = emptyList()
        private set
    var selectedTab: DiskTab? = null
        private set
    /**
     * Entities and modes are changed directly rather than through Editor, so Changes never reports
     * them. LinkedHashMap keeps tabs in insertion order.
     */
    val tabsEntities: MutableMap<DiskTab, DefAttachmentListEntity> = LinkedHashMap()
    val tabsModes: MutableMap<DiskTab, DocListViewerMode> = LinkedHashMap()

    override fun editWithoutCommit(edit: Editor.() -> Unit): Editor = Editor(edit)

    /**
     * @return выбранная вкладка.
     *
     * @throws IllegalStateException когда не выбрана ни одна вкладка.
     */
    fun selectedTabOrThrow(): DiskTab {
        return selectedTab ?: throw IllegalStateException("Missing selected tab")
    }

    /**
     * Редактор ViewState.
     */
    inner class Editor(edit: Editor.() -> Unit) : ViewStateEditor<Changes>() {

        var initializing: Boolean = this@TabsVS.initializing
        var tabs: List<DiskTab> = this@TabsVS.tabs
        /**
         * This initializer does not run the setter below; only later assignments do.
         */
        var selectedTab: DiskTab? = this@TabsVS.selectedTab
            set(value) {
                // A differing value, including null, is written to the tab history store at once,
                // before commit and even if commit never happens.
                if (field != value) {
                    field = value
                    DiskPlugin.diComponent.tabHistoryStore.setLastSelectedTab(value)
                }
            }

        init {
            edit()
        }

        override fun commit(): Changes =
            Changes(
                allChanged = false,
                initializingChanged = assign(this@TabsVS::initializing, ::initializing),
                tabsChanged = assign(this@TabsVS::tabs, ::tabs),
                selectedTabChanged = assign(this@TabsVS::selectedTab, ::selectedTab),
            )
    }

    /**
     * Изменения в ViewState.
     *
     * @param allChanged flag that all properties has changed.
     * @param initializingChanged значение присвоено параметру [initializing].
     * @param tabsChanged значение присвоено параметру [tabs].
     * @param selectedTabChanged значение присвоено параметру [selectedTab].
     */
    data class Changes(
        val allChanged: Boolean = false,
        val initializingChanged: Boolean = allChanged,
        val tabsChanged: Boolean = allChanged,
        val selectedTabChanged: Boolean = allChanged,
    )
}

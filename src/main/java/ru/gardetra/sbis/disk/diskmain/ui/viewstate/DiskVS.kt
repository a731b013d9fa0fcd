package ru.gardetra.sbis.disk.diskmain.ui.viewstate

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType
import ru.gardetra.sbis.disk.base.viewstate.ViewState
import ru.gardetra.sbis.disk.base.viewstate.ViewStateEditor
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams

/**
 * ViewState главного экрана Диска.
 */
internal class DiskVS : ViewState<DiskVS.Editor, DiskVS.Changes> {
    /**
     * Видимость кнопки "Добавить" на нижней панели приложения.
     */
    var addBtnVisible: Boolean = false
        private set

    /**
     *  Видимость кнопки "Подтвердить" на нижней панели приложения.
     */
    var confirmAddBtnVisible: Boolean = false
        private set

    /**
     * Доступность кнопки "Подтвердить" на нижней панели приложения.
     */
    var confirmAddBtnEnabled: Boolean = true
        private set

    /**
     * Режим отображения экрана.
     */
    var mode: DocListViewerMode? = null
        private set

    /**
     * Видимость сортировки списка документов.
     */
    var sortSwitcherVisible: Boolean = true
        private set

    /**
     * Выбранный тип сортировки.
     */
    var sortType: AttachmentListSortType
        get() = Companion.sortType
        /**
         * The value lives in the companion, so every DiskVS instance reads and writes one shared
         * sort type that outlasts any single screen state.
         */
        private set(value) {
            Companion.sortType = value
        }

    /**
     * ViewState вкладок.
     */
    val tabsVS: TabsVS = TabsVS()

    /**
     * Выбранные документы.
     */
    var selectedDocuments: List<DiskDocumentParams>? = null
        private set

    /**
     * Флаг завершения.
     */
    var finished: Boolean = false
        private set

    override fun editWithoutCommit(edit: Editor.() -> Unit): Editor = Editor(edit)

    /**
     * Редактор ViewState.
     */
    inner class Editor(edit: Editor.() -> Unit) : ViewStateEditor<Changes>() {
        // Each field starts as a copy of the current state, and edits stay in the editor until
        // commit writes them back.
        var mode: DocListViewerMode? = this@DiskVS.mode
        var addBtnVisible: Boolean = this@DiskVS.addBtnVisible
        var confirmAddBtnVisible: Boolean = this@DiskVS.confirmAddBtnVisible
        var confirmAddBtnEnabled: Boolean = this@DiskVS.confirmAddBtnEnabled
        var sortSwitcherVisible: Boolean = this@DiskVS.sortSwitcherVisible
        var sortType: AttachmentListSortType = this@DiskVS.sortType
        var selectedDocuments: List<DiskDocumentParams>? = this@DiskVS.selectedDocuments
        var finished: Boolean = this@DiskVS.finished

        private var tabsVSEditor: TabsVS.Editor? = null

        // This block must stay below the property initializers. They run in declaration order, so
        // an earlier edit() would have its values overwritten by the copied state.
        init {
            edit()
        }

        fun tabsVS(edit: TabsVS.Editor.() -> Unit) {
            // Calling this again replaces the previous tab editor, so only the last one is
            // committed.
            tabsVSEditor = this@DiskVS.tabsVS.editWithoutCommit(edit)
        }

        override fun commit(): Changes {
            // Эти параметры применяются без отдельной отметки об изменении
            assign(this@DiskVS::mode, ::mode)
            assign(this@DiskVS::selectedDocuments, ::selectedDocuments)
            assign(this@DiskVS::finished, ::finished)
            // If tabsVS was never called, the tab changes report that nothing changed.
            return Changes(
                allChanged = false,
                addBtnVisibleChanged = assign(this@DiskVS::addBtnVisible, ::addBtnVisible),
                confirmAddBtnVisibleChanged = assign(this@DiskVS::confirmAddBtnVisible, ::confirmAddBtnVisible),
                confirmAddBtnEnabledChanged = assign(this@DiskVS::confirmAddBtnEnabled, ::confirmAddBtnEnabled),
                sortSwitcherVisibleChanged = assign(this@DiskVS::sortSwitcherVisible, ::sortSwitcherVisible),
                sortTypeChanged = assign(this@DiskVS::sortType, ::sortType),
                tabsVSChanges = tabsVSEditor?.commit() ?: TabsVS.Changes(),
            )
        }
    }

    /**
     * Изменения в ViewState.
     *
     * @param allChanged отметка о том, что изменились все параметры.
     * @param addBtnVisibleChanged значение присвоено параметру [addBtnVisible].
     * @param confirmAddBtnVisibleChanged значение присвоено параметру [confirmAddBtnVisible].
     * @param confirmAddBtnEnabledChanged значение присвоено параметру [confirmAddBtnEnabled].
     * @param sortSwitcherVisibleChanged значение присвоено параметру [sortSwitcherVisible].
     * @param sortTypeChanged значение присвоено параметру [sortType].
     * @param tabsVSChanges изменения в подстостоянии вкладок.
     */
    internal data class Changes(
        val allChanged: Boolean = false,
        val addBtnVisibleChanged: Boolean = allChanged,
        val confirmAddBtnVisibleChanged: Boolean = allChanged,
        val confirmAddBtnEnabledChanged: Boolean = allChanged,
        val sortSwitcherVisibleChanged: Boolean = allChanged,
        val sortTypeChanged: Boolean = allChanged,
        val tabsVSChanges: TabsVS.Changes = TabsVS.Changes(allChanged),
    )

    /**
     * Starts as BY_NAME and changes only when a commit assigns another sort type.
     */
    private companion object {
        /**
         * Сохраняет выбранную сортировку во время работы приложения.
         */
        var sortType: AttachmentListSortType = AttachmentListSortType.BY_NAME
    }
}

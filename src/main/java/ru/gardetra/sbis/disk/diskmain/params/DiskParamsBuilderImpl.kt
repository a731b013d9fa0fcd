/*
 * Collects tab settings, a viewer mode and an optional notification id, then packs them into a
 * Bundle through DiskInitialParamsPacker. Callers set up tabs with activeTabs, which returns this
 * object as the ModeStep. Each mode method stores its mode and calls build at once, so the mode
 * must be set before packing. build first validates the tabs, which fills in defaults and, in
 * buffer mode, makes the buffer tab active. Only then does it read the tab list and the selected
 * tab.
 */
package ru.gardetra.sbis.disk.diskmain.params

import android.os.Bundle

import ru.gardetra.sbis.disk.decl.attach_helper.MediaAttachmentsParams
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilder
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilder.ModeStep
import ru.gardetra.sbis.disk.decl.params.DiskTabsBuilder
import ru.gardetra.sbis.disk.diskmain.ui.history.TabHistoryStore
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsByTextMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsByUriMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsToBufferMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.SelectDocumentsMode

/** @SelfDocumented */
internal class DiskParamsBuilderImpl(private val tabHistoryStore: TabHistoryStore) : DiskParamsBuilder,
                                                                                     ModeStep {

    /**
     * Keeps its tabs after build, so reusing this builder carries earlier tabs forward into the
     * next Bundle.
     */
    private var tabsBuilder = DiskTabsBuilderImpl(tabHistoryStore)
    /**
     * Stays null when build is called without a mode method, as in default().
     */
    private var mode: DocListViewerMode? = null
    /**
     * Stays null unless triggerAddingFilesNotificationId was called before packing.
     */
    private var triggerAddingFilesNotificationId: Int? = null

    /** @SelfDocumented */
    override fun activeTabs(building: DiskTabsBuilder.() -> Any): ModeStep {
        tabsBuilder.building()
        return this
    }

    private fun validateTabs() {
        tabsBuilder.validate()

        // Runs after validate, so buffer mode overrides any earlier selection and adds the buffer
        // tab if it is absent.
        if (mode is AddDocumentsToBufferMode) {
            tabsBuilder.activeBuffer()
        }
    }

    /** @SelfDocumented */
    override fun triggerAddingFilesNotificationId(id: Int) : Bundle {
        triggerAddingFilesNotificationId = id
        return build()
    }

    /** @SelfDocumented */
    override fun build() = validateTabs().let {
        val diskParams = DiskInitialParams(
            tabsBuilder.tabs(), tabsBuilder.selectedTab, mode, triggerAddingFilesNotificationId
        )
        DiskInitialParamsPacker(tabHistoryStore).pack(diskParams)
    }

    /** @SelfDocumented */
    override fun addDocumentsMode(
        fileUris: List<String>,
        allowShowingHint: Boolean
    ): Bundle {
        mode = AddDocumentsByUriMode(
            true,
            allowShowingHint,
            fileUris
        )
        return build()
    }

    override fun addDocumentsMode(
        textContent: String,
        allowShowingHint: Boolean
    ): Bundle {
        mode = AddDocumentsByTextMode(
            true,
            allowShowingHint,
            textContent
        )
        return build()
    }

    /** @SelfDocumented */
    override fun addDocumentsToBufferMode() = AddDocumentsToBufferMode().let {
        mode = it
        build()
    }

    /** @SelfDocumented */
    override fun selectDocumentsMode(attachmentsParams: MediaAttachmentsParams) = SelectDocumentsMode(attachmentsParams).let {
        mode = it
        return@let build()
    }

    /** @SelfDocumented */
    override fun default() : Bundle = activeTabs { all().activeLastSelected() }.build()

    /** @SelfDocumented */
    override fun forSelectDocuments(attachmentsParams: MediaAttachmentsParams) =
        activeTabs { myDocuments().companyDocuments().activeLastSelected() }.selectDocumentsMode(attachmentsParams)
}

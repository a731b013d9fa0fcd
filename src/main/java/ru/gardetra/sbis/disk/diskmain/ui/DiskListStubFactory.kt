/*
 * Chooses the stub content for an empty or failed attachment list on the disk screen. Error stub
 * types map straight to fixed stub cases. Only NO_DATA looks at the viewer mode given at
 * construction and, in add mode, at the current rights type. @Parcelize makes the class
 * Parcelable, and mode is its only constructor property.
 */
package ru.gardetra.sbis.disk.diskmain.ui

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListStubFactory
import ru.gardetra.sbis.attachments.decl.v2.isWriteOrHigher
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsMode
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.SelectDocumentsMode

/**
 * Реализация фабрики, создающей контент для стаб-view для списка с данными.
 */
@Parcelize
internal open class DiskListStubFactory<PARAMS : AttachmentListParams>(
    private val mode: DocListViewerMode?
) : AttachmentListStubFactory<PARAMS> {
    /**
     * The list params argument is never read. The result depends only on stubType, mode and
     * currentRightsType.
     */
    override fun createStubContentFactory(
        currentListParams: PARAMS?,
        stubType: StubType,
        currentRightsType: AttachmentListRightsType
    ): StubViewContent {
        // The when has no else branch, so it covers every StubType value; adding a value to
        // StubType needs a new branch here.
        return when (stubType) {
            StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
            StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
            StubType.BAD_FILTER -> StubViewCase.NO_FILTER_RESULTS.content
            StubType.NO_DATA -> {
                // For NO_DATA, select mode gets the no-files icon and title with no description.
                // Add mode depends on rights. Any other mode, including a null mode, falls back to
                // the standard no-files content.
                when (mode) {
                    is SelectDocumentsMode ->
                        ResourceAttributeStubContent(
                            icon = StubViewCase.NO_FILES.iconAttr,
                            title = StubViewCase.NO_FILES.messageRes,
                            description = null
                        )
                    is AddDocumentsMode ->
                        if (currentRightsType.isWriteOrHigher()) {
                            // With write rights or higher, the no-files icon is paired with the
                            // share empty-list title and message from this module.
                            ResourceAttributeStubContent(
                                icon = StubViewCase.NO_FILES.iconAttr,
                                title = R.string.docview_share_empty_list_title,
                                description = R.string.docview_share_empty_list_message
                            )
                        } else {
                            // Without write rights, an image drawable from the stub view library
                            // replaces the icon attribute, with the not_right title and message.
                            ResourceImageStubContent(
                                drawableRes = ru.gardetra.sbis.design.stubview.R.drawable.stub_view_etc,
                                titleRes = R.string.docview_share_empty_list_title_not_right,
                                messageRes = R.string.docview_share_empty_list_message_not_right
                            )
                        }
                    else -> StubViewCase.NO_FILES.content
                }
            }
        }
    }
}

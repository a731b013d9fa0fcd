/*
 * Maps each list stub kind of the standard attachment list to a fixed stub view case. The choice
 * ignores the current list params and the user's rights, and the factory is Parcelable so it can
 * be kept with the list settings.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.def

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListStubFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Заглушки стандартного списка вложений.
 */
@Parcelize
internal class DefListStubFactory : AttachmentListStubFactory<DefAttachmentListParams> {

    /**
     * The when has no else branch, so every StubType value needs its own case here.
     */
    override fun createStubContentFactory(
        currentListParams: DefAttachmentListParams?,
        stubType: StubType,
        currentRightsType: AttachmentListRightsType
    ): StubViewContent = when (stubType) {
        // An empty list shows the no-files stub whatever the rights, so a read-only user sees the
        // same stub as a writer.
        StubType.NO_DATA -> StubViewCase.NO_FILES.content
        StubType.BAD_FILTER -> StubViewCase.NO_FILTER_RESULTS.content
        StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
        StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
    }
}

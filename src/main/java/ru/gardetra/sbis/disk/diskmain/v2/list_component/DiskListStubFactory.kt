/*
 * Picks the placeholder content shown when the disk list has nothing to display.
 * createStubContentFactory maps each StubType to content. Only NO_DATA depends on the list params
 * and the user's rights, and it is handed to createNoDataStubContent. The other three types map
 * straight to fixed StubViewCase content. The class keeps no state, so a parceled instance carries
 * no data.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListStubFactory
import ru.gardetra.sbis.attachments.decl.v2.isWriteOrHigher
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskQuickAccessParams

/**
 * Локальная реализация фабрики заглушек для диска.
 */
@Parcelize
internal class DiskListStubFactory : AttachmentListStubFactory<DiskListParams>, Parcelable {

    /**
     * The when has no else branch, so it must cover every StubType, and any new StubType needs its
     * own branch here.
     */
    override fun createStubContentFactory(
        currentListParams: DiskListParams?,
        stubType: StubType,
        currentRightsType: AttachmentListRightsType
    ): StubViewContent {
        return when (stubType) {
            StubType.NO_DATA -> createNoDataStubContent(
                currentListParams = currentListParams,
                currentRightsType = currentRightsType
            )
            StubType.BAD_FILTER -> StubViewCase.NO_FILTER_RESULTS.content
            StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
            StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
        }
    }

    private fun createNoDataStubContent(
        currentListParams: DiskListParams?,
        currentRightsType: AttachmentListRightsType
    ): StubViewContent {
        return when {
            // The search check comes first, so a search filter on any params type, quick access
            // included, gives the no-search-results stub. Null params skip this branch and the
            // next one and fall through to the rights checks.
            currentListParams?.searchFilter != null -> StubViewCase.NO_SEARCH_RESULTS.content
            // Quick access params without a search get their own title and message, whatever the
            // user's rights are.
            currentListParams is DiskQuickAccessParams -> ResourceAttributeStubContent(
                icon = StubViewCase.NO_FILES.iconAttr,
                title = R.string.docview_quick_access_empty_list_title,
                description = R.string.docview_quick_access_empty_list_message
            )
            // Если у пользователя есть хотя бы право на запись, то отображается стандартная заглушка
            currentRightsType.isWriteOrHigher() -> StubViewCase.NO_FILES.content
            else -> StubViewCase.NO_FILES.let {
                // Without write rights, the NO_FILES icon and message are kept but the description
                // is set to null.
                ResourceAttributeStubContent(
                    icon = it.iconAttr,
                    title = it.messageRes,
                    description = null
                )
            }
        }
    }
}

/*
 * Builds the viewer screen's arguments for disk files from three kinds of input: a list-component
 * AttachmentModel, or a generated DiskFileInfoViewModel that wraps either a plain file info or a
 * search result. Every path ends in RegularAttachmentViewerArgs. Each carries the constructor's
 * action resolver, delete service and event handler, plus the list's business object name. The
 * public DiskFileInfoViewModel overload dispatches to private overloads that all meet in the
 * FileInfoViewModel builder, which also works out the preview URI. Being Parcelable, the mapper
 * carries its dependencies with it, but the thumbnail height is not parcelled and is computed on
 * first use.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.getCanonicalLocalUri
import ru.gardetra.sbis.attachments.decl.getFullName
import ru.gardetra.sbis.attachments.decl.getOldAttachmentId
import ru.gardetra.sbis.attachments.decl.isAccessDenied
import ru.gardetra.sbis.attachments.decl.isEncrypted
import ru.gardetra.sbis.attachments.decl.isMalware
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.v2.viewer.ViewerArgsMapper
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentParams
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentViewerArgs
import ru.gardetra.sbis.attachments.generated.AttachmentsUtils
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.ImageParams
import ru.gardetra.sbis.attachments.models.validateLocalUriAsPreviewUri
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.fullTitle
import ru.gardetra.sbis.attachments.models.v2.base.thumbnailPreviewUri
import ru.gardetra.sbis.attachments.models.v2.base.toOldId
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.common.util.FileUtil
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3.asUiActions
import ru.gardetra.sbis.disk.diskmain.v2.list_component.details.toDetailsActions
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListDeleteService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListMoveService
import ru.gardetra.sbis.disk.generated.DiskFileInfoViewModel
import ru.gardetra.sbis.disk.generated.SearchFileInfoViewModel
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * An implementation of [ViewerArgsMapper] to convert [DiskAttachmentModel] models to [ViewerArgs] model.
 */
@Parcelize
internal class DiskViewerArgsMapper(
    private val allowedActionResolver: AllowedActionResolver,
    private val moveService: DiskListMoveService,
    private val deleteService: DiskListDeleteService,
    private val listParams: DiskListParams,
    private val viewerEventHandler: DiskViewerEventHandler,
) : ViewerArgsMapper, Parcelable {

    /**
     * Each instance computes this on first access. It is null when no default size is available,
     * and then previewUri never builds a server preview URL.
     */
    @IgnoredOnParcel
    private val thumbnailHeight: Int? by lazy {
        AttachmentPreviewSourcesFactory.createDefaultSizes(DiskPlugin.application).firstOrNull()?.height
    }

    /**
     * Найти uri для локального предпросмотра файла. Если URI не найден - будет попытка получить uri предпросмотра из
     * сбис сервиса, иначе вернется null
     */
    private fun FileInfoViewModel.previewUri(): String? {
        // Files that are access-denied, encrypted or flagged as malware get no preview, neither
        // local nor remote.
        return if (this.isAccessDenied || this.isEncrypted || this.isMalware) {
            null
        } else {
            // A local URI that is valid for the type detected from the extension takes priority.
            // Otherwise a server preview URL is built, and only when both previewParams and a
            // thumbnail height are known.
            validateLocalUriAsPreviewUri(
                FileUtil.detectFileTypeByExtension(this.fileExtension.orEmpty()),
                this.getCanonicalLocalUri()
            ) ?: previewParams?.let { params ->
                thumbnailHeight?.let { height ->
                    AttachmentsUtils.getPreviewUrl(
                        params,
                        null,
                        ImageParams(0, height)
                    )
                }
            }
        }
    }

    /**
     * Accepts any AttachmentModel, but only a DiskAttachmentModel supplies a search order and
     * details actions. Any other model gets a null order and an empty action list.
     */
    override fun map(model: AttachmentModel): ViewerArgs {
        val disk = model as? DiskAttachmentModel
        val params = RegularAttachmentParams(
            blObjectName = listParams.blObjectName,
            attachmentId = model.id.toOldId(),
            order = disk?.searchParams?.order
        )
        // Unlike the file-info builder, this path supplies a move-screen intent factory and passes
        // no fileInfo.
        return RegularAttachmentViewerArgs(
            attachmentParams = params,
            title = model.fullTitle(),
            allowedActionResolver = allowedActionResolver,
            thumbnailPreviewUri = model.thumbnailPreviewUri(),
            detailsAppliedActions = disk?.actions?.toDetailsActions().orEmpty(),
            moveScreenIntentFactory = moveService.createMoveScreenIntentFactory(listParams),
            deleteService = deleteService,
            viewerEventHandler = viewerEventHandler
        )
    }

    /**
     * Преобразует [DiskFileInfoViewModel] в [ViewerArgs]. [DiskFileInfoViewModel.file]
     * может быть как [FileInfoViewModel], так и [SearchFileInfoViewModel]
     */
    fun map(model: DiskFileInfoViewModel): ViewerArgs =
        if (model.file.isFileInfoViewModel()) {
            // A plain file has no search order, so the builder's order falls back to its null
            // default.
            map(
                detailsActions = model.actions.asUiActions().toDetailsActions(),
                model = model.file.fieldFileInfoViewModel!!
            )
        } else {
            // The non-null assertion requires the search-result field to be set whenever the
            // file-info field is not.
            map(model.file.fieldSearchFileInfoViewModel!!)
        }

    /**
     * Unwraps the search result, keeping its order and its own actions, then hands the inner file
     * info to the shared builder.
     */
    private fun map(model: SearchFileInfoViewModel): ViewerArgs = map(
        order = model.order,
        detailsActions = model.actions.asUiActions().toDetailsActions(),
        model = model.file
    )

    /**
     * Shared builder for both generated-model paths. The title comes from the file's full name and
     * the preview from previewUri, which may be null.
     */
    private fun map(
        order: Int? = null,
        detailsActions: List<AttachmentDetailsAppliedAction>,
        model: FileInfoViewModel
    ): ViewerArgs = RegularAttachmentViewerArgs(
        attachmentParams = RegularAttachmentParams(
            blObjectName = listParams.blObjectName,
            attachmentId = model.getOldAttachmentId(),
            order = order
        ),
        title = model.getFullName(),
        allowedActionResolver = allowedActionResolver,
        thumbnailPreviewUri = model.previewUri(),
        detailsAppliedActions = detailsActions,
        deleteService = deleteService,
        fileInfo = model,
        viewerEventHandler = viewerEventHandler
    )
}

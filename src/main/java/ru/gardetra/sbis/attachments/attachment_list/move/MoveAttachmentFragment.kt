/*
 * Shows the attachment list in move mode for a chosen set of attachments. newInstance builds a
 * list config that allows only the MOVE action, and puts the move service and attachment local ids
 * into the fragment arguments. onCreate reads the same keys back and activates move mode. Both the
 * finish and intent-handled callbacks close the host activity.
 */
package ru.gardetra.sbis.attachments.attachment_list.move

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.EnumSet
import java.util.UUID
import ru.gardetra.sbis.attachments.attachment_list.AttachmentListViewerFragment
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefAttachmentMoveService
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMoveModeConfig
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType

internal class MoveAttachmentFragment : AttachmentListViewerFragment() {

    /**
     * Closes the whole hosting activity, not only this fragment.
     */
    private fun finish() {
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast and the !! throw if the fragment was not built through newInstance, because
        // only newInstance puts these keys. The entity from the initial params is passed as the
        // single unselectable entity id.
        val config = AttachmentListMoveModeConfig(
            watchAttachmentsLocalIds = args.getSerializable(ATTACHMENTS_LOCAL_IDS_ARG_KEY) as ArrayList<UUID>,
            unSelectableEntityIds = listOf(listComponentConfig.initialParams.entityId),
            moveService = args.getParcelable(MOVE_SERVICE_ARG_KEY)!!,
            onFinishRequest = { finish() },
            onIntentHandledRequest = { finish() }
        )
        attachmentListComponent.activateMode(config)
    }

    public companion object {

        private const val ATTACHMENTS_LOCAL_IDS_ARG_KEY = "attachments_local_ids_arg_key"
        private const val MOVE_SERVICE_ARG_KEY = "move_service_arg_key"

        /**
         * Создать экземпляр [MoveAttachmentFragment].
         *
         * @param listParams Параметры компонента списка вложений
         * @param moveService Сервис для операции перемещения вложений
         * @param attachmentsLocalIds Локальные идентификаторы вложений для перемещения
         */
        public fun newInstance(
            listParams: DefAttachmentListParams,
            moveService: DefAttachmentMoveService,
            attachmentsLocalIds: List<UUID>
        ): Fragment = MoveAttachmentFragment().apply {
            // Allowing only MOVE keeps every other attachment action out of this list.
            val config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.FromActions(EnumSet.of(AttachmentActionType.MOVE)),
                initialParams = listParams
            )
            arguments = AttachmentListViewerFragment.createArgs(config).apply {
                putParcelable(MOVE_SERVICE_ARG_KEY, moveService)
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value, and onCreate casts it back to ArrayList<UUID>.
                putSerializable(ATTACHMENTS_LOCAL_IDS_ARG_KEY, ArrayList(attachmentsLocalIds))
            }
        }
    }
}

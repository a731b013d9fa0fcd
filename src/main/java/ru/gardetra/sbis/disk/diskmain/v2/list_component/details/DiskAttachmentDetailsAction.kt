package ru.gardetra.sbis.disk.diskmain.v2.list_component.details

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedActionId
import ru.gardetra.sbis.attachments.models.AttachmentEdoModel
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction

/**
 * @property icon                   The icon, specifically the reference to the icon resource
 * @property id                     The identifier of the action
 * @property iconColorRes           The color of the action icon
 * @property titleRes               The title of the action
 * @property isSingleLine           Whether the title is to be displayed on a single line
 * @property closeScreensAfterClick Whether the attachment details and viewer screens will be closed after the action has been completed
 */
@Parcelize
internal class DiskAttachmentDetailsAction(
    val action: DiskAttachmentAction,
    override val icon: SbisMobileIcon.Icon,
    @AttrRes override val iconColorRes: Int = R.attr.iconColor,
    @StringRes override val titleRes: Int,
    override val isSingleLine: Boolean = true,
    override val closeScreensAfterClick: Boolean = false
) : AttachmentDetailsAppliedAction {

    /**
     * Built from the action's string form, so two instances wrapping the same action get equal
     * ids. Changing that string form changes the id.
     */
    override val id: AttachmentDetailsAppliedActionId
        get() = DiskAttachmentDetailsAction.AppliedId("$action")

    /**
     * Always visible for every attachment. Unsupported actions are excluded earlier, when
     * toDetailsAction returns null.
     */
    override fun isVisible(): (AttachmentEdoModel) -> Boolean =
        { true }

    /**
     * Data class, so ids compare by their string value, not by instance.
     */
    data class AppliedId(val id: String) : AttachmentDetailsAppliedActionId
}

/*
 * Maps each disk attachment action to a details-screen action with its icon, title, icon colour
 * and display flags, or to null when the action has no details entry. The set version applies this
 * mapping and drops the nulls, so its list follows EnumSet iteration order, which is the enum's
 * declaration order.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.details

import java.util.EnumSet

import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction

/** Trivially converts an action to a details action if a details action is supported, otherwise [null] */
internal fun DiskAttachmentAction.toDetailsAction(): DiskAttachmentDetailsAction? = when (this) {
    // Takes a multi-line title and asks for the details and viewer screens to close after the
    // click.
    DiskAttachmentAction.DELETE_FROM_FAVORITES ->
        DiskAttachmentDetailsAction(
            this,
            SbisMobileIcon.Icon.smi_navBarFavoriteBlack,
            titleRes = R.string.docview_remove_from_favorite,
            isSingleLine = false,
            closeScreensAfterClick = true
        )
    // Keeps the default icon colour, a single-line title and open screens.
    DiskAttachmentAction.ADD_TO_FAVORITES ->
        DiskAttachmentDetailsAction(
            this,
            SbisMobileIcon.Icon.smi_navBarFavorite,
            titleRes = R.string.docview_add_to_favorite
        )

    // Uses the same icon as DELETE_PERMANENTLY, so only the title and colour tell them apart.
    DiskAttachmentAction.DELETE_FROM_RECENT ->
        DiskAttachmentDetailsAction(
            this,
            SbisMobileIcon.Icon.smi_delete,
            titleRes = R.string.docview_remove_from_recent,
            isSingleLine = false,
            closeScreensAfterClick = true
        )
    // Has no details entry, so toDetailsActions leaves it out.
    DiskAttachmentAction.ADD_TO_RECENT -> null

    // Passes colour and title by position, putting the design module's danger colour attribute in
    // place of the default.
    DiskAttachmentAction.DELETE_PERMANENTLY ->
        DiskAttachmentDetailsAction(
            this,
            SbisMobileIcon.Icon.smi_delete,
            ru.gardetra.sbis.design.R.attr.dangerIconColor,
            R.string.docview_delete_permamently,
            isSingleLine = false,
            closeScreensAfterClick = true
        )
    DiskAttachmentAction.RECOVER ->
        DiskAttachmentDetailsAction(
            this,
            SbisMobileIcon.Icon.smi_Recover,
            titleRes = R.string.docview_restore,
            isSingleLine = false,
            closeScreensAfterClick = true
        )

}

/** Trivially converts a set of actions to a list of details actions, skipping actions that have no details action */
internal fun EnumSet<DiskAttachmentAction>.toDetailsActions(): List<DiskAttachmentDetailsAction> =
    mapNotNull { it.toDetailsAction() }

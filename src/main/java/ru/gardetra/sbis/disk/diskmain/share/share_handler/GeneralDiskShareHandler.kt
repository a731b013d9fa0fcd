/*
 * Offers a single disk share target that covers both my and company documents, linked through
 * their navx ids. Its menu item uses a fixed string id rather than a navx id. It shares order 400
 * with the my-disk handler and opens a ShareDiskHostFragment with the DISK target. File and text
 * shares are accepted.
 */
package ru.gardetra.sbis.disk.diskmain.share.share_handler

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.host.ShareDiskHostConfig
import ru.gardetra.sbis.disk.diskmain.share.view.host.ui.ShareDiskHostFragment
import ru.gardetra.sbis.toolbox_decl.share.ShareData
import ru.gardetra.sbis.toolbox_decl.share.ShareHandler
import ru.gardetra.sbis.toolbox_decl.share.content.ShareMenuItem

internal class GeneralDiskShareHandler : ShareHandler {

    override val menuItem: ShareMenuItem =
        ShareMenuItem(
            id = "DISK_SHARE_ITEM_ID",
            icon = SbisMobileIcon.Icon.smi_menuDisk,
            title = R.string.docview_disk,
            order = 400
        )

    /**
     * Both the personal and the common disk navx ids are linked to this one menu item.
     */
    override val navxIds: Set<String> = setOf(
        NavxId.DISK_MY.id,
        NavxId.DISK_COMMON.id
    )

    override val analyticHandlerName: String = "general_disk"

    /**
     * quickShareKey is ignored here, as in the other disk handlers.
     */
    override fun getShareContent(shareData : ShareData, quickShareKey: String?): Fragment =
        ShareDiskHostFragment.newInstance(
            ShareDiskHostConfig(
                menuItem = menuItem,
                files = DiskPlugin.sharedFiles(shareData),
                shareTarget = ShareDiskHostConfig.ShareTarget.DISK
            )
        )

    override fun isShareSupported(shareData: ShareData): Boolean =
        shareData is ShareData.Files || shareData is ShareData.Text
}

/*
 * Offers the personal disk as a share target. Its menu item uses the my-disk navx id and order
 * 400. Choosing it opens a ShareDiskHostFragment with the MY_DISK target and the files from
 * DiskPlugin.sharedFiles. Only file or text shares are supported.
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

internal class MyDiskShareHandler : ShareHandler {

    override val menuItem: ShareMenuItem =
        ShareMenuItem(
            id = NavxId.DISK_MY.id,
            icon = SbisMobileIcon.Icon.smi_download,
            title = R.string.docview_my_disk,
            order = 400
        )

    override val analyticHandlerName: String = "my_disk"

    /**
     * quickShareKey is ignored, and the fragment is built from this handler's own menu item.
     */
    override fun getShareContent(shareData: ShareData, quickShareKey: String?): Fragment =
        ShareDiskHostFragment.newInstance(
            ShareDiskHostConfig(
                menuItem = menuItem,
                files = DiskPlugin.sharedFiles(shareData),
                shareTarget = ShareDiskHostConfig.ShareTarget.MY_DISK
            )
        )

    /**
     * Any other kind of ShareData is rejected.
     */
    override fun isShareSupported(shareData: ShareData): Boolean =
        shareData is ShareData.Files || shareData is ShareData.Text

}

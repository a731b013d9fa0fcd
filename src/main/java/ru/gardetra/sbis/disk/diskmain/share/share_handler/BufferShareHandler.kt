/*
 * Offers the buffer as a share target. Its menu item uses the buffer navx id and order 600.
 * Choosing it opens a ShareDiskHostFragment aimed at the buffer, with the files taken from the
 * shared data. Only file or text shares are accepted.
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

internal class BufferShareHandler : ShareHandler {

    override val menuItem: ShareMenuItem =
        ShareMenuItem(
            id = NavxId.DISK_BUFFER.id,
            icon = SbisMobileIcon.Icon.smi_breakUp,
            title = R.string.docview_share_target_title_buffer,
            order = 600
        )

    override val analyticHandlerName: String = "buffer"

    /**
     * quickShareKey is ignored. The host config gets this same menu item and the files from
     * DiskPlugin.sharedFiles.
     */
    override fun getShareContent(shareData: ShareData, quickShareKey: String?): Fragment =
        ShareDiskHostFragment.newInstance(
            ShareDiskHostConfig(
                menuItem = menuItem,
                files = DiskPlugin.sharedFiles(shareData),
                shareTarget = ShareDiskHostConfig.ShareTarget.BUFFER
            )
        )

    override fun isShareSupported(shareData: ShareData): Boolean =
        shareData is ShareData.Files || shareData is ShareData.Text
}

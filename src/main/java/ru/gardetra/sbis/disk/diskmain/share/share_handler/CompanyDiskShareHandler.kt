/*
 * Offers the company disk as a share target, in the same way as the other disk handlers. It uses
 * the common-disk navx id, order 500 and the COMPANY_DISK target. It accepts only file or text
 * shares.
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
import ru.gardetra.sbis.verification_decl.permission.PermissionScope

internal class CompanyDiskShareHandler : ShareHandler {

    override val menuItem: ShareMenuItem =
        ShareMenuItem(
            id = NavxId.DISK_COMMON.id,
            icon = SbisMobileIcon.Icon.smi_menuDisk,
            title = R.string.docview_common_corporate_disk,
            order = 500
        )

    /**
     * Unlike the other handlers, this one declares a scope, an anonymous PermissionScope that
     * overrides none of its members.
     */
    override val permissionScope: PermissionScope = object : PermissionScope {}

    override val analyticHandlerName: String = "company_disk"

    /**
     * quickShareKey is ignored. The host fragment gets this menu item, the files from
     * DiskPlugin.sharedFiles and the COMPANY_DISK target.
     */
    override fun getShareContent(shareData: ShareData, quickShareKey: String?): Fragment =
        ShareDiskHostFragment.newInstance(
            ShareDiskHostConfig(
                menuItem = menuItem,
                files = DiskPlugin.sharedFiles(shareData),
                shareTarget = ShareDiskHostConfig.ShareTarget.COMPANY_DISK
            )
        )

    override fun isShareSupported(shareData: ShareData): Boolean =
        shareData is ShareData.Files || shareData is ShareData.Text
}

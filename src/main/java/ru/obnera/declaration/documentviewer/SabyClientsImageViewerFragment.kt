/*
 * Shows an image in the base viewer and adds a share item to the hosting container's toolbar menu.
 * Tapping that item sends the current image source to ShareImageService, and permission results
 * are passed on to the same service so it can carry on with a share request. newInstance puts the
 * viewer arguments into the bundle before the fragment is attached.
 */
package ru.obnera.declaration.documentviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.obnera.declaration.services.shareimage.ShareImageService
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design_dialogs.dialogs.container.HasToolbarMenu
import ru.gardetra.sbis.design_dialogs.dialogs.content.ToolbarMenuClickHandler
import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.containerAs
import ru.gardetra.sbis.viewer.decl.viewer.ImageBitmap
import ru.gardetra.sbis.viewer.decl.viewer.ImageSource
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viewer.impl.image.ImageViewerFragment

/**
 * Фрагмент просмотра картинок.
 */
class SabyClientsImageViewerFragment : ImageViewerFragment(), ToolbarMenuClickHandler {

    /**
     * Lazy because requireContext() throws until the fragment is attached, so the service is built
     * on first use.
     */
    private val shareImageService: ShareImageService by lazy { ShareImageService(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView, and when containerAs yields null the safe call is
        // skipped, so no share item is shown.
        containerAs<HasToolbarMenu>()?.setupToolbarMenu(
            listOf(
                HasToolbarMenu.ToolbarMenuItem(
                    SHARE_IMAGE_ITEM_ID,
                    SbisMobileIcon.Icon.smi_share
                )
            )
        )
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Gives the service the grant results and this fragment.
        shareImageService.onRequestPermissionsResult(requestCode, grantResults, this)
    }

    override fun onToolbarMenuItemClick(menuItemId: Int) {
        // Must match the id registered in onCreateView; clicks on other ids are ignored.
        if (menuItemId == SHARE_IMAGE_ITEM_ID) {
            shareImage(viewerArgs.imageSource)
        }
    }

    private fun shareImage(imageSource: ImageSource) {
        // Exactly one of uri and bitmap is passed and the other is null, depending on the source
        // type.
        when (imageSource) {
            is ImageUri -> shareImageService.requestShareImage(imageSource.uri, null, this)
            is ImageBitmap -> shareImageService.requestShareImage(null, imageSource.bitmap, this)
        }
    }

    companion object {
        private const val SHARE_IMAGE_ITEM_ID = 1

        /**
         * Создать инстанс
         */
        @JvmStatic
        fun newInstance(params: ImageViewerArgs): SabyClientsImageViewerFragment {
            val fragment = SabyClientsImageViewerFragment()
            val arguments = Bundle()
            arguments.putParcelable("viewer_args", params)
            fragment.arguments = arguments
            return fragment
        }
    }
}

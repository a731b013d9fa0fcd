package ru.gardetra.sbis.disk.diskmain.v2.ui.move

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.base_components.AloneFragmentContainerActivity
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListMoveService

/**
 * Экран перемещения вложений диска: открывается действием [DiskListMoveService.ACTION_MOVE_DISK_ATTACHMENTS]
 * со списком, из которого перемещают, и перемещаемыми вложениями. Выбор начинается с этого списка,
 * его папку выбрать нельзя.
 */
internal class DiskMoveAttachmentActivity : AloneFragmentContainerActivity() {

    override fun createFragment(): Fragment {
        val extras = requireNotNull(intent.extras)
        val params = requireNotNull(extras.getParcelableUniversally(DiskListMoveService.EXTRA_LIST_PARAMS, DiskListParams::class.java))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val ids = extras.getSerializable(DiskListMoveService.EXTRA_ATTACHMENT_IDS) as List<UUID>
        return DiskMoveAttachmentFragment.newInstance(
            DiskMoveAttachmentConfig(params, ids, listOf(params.entityId), DiskListMoveService())
        )
    }
}

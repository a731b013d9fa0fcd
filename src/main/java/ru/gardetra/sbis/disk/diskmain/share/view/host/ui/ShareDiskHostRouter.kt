package ru.gardetra.sbis.disk.diskmain.share.view.host.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.disk.diskmain.share.view.select.ShareDiskSelectConfig
import ru.gardetra.sbis.disk.diskmain.share.view.select.ShareDiskSelectFragment

/**
 * Навигация экрана "Поделиться": выбор папки показывается в контейнере [containerId] экрана.
 */
internal class ShareDiskHostRouter(private val containerId: Int) {

    private var host: Fragment? = null

    /** Привязать навигацию к экрану [fragment]. */
    fun attach(fragment: Fragment) {
        host = fragment
    }

    /** Показать выбор папки для файлов [files] в разделе [entity]. */
    fun showSelect(files: List<String>, entity: DefAttachmentListEntity.CloudObject, isNavigateBackEnabled: Boolean) {
        val fragment = host ?: return
        fragment.childFragmentManager.beginTransaction()
            .replace(containerId, ShareDiskSelectFragment.newInstance(ShareDiskSelectConfig(files, isNavigateBackEnabled, entity)))
            .commitAllowingStateLoss()
    }

    /** Убрать выбор папки. */
    fun hideSelect() {
        val fragment = host ?: return
        fragment.childFragmentManager.findFragmentById(containerId)?.let {
            fragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /** Закрыть экран вместе с его активити. */
    fun close() {
        host?.activity?.finish()
    }
}

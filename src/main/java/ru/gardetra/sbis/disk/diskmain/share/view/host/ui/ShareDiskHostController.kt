/*
 * Drives the share screen from its store. Labels are collected for the fragment's lifecycle and
 * turned into router calls and a toast. onViewCreated wires the two section buttons to target
 * clicks and mirrors state onto the view for the view's lifecycle. The store is provided under the
 * ShareDiskHostStore class.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.launch
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Intent
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore.Label
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStoreFactory
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер экрана "Поделиться" [fragment]: стор экрана живёт в нём (его находит выбор папки),
 * состояние показывается выбором раздела и индикатором сохранения, команды стора выполняет [router].
 */
internal class ShareDiskHostController(
    private val fragment: ShareDiskHostFragment,
    storeFactory: ShareDiskHostStoreFactory,
    private val router: ShareDiskHostRouter
) {

    private val store = fragment.provideStore(ShareDiskHostStore::class) { storeFactory.create() }

    init {
        router.attach(fragment)
        // Labels are collected from construction in the fragment's scope, not the view's, so their
        // handling does not depend on a view being present.
        fragment.lifecycleScope.launch { store.labels.collect(::handleLabel) }
    }

    /** Связать стор с видом экрана [view]. */
    fun onViewCreated(view: View) {
        // Entities are built on each click, so every target click carries a new entity.
        val entities = DiskPlugin.diComponent.diskAttachmentListEntityFactory
        view.findViewById<View>(R.id.docviewMyDiskFolder)!!.setOnClickListener {
            store.accept(Intent.OnTargetClick(entities.createMyDiskEntity() as ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity.CloudObject))
        }
        view.findViewById<View>(R.id.docviewCompanyDiskFolder)!!.setOnClickListener {
            store.accept(Intent.OnTargetClick(entities.createCompanyDiskEntity() as ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity.CloudObject))
        }
        // States are collected in the view's scope and stop when the view is destroyed. The
        // content container shows only during section choice, and docviewRootContainer shows only
        // while isSaving.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            store.states.collect { state ->
                view.findViewById<View>(R.id.docviewContentContainer)!!.isVisible = state.isTargetChoice
                view.findViewById<View>(R.id.docviewRootContainer)!!.isVisible = state.isSaving
            }
        }
    }

    private fun handleLabel(label: Label) {
        when (label) {
            is Label.ShowSelect -> router.showSelect(fragment.config.files, label.entity, label.isNavigateBackEnabled)
            Label.HideSelect -> router.hideSelect()
            is Label.Saved -> {
                // The toast names the folder from the Saved label, and the screen closes right
                // after it.
                SbisPopupNotification.pushToast(fragment.requireContext(), fragment.getString(R.string.docview_file_downloaded_to_folder, label.folderTitle))
                router.close()
            }
            Label.Close -> router.close()
        }
    }
}

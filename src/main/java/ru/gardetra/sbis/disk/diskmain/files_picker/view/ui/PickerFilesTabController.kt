/*
 * Connects the Files tab store to its view and router. The store is created with the controller
 * and is not rebuilt when the view is. Each time the fragment gets a new view lifecycle, a view is
 * built over the fragment's root view and bound for that lifecycle: states become sections, view
 * events become intents, and labels are handled here. After each binding the store is asked again
 * for the list configs, so the lists of the new view get them. The public methods feed the intents
 * that do not come from view events.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui

import android.net.Uri
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.design.gallery.R as GalleryR
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Intent
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Label
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.ScreenState
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.State
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStoreFactory
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView.Event
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView.Section
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер вкладки "Файлы" [fragment]: стор вкладки живёт, пока жив фрагмент, с видом из
 * [viewFactory] он связан на время жизни вида; команды стора выполняют вид и [router].
 */
internal class PickerFilesTabController(
    private val fragment: PickerFilesTabFragment,
    storeFactory: PickerFilesTabStoreFactory,
    private val viewFactory: PickerFilesTabView.Factory,
    private val router: PickerFilesTabRouter
) {

    private val store = provideStore(fragment) { storeFactory.create(it) }

    init {
        router.attach(fragment)
        // A null owner means there is no view, and nothing is bound. requireView is called only
        // after a non-null owner arrives.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            val view = viewFactory(fragment.requireView())
            bind {
                store.states.map { PickerFilesTabView.ViewModel(it.section()) } bindTo view
                view.events.map { it.toIntent() } bindTo store
                store.labels bindTo { handleLabel(it, view) }
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
            // This is sent after binding, so the resulting ConfigureAttachmentLists label reaches
            // the handler bound just above.
            store.accept(Intent.OnRequireConfigureAttachmentLists)
        }
    }

    /** Назад из раздела (нажата его корневая папка). */
    fun onBackClicked() = store.accept(Intent.OnBackClicked)

    /** Выбраны файлы устройства [uris]. */
    fun onStorageFilesSelected(uris: List<Uri>) = store.accept(Intent.OnStorageFilesSelected(uris))

    /**
     * Configure labels go to the currently bound view, and navigation goes to the router. The
     * limit message becomes a toast with the limit in its text.
     */
    private fun handleLabel(label: Label, view: PickerFilesTabView) {
        when (label) {
            is Label.ConfigureAttachmentLists -> {
                view.recentAttachmentListView.show(label.recentConfig)
                view.favoritesAttachmentListView.show(label.favoritesConfig)
                view.myDiskAttachmentListView.show(label.myDiskConfig)
                view.companyDiskAttachmentListView.show(label.companyConfig)
                view.bufferAttachmentListView.show(label.bufferConfig)
            }
            is Label.ShowGalleryScreen -> router.showGallery(label.galleryConfig)
            is Label.ShowStorageScreen -> router.showStorage(label.isMultiply)
            is Label.ShowSelectionLimitMessage -> SbisPopupNotification.pushToast(
                fragment.requireContext(),
                fragment.getString(GalleryR.string.design_gallery_size_limit_message, label.limit)
            )
            Label.NavigateBack -> router.closeCurrent()
        }
    }

    /**
     * The executor builds configs with wildcard types; the unchecked cast lets configure accept
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AttachmentListCollectionView.show(config: AttachmentListCollectionView.Config<*, *>) =
        configure(config as AttachmentListCollectionView.Config<Any?, Any?>)

    /**
     * In the folders list every section entry is visible, and each section state maps to its own
     * Section.
     */
    private fun State.section(): Section = when (screenState) {
        ScreenState.FOLDERS -> Section.Folders(
            isRecentVisible = true,
            isFavoritesVisible = true,
            isMyDiskVisible = true,
            isCompanyDiskVisible = true,
            isBufferVisible = true,
            isGalleryVisible = true
        )
        ScreenState.MY_DISK -> Section.MyDisk
        ScreenState.COMPANY_DISK -> Section.CompanyDisk
        ScreenState.BUFFER -> Section.Buffer
    }

    /**
     * Each view event maps to exactly one intent. Back and storage files come in through the
     * public methods instead.
     */
    private fun Event.toIntent(): Intent = when (this) {
        Event.OnStorageFolderClick -> Intent.OnStorageFolderClicked
        Event.OnGalleryFolderClick -> Intent.OnGalleryFolderClicked
        Event.OnMyDiskFolderClick -> Intent.OnMyDiskFolderClicked
        Event.OnCompanyDiskFolderClick -> Intent.OnCompanyDiskFolderClicked
        Event.OnBufferFolderClick -> Intent.OnBufferFolderClicked
    }
}

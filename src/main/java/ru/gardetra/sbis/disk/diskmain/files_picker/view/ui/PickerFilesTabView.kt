/*
 * Defines the MVI view contract for a tab that shows either a list of folders or one disk or
 * buffer section. The view exposes five attachment list views, takes a ViewModel naming the
 * section to show, and emits folder-click events.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui

import android.view.View

import com.arkivanov.mvikotlin.core.view.MviView

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView

internal interface PickerFilesTabView : MviView<PickerFilesTabView.ViewModel, PickerFilesTabView.Event> {

    val recentAttachmentListView: AttachmentListCollectionView
    val favoritesAttachmentListView: AttachmentListCollectionView
    val myDiskAttachmentListView: AttachmentListCollectionView
    val companyDiskAttachmentListView: AttachmentListCollectionView
    val bufferAttachmentListView: AttachmentListCollectionView


    /**
     * Only one section is shown at a time.
     */
    data class ViewModel(val section: Section)

    sealed interface Event {
        object OnStorageFolderClick : Event
        object OnGalleryFolderClick : Event
        object OnMyDiskFolderClick : Event
        object OnCompanyDiskFolderClick : Event
        object OnBufferFolderClick : Event
    }

    sealed interface Section {
        object Buffer : Section
        object CompanyDisk : Section
        object MyDisk : Section
        /**
         * Each flag turns one folder entry on or off; gallery has no list view of its own.
         */
        data class Folders(
            val isRecentVisible: Boolean,
            val isFavoritesVisible: Boolean,
            val isMyDiskVisible: Boolean,
            val isCompanyDiskVisible: Boolean,
            val isBufferVisible: Boolean,
            val isGalleryVisible: Boolean,
        ) : Section
    }

    /**
     * An instance is called like a function, taking the root View and returning the view.
     */
    interface Factory : (View) -> PickerFilesTabView

}

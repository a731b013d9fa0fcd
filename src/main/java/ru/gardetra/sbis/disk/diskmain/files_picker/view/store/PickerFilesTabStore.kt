/*
 * Declares the contract of an MVIKotlin store for the files-picker tab: UI events come in as
 * Intent, the Parcelable State is kept across recreation, and one-off outputs such as navigation,
 * gallery or storage screens and the selection-limit message leave as Label. Action.Init is the
 * only bootstrap action, and Message carries the changes to selected files and screen state.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store

import android.net.Uri
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabConfig

interface PickerFilesTabStore : Store<PickerFilesTabStore.Intent, PickerFilesTabStore.State, PickerFilesTabStore.Label> {

    sealed interface Intent {
        object OnRequireConfigureAttachmentLists : Intent
        object OnBackClicked : Intent
        class OnStorageFilesSelected(val uris: List<Uri>) : Intent
        object OnGalleryFolderClicked : Intent
        object OnStorageFolderClicked : Intent
        object OnMyDiskFolderClicked : Intent
        object OnCompanyDiskFolderClicked : Intent
        object OnBufferFolderClicked : Intent
    }

    /**
     * Message is not among the Store type parameters, so it never reaches the store's consumers.
     */
    sealed interface Message {
        class OnSelectedFilesChanged(val selectedFiles: List<AttachmentFile>) : Message
        class OnScreenStateChanged(val screenState: ScreenState) : Message
    }

    @Parcelize
    data class State(
        val config: PickerFilesTabConfig,
        val selectedFiles: List<AttachmentFile>,
        val screenState: ScreenState
    ) : Parcelable

    /**
     * Labels are one-off events emitted by the store and are not kept in State, so they are not
     * replayed after a restore.
     */
    sealed interface Label {
        class ShowGalleryScreen(val galleryConfig: GalleryConfig) : Label
        class ShowStorageScreen(val isMultiply: Boolean) : Label
        class ShowSelectionLimitMessage(val limit: Int) : Label
        class ConfigureAttachmentLists(
            val recentConfig: AttachmentListCollectionView.Config<*, *>,
            val favoritesConfig: AttachmentListCollectionView.Config<*, *>,
            val myDiskConfig: AttachmentListCollectionView.Config<*, *>,
            val companyConfig: AttachmentListCollectionView.Config<*, *>,
            val bufferConfig: AttachmentListCollectionView.Config<*, *>
        ) : Label

        object NavigateBack : Label
    }

    sealed interface Action {
        object Init : Action
    }

    /**
     * FOLDERS is the value the factory uses for a fresh state.
     */
    enum class ScreenState {
        FOLDERS,
        MY_DISK,
        COMPANY_DISK,
        BUFFER
    }
}

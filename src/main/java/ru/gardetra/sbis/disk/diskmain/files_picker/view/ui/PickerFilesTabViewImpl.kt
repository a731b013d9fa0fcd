/*
 * Renders a file-picker tab by swapping the content of the host container between the folders
 * layout and three attachment lists: my disk, company disk and buffer. The MVI renderer watches
 * only the model's section and routes each subtype to a show method. Each show method ends in
 * show(), which puts the chosen view in place of the container's last child. Folder rows are wired
 * in init so that a click only dispatches an event; the visible view changes only when a new
 * section is rendered.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.disk.databinding.DocviewFragmentPickerFilesTabFoldersBinding
import ru.gardetra.sbis.disk.databinding.DocviewFragmentPickerFilesTabHostBinding
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView.Event
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView.Section
import ru.gardetra.sbis.disk.diskmain.files_picker.view.ui.PickerFilesTabView.ViewModel

/**
 * Реализация отображения вкладки
 *
 * @param hostBinding контейнерный биндинг вкладки
 * @param foldersBinding биндинг папок
 */
internal class PickerFilesTabViewImpl(
    private val hostBinding: DocviewFragmentPickerFilesTabHostBinding,
    private val foldersBinding: DocviewFragmentPickerFilesTabFoldersBinding
) : BaseMviView<PickerFilesTabView.ViewModel, PickerFilesTabView.Event>(), PickerFilesTabView {

    private val context: Context get() = hostBinding.root.context

    /**
     * Only the section field is diffed, so set runs when the section differs from the last
     * rendered one, not on every emitted model.
     */
    override val renderer: ViewRenderer<ViewModel> = diff {
        diff(
            get = ViewModel::section,
            set = { section ->
                when (section) {
                    is Section.Folders -> showFolders(section)
                    is Section.MyDisk -> showMyDisk()
                    is Section.CompanyDisk -> showCompanyDisk()
                    is Section.Buffer -> showBuffer()
                }
            }
        )
    }

    /**
     * The recent and favorites lists live inside the folders layout, so they are taken from its
     * binding eagerly and share the host's lifecycle owner.
     */
    override val recentAttachmentListView: AttachmentListCollectionView = foldersBinding.docviewRecentAttachmentListView.apply {
        setViewTreeLifecycleOwner(hostBinding.root.findViewTreeLifecycleOwner())
    }

    override val favoritesAttachmentListView: AttachmentListCollectionView = foldersBinding.docviewFavoritesAttachmentListView.apply {
        setViewTreeLifecycleOwner(hostBinding.root.findViewTreeLifecycleOwner())
    }

    /**
     * This list is built lazily on the first show, so a section that is never opened never creates
     * a view. The offset_m bottom padding keeps the last item clear, and clipToPadding stops items
     * from drawing into that padding.
     */
    override val myDiskAttachmentListView: AttachmentListCollectionView by lazy {
        AttachmentListCollectionView(context).apply {
            setViewTreeLifecycleOwner(hostBinding.root.findViewTreeLifecycleOwner())
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
            clipToPadding = true
        }
    }

    /**
     * This uses the same construction as the my-disk list, but it is a separate instance, so each
     * section keeps its own view and state.
     */
    override val companyDiskAttachmentListView: AttachmentListCollectionView by lazy {
        AttachmentListCollectionView(context).apply {
            setViewTreeLifecycleOwner(hostBinding.root.findViewTreeLifecycleOwner())
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
            clipToPadding = true
        }
    }

    override val bufferAttachmentListView: AttachmentListCollectionView by lazy {
        AttachmentListCollectionView(context).apply {
            setViewTreeLifecycleOwner(hostBinding.root.findViewTreeLifecycleOwner())
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottomPadding
            )
            clipToPadding = true
        }
    }

    /**
     * The value is resolved from the theme attribute on first read, which happens when the first
     * lazily built list view is created.
     */
    private val bottomPadding by lazy {
        ThemeUtil.getDimenPx(context, R.attr.offset_m)
    }

    init {
        foldersBinding.docviewGalleryFolder.dispatchOnClick(Event.OnGalleryFolderClick)
        foldersBinding.docviewStorageFolder.dispatchOnClick(Event.OnStorageFolderClick)
        foldersBinding.docviewMyDiskFolder.dispatchOnClick(Event.OnMyDiskFolderClick)
        foldersBinding.docviewCompanyDiskFolder.dispatchOnClick(Event.OnCompanyDiskFolderClick)
        foldersBinding.docviewBufferFolder.dispatchOnClick(Event.OnBufferFolderClick)
    }

    private fun View.dispatchOnClick(event: Event) {
        setOnClickListener { dispatch(event) }
    }

    /**
     * The visibility flags are applied before the layout is attached, so the folders screen
     * appears already filtered, with hidden rows and containers removed.
     */
    private fun showFolders(section: Section.Folders) {
        with(foldersBinding) {
            docviewRecentAttachmentListViewContainer.isVisible = section.isRecentVisible
            docviewFavoritesAttachmentListViewContainer.isVisible = section.isFavoritesVisible
            docviewMyDiskFolder.isVisible = section.isMyDiskVisible
            docviewCompanyDiskFolder.isVisible = section.isCompanyDiskVisible
            docviewBufferFolder.isVisible = section.isBufferVisible
            docviewGalleryFolder.isVisible = section.isGalleryVisible
        }
        show(foldersBinding.root)
    }

    private fun showBuffer() {
        show(bufferAttachmentListView)
    }

    private fun showCompanyDisk() {
        show(companyDiskAttachmentListView)
    }

    private fun showMyDisk() {
        show(myDiskAttachmentListView)
    }

    /**
     * Показывает выбранный раздел, удаляя предыдущий.
     */
    private fun show(view: View) {
        // The target is detached first, so showing a view that is already in the container moves
        // it rather than failing on a second parent. Example: if the container holds the folders
        // layout, show(myDisk) adds the my-disk list and then removes the folders layout. The
        // in-layout removal skips its own layout request because addView already requests one.
        hostBinding.docviewContentContainer.apply {
            removeViewInLayout(view)
            val lastView = children.lastOrNull()
            // On the first render the container is empty, so there is nothing to replace.
            if (lastView == null) {
                addView(view)
            } else {
                // The new view is added before the old one is removed, so the container is never
                // empty between the two calls.
                addView(view)
                removeViewInLayout(lastView)
            }
        }
    }
}

/*
 * Runs the Files tab logic. On bootstrap it puts both Disk lists and the buffer into
 * file-selection mode and starts collecting gallery picks. Intents then switch sections, open the
 * gallery or device storage, handle back and pick device files. Every pick path goes through pick,
 * which checks the limit and then hands the items to tabFeature. Disk and buffer picks are also
 * dispatched to state as the selected files. The configuration of the five attachment lists is not
 * applied here but published as a label for the controller to pass to the view.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store

import android.net.Uri
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListSelectFilesModeConfig
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper.AttachmentHorizontalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.disk.diskmain.files_picker.feature.PickerFilesTabFeature
import ru.gardetra.sbis.disk.diskmain.files_picker.utils.mapToPickedItems
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Action
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Intent
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Label
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.Message
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.ScreenState
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.PickerFilesTabStore.State

/**
 * Логика вкладки "Файлы": разделы (недавние, избранное, мои файлы, файлы компании, буфер, галерея,
 * файлы устройства), выбор файлов в них и передача выбранного окну выбора через [tabFeature]. Разделы
 * диска работают в режиме выбора файлов; недавние и избранные файлы выбираются нажатием на карточку.
 * Больше [PickerFilesTabStore.State.config] `tab.maxFilesCount` файлов не выбирается: показывается
 * сообщение о пределе.
 */
internal class PickerFilesTabExecutor(
    private val tabFeature: PickerFilesTabFeature,
    private val galleryComponent: GalleryComponent,
    private val recentComponent: DefAttachmentListComponent,
    private val favoritesComponent: DefAttachmentListComponent,
    private val myDiskComponent: DefAttachmentListComponent,
    private val companyDiskComponent: DefAttachmentListComponent,
    private val bufferComponent: AttachmentListComponent<AttachmentModel, BufferListParams>,
    private val horizontalFileVMMapper: AttachmentHorizontalFileVMMapper,
    private val tableFileVMMapper: AttachmentVerticalFileVMMapper,
    private val tableFolderVMMapper: AttachmentVerticalFolderVMMapper
) : CoroutineExecutor<Intent, Action, State, Message, Label>() {

    /** Фабрика исполнителя. */
    interface Factory {

        /** Новый исполнитель. */
        fun create(): PickerFilesTabExecutor
    }

    /**
     * A value of zero or less means no limit. overLimit never fires then, and the gallery gets
     * Int.MAX_VALUE.
     */
    private val limit: Int get() = state().config.tab.maxFilesCount

    /**
     * Modes are activated once, before any list config is published. The gallery flow is collected
     * in the executor scope until the executor is disposed. Empty emissions are skipped, and each
     * string is parsed as a Uri.
     */
    override fun executeAction(action: Action) {
        listOf(myDiskComponent, companyDiskComponent).forEach { it.activateMode(selectMode(isFromBuffer = false)) }
        bufferComponent.activateMode(selectMode(isFromBuffer = true))
        scope.launch {
            galleryComponent.selectedFiles.filter { it.isNotEmpty() }.collect { uris -> pick(uris.map(Uri::parse)) }
        }
    }

    override fun executeIntent(intent: Intent) {
        when (intent) {
            // The controller sends this each time a view is bound. Recent and favorites get
            // horizontal card lists, and the three section lists get vertical tables.
            Intent.OnRequireConfigureAttachmentLists -> publish(
                Label.ConfigureAttachmentLists(
                    recentConfig = cardsConfig(recentComponent),
                    favoritesConfig = cardsConfig(favoritesComponent),
                    myDiskConfig = tableConfig(myDiskComponent),
                    companyConfig = tableConfig(companyDiskComponent),
                    bufferConfig = tableConfig(bufferComponent)
                )
            )
            Intent.OnBackClicked -> onBack()
            is Intent.OnStorageFilesSelected -> pick(intent.uris)
            // Example: maxFilesCount 5 opens the gallery with a limit of 5, and 0 opens it with
            // Int.MAX_VALUE.
            Intent.OnGalleryFolderClicked -> publish(Label.ShowGalleryScreen(GalleryConfig(limit.takeIf { it > 0 } ?: Int.MAX_VALUE)))
            // Multiple selection in device storage is allowed unless the tab is single-selection.
            Intent.OnStorageFolderClicked -> publish(Label.ShowStorageScreen(!state().config.tab.isSingleSelection))
            Intent.OnMyDiskFolderClicked -> dispatch(Message.OnScreenStateChanged(ScreenState.MY_DISK))
            Intent.OnCompanyDiskFolderClicked -> dispatch(Message.OnScreenStateChanged(ScreenState.COMPANY_DISK))
            Intent.OnBufferFolderClicked -> dispatch(Message.OnScreenStateChanged(ScreenState.BUFFER))
        }
    }

    /** Назад: из папки раздела - в его корень, из раздела - к списку разделов, из списка - из вкладки. */
    private fun onBack() {
        // For the folders list the when returns from onBack, so only a section component reaches
        // the next step.
        val component = when (state().screenState) {
            ScreenState.FOLDERS -> return publish(Label.NavigateBack)
            ScreenState.MY_DISK -> myDiskComponent
            ScreenState.COMPANY_DISK -> companyDiskComponent
            ScreenState.BUFFER -> bufferComponent
        }
        // A non-null folder in params means a subfolder is open, so clicking the current folder
        // lets the component step up. At the section root the tab returns to the folders list.
        if (component.params?.folder != null) component.onCurrentFolderClicked()
        else dispatch(Message.OnScreenStateChanged(ScreenState.FOLDERS))
    }

    /**
     * The limit is read when the mode is built in executeAction, so later state changes do not
     * reach it. isFromBuffer is stored in every AttachmentFile made from the selection. Cancelling
     * the selection returns to the folders list.
     */
    private fun selectMode(isFromBuffer: Boolean) = AttachmentListSelectFilesModeConfig(
        limit,
        true,
        AttachmentListSelectFilesModeConfig.Handler.Default(
            onFilesSelected = { files -> pick(files.map { AttachmentFile(it, isFromBuffer) }) },
            onCancel = { dispatch(Message.OnScreenStateChanged(ScreenState.FOLDERS)) }
        )
    )

    /**
     * JvmName keeps the two pick overloads apart on the JVM, where both take a List and would
     * clash after erasure.
     */
    @JvmName("pickFiles")
    private fun pick(files: List<AttachmentFile>) {
        // When over the limit, nothing is dispatched or delivered, so the whole selection is
        // rejected rather than trimmed.
        if (overLimit(files.size)) return
        dispatch(Message.OnSelectedFilesChanged(files))
        tabFeature.onPicked(files.mapToPickedItems())
    }

    @JvmName("pickUris")
    private fun pick(uris: List<Uri>) {
        // Device and gallery uris are not recorded in state; they go straight to tabFeature.
        if (!overLimit(uris.size)) tabFeature.onPicked(uris.mapToPickedItems())
    }

    /**
     * This is true only for a positive limit smaller than count, and then the limit message is
     * published as a side effect. Example: limit 3 with 4 files gives true, while limit 3 with 3
     * files, or limit 0 with any count, gives false.
     */
    private fun overLimit(count: Int): Boolean =
        (limit in 1 until count).also { if (it) publish(Label.ShowSelectionLimitMessage(limit)) }

    /**
     * Tapping a card picks just that file, as a non-buffer AttachmentFile, through the same limit
     * check.
     */
    private fun cardsConfig(component: DefAttachmentListComponent) = AttachmentListCollectionView.Config(
        viewModel = component.collectionVM,
        pattern = AttachmentListCollectionViewPattern.Horizontal(
            mapper = { model -> horizontalFileVMMapper.map(model) { pick(listOf(AttachmentFile(model, false))) } }
        ),
        currentFolderViewModel = component,
        isShowCurrentFolderView = true,
        resetStateEvent = component
    )

    /**
     * The component itself serves as the item handler, control buttons handler, check counter and
     * pull-to-refresh handler, so all of them act on the same list.
     */
    private fun tableConfig(component: AttachmentListComponent<AttachmentModel, *>) = AttachmentListCollectionView.Config(
        viewModel = component.collectionVM,
        pattern = AttachmentListCollectionViewPattern.Vertical(
            mapper = AttachmentVerticalItemVMMapper(tableFileVMMapper, tableFolderVMMapper, component),
            controlButtonsHandler = component,
            checkCounterStateProvider = component,
            pullToRefreshHandler = component
        ),
        currentFolderViewModel = component,
        isShowCurrentFolderView = true,
        resetStateEvent = component
    )
}

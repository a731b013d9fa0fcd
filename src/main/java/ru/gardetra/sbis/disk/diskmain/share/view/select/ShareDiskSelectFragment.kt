/*
 * Shows a folder list for sharing where a single target folder can be picked and confirmed. The
 * config arrives as a parcelable argument set by newInstance. When the view is created, the
 * fragment builds an attachment list component, binds it to the list view and wires up the Add
 * button. Back taps on the root, started attachments and Add clicks are passed to the host store
 * as intents. The component's mode drives the Add button's visibility, and Add clicks reach the
 * mode through the shared onConfirmButtonEvent flow.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.attachment_list.data.AttachmentCategory
import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListAddFilesModeConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AppliedRootFolder
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.disk.databinding.DocviewFragmentShareDiskV2SelectBinding
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.share.view.host.store.ShareDiskHostStore
import ru.gardetra.sbis.disk.diskmain.ui.DiskListStubFactory
import ru.gardetra.sbis.disk.docview.documentlistviewer.ui.mode.AddDocumentsByUriMode
import ru.gardetra.sbis.mvi_extension.findStore

/** Фрагмент выбора файлов и папок при шаринге. */
internal class ShareDiskSelectFragment : BaseFragment() {

    /** @SelfDocumented */
    companion object {
        /**
         * Argument key shared by newInstance when writing the config and by the lazy config
         * property when reading it back.
         */
        private const val CONFIG_ARG_KEY = "ShareDiskSelectFragment.CONFIG_ARG_KEY"

        /**
         * Instances must be made here: the config property force-unwraps the argument, so a
         * fragment created without it throws on first access.
         */
        fun newInstance(config: ShareDiskSelectConfig) = ShareDiskSelectFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CONFIG_ARG_KEY, config)
            }
        }
    }

    /**
     * Evaluated on first use, which is inside onViewCreated via createAttachmentListComponent; a
     * missing arguments bundle or entry ends in a NullPointerException from the force-unwrap.
     */
    private val config: ShareDiskSelectConfig by lazy {
        arguments?.getParcelableUniversally(CONFIG_ARG_KEY, ShareDiskSelectConfig::class.java)!!
    }

    /**
     * Set only between onCreateView and onDestroyView; the mode callback reaches the button
     * through safe calls, so visibility changes that arrive while no view exists are dropped.
     */
    private var binding: DocviewFragmentShareDiskV2SelectBinding? = null
    /**
     * Receives every navigation and selection intent that this screen produces.
     */
    private val hostStore: ShareDiskHostStore by findStore()

    /** Флоу с событиями нажатия на кнопку "Добавить". */
    internal val onConfirmButtonEvent = MutableSharedFlow<Unit>()

    // region Установка колбеков и настройка кнопок

    private fun configure(
            attachmentList: AttachmentListCollectionView,
            component: DefAttachmentListComponent
    ) {
        // The component acts as the handler for taps, control buttons, the check counter and
        // refresh; the current folder is shown, a tap on it goes up.
        attachmentList.configure(
                AttachmentListCollectionView.Config(
                        viewModel = component.collectionVM,
                        pattern = AttachmentListCollectionViewPattern.Vertical(
                                mapper = AttachmentVerticalItemVMMapper(
                                        fileVMMapper = AttachmentVerticalFileVMMapper(DiskPlugin.diComponent.getThemedContext(),
                                                AttachmentPreviewSourcesFactory(
                                                        DiskPlugin.diComponent.application)),
                                        folderVMMapper = AttachmentVerticalFolderVMMapper(DiskPlugin.diComponent.getThemedContext()),
                                        clickHandler = component
                                ),
                                controlButtonsHandler = component,
                                checkCounterStateProvider = component,
                                pullToRefreshHandler = component
                        ),
                        currentFolderViewModel = component,
                        isShowCurrentFolderView = true,
                        resetStateEvent = component
                )
        )
    }

    //endregion

    // region Создание и переключение режимов адаптера

    private fun createAttachmentListComponent(): DefAttachmentListComponent {
        // The component is owned by this fragment, and its empty-list stub factory is given an
        // add-by-uri mode built from the files being shared.
        val component = DiskPlugin.diComponent.attachmentListComponentFactory.createDefAttachmentListComponent(
            storeOwner = this,
            setting = DefAttachmentListComponentSetting(
                stubFactory = DiskListStubFactory(
                    AddDocumentsByUriMode(true, true, config.files)
                )
            ),
            config = DefAttachmentListComponentConfig(
                allowedActionResolver = AllowedActionResolver.AlwaysFalse(),
            )
        )

        // With back navigation enabled, the root folder is shown under the entity's name and
        // tapping it sends OnBackClick to the host store rather than moving up inside the list;
        // otherwise no applied root folder is set.
        val folder = if (config.isNavigateBackEnabled) {
            AppliedRootFolder(config.defAttachmentListEntity.name) {
                hostStore.accept(ShareDiskHostStore.Intent.OnBackClick)
            }
        } else {
            null
        }

        // Params are filled only when the component has none yet, so params it already holds are
        // left untouched; the FOLDER category limits the listing to folders.
        if (component.params == null) {
            component.params = DefAttachmentListParams(
                    entity = config.defAttachmentListEntity,
                    baseFilterParams = BaseFilterParams(
                            attachmentCategory = AttachmentCategory.FOLDER
                    ),
                    appliedRootFolder = folder
            )
        }

        // The mode is activated on every view creation with single selection: started attachments
        // go to the host store, the Add button is shown or hidden by the mode, and the fragment's
        // flow is handed over as the confirm-click source.
        component.activateMode(
                AttachmentListAddFilesModeConfig(
                        toShareDocs = config.files,
                        isSingleSelectMode = true,
                        handler = AttachmentListAddFilesModeConfig.Handler.Applied(
                                callback = {
                                    hostStore.accept(ShareDiskHostStore.Intent.OnStartAttached(it))
                                },
                                onChangeSelectedState = {},
                                onConfirmButtonVisibilityChanged = {
                                    binding?.docviewAddButton?.isVisible = it
                                },
                                onConfirmButtonClicked = onConfirmButtonEvent
                        )
                )
        )

        // Returned already configured, because configure reads its view models and handlers
        // straight away.
        return component
    }

    //endregion

    // region Методы жизненного цикла

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DocviewFragmentShareDiskV2SelectBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root


    /**
     * The superclass call runs first, and the binding is cleared after it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view references so nothing holds the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The component must exist before configure, which takes it as every handler; binding is
        // non-null here because onCreateView set it.
        val component = createAttachmentListComponent()
        binding?.docviewAttachmentList?.let { configure(it, component) }

        binding?.docviewAddButton?.setOnClickListener {
            // Params are read at click time, so they reflect the folder the user is currently in.
            val params = component.params
            // Without params, an IllegalStateException is passed to safeThrow, and the click
            // neither emits nor sends an intent.
            if (params == null) {
                (IllegalStateException("Current params is null.")).safeThrow()
                return@setOnClickListener
            }
            // emit suspends, so it runs in the lifecycle scope; a MutableSharedFlow with no replay
            // or buffer waits for active collectors and drops the event when there are none.
            lifecycleScope.launch {
                onConfirmButtonEvent.emit(Unit)
            }
            // At the root, params.folder is null and the entity name is used instead; for an
            // entity named "Docs", confirming at the root sends "Docs".
            val selectedFolderTitle = params.folder?.title ?: config.defAttachmentListEntity.name
            hostStore.accept(ShareDiskHostStore.Intent.OnAddFolderClick(selectedFolderTitle))
        }
    }

    // endregion
}

/*
 * Shows a list component for the entity held in this fragment's arguments, under a header with a
 * back button that closes the hosting activity. The arguments carry the parcelable config and a
 * separate name string. The list component is built lazily from the config and gets its initial
 * params in onCreate, and the view is wired in onViewCreated. When the entity is a LocalFolder,
 * two subscriptions to the shared attachment event stream rename the header or close the activity,
 * and they are disposed in onDestroy. The header menu opens a details sheet for that folder.
 */
package ru.gardetra.sbis.attachments.attachment_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefAttachmentDeleteService
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefListStubFactory
import ru.gardetra.sbis.attachments.base.data.event.AttachmentDeletedEvent
import ru.gardetra.sbis.attachments.base.data.event.AttachmentEventManager
import ru.gardetra.sbis.attachments.base.data.event.AttachmentRenamedEvent
import ru.gardetra.sbis.attachments.databinding.AttachmentsListViewerFragmentBinding
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity.LocalFolder
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsArgs
import ru.gardetra.sbis.attachments.details.presentation.AttachmentDetailsFragment
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.id.equalsByLocalIds
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentHeaderVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.util.hasFragmentOrPendingTransaction
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet

/**
 * Фрагмент просмотра содержимого локальной папки/вкладки.
 */
internal open class AttachmentListViewerFragment : BaseFragment() {

    companion object {
        /**
         * Tag that marks the details sheet in the child fragment manager, so showFolderDetails can
         * tell whether one is already shown or pending.
         */
        private const val ATTACHMENT_DETAILS_FRAGMENT_TAG = "attachment_details_fragment_tag"

        private const val LIST_COMPONENT_CONFIG_ARG_KEY = "list_component_config_arg_key"
        /**
         * Key for the displayed name, kept apart from the config so a rename can overwrite it
         * without touching the parcelled config.
         */
        private const val ENTITY_NAME_KEY = "entity_name_key"

        fun createArgs(config: DefAttachmentListComponentConfig) =
            Bundle().apply {
                putParcelable(LIST_COMPONENT_CONFIG_ARG_KEY, config)
                // The initial name is copied from the config's entity, so entityName starts with
                // the entity's name.
                putString(ENTITY_NAME_KEY, config.initialParams.entity.name)
            }

        /**
         * Goes through createArgs, so both keys are always present in the arguments of a fragment
         * made here.
         */
        fun newInstance(config: DefAttachmentListComponentConfig): Fragment =
            AttachmentListViewerFragment()
                .apply { arguments = createArgs(config) }
    }

    val args by lazy { requireArguments() }

    /**
     * The non-null assertion throws if the config key is absent; createArgs always writes it.
     */
    val listComponentConfig by lazy {
        args.getParcelableUniversally(
            LIST_COMPONENT_CONFIG_ARG_KEY,
            DefAttachmentListComponentConfig::class.java
        )!!
    }

    /**
     * First touched in onCreate; the factory receives this fragment together with a default
     * stub-factory setting and the parsed config.
     */
    val attachmentListComponent: DefAttachmentListComponent by lazy {
        AttachmentsPlugin.attachmentListComponentFactory.createDefAttachmentListComponent(
            this,
            DefAttachmentListComponentSetting(DefListStubFactory()),
            listComponentConfig
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated reads it
     * through a null-safe let.
     */
    private var binding: AttachmentsListViewerFragmentBinding? = null
    /**
     * Holds the folder event subscriptions until onDestroy, beyond the lifetime of the view.
     */
    private val fullLifecycleDisposable = CompositeDisposable()

    /**
     * Builds an AttachmentId from the folder's local fields; the folder's id becomes localUuid,
     * which the delete filter compares against.
     */
    private fun LocalFolder.attachmentId() =
        AttachmentId(
            localId = localId,
            localRedactionId = localRedactionId,
            localUuid = id
        )

    private fun finish() {
        requireActivity().finish()
    }

    /**
     * Reads and writes the arguments bundle directly, falling back to an empty string when the key
     * is missing.
     */
    private var entityName: String
        get() = args.getString(ENTITY_NAME_KEY, "")
        set(value) {
            args.putString(ENTITY_NAME_KEY, value)
        }

    private fun showFolderDetails(blObjectName: String, folderId: AttachmentId) {
        // Skips the call when a sheet with the tag exists or is still in a pending transaction, so
        // a quick double tap opens only one sheet.
        if (!childFragmentManager.hasFragmentOrPendingTransaction(ATTACHMENT_DETAILS_FRAGMENT_TAG)) {
            ContainerBottomSheet()
                .setContentCreator(
                    AttachmentDetailsFragment.Creator(
                        AttachmentDetailsArgs(
                            id = folderId,
                            blObjectName = blObjectName,
                            allowedActionResolver = listComponentConfig.allowedActionResolver,
                            actions = emptyList(),
                            singleActionAllowedCallback = null,
                            attachmentDeleteService = DefAttachmentDeleteService()
                        )
                    )
                )
                .show(childFragmentManager, ATTACHMENT_DETAILS_FRAGMENT_TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the component always starts from the
        // config's initial params.
        attachmentListComponent.setParams(listComponentConfig.initialParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AttachmentsListViewerFragmentBinding.inflate(inflater)
        // Returns the root just inflated; the field is set one line earlier, so the assertion
        // cannot fail here.
        return binding!!.root
    }

    override fun onDestroy() {
        // Stops the rename and delete subscriptions; after dispose, further adds to the composite
        // are disposed at once.
        fullLifecycleDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the binding so views are not held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    @Suppress("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // For any entity that is not a LocalFolder this is null, so no subscriptions are made
            // and the menu button stays hidden.
            val folderEntity = listComponentConfig.initialParams.entity as? LocalFolder
            val headerVM = HeaderVM(folder = folderEntity)
            folderEntity?.let { localFolder ->
                val disposable1 =
                    AttachmentEventManager.eventSubject
                        .filter { it is AttachmentRenamedEvent }
                        .cast(AttachmentRenamedEvent::class.java)
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter {
                            // Keeps only renames whose id matches this folder by local ids, using
                            // equalsByLocalIds.
                            localFolder.attachmentId().equalsByLocalIds(it.id)
                        }
                        .subscribe {
                            // Updates the visible title, and entityName as well, so a HeaderVM
                            // built later, such as after view recreation, starts with the new
                            // name.
                            headerVM.headerTitle.value = PlatformSbisString.Value(it.newName)
                            entityName = it.newName
                        }

                // A delete event can list several local ids; the activity closes when this
                // folder's localUuid is among them.
                val disposable2 =
                    AttachmentEventManager.eventSubject
                        .filter { it is AttachmentDeletedEvent }
                        .cast(AttachmentDeletedEvent::class.java)
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { localFolder.attachmentId().localUuid in it.localIds }
                        .subscribe { finish() }

                // Both subscriptions are registered together so onDestroy disposes them as one.
                fullLifecycleDisposable.addAll(disposable1, disposable2)
            }
            // The themed context from the plugin's singleton component is shared by the file and
            // folder mappers below.
            val themedContext = AttachmentsPlugin.commonSingletonComponent.get().themedContext
            // The same list component serves as collection VM source, control-button handler,
            // check-counter provider, current-folder model and reset-state event.
            val config = AttachmentListCollectionView.Config(
                viewModel = attachmentListComponent.collectionVM,
                pattern = AttachmentListCollectionViewPattern.Vertical(
                    mapper = AttachmentVerticalItemVMMapper(
                        fileVMMapper = AttachmentVerticalFileVMMapper(
                            themedContext,
                            AttachmentPreviewSourcesFactory(themedContext)
                        ),
                        folderVMMapper = AttachmentVerticalFolderVMMapper(themedContext)
                    ),
                    controlButtonsHandler = attachmentListComponent,
                    checkCounterStateProvider = attachmentListComponent
                ),
                currentFolderViewModel = attachmentListComponent,
                isShowCurrentFolderView = true,
                resetStateEvent = attachmentListComponent
            )
            // Passes the header VM and collection config to the view in one step, linking the
            // header to the list.
            it.attachmentListComponentView.configure(
                AttachmentListComponentView.Config(
                    headerVM = headerVM,
                    collectionConfig = config
                )
            )
        }
    }

    /**
     * Declared inner so it can read entityName and call finish and showFolderDetails on the
     * fragment.
     */
    inner class HeaderVM(
        val folder: LocalFolder?
    ) : AttachmentListComponentHeaderVM {
        /**
         * Mutable so the rename subscription can push new titles; the start value is entityName at
         * construction time.
         */
        override val headerTitle: MutableStateFlow<PlatformSbisString> =
            MutableStateFlow(PlatformSbisString.Value(entityName))

        override val headerBackButtonVisibility: StateFlow<Boolean> = MutableStateFlow(true)

        /**
         * The menu button shows only when a LocalFolder was passed, since the menu acts on a
         * folder alone.
         */
        override val headerMenuButtonVisibility: StateFlow<Boolean> =
            MutableStateFlow(folder != null)

        override fun onBackClicked() {
            finish()
        }

        /**
         * Does nothing for a non-folder entity, and returns early without a sheet when the folder
         * has no blObjectName.
         */
        override fun onMenuClicked() {
            folder?.let {
                showFolderDetails(
                    blObjectName = it.blObjectName ?: return,
                    folderId = it.attachmentId()
                )
            }
        }
    }
}

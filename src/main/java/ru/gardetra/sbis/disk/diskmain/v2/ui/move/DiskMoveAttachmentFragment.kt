/*
 * Shows the screen for moving attachments. The fragment reads a DiskMoveAttachmentConfig from its
 * arguments, builds a disk list component through the plugin's DI with the header menu off, and
 * hands that component and a vertical mapper to the list view. It then switches the component into
 * move mode. The config must be put in place by newInstance, because it is read lazily and forced
 * non-null on first use in onViewCreated. The binding is only valid between onCreateView and
 * onDestroyView, and either move-mode callback closes the host activity.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMoveModeConfig
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.disk.databinding.DocviewDiskMoveAttachmentFragmentBinding
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentSetting
import ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.pattern.vertical.DiskVerticalVMMapper

/**
 * Фрагмент экрана операции перемещения вложений.
 */
internal class DiskMoveAttachmentFragment : BaseFragment() {

    /**
     * First read in onViewCreated. It throws if the fragment has no arguments or the key is
     * absent, so the fragment must be created through newInstance.
     */
    private val config: DiskMoveAttachmentConfig by lazy {
        requireArguments().getParcelableUniversally(CONFIG_ARG_KEY, DiskMoveAttachmentConfig::class.java)!!
    }

    /** @SelfDocumented */
    companion object {
        private const val CONFIG_ARG_KEY = "DiskMoveAttachmentFragment.CONFIG_ARG_KEY"

        /** @SelfDocumented */
        fun newInstance(config: DiskMoveAttachmentConfig): Fragment {
            return DiskMoveAttachmentFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(CONFIG_ARG_KEY, config)
                }
            }
        }
    }

    /**
     * Holds the view binding only while the view exists. It is cleared in onDestroyView so the
     * fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: DocviewDiskMoveAttachmentFragmentBinding? = null

    /**
     * Closes the whole host activity, not just this fragment. It is passed as both move-mode
     * callbacks.
     */
    private fun finish() {
        requireActivity().finish()
    }

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself.
        return DocviewDiskMoveAttachmentFragmentBinding
            .inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One component plays every role below (view model, mapper handlers, collection handlers).
        // The header menu (sorting) is turned off on this screen.
        val component = DiskPlugin
            .diComponent
            .diskListComponentFactory
            .create(
                storeOwner = this,
                settings = DiskListComponentSetting(
                    isMenuEnabled = false
                ),
                initialParams = config.params,
            )

        // The mapper draws on the same component as the list, so item mapping and list state come
        // from one source.
        val mapper = DiskVerticalVMMapper(
            themedContext = DiskPlugin.diComponent.getThemedContext(),
            previewSourcesFactory = DiskPlugin.diComponent.attachmentPreviewSourcesFactory,
            component = component,
        )

        // The component is passed as the current-folder view model even though the current-folder
        // view is hidden here.
        binding
            .listView
            .configure(
                AttachmentListComponentView.Config(
                    headerVM = component,
                    collectionConfig = AttachmentListCollectionView.Config(
                        viewModel = component.collectionVM,
                        pattern = AttachmentListCollectionViewPattern.Vertical(
                            mapper = mapper,
                            controlButtonsHandler = component,
                            checkCounterStateProvider = component,
                        ),
                        currentFolderViewModel = component,
                        isShowCurrentFolderView = false,
                        resetStateEvent = component,
                    ),
                )
            )

        // Move mode is activated last, after the list view has been configured with the component.
        component.activateMode(
            AttachmentListMoveModeConfig(
                watchAttachmentsLocalIds = config.attachmentsLocalIds,
                unSelectableEntityIds = config.unSelectableEntityIds,
                moveService = config.moveService,
                onFinishRequest = ::finish,
                onIntentHandledRequest = ::finish,
            )
        )
    }
}

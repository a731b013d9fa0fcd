package ru.gardetra.sbis.design.gallery.impl.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.gallery.R
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.gallery.impl.GalleryComponentImpl
import ru.gardetra.sbis.design.gallery.impl.GalleryPlugin
import ru.gardetra.sbis.design.gallery.impl.di.DaggerGalleryDIComponent

/**
 * Экран выбора снимков и видео устройства, созданный компонентом галереи (ключ компонента в
 * аргументах): выбранное получает компонент. Если владелец компонента уже уничтожен (процесс
 * пересоздан), выбор никуда не передаётся.
 */
class GalleryFragment : Fragment(R.layout.design_gallery_fragment_main) {

    private lateinit var controller: GalleryController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val common = GalleryPlugin.commonSingletonComponent
        val config = requireArguments().getParcelable<GalleryConfig>(ARG_CONFIG)!!
        controller = DaggerGalleryDIComponent.factory().create(
            this,
            ::GalleryViewImpl,
            config,
            GalleryComponentImpl.find(componentId) ?: GalleryComponentImpl(),
            context,
            common.resourceProvider,
            context.contentResolver,
            common.fileUriUtil,
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager,
            requireArguments().getBoolean(ARG_ONLY_IMAGES)
        ).injectController()
    }

    private val componentId: String? get() = requireArguments().getString(ARG_COMPONENT)

    /**
     * Галерея, открытая отдельным экраном (в стеке возврата), закрывается; вкладку окна выбора
     * файлов закрывает само окно.
     */
    internal fun closeIfScreen() {
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_CONFIG = "GalleryFragment.CONFIG"
        private const val ARG_COMPONENT = "GalleryFragment.COMPONENT"
        private const val ARG_ONLY_IMAGES = "GalleryFragment.ONLY_IMAGES"

        /** Экран галереи с настройками [config] компонента [componentId]. */
        fun newInstance(config: GalleryConfig, componentId: String, needOnlyImages: Boolean = false) = GalleryFragment().apply {
            arguments = bundleOf(ARG_CONFIG to config, ARG_COMPONENT to componentId, ARG_ONLY_IMAGES to needOnlyImages)
        }
    }
}

package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig

/**
 * Prefixed with the router name to keep this tag distinct from others.
 */
private const val CURRENT_FRAGMENT_TAG = "PickerFilesTabRouter.CURRENT_FRAGMENT_TAG"

/**
 * Навигация вкладки "Файлы": экран галереи [galleryComponent] показывается поверх разделов в
 * контейнере [containerId], файлы устройства выбираются системным окном через [storageResultLauncher].
 */
internal class PickerFilesTabRouter(
    private val galleryComponent: GalleryComponent,
    private val containerId: Int,
    private val storageResultLauncher: ActivityResultLauncher<Intent>
) {

    private var fragment: Fragment? = null

    /** Привязать навигацию к вкладке [fragment]. */
    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    /** Показать галерею с настройками [config]. */
    fun showGallery(config: GalleryConfig) {
        fragment?.childFragmentManager?.beginTransaction()
            ?.replace(containerId, galleryComponent.createGalleryFragment(config), CURRENT_FRAGMENT_TAG)
            ?.commitAllowingStateLoss()
    }

    /** Открыть системный выбор файлов устройства; несколько файлов, если [isMultiply]. */
    fun showStorage(isMultiply: Boolean) {
        storageResultLauncher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiply)
        )
    }

    /** Убрать показанный поверх разделов экран; false - его нет. */
    fun closeCurrent(): Boolean {
        val manager = fragment?.childFragmentManager ?: return false
        val current = manager.findFragmentByTag(CURRENT_FRAGMENT_TAG) ?: return false
        manager.beginTransaction().remove(current).commitAllowingStateLoss()
        return true
    }
}

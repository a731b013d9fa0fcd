package ru.gardetra.sbis.attachments.viewer.previewer

import kotlinx.parcelize.Parcelize
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment
import ru.gardetra.sbis.viewer.decl.viewer.PageViewerArgs

/**
 * Аргументы просмотра вложения-ссылки: файл ярлыка [fileName] скачивается по [fileUrl], из него
 * берётся адрес ссылки.
 *
 * @property title название вложения
 */
@Parcelize
data class UrlViewerArgs(val title: String, val fileUrl: String, val fileName: String) : PageViewerArgs {

    override fun createPage(): Fragment = UrlAttachmentViewerFragment.newInstance(this)
}

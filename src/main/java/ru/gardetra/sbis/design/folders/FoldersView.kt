/*
 * Shows folders as a horizontally scrolling row of text views inside one LinearLayout, and
 * rebuilds the row on each setFolders call. The last folder list is kept so that toggling the icon
 * can redraw it. A click reports CLICK with the folder's id and title to the current handler.
 */
package ru.gardetra.sbis.design.folders

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.folders.data.FolderActionHandler
import ru.gardetra.sbis.design.folders.data.model.Folder
import ru.gardetra.sbis.design.folders.data.model.FolderActionType

/**
 * Панель папок: папки в горизонтальный ряд, нажатие на папку передаётся обработчику действий.
 */
class FoldersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The single child that HorizontalScrollView allows; every folder view is added here.
     */
    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var actionHandler: FolderActionHandler? = null
    private var isShownLeftFolderIcon = true
    private var folders: List<Folder> = emptyList()

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    /** Обработчик действий над папками. */
    fun setActionHandler(handler: FolderActionHandler?) {
        actionHandler = handler
    }

    /** Показывать ли иконку папки слева от названия. */
    fun setShownLeftFolderIcon(isShown: Boolean) {
        isShownLeftFolderIcon = isShown
        // Re-renders the kept list so the icon change shows at once.
        setFolders(folders)
    }

    /** Показать папки [folders]. */
    fun setFolders(folders: List<Folder>) {
        this.folders = folders
        container.removeAllViews()
        // Converts dp to pixels by screen density; for example, 8 dp at density 2.0 gives 16 px.
        val padding = (FOLDER_PADDING_DP * resources.displayMetrics.density).toInt()
        folders.forEach { folder ->
            container.addView(TextView(context).apply {
                text = if (isShownLeftFolderIcon) "${FOLDER_ICON.character} ${folder.title}" else folder.title
                setPadding(padding, padding, padding, padding)
                // The handler is read at click time, so a handler set after setFolders still
                // receives clicks; with no handler set, clicks are ignored.
                setOnClickListener { actionHandler?.handleAction(FolderActionType.CLICK, folder.id, folder.title) }
            })
        }
    }

    private companion object {
        const val FOLDER_PADDING_DP = 8
        val FOLDER_ICON = SbisMobileIcon.Icon.smi_menuDisk
    }
}

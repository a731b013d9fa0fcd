package ru.gardetra.sbis.disk.diskmain.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.disk.decl.mode.DocListViewerMode
import ru.gardetra.sbis.disk.diskmain.ui.viewmodel.DiskTab

/**
 * Параметры, необходимые для отображения дискового модуля
 *
 * @property tabs           Набор вкладок, в которых может находиться пользователь (подробнее - [DiskTab]).
 * @property selectedTab    Вкладка, которую нужно активировать
 * @property mode           Режим работы диска (подробнее - см. [DocListViewerMode]).
 * @property triggerAddingFilesNotificationId   ID уведомления о прикреплении файлов.
 */
@Parcelize
internal data class DiskInitialParams(
    val tabs: List<DiskTab>,
    val selectedTab: DiskTab,
    val mode: DocListViewerMode? = null,
    val triggerAddingFilesNotificationId: Int? = null
) : Parcelable

package ru.gardetra.sbis.attachments.decl.v2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListModeConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentClickHandler
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentControlButtonsHandler
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentPullToRefreshHandler
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentSwipeItemClickHandler
import ru.gardetra.sbis.attachments.ui.v2.handler.UploadFileClickHandler
import ru.gardetra.sbis.attachments.ui.v2.state.AttachmentStateProvider
import ru.gardetra.sbis.attachments.ui.v2.state.CurrentFolderViewModel
import ru.gardetra.sbis.attachments.ui.v2.state.ResetStateEvent
import ru.gardetra.sbis.attachments.ui.v2.state.counter.AttachmentCheckCounterStateProvider
import ru.gardetra.sbis.crud3.CollectionViewModel

/**
 * Интерфейс для работы с общим списком медиафайлов.
 *
 * @param MODEL модель элемента списка (файла).
 * @param PARAMS параметры конфигурации списка.
 */
interface AttachmentListComponent<MODEL, PARAMS : AttachmentListParams> : AttachmentClickHandler,
    UploadFileClickHandler, CurrentFolderViewModel, AttachmentStateProvider, AttachmentControlButtonsHandler,
    AttachmentCheckCounterStateProvider, AttachmentSwipeItemClickHandler, ResetStateEvent,
    AttachmentPullToRefreshHandler {

    /**
     * Активировать режим работы списка вложений
     *
     * @param modeConfig конфигурация режима работы списка вложений
     */
    fun activateMode(modeConfig: AttachmentListModeConfig)

    /**
     * View Model списка
     */
    val collectionVM: CollectionViewModel<*, MODEL>

    /**
     * Состояние параметров текущей конфигурации списка, null - параметры ещё не заданы
     */
    val paramsState: StateFlow<PARAMS?>

    /**
     * Параметры текущей конфигурации списка
     */
    var params: PARAMS?

    /**
     * Обработка нажатия на кнопку "назад".
     *
     * @return признак, было ли обработано нажатие
     */
    fun onBackPressed(): Boolean

    /**
     * Флоу признака того, можно ли прикреплять файлы
     */
    val isCanAttach: Flow<Boolean>

    /**
     * Запуск процесса прикрепления файлов
     */
    fun startAttachProcess()

    /**
     * Обновить список
     */
    fun refresh()
}

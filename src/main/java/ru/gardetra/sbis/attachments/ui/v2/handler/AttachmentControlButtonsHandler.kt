package ru.gardetra.sbis.attachments.ui.v2.handler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.design.toolbar.SbisBottomButtonsView

/**
 * Обработчик кнопок управления под списком вложений (например, "Удалить" в режиме выбора).
 */
interface AttachmentControlButtonsHandler {

    /** Кнопки управления, которые нужно показать. */
    val controlButtons: Flow<List<SbisBottomButtonsView.Button>>

    /** Видимость панели кнопок управления. */
    val isControlButtonsVisible: StateFlow<Boolean>

    /** Изменения доступности отдельных кнопок. */
    val controlButtonEnabledState: Flow<ControlButtonEnabledState>

    /** Нажатие на кнопку управления с идентификатором [id]. */
    fun onControlButtonClick(id: Int)
}

/**
 * Доступность кнопки управления.
 *
 * @property buttonId идентификатор кнопки
 * @property isEnabled доступна ли кнопка
 */
data class ControlButtonEnabledState(val buttonId: Int, val isEnabled: Boolean)

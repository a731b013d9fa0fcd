package ru.gardetra.sbis.design.confirmation_dialog

import ru.gardetra.sbis.design.container.SbisContainerImpl

/**
 * Обработчик нажатий на кнопки окна подтверждения. Его реализует фрагмент (или активность),
 * показавший окно.
 */
interface ConfirmationButtonHandler {

    /**
     * Нажата кнопка [id] окна с тегом [tag]; окно [sbisDialog] закрывает обработчик.
     */
    fun onButtonClick(tag: String?, id: String, sbisDialog: SbisContainerImpl)
}

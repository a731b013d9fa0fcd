package ru.gardetra.sbis.showcase.loyalty_payment.presentation.view

import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonId
import ru.gardetra.sbis.design.design_confirmation.R

/**
 * Объект, формирующий список кнопок диалога с ошибкой.
 */
internal object GiftDurationDialogErrorButtons : () -> List<ButtonModel<ConfirmationButtonId>> {

    /**
     * Операция получения списка кнопок
     */
    override fun invoke(): List<ButtonModel<ConfirmationButtonId>> = listOf(
        ButtonModel(
            ConfirmationButtonId.OK,
            R.string.design_confirmation_dialog_button_ok,
            primaryButtonStyle,
            true
        )
    )
}

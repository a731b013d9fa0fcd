/*
 * Builds the button list for the confirmation dialog shown after a scanned code is validated,
 * depending on whether an existing code may be added again.
 */
package ru.gardetra.sbis.catalog_screens.presentation.codes.view

import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.common.R
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel

/**
 * Аргументы для открыая диалога с подтвеждением при вниске штрихкода
 *
 * @param allowAddExists разрешить добавление существующего кода
 */
internal class ShowAlertOnValidationCodeResultLambda(
    private val allowAddExists: Boolean
) : () -> List<ButtonModel<String>> {

    /**
     * When true, it returns a primary OK button with the action "ADD_EXIST_CODE" and a non-primary
     * cancel button with the default action. When false, it returns a single non-primary button
     * with the default action.
     */
    override fun invoke(): List<ButtonModel<String>> = when (allowAddExists) {
        true -> listOf(
            ButtonModel("ADD_EXIST_CODE", R.string.dialog_button_ok, isPrimary = true),
            getButtonModelWithDefaultAction(R.string.dialog_button_cancel, false)
        )
        false -> listOf(getButtonModelWithDefaultAction(isPrimary = false))
    }
}

/*
 * A stateless singleton that supplies the buttons for an error dialog.
 */
package ru.gardetra.sbis.catalog_screens.presentation.codes.view

import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel

/**
 * Кнопки для диалога с ошибкой
 */
internal object ShowErrorLambda : () -> List<ButtonModel<String>> {

    /**
     * Each call builds a new list with one button that uses the helper's default action and
     * arguments.
     */
    override fun invoke(): List<ButtonModel<String>> =
        listOf(getButtonModelWithDefaultAction())
}

/*
 * Supplies an error dialog's buttons as a one-element list holding the model from
 * getButtonModelWithDefaultAction.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel

internal object ErrorDialogButtons : () -> List<ButtonModel<String>> {
    override fun invoke(): List<ButtonModel<String>> = listOf(getButtonModelWithDefaultAction())
}

/*
 * Builds the same list as ErrorDialogButtons: a new one-element list with the
 * getButtonModelWithDefaultAction button on each call.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel

internal object NomenclatureFragmentShowAlertDialogInfo1 : () -> List<ButtonModel<String>> {
    override fun invoke(): List<ButtonModel<String>> = listOf(getButtonModelWithDefaultAction())
}

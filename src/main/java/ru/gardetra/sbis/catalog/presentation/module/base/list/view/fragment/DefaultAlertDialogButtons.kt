/*
 * Supplies the default buttons for an information dialog: a one-element list built by
 * getButtonModelWithDefaultAction on every invocation.
 */
package ru.gardetra.sbis.catalog.presentation.module.base.list.view.fragment

import ru.gardetra.sbis.catalog_common.getButtonModelWithDefaultAction
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel

/**
 * Кнопки информационного окна по умолчанию.
 */
internal object DefaultAlertDialogButtons : Function0<List<ButtonModel<String>>> {

    override fun invoke() = listOf(getButtonModelWithDefaultAction())
}

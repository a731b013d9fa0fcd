package ru.gardetra.sbis.catalog_common

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_common.view.CatalogConfirmationDialogFragment
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationButtonId
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle

/**
 * Кнопка окна подтверждения с действием по умолчанию ([ConfirmationButtonId.OK]): закрыть окно.
 *
 * @param text текст кнопки
 * @param isPrimary основная ли кнопка
 */
fun getButtonModelWithDefaultAction(
    @StringRes text: Int = android.R.string.ok,
    isPrimary: Boolean = true
): ButtonModel<String> = ButtonModel(ConfirmationButtonId.OK.name, text, isPrimary = isPrimary)

/**
 * Показать окно подтверждения с тегом [dialogTag]. Нажатая кнопка закрывает окно, а её идентификатор
 * приходит фрагменту в [ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler.onContentAction].
 *
 * @param title заголовок
 * @param cause пояснение
 * @param style стиль окна
 * @param actionModelCreator кнопки окна
 */
fun Fragment.showConfirmationDialog(
    dialogTag: String,
    title: String? = null,
    cause: String? = null,
    style: ConfirmationDialogStyle = ConfirmationDialogStyle.PRIMARY,
    actionModelCreator: () -> List<ButtonModel<String>>
) {
    CatalogConfirmationDialogFragment.newInstance(title, cause, style, actionModelCreator())
        .show(childFragmentManager, dialogTag)
}

/**
 * Показать окно подтверждения во фрагменте [containerHandler]; см. [Fragment.showConfirmationDialog].
 *
 * @param subtitle пояснение
 * @param confirmationDialogStyle стиль окна
 */
@JvmName("showContainerConfirmationDialog")
fun showConfirmationDialog(
    containerHandler: Fragment,
    dialogTag: String,
    title: String?,
    subtitle: String?,
    confirmationDialogStyle: ConfirmationDialogStyle = ConfirmationDialogStyle.PRIMARY,
    actionModelCreator: () -> List<ButtonModel<String>>
) {
    containerHandler.showConfirmationDialog(dialogTag, title, subtitle, confirmationDialogStyle, actionModelCreator)
}

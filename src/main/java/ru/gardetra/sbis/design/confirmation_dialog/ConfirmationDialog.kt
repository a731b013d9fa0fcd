/*
 * Builds a confirmation window inside a SbisContainerImpl. show creates the container, and its
 * content factory lays out a padded vertical column: an optional title, an optional description,
 * and the SbisButtons in a row or a column. Each button click goes to a ConfirmationButtonHandler
 * found on the container's parent fragment or activity, together with the dialog tag and the
 * button id as text. The secondary constructor takes the title and comment from a content provider
 * and sets the button orientation and cancelability.
 */
package ru.gardetra.sbis.design.confirmation_dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.gardetra.sbis.design.buttons.base.models.style.primaryButtonStyle
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.utils.ThemeUtil

/**
 * Окно подтверждения: заголовок, описание и кнопки [button]. О нажатии кнопки окно сообщает
 * [ConfirmationButtonHandler] - родительскому фрагменту или активности; без обработчика окно
 * закрывается само.
 *
 * @param tag тег окна, передаётся в обработчик.
 */
class ConfirmationDialog(
    private val title: String? = null,
    private val description: String? = null,
    private val button: () -> List<ButtonModel<*>>,
    private val style: ConfirmationDialogStyle = ConfirmationDialogStyle.PRIMARY,
    private val tag: String? = null
) {

    /**
     * Defaults for the primary constructor: buttons in a row, and a window that closes on back and
     * on a touch outside it.
     */
    private var buttonOrientation = ConfirmationButtonOrientation.HORIZONTAL
    private var cancelable = true

    /**
     * Окно с содержимым [content], кнопками [button] в расположении [buttonOrientation]; [cancelable] -
     * закрывается ли окно кнопкой "назад" и касанием вне его. Окно без поля ввода ([withInput] false,
     * подсказки [inputHint] нет).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        content: BaseContentProvider,
        button: () -> List<ButtonModel<*>>,
        style: ConfirmationDialogStyle,
        tag: String?,
        buttonOrientation: ConfirmationButtonOrientation,
        withInput: Boolean,
        inputHint: String?,
        cancelable: Boolean
    ) : this(content.title, content.comment, button, style, tag) {
        this.buttonOrientation = buttonOrientation
        this.cancelable = cancelable
    }

    /** Показывает окно в [fragmentManager]. */
    fun show(fragmentManager: FragmentManager) {
        SbisContainerImpl().apply {
            isCancelable = cancelable
            // The view is built only when the container creates its view; a container recreated
            // without this factory dismisses itself.
            contentFactory = { container, inflater, _ -> createContent(inflater.context, container) }
        }.show(fragmentManager, tag)
    }

    private fun createContent(context: Context, container: SbisContainerImpl): View {
        val offset = Offset.M.getDimenPx(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(offset)
            // A null title or description adds no view.
            title?.let {
                addView(TextView(context).apply {
                    text = it
                    textSize = TITLE_TEXT_SIZE_SP
                    gravity = Gravity.CENTER
                    setTextColor(ThemeUtil.getThemeColorInt(context, style.titleColorAttr))
                })
            }
            description?.let {
                addView(TextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                })
            }
            val buttons = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                // A LinearLayout is horizontal by default, so only VERTICAL needs to be set.
                if (buttonOrientation == ConfirmationButtonOrientation.VERTICAL) orientation = LinearLayout.VERTICAL
            }
            // The button list function is called each time the content is built.
            button().forEach { model ->
                buttons.addView(SbisButton(context).apply {
                    // An explicit style wins; otherwise isPrimary gives primaryButtonStyle, and
                    // with neither of them setStyle is not called.
                    setText(model.text)
                    (model.style ?: primaryButtonStyle.takeIf { model.isPrimary })?.let(::setStyle)
                    setOnClickListener { onButtonClick(container, model) }
                })
            }
            addView(buttons)
        }
    }

    /**
     * The parent fragment is checked before the activity. A handler that is found must close the
     * window itself; for example, id ConfirmationButtonId.OK arrives as "OK".
     */
    private fun onButtonClick(container: SbisContainerImpl, model: ButtonModel<*>) {
        val handler = container.parentFragment as? ConfirmationButtonHandler
            ?: container.activity as? ConfirmationButtonHandler
        if (handler != null) {
            handler.onButtonClick(tag, model.id.toString(), container)
        } else {
            container.dismiss()
        }
    }

    private companion object {
        const val TITLE_TEXT_SIZE_SP = 18f
    }
}

/*
 * Binding adapters for catalog views. One turns an EmptyData state into a stub view's visibility
 * and message, and the other shows a formatted number with a styled fractional part.
 */
package ru.gardetra.sbis.catalog_common

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubView

/**
 * Заглушка по состоянию [emptyData]: скрыта, "нет данных" ([emptyMessage]) или ошибка с её текстом;
 * [errorMessage] - текст ошибки без своего сообщения.
 */
@BindingAdapter("stub_view_data", "stub_view_error_message", "stub_view_empty_message", requireAll = false)
fun StubView.stubView(emptyData: ViewModelArch.EmptyData?, @StringRes errorMessage: Int?, @StringRes emptyMessage: Int?) {
    // Example: Empty with emptyMessage 0 or null uses the module's default empty text. An Error
    // carrying its own message shows that message and ignores errorMessage.
    val message = when (emptyData) {
        null, ViewModelArch.EmptyData.Hidden -> null
        ViewModelArch.EmptyData.Empty -> context.getString(emptyMessage?.takeIf { it != 0 } ?: R.string.catalog_common_stub_empty)
        is ViewModelArch.EmptyData.Error ->
            emptyData.message ?: context.getString(errorMessage?.takeIf { it != 0 } ?: R.string.catalog_common_stub_error)
    }
    // Hidden or null state hides the stub.
    visibility = if (message == null) View.GONE else View.VISIBLE
    // Content is set only when there is a message, so a hidden stub keeps its previous content.
    message?.let { setContent(ResourceImageStubContent.createContent(it, "")) }
}

/** Число [value] с дробной частью, уменьшенной до [sizeDecimal] (0 - без уменьшения). */
@BindingAdapter("catalog_nom_set_number_format_decimal", "catalog_nom_set_number_format_decimal_size")
fun SbisTextView.catalogNomSetNumberFormatDecimal(value: Double, sizeDecimal: Float) {
    // Digits are formatted without trailing zeros. The text from the last comma or dot takes the
    // view's current text colour, and when sizeDecimal is above zero it takes that size in pixels.
    text = TextFormatUtils.formatDigits(value, removeTrailingZeros = true).formatNumberDecimal(currentTextColor, sizeDecimal)
}

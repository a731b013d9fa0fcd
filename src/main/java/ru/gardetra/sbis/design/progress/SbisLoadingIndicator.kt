package ru.gardetra.sbis.design.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Индикатор загрузки дизайна.
 */
class SbisLoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)

package ru.gardetra.sbis.plugin_struct.utils

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes

/** Контекст приложения с применённой темой, для создания view вне активности. */
class SbisThemedContext(base: Context, @StyleRes themeResId: Int) : ContextThemeWrapper(base, themeResId)

package ru.gardetra.sbis.design.header.data

import androidx.annotation.StringRes

/** Заголовок шапки. */
sealed class HeaderTitleSettings {

    /** Заголовок из строкового ресурса [titleRes]. */
    data class TextResTitle(@StringRes val titleRes: Int) : HeaderTitleSettings()
}

/** Кнопка «применить» шапки. */
sealed class HeaderAcceptSettings {

    /** Кнопка-значок «применить». */
    object IconAccept : HeaderAcceptSettings()
}

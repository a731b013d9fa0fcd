package ru.gardetra.sbis.list.view.section

/** Настройки секции списка, см. [SectionOptions]. */
data class Options(
    override val hasTopMargin: Boolean = true,
    override val dividerStartPadding: Int = 0,
    override val hasDividers: Boolean = true,
    override val forceBackgroundColor: ForceBackgroundColor? = null,
    override val hasBottomMargin: Boolean = false,
    override val hasSectionDividers: Boolean = false
) : SectionOptions

package ru.gardetra.sbis.list.view.section

/**
 * Настройки секции списка: подряд идущие элементы с равными настройками составляют секцию.
 */
interface SectionOptions {

    /** Отступ перед секцией. */
    val hasTopMargin: Boolean

    /** Отступ (px) разделителей элементов от начала. */
    val dividerStartPadding: Int

    /** Разделители между элементами секции. */
    val hasDividers: Boolean

    /** Фон секции; null — фон, заданный списку. */
    val forceBackgroundColor: ForceBackgroundColor?

    /** Отступ после секции. */
    val hasBottomMargin: Boolean

    /** Разделители над первым и под последним элементом секции. */
    val hasSectionDividers: Boolean
}

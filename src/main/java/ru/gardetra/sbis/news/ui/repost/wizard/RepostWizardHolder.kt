package ru.gardetra.sbis.news.ui.repost.wizard

/**
 * Экран, который ведёт процесс репоста новости.
 */
interface RepostWizardHolder {

    /** Начать репост с параметрами [params]. */
    fun initRepostCreationProcess(params: RepostWizardParams)

    /** Завершить репост после последнего шага. */
    fun finishRepostCreationProcess()

    /** Снова выбрать получателей репоста. */
    fun showReSelectionRecipientsFragment()
}

/*
 * Runs a repost through up to three dialogs and keeps the current step, the news identifier and
 * the chosen recipients. startRepostCreationProcess resets that state and opens the destination
 * choice. Choosing the profile publishes at once; choosing recipients opens recipient input, and a
 * non-empty result leads to a confirmation dialog. The host passes the confirmation answer to
 * handleDialogRequestCode and back presses to handleBackPress. The state survives recreation
 * through the save and restore methods.
 */
package ru.gardetra.sbis.news.ui.repost.wizard

import android.os.Bundle
import java.util.UUID
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel
import ru.gardetra.sbis.socnet.generated.NewsController
import ru.gardetra.sbis.socnet.generated.PublicationDestination

/**
 * Мастер репоста новости: куда опубликовать, затем (для получателей) кому, подтверждение и
 * публикация в ядре. "Назад" возвращает на предыдущий шаг, с первого - отменяет репост.
 *
 * @param transferModel данные, с которыми открыта карточка
 * @param isTablet карточка открыта на планшете
 */
class NewsRepostWizard(
    @Suppress("UNUSED_PARAMETER") transferModel: NewsCardTransferModel?,
    @Suppress("UNUSED_PARAMETER") isTablet: Boolean,
    private val router: RepostWizardRouter
) {

    private enum class Stage { DESTINATION, RECIPIENTS, CONFIRMATION }

    /**
     * Null means no repost is in progress, and isOnRepostCreation reads only this.
     */
    private var stage: Stage? = null
    private var newsUuid: UUID? = null
    private var recipients: List<String> = emptyList()

    /** Идёт ли создание репоста. */
    val isOnRepostCreation: Boolean get() = stage != null

    fun startRepostCreationProcess(params: RepostWizardParams) {
        newsUuid = params.newsUuid
        recipients = emptyList()
        stage = Stage.DESTINATION
        router.showDestinationSelection()
    }

    /** Выбрано, куда опубликовать: в свою ленту - сразу, получателям - после их выбора. */
    fun onPassRecipientTypeSelectionStage(destination: PublicationDestination) {
        if (destination == PublicationDestination.PROFILE) {
            publish(PublicationDestination.PROFILE)
        } else {
            onRepeatRecipientSelectionStage()
        }
    }

    /** Снова выбрать получателей. */
    fun onRepeatRecipientSelectionStage() {
        stage = Stage.RECIPIENTS
        // An empty result keeps the step at RECIPIENTS and opens no further dialog.
        router.showRecipientsSelection { selected ->
            if (selected.isNotEmpty()) {
                recipients = selected
                stage = Stage.CONFIRMATION
                router.showConfirmation(CONFIRMATION_CODE, selected.size)
            }
        }
    }

    /** "Да" в окне мастера с кодом [requestCode]. */
    fun handleDialogRequestCode(requestCode: Int) {
        // Both checks must hold, so another dialog's code, or a confirmation answer that arrives
        // after the step has moved on, is ignored.
        if (requestCode == CONFIRMATION_CODE && stage == Stage.CONFIRMATION) onPassFinalRepostCreationStage()
    }

    /** Последний шаг пройден: репост публикуется получателям. */
    fun onPassFinalRepostCreationStage() {
        if (recipients.isNotEmpty()) publish(PublicationDestination.RECIPIENTS)
    }

    fun handleBackPress() {
        // With no step or at DESTINATION, back ends the process by clearing the step and reopens
        // nothing.
        when (stage) {
            // Back from confirmation reopens recipient input; the kept recipients are replaced
            // only when new ones are entered.
            Stage.CONFIRMATION -> onRepeatRecipientSelectionStage()
            Stage.RECIPIENTS -> {
                stage = Stage.DESTINATION
                router.showDestinationSelection()
            }
            else -> stage = null
        }
    }

    private fun publish(destination: PublicationDestination) {
        // Without a news identifier this returns before publishing, and the step stays as it was.
        val uuid = newsUuid ?: return
        // For PROFILE this passes the kept recipients, which are empty unless some were chosen
        // earlier in the same process.
        NewsController.instance().repost(uuid, destination, recipients)
        stage = null
        router.showRepostDone()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The step is stored by enum name and read back with valueOf, so renaming a Stage entry
        // breaks restoring saved state.
        outState.putString(STAGE_KEY, stage?.name)
        outState.putString(NEWS_KEY, newsUuid?.toString())
        outState.putStringArrayList(RECIPIENTS_KEY, ArrayList(recipients))
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        stage = savedInstanceState.getString(STAGE_KEY)?.let(Stage::valueOf)
        newsUuid = savedInstanceState.getString(NEWS_KEY)?.let(UUID::fromString)
        recipients = savedInstanceState.getStringArrayList(RECIPIENTS_KEY).orEmpty()
    }

    fun destroy() = router.clear()

    private companion object {
        const val CONFIRMATION_CODE = 701
        const val STAGE_KEY = "NewsRepostWizard.STAGE"
        const val NEWS_KEY = "NewsRepostWizard.NEWS"
        const val RECIPIENTS_KEY = "NewsRepostWizard.RECIPIENTS"
    }
}

/*
 * Keeps one publication's comment section: loads the theme's comments synchronously from
 * NewsController into list items and connects them to a message panel for new comments, replies
 * and edits. Methods share the theme and send permission from setSectionData, the reply, edit and
 * pending delete targets, and a highlighted target with a pendingScroll flag that the next refresh
 * consumes. The panel is attached and detached from outside. Options arrive from
 * CommentOptionsFragment as a fragment result, deletion waits for onYes or onNo, and scrolling
 * finds the screen's RecyclerView by searching the fragment's view tree.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentlist

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import ru.gardetra.sbis.base_components.adapter.sectioned.Section
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.message_panel.model.ShareContent
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.socnet.generated.NewsComment
import ru.gardetra.sbis.socnet.generated.NewsController
import ru.gardetra.sbis.socnet_comment.R
import ru.gardetra.sbis.socnet_comment.SocnetCommentPlugin
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentAction
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsFragment
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel
import ru.gardetra.sbis.socnet_common.util.ActionBlockSettingsFactory
import ru.gardetra.sbis.socnet_common.util.AttachmentOpenHelper

/**
 * Секция комментариев публикации (темы [setSectionData]) на экране [fragment]: список с ответами,
 * панель сообщения для нового комментария или ответа, переход к комментарию [targetMessageUuid].
 * Секция идёт в списке последней.
 *
 * @param scrollToComments прокрутить список к комментариям после загрузки
 */
class CommentListSection(
    private val actionListener: ActionListener,
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") attachmentOpenHelper: AttachmentOpenHelper,
    @Suppress("UNUSED_PARAMETER") keyboardListener: AdjustResizeHelper.KeyboardEventListener,
    targetMessageUuid: String?,
    scrollToComments: Boolean,
    @Suppress("UNUSED_PARAMETER") ratingSettings: RatingSettings
) : Section<UniversalBindingItem>() {

    /** Экран комментариев: перед показом действий комментария. */
    interface ActionListener {
        fun onShowCommentOptions()
    }

    /** Настройки оценок комментариев. */
    class RatingSettings(val settingsFactory: ActionBlockSettingsFactory)

    private val controller = NewsController.instance()
    private var target: UUID? = UUIDUtils.fromString(targetMessageUuid)
    /**
     * Set when there is a comment to jump to or the caller asked to reach the comments; the first
     * refresh that runs clears it.
     */
    private var pendingScroll = target != null || scrollToComments
    private var counterUuid: UUID? = null
    private var canSend = false
    private var replyTo: UUID? = null
    private var comments: List<NewsComment> = emptyList()
    private var panel: CommentMessagePanelController? = null
    private var shareContent: ShareContent? = null
    private var restoredText: String? = null
    private var editing: UUID? = null
    private var pendingDelete: UUID? = null

    /** Тема комментариев [counterUuid] (null - нет) и можно ли в неё писать ([canSendComment]). */
    fun setSectionData(counterUuid: UUID?, canSendComment: Boolean, commentCount: Int = 0) {
        this.counterUuid = counterUuid
        // Sending needs both permission and a theme, so a null counterUuid hides the panel.
        canSend = canSendComment && counterUuid != null
        panel?.setVisible(canSend)
        // A negative commentCount or a missing theme shows no rows at all, not even the empty
        // stub; e.g. a theme with commentCount -1 skips loading.
        if (counterUuid != null && commentCount >= 0) refresh() else setItems(emptyList())
    }

    /** Перечитать комментарии темы. */
    fun refresh() {
        val counter = counterUuid ?: return
        comments = controller.comments(counter)
        // An empty theme yields one stub row with no model, so a refresh that loads always leaves
        // at least one row.
        setItems(
            if (comments.isEmpty()) listOf(UniversalBindingItem(R.layout.socnet_comment_list_empty, null))
            else comments.map { UniversalBindingItem(R.layout.socnet_comment_item, it.toViewModel()) }
        )
        showReplyAuthor()
        if (pendingScroll) {
            pendingScroll = false
            // indexOfFirst gives -1 when the target is null or not loaded, which becomes 0; e.g. a
            // target missing from 10 comments scrolls to the first one.
            scrollTo(comments.indexOfFirst { it.uuid == target }.coerceAtLeast(0))
        }
    }

    /**
     * The row is highlighted when its UUID equals target; tapping it opens a reply with the
     * keyboard, passing the current theme as both theme and counter so replyComment accepts it.
     */
    private fun NewsComment.toViewModel() = CommentVM(
        uuid, author, text, uuid == target,
        onClick = { counterUuid?.let { replyComment(it, uuid, it, true) } },
        onLongClick = { showOptions(CommentOptionsTransferModel(uuid, text, own)) }
    )

    /** Окно действий с комментарием [comment]; выбранное действие выполняет [onOption]. */
    private fun showOptions(comment: CommentOptionsTransferModel) {
        actionListener.onShowCommentOptions()
        // FragmentManager keeps one listener per key, so each long press replaces the previous
        // one; it follows the fragment's lifecycle and requires the action name and comment in the
        // result.
        fragment.childFragmentManager.setFragmentResultListener(CommentOptionsFragment.RESULT_KEY, fragment) { _, result ->
            onOption(CommentAction.valueOf(result.getString(CommentOptionsFragment.ACTION)!!), result.getParcelable(CommentOptionsFragment.COMMENT)!!)
        }
        CommentOptionsFragment.newInstance(comment).show(fragment.childFragmentManager, CommentOptionsFragment.RESULT_KEY)
    }

    private fun onOption(action: CommentAction, comment: CommentOptionsTransferModel) {
        val context = fragment.requireContext()
        when (action) {
            CommentAction.COPY -> {
                context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, comment.text))
                Toast.makeText(context, R.string.socnet_comment_text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            CommentAction.EDIT -> {
                // Edit mode lasts until the next send, which then updates this comment instead of
                // adding one.
                editing = comment.commentUuid
                panel?.setText(comment.text)
                panel?.showKeyboard()
            }
            CommentAction.DELETE -> {
                // The UUID waits here until onYes or onNo answers the dialog with DELETE_CODE.
                pendingDelete = comment.commentUuid
                PopupConfirmation.newMessageInstance(DELETE_CODE, context.getString(R.string.socnet_comment_delete_dialog_question))
                    .requestPositiveButton(context.getString(R.string.socnet_comment_delete))
                    .requestNegativeButton(context.getString(R.string.socnet_comment_delete_dialog_admin_button_cancel))
                    .setEventProcessingRequired(true)
                    .show(fragment.childFragmentManager, DELETE_TAG)
            }
            // Goes through send, so it posts only when sending is allowed, and updates the edited
            // comment instead when edit mode is on.
            CommentAction.RESEND -> send(comment.text)
            // Nothing opens when the complain module is absent.
            CommentAction.COMPLAIN -> SocnetCommentPlugin.complainFeature
                ?.createComplainDialogFragment(ComplainUseCase.Comment(comment.commentUuid))
                ?.show(fragment.childFragmentManager, ComplainUseCase::class.java.simpleName)
        }
    }

    /** Открыть ответ на комментарий [messageUuid] темы [counterUuid]; [showKeyboard] - с клавиатурой. */
    fun replyComment(themeUuid: UUID, messageUuid: UUID, counterUuid: UUID, showKeyboard: Boolean) {
        // Proceeds when counterUuid matches either the theme or the counter argument; requests for
        // other themes are ignored.
        if (this.counterUuid != counterUuid && this.counterUuid != themeUuid) return
        replyTo = messageUuid
        // The author is null when the replied comment is not among the loaded ones.
        panel?.setReplyAuthor(comments.firstOrNull { it.uuid == messageUuid }?.author)
        if (showKeyboard) panel?.showKeyboard()
    }

    private fun send(text: String): Boolean {
        // false tells the panel nothing was sent: no theme or no permission.
        val counter = counterUuid?.takeIf { canSend } ?: return false
        // Edit mode is cleared before the update, so a failed update also ends edit mode and
        // returns false without refreshing.
        editing?.let { edited ->
            editing = null
            if (!controller.updateComment(edited, text)) return false
            refresh()
            return true
        }
        // A new comment ends the reply, becomes the highlighted target and is scrolled to by the
        // refresh below.
        val comment = controller.addComment(counter, replyTo, text)
        replyTo = null
        target = comment.uuid
        pendingScroll = true
        refresh()
        return true
    }

    fun attachMessagePanelController(controller: CommentMessagePanelController) {
        // Text from saved state wins over shared text; visibility follows canSend.
        panel = controller.apply {
            onSend = ::send
            setVisible(canSend)
            setText(restoredText ?: shareContent?.text)
        }
        showReplyAuthor()
    }

    private fun showReplyAuthor() {
        val reply = replyTo ?: return
        panel?.setReplyAuthor(comments.firstOrNull { it.uuid == reply }?.author)
    }

    fun detachMessagePanelController() {
        panel?.onSend = null
        panel = null
    }

    fun setShareContent(content: ShareContent) {
        shareContent = content
        panel?.setText(content.text)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(REPLY_KEY, replyTo?.toString())
        outState.putString(TEXT_KEY, panel?.text)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        // restoredText is kept for a panel attached later, and the reply author shows once
        // comments and panel are present.
        replyTo = UUIDUtils.fromString(savedInstanceState.getString(REPLY_KEY))
        restoredText = savedInstanceState.getString(TEXT_KEY)
        panel?.setText(restoredText)
        showReplyAuthor()
    }

    /** "Да" в окне [requestCode]: удаление подтверждено. */
    fun onYes(requestCode: Int, text: String?) {
        // Runs only for DELETE_CODE with a pending delete; clearing it first makes a second answer
        // do nothing.
        val uuid = pendingDelete?.takeIf { requestCode == DELETE_CODE } ?: return
        pendingDelete = null
        if (controller.deleteComment(uuid)) {
            refresh()
        } else {
            Toast.makeText(fragment.requireContext(), R.string.socnet_comment_delete_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun onNo(requestCode: Int, text: String?) {
        if (requestCode == DELETE_CODE) pendingDelete = null
    }

    fun onItemClicked(requestCode: Int, position: Int) = Unit

    /** Скрыть клавиатуру панели; true - она была открыта. */
    fun hideKeyboard(): Boolean = panel?.hideKeyboard() == true

    fun showKeyboard() {
        panel?.showKeyboard()
    }

    /** Открылась клавиатура: комментарий, на который отвечают, остаётся виден. */
    fun onKeyboardOpenMeasure(keyboardHeight: Int) {
        // Keeps the replied comment in view, falling back to the first comment when it is not
        // loaded.
        replyTo?.let { reply -> scrollTo(comments.indexOfFirst { it.uuid == reply }.coerceAtLeast(0)) }
    }

    fun onKeyboardCloseMeasure(keyboardHeight: Int) = Unit

    fun getMessagePanelHeight(): Int = panel?.panelHeight ?: 0

    fun scrollByDistance(offset: Int) {
        list()?.scrollBy(0, offset)
    }

    /** Прокрутить к комментарию [index]; секция последняя, её начало - после всех остальных элементов. */
    private fun scrollTo(index: Int) {
        val list = list() ?: return
        // This section is last, so its first row sits at total adapter items minus its own; e.g. 5
        // rows before it and 3 comments give 8 - 3 = 5, so index 2 scrolls to position 7.
        val start = (list.adapter?.itemCount ?: 0) - itemCount
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(start + index, 0)
    }

    private fun list(): RecyclerView? = fragment.view?.findRecycler()

    private fun View.findRecycler(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findRecycler() }

    private companion object {
        const val REPLY_KEY = "CommentListSection.REPLY"
        const val TEXT_KEY = "CommentListSection.TEXT"
        const val DELETE_CODE = 0x50C
        const val DELETE_TAG = "CommentListSection.DELETE"
    }
}

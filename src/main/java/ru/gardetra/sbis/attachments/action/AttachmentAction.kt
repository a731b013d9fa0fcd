package ru.gardetra.sbis.attachments.action

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spanned
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.modalwindows.dialogalert.SerializableInputFilter

/**
 * Действие над вложением.
 */
sealed class AttachmentAction {

    /** Переименовать вложение [id] с текущим названием [currentName]. */
    data class Rename(val id: AttachmentId, val currentName: String) : AttachmentAction()

    /** Удалить вложение [id] с именем [name] через [deleteService] (после подтверждения). */
    data class Delete(val id: AttachmentId, val name: String, val deleteService: AttachmentDeleteService) : AttachmentAction()

    /** Подписать вложение [id] объекта [blObjectName]. */
    data class Sign(val id: AttachmentId, val blObjectName: String) : AttachmentAction()

    /** Предоставить доступ к вложению [id] объекта [blObjectName]. */
    data class GrantAccess(val id: AttachmentId, val blObjectName: String) : AttachmentAction()

    /** Локальное действие приложения [action]. */
    data class Local(val action: AttachmentLocalAction) : AttachmentAction()
}

/**
 * Исполнитель действий над вложениями.
 */
interface AttachmentActionPerformer {

    fun performAction(action: AttachmentAction)
}

/**
 * Действие приложения над вложением, выполняемое после подтверждения пользователем.
 *
 * @property title вопрос подтверждения
 */
interface AttachmentLocalAction : Parcelable {

    val title: String

    /** Выполнить действие. */
    fun execute(context: Context)
}

/**
 * Фильтр ввода имени файла: символы, недопустимые в именах файлов, отбрасываются.
 */
class InvalidSymbolsFilter : SerializableInputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val filtered = source.subSequence(start, end).filterNot { it in INVALID_SYMBOLS }
        return if (filtered.length == end - start) null else filtered
    }

    private companion object {
        const val INVALID_SYMBOLS = "\\/:*?\"<>|"
    }
}

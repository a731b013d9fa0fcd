package ru.gardetra.sbis.tasks.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AdditionalDocumentOpenArgs : Parcelable {

    /**
     * Открытие допдокмента (приложения) типа "Печатная форма"
     * @property printingFormPath путь к доп.документу с типом "Печатная форма"
     */
    @Parcelize
    data class PrintingForm(val printingFormPath: String) : AdditionalDocumentOpenArgs()

    /**
     * Стандартное открытие - в зависимости от расширения, выбирается нужный вид для открытия документа
     * @property sourceSetKey [SourceSetKey] для определения списка разрешенных расширений файлов в случае проблем с открытием
     */
    @Parcelize
    data class Regular(val sourceSetKey: SourceSetKey = TasksSourceSetKey) : AdditionalDocumentOpenArgs()
}

package ru.gardetra.sbis.modifier_list.presentation.adapter

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Нажатия в строках списка модификаторов: идентификаторы групп и модификаторов. */
internal class ClicksWrapper {

    /** Нажатия на группы. */
    val folderClicks: Subject<String> = PublishSubject.create()

    /** Нажатия «+» модификатора. */
    val addButtonClicks: Subject<String> = PublishSubject.create()

    /** Нажатия «−» модификатора. */
    val removeButtonClicks: Subject<String> = PublishSubject.create()
}

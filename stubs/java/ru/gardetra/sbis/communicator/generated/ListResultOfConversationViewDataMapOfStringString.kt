// Stand-in for the native core's ListResultOfConversationViewDataMapOfStringString record (binding
// ru.gardetra.sbis.communicator.generated): a page of the dialog list.
package ru.gardetra.sbis.communicator.generated

/** Страница списка диалогов: есть ли следующая [haveMore]. */
class ListResultOfConversationViewDataMapOfStringString(
    var haveMore: Boolean = false
)

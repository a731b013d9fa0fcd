// Stand-in for the native core's ThemeController (binding ru.gardetra.sbis.communicator.generated): what its
// native side answers. A dialog's link is the core's document link on the service host; the client app keeps
// no dialog list of its own (support chats are consultations), so the list is empty.
package ru.gardetra.sbis.communicator.generated

import java.util.HashSet
import java.util.UUID

/** Контроллер диалогов ядра. */
class LocalThemeController : ThemeController() {

    private val refreshed = DataRefreshedThemeControllerEvent()
    private val typing = TypingNotificatorEvent()
    private var debugMode = false

    override fun cancelAll() = Unit

    override fun dataRefreshed(): DataRefreshedThemeControllerEvent = refreshed

    override fun getUrlByUuid(themeUuid: UUID): String = "https://online.service.example/opendoc.html?guid=$themeUuid"

    override fun isInDebugMode(): Boolean = debugMode

    override fun list(f: ThemeFilter) = ListResultOfConversationViewDataMapOfStringString()

    override fun onThemeAfterOpened(themeId: UUID, filter: MessageFilter?, isChat: Boolean) = Unit

    override fun onThemeBeforeOpened(themeId: UUID) = Unit

    override fun onThemeClosed(themeId: UUID) = Unit

    override fun onThemeTabAfterOpen() = Unit

    override fun onThemeTabBeforeOpen() = Unit

    override fun refresh(f: ThemeFilter) = ListResultOfConversationViewDataMapOfStringString()

    override fun setExcludeNotificationsType(types: HashSet<Int>?) = Unit

    override fun setIncludeNotificationsType(types: HashSet<Int>?) = Unit

    override fun turnOnDebugMode() {
        debugMode = true
    }

    override fun typingNotificator(): TypingNotificatorEvent = typing

    companion object {
        /** Единственный контроллер. */
        val INSTANCE = LocalThemeController()
    }
}

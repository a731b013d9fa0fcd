package ru.gardetra.sbis.videocall.data.model.member

import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.videocall.data.CallType

/**
 * Участник звонка: персона [memberId] с именем [name] и телефоном [phoneText].
 */
class Member(
    val memberId: String?,
    var hasApp: Boolean = false,
    val name: String? = null,
    val phoneText: String? = null,
    val photoUrl: String? = null,
    val isGuest: Boolean = false,
    var connectionId: String? = null
) : MemberInfo {

    override val uuid: String get() = memberId ?: UUIDUtils.NIL_UUID.toString()

    /** Звонок, в который позвали участника. */
    var callType: CallType? = null

    /** Участник ещё не приглашён: приглашение уйдёт после входа в комнату. */
    var wainingForInvite = false

    /** Кто пригласил участника. */
    var bidden: String? = null

    /** Мобильные номера участника. */
    var mobilePhoneNumbers: List<String> = emptyList()

    /** Участник вошёл в комнату. */
    var isJoined = false

    /** Медиасоединение с участником установлено. */
    var isConnected = false
        private set

    /** Участник поставил звонок на удержание. */
    var hold = false

    override var isRemoteVideoEnabled = false
    override var isDesktopEnabled = false

    val sipPhoneNumber: String? get() = phoneText

    fun setIsConnected(connected: Boolean) {
        isConnected = connected
    }

    /** Имя для экрана: имя, иначе телефон. */
    fun showName(): String = name?.takeIf { it.isNotBlank() } ?: phoneText.orEmpty()

    fun haveRemoteVideoOrDesktop(): Boolean = isRemoteVideoEnabled || isDesktopEnabled
}

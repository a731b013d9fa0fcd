package ru.gardetra.sbis.communication_decl.videocall.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Звонки из других модулей: на телефон персоны, видеозвонок, встреча, звонок по ссылке.
 */
interface CallActivityProvider : Feature {

    /** Позвонить персоне [memberToCallId] на номер [phoneNumber]: через SIP, если можно, иначе в приложении или телефоном. */
    fun performSipOrPhoneCall(
        context: Context,
        fragmentManager: FragmentManager,
        memberToCallId: String?,
        isSIPTelephonyCanBeUsed: Boolean,
        phoneNumber: String?,
        isCompany: Boolean,
        calledName: String?,
        calledPhotoUrl: String?
    )

    /** Аудио- или видеозвонок персоне [personId]; [phoneNumbers] - её номера. */
    fun performOutgoingCall(personId: String, isVideoCall: Boolean, phoneNumbers: List<String>? = null)

    /** Начать встречу или войти в неё: беседа [conversationId] или ссылка на неё. */
    fun performMeetingOutgoingCall(
        context: Context,
        conversationId: String,
        isVideoEnabled: Boolean,
        meetingId: String? = null,
        meetingName: String? = null,
        participantsUuids: List<String>? = null
    )

    /** Звонок по ссылке [callHref] (/user, /room, /meet). */
    fun performOutgoingCall(context: Context, callHref: String)
}

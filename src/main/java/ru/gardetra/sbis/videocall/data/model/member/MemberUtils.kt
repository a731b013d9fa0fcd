package ru.gardetra.sbis.videocall.data.model.member

import ru.gardetra.sbis.videocall.data.CallType

/** Участники, которые строятся без загрузки профиля. */
object MemberUtils {

    /** Компания, которой звонят на номер SIP-звонка [callType]. */
    fun asCompany(callType: CallType.OutgoingSIP): Member =
        Member(callType.personId, false, callType.predefinedMember?.name, callType.sipPhoneNumber).also { it.callType = callType }

    /** Абонент номера SIP-звонка [callType], не известный как персона. */
    fun createFakeUser(callType: CallType.OutgoingSIP): Member =
        Member(callType.memberToInviteId(), false, callType.predefinedMember?.name, callType.sipPhoneNumber).also { it.callType = callType }

    /** Участник [id] с именем и фамилией. */
    fun fromData(id: String, firstName: String, lastName: String): Member =
        Member(id, true, listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" "))
}

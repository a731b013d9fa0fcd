/*
 * Sets a member's mobile numbers from the numbers carried by an outgoing video call, keeping only
 * those that the shared phone check treats as mobile.
 */
package ru.gardetra.sbis.videocall.data

import ru.gardetra.sbis.videocall.contract.VideoCallFeatureImpl
import ru.gardetra.sbis.videocall.data.model.member.Member

/**
 * Сохраняет в модель мобильные номера телефонов участника.
 *
 * @param callType звонок.
 */
private class WebRtcClientLoadMember1(private val callType: CallType) : (Member) -> Unit {
    override fun invoke(member: Member) {
        // Casts the call type without a check, so any other CallType throws here. A null number
        // list gives an empty list.
        val numbers = (callType as CallType.OutgoingVideo).phoneNumbers?.filter { phone ->
            VideoCallFeatureImpl.phoneIsMobile(phone)
        } ?: listOf()
        member.mobilePhoneNumbers = numbers
    }
}

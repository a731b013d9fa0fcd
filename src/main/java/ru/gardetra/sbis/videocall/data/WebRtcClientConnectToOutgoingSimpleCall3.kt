package ru.gardetra.sbis.videocall.data

import ru.gardetra.sbis.videocall.data.model.member.Member

/**
 * Returns the member unchanged, ignoring the flag.
 */
private object WebRtcClientConnectToOutgoingSimpleCall3 : (Member, Boolean) -> Member {
    /**
     * The hasMobileApp flag is ignored; the same member instance is returned.
     */
    override fun invoke(member: Member, hasMobileApp: Boolean): Member = member
}

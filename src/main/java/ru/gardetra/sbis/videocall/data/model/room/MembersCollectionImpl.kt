package ru.gardetra.sbis.videocall.data.model.room

import ru.gardetra.sbis.videocall.data.model.member.Member

/** Участники комнаты. */
object MembersCollectionImpl {

    /** Вошёл ли участник [member] в комнату. */
    fun isMemberJoined(member: Member): Boolean = member.isJoined
}

package ru.gardetra.sbis.videocall.data.network

import ru.gardetra.sbis.videocall.data.model.member.Member

/** Ответ сервера о звонке: комната [room] или ошибка [error]. */
class CallInfoResponse(val room: Room?, val error: String?) {

    /** Комната на сервере: её участники и кто пригласил. */
    class Room(val members: List<Member>, val biddenId: String?)
}

package ru.gardetra.sbis.videocall.data.network

import ru.gardetra.sbis.videocall.data.model.member.Member

/** Ответ на вход в комнату: участники [members] или ошибка [error]. */
class JoinResponse(val members: List<Member>, val error: Error?) {

    /** Ошибки входа. */
    enum class Error {
        ROOM_NOT_FOUND,
        OTHER_ERROR;

        /** Подробность последней ошибки этого вида. */
        var errorMessage: String? = null
            private set

        fun setErrorMessage(message: String): Error = also { errorMessage = message }
    }
}

package ru.gardetra.sbis.videocall.data.model

import java.util.UUID

/** Документ звонка: встреча [docUUID] с названием [docName]. */
data class VideocallDocumentInfo(val docUUID: UUID, val docName: String?, val isMeeting: Boolean)

package ru.gardetra.sbis.videocall.data.network.report

import java.util.UUID

/**
 * Событие отчёта [type] с параметрами [params]; открыто, пока не закрыто через [close].
 */
class ReportEvent internal constructor(
    val id: UUID,
    val type: ReportEventType,
    val params: Map<String, Any?>,
    private val report: CallReport
) {
    /** Закрыть событие с итогом [error] и параметрами [closeParams]. */
    fun close(closeParams: Map<String, Any?> = emptyMap(), error: EventErrorType = EventErrorType.NO_ERROR) =
        report.close(this, closeParams, error)
}

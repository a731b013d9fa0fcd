// Stand-in for the native core's call report controller (binding ru.gardetra.sbis.videocall.generated): it
// writes each report line into table "videocall_reports" instead of sending it to the statistics service.
package ru.gardetra.sbis.videocall.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

class IVideocallReportController private constructor() {

    /** Строка отчёта о звонке [conversationId]: событие [type] в состоянии [state] с параметрами [params]. */
    @Synchronized
    fun report(conversationId: UUID, type: String, state: String, params: String) {
        NativeCoreData.table("videocall_reports").add(JsonObject().apply {
            addProperty("conversation", conversationId.toString())
            addProperty("type", type)
            addProperty("state", state)
            addProperty("params", params)
        })
    }

    /** Звонок окончен: отчёт закрыт. */
    fun stopReporting() = report(UUID(0, 0), "STOP", "closed", "")

    companion object {
        private val controller = IVideocallReportController()

        @JvmStatic
        fun instance(): IVideocallReportController = controller
    }
}

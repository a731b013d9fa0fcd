/*
 * Tests the asMessageAttachment and flags extensions, which turn a FileInfoViewModel into a
 * message attachment: its title, file type, size, signature count, upload state, previews and
 * flags. Every case starts from one 2048-byte "report" pdf and changes only its content operation
 * or flags. The last test exercises the calendar event creation declaration. It records what an
 * anonymous CalendarCreateEventDIComponentCreator receives, which shows the interface's default
 * arguments. It also round-trips a VacationTypeInfo through a Parcel.
 */
package ru.gardetra.sbis.design

import android.app.Application
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.attachments.generated.CommandErrorDetails
import ru.gardetra.sbis.attachments.generated.ContentOperation
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.OperationState
import ru.gardetra.sbis.attachments.models.property.AttachmentFlag
import ru.gardetra.sbis.attachments.models.property.UploadState
import ru.gardetra.sbis.calendar_decl.calendar.events.CalendarCreateEventDIComponentCreator
import ru.gardetra.sbis.calendar_decl.calendar.events.CreateEventParams
import ru.gardetra.sbis.calendar_decl.calendar.events.EventCreationPersonType
import ru.gardetra.sbis.calendar_decl.calendar.events.VacationType
import ru.gardetra.sbis.calendar_decl.calendar.events.VacationTypeInfo
import ru.gardetra.sbis.common.util.FileUtil
import ru.gardetra.sbis.design.message_view.utils.asMessageAttachment
import ru.gardetra.sbis.design.message_view.utils.flags

/** UI-5 (file as message attachment) and UI-13 (calendar event creation declaration). */
@RunWith(RobolectricTestRunner::class)
class MessageAttachmentTest {

    /**
     * The application context supplies the string resources the conversion reads, such as the
     * unknown-error text.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The assertions show that 2048L becomes sizeInBytes, 1L becomes signsCount and the https url
     * is the base of the preview urls. A null operation means no operation is attached.
     */
    private fun file(operation: ContentOperation?) =
        FileInfoViewModel("report", "pdf", 2048L, 1L, null, "https://preview/report", false, false, false)
            .apply { contentOperation = operation }

    @Test
    fun `UI-5 a pdf uploading at 40 percent becomes attachment report_pdf in progress 40 with previews`() {
        // IN_PROGRESS at 40 maps to InProcessing(40), and the title joins name and extension with
        // a dot.
        val attachment = file(ContentOperation(OperationState.IN_PROGRESS, 40)).asMessageAttachment(app)
        assertEquals("report.pdf", attachment.title)
        assertEquals(FileUtil.FileType.PDF, attachment.type)
        assertEquals(UploadState.InProcessing(40), attachment.state)
        assertEquals(2048L, attachment.sizeInBytes)
        assertEquals(1, attachment.signsCount)
        // Each preview url is the base url with a height query parameter appended.
        assertEquals(true, attachment.previewUrls.values.all { it.startsWith("https://preview/report?height=") })
        // With no content operation the file counts as fully loaded, InProcessing(100).
        assertEquals(UploadState.InProcessing(100), file(null).asMessageAttachment(app).state)
    }

    @Test
    fun `UI-5 a fatal upload error shows its text or the unknown error, other failures stay in progress`() {
        // A fatal failure without error details falls back to the common unknown-error string.
        val noText = file(ContentOperation(OperationState.FAILURE_FATAL)).asMessageAttachment(app)
        assertEquals(UploadState.Error(app.getString(ru.gardetra.sbis.common.R.string.common_unknown_error)), noText.state)
        val details = CommandErrorDetails().apply { errorMessage = "Disk is full" }
        // A fatal failure with details shows their errorMessage as is.
        val withText = file(ContentOperation(OperationState.FAILURE_FATAL, error = details)).asMessageAttachment(app)
        assertEquals(UploadState.Error("Disk is full"), withText.state)
        // A non-fatal FAILURE is not an Error state; it maps to InProcessing(0).
        assertEquals(UploadState.InProcessing(0), file(ContentOperation(OperationState.FAILURE)).asMessageAttachment(app).state)
    }

    @Test
    fun `UI-5 flags are collected independently and ignored flags are dropped, a folder has no previews`() {
        val info = file(null).apply {
            deleted = true
            signedByMe = true
            encrypted = true
        }
        // Each of the three booleans adds its own flag. Sets compare without order, so the listing
        // order here does not matter.
        assertEquals(setOf(AttachmentFlag.ENCRYPTED, AttachmentFlag.SIGNED_BY_ME, AttachmentFlag.DELETED), info.flags())
        // The argument names the flags to leave out: DELETED and ENCRYPTED are dropped and only
        // SIGNED_BY_ME remains.
        assertEquals(setOf(AttachmentFlag.SIGNED_BY_ME), info.flags(setOf(AttachmentFlag.DELETED, AttachmentFlag.ENCRYPTED)))
        // Setting the folder flag makes the type FOLDER and empties previewUrls, even though the
        // preview url is still set.
        val folder = file(null).apply { this.folder = true }.asMessageAttachment(app)
        assertEquals(FileUtil.FileType.FOLDER, folder.type)
        assertEquals(emptyMap<Int, String>(), folder.previewUrls)
    }

    @Test
    fun `UI-13 the event creation declaration takes its defaults and its vacation type survives parcelling`() {
        // Collects the arguments of both calls in call order, so a single list comparison checks
        // them all.
        val calls = mutableListOf<Any?>()
        val creator = object : CalendarCreateEventDIComponentCreator {
            override fun createComponent(fragment: Fragment, profileUuid: UUID?, shortMenu: Boolean, includePlanVacationsOnly: Boolean) {
                calls.addAll(listOf(profileUuid, shortMenu, includePlanVacationsOnly))
            }
            override fun start(departmentUUID: UUID, eventCreationPersonType: EventCreationPersonType, params: CreateEventParams) {
                calls.addAll(listOf(eventCreationPersonType, params.vacationType))
            }
            override fun updateProfile(profileUuid: UUID?) = Unit
        }
        val profile = UUID.randomUUID()
        // Only the fragment and the profile are passed, so shortMenu and includePlanVacationsOnly
        // take the interface's default values, which the expected list gives as false and false.
        creator.createComponent(Fragment(), profile)
        creator.start(UUID.randomUUID(), EventCreationPersonType.SELF, CreateEventParams(VacationType.ANNUAL))
        assertEquals(listOf(profile, false, false, EventCreationPersonType.SELF, VacationType.ANNUAL), calls)

        val info = VacationTypeInfo(VacationType.UNPAID, "Unpaid", null)
        // setDataPosition(0) rewinds the parcel after writing; without it the read would start
        // past the written data.
        val parcel = Parcel.obtain().apply { writeParcelable(info, 0); setDataPosition(0) }
        // The class loader of VacationTypeInfo lets the parcel find the Parcelable creator it
        // needs to rebuild the object.
        assertEquals(info, parcel.readParcelable<VacationTypeInfo>(VacationTypeInfo::class.java.classLoader))
    }
}

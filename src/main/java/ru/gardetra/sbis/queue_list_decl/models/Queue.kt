package ru.gardetra.sbis.queue_list_decl.models

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Модель данных для очереди.
 *
 * @property id идентификатор очереди.
 *
 * @property faceId идентификатор лица, описание которого привязано к данной очереди.
 *
 * @property fullName отображаемое имя лица, описание которого привязано к данной очереди.
 *
 * @property firstName имя лица, описание которого привязано к данной очереди.
 *
 * @property lastName фамилия лица, описание которого привязано к данной очереди.
 *
 * @property note примечание к лицу, описание которого привязано к данной очереди.
 *
 * @property position должность лица, описание которого привязано к данной очереди.
 *
 * @property photoLink фото лица, описание которого привязано к данной очереди.
 *
 * @property type тип очереди.
 *
 * @property profileUuid идентификатор профиля, внутри которого находится очередь.
 *
 * @property prices тарифы по услугам.
 *
 * @property isFavorite флаг наличия очереди в избранном.
 *
 * @property rootFolder название корневой папки, в которой находится очередь.
 *
 * @property clientId идентификатор клиента, за которым закреплена очередь.
 *
 * @property pointId идентификатор точки, в которой находится очередь.
 *
 * @property onlineBookingAvailable флаг возможности открыть очередь для онлайн-записи.
 *
 * @property workTime график работы очереди.
 *
 * @constructor Создаёт экземпляр [Queue].
 */
@Parcelize
data class Queue(
    val id: Int,
    val faceId: Int?,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val note: String,
    val position: String,
    val photoLink: String,
    val type : QueueType,
    val profileUuid: UUID,
    val prices: ArrayList<Int>,
    val isFavorite: Boolean,
    val rootFolder: String,
    val clientId: Int,
    val pointId: Int,
    val onlineBookingAvailable: Boolean,
    val workTime: String
) : Parcelable {
    /**
     * The stub is built lazily once and shared for the process lifetime, so every stub() call
     * returns equal values.
     */
    companion object {
        /**
         * Заглушка для модели.
         */
        private val stub by lazy {
            // The stub's profileUuid is random, so isStub matches only copies of this one
            // instance. A queue mapped with NIL_UUID and empty fields is not a stub. A stub read
            // back from a Parcel after the process restarts is not a stub either. The type is the
            // first declared QueueType constant, so reordering that enum changes the stub.
            Queue(
                id = 0,
                faceId = null,
                fullName = "",
                firstName = "",
                lastName = "",
                note = "",
                position = "",
                photoLink = "",
                type = QueueType.values().first(),
                profileUuid = UUID.randomUUID(),
                prices = ArrayList(),
                isFavorite = false,
                rootFolder = "",
                clientId = 0,
                pointId = 0,
                onlineBookingAvailable = false,
                workTime = "",
            )
        }

        /**
         * Возвращает заглушку.
         *
         * @return заглушка.
         */
        fun stub(): Queue = stub
    }
}

/**
 * Проверить, что предоставленное [Queue] отличается от [Queue.stub].
 *
 * @receiver [Queue], которую требуется проверить, может быть равна null.
 *
 * @return true, если [Queue] отличается от [Queue.stub].
 */
fun Queue?.isNotStub(): Boolean = !isStub()

/**
 * Проверить, что предоставленное [Queue] совпадает с [Queue.stub].
 *
 * @receiver [Queue], которую требуется проверить, может быть равна null.
 *
 * @return true, если [Queue] совпадает с [Queue.stub].
 */
fun Queue?.isStub(): Boolean = this == null || this == Queue.stub()

/**
 * Преобразовать модель в сгенерированную модель контроллера.
 */
fun Queue.map(): ru.gardetra.electronic.queue.mobile.generated.Queue =
    ru.gardetra.electronic.queue.mobile.generated.Queue(
        id,
        fullName,
        firstName,
        lastName,
        note,
        position,
        photoLink,
        rootFolder,
        type.map(),
        profileUuid,
        faceId,
        prices,
        isFavorite,
        clientId,
        pointId,
        onlineBookingAvailable,
        workTime
    )

/**
 * Преобразовать сгенерированную модель контроллера в модель; отсутствующие значения заменяются пустыми.
 */
fun ru.gardetra.electronic.queue.mobile.generated.Queue.map(): Queue =
    Queue(
        id = id,
        faceId = faceId,
        fullName = fullName ?: String(),
        firstName = firstName ?: String(),
        lastName = lastName ?: String(),
        note = note ?: String(),
        position = position ?: String(),
        photoLink = photoLink ?: String(),
        type = type.map(),
        profileUuid = person ?: UUIDUtils.NIL_UUID,
        prices = prices ?: ArrayList(),
        isFavorite = favorite,
        rootFolder = rootFolder ?: String(),
        clientId = clientId,
        pointId = pointId,
        onlineBookingAvailable = onlineBooking,
        workTime = workTime ?: String()
    )

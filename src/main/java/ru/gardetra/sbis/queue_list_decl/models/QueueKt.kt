package ru.gardetra.sbis.queue_list_decl.models

import ru.gardetra.sbis.common.util.UUIDUtils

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

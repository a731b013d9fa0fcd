/*
 * Holds one course speaker's identifier, name, position and photo identifier as mutable fields,
 * and renders them as one text line.
 */
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
* Спикер обучения.
*/
class CourseSpeaker(

    /** Идентификатор спикера. */
    var personId: UUID,

    /** Имя спикера. */
    var name: String,

    /** Должность спикера. */
    var position: String,

    /** Идентификатор фотографии спикера. */
    var photoId: String
) {

    /**
     * Only the identifier is required; name, position and photo identifier start as empty strings.
     */
    constructor(personId: UUID) : this(
        personId = personId,
        name = "",
        position = "",
        photoId = ""
    )

    override fun toString(): String {
        var res = "CourseSpeaker{"
        res += "personId=" + personId
        res += ",name=" + name
        res += ",position=" + position
        res += ",photoId=" + photoId
        res += "}"
        return res
    }
}

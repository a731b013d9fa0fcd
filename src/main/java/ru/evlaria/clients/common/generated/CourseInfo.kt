/*
 * Holds a course's id, optional nomenclature id and price together with a group id, a group price
 * and the course's kind.
 */
package ru.evlaria.clients.common.generated

import java.math.BigDecimal
import java.util.UUID

class CourseInfo(
    var courseId: UUID,
    var nomenclatureId: Long?,
    var price: BigDecimal,
    var groupId: UUID,
    var groupPrice: BigDecimal,
    var courseType: CourseKind
) {
    /**
     * Short constructor for when only the two ids are known: both prices become zero,
     * nomenclatureId becomes null and the kind becomes COURSE.
     */
    constructor(
        courseId: UUID,
        groupId: UUID
    ) : this(
        courseId = courseId,
        nomenclatureId = null,
        price = BigDecimal(0),
        groupId = groupId,
        groupPrice = BigDecimal(0),
        courseType = CourseKind.COURSE
    )

    override fun toString(): String {
        return "CourseInfo{" +
                "courseId=" + courseId +
                ",nomenclatureId=" + nomenclatureId +
                ",price=" + price +
                ",groupId=" + groupId +
                ",groupPrice=" + groupPrice +
                ",courseType=" + courseType +
                "}"
    }
}

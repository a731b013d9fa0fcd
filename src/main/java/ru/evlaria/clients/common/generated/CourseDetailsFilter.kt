/*
 * Holds an entity id and two flags and compares instances by value: equals and hashCode both use
 * all three fields, so the two methods stay consistent with each other.
 */
package ru.evlaria.clients.common.generated

class CourseDetailsFilter(
    var entityId: String,
    var selfRegistration: Boolean,
    var externalWidget: Boolean
) {
    /**
     * No-arg constructor gives an empty id and sets both flags to false.
     */
    constructor() : this(
        entityId = "",
        selfRegistration = false,
        externalWidget = false
    )

    override fun equals(other: Any?): Boolean {
        return other is CourseDetailsFilter && entityId == other.entityId &&
                selfRegistration == other.selfRegistration && externalWidget == other.externalWidget
    }

    override fun hashCode(): Int {
        // Starts at 17 and folds in each field with multiplier 31, in the same field order that
        // equals checks them.
        var result = 17
        result = 31 * result + entityId.hashCode()
        result = 31 * result + selfRegistration.hashCode()
        result = 31 * result + externalWidget.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourseDetailsFilter{" +
                "entityId=" + entityId +
                ",selfRegistration=" + selfRegistration +
                ",externalWidget=" + externalWidget +
                "}"
    }
}

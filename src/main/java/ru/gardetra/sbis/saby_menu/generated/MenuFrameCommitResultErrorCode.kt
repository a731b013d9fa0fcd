/*
 * Holds Short error-code constants and no instance state. FIRST at 100 and LAST at 104 sit on
 * either side of the three named codes, 101 to 103.
 */
package ru.gardetra.sbis.saby_menu.generated

class MenuFrameCommitResultErrorCode() {
    companion object {
        const val FIRST: Short = 100
        const val NOTHING_TO_ADD: Short = 101
        const val KIT_GROUP_CONDITION_FAILED: Short = 102
        const val MODIFIER_GROUP_CONDITION_FAILED: Short = 103
        const val LAST: Short = 104
    }

    /**
     * With no fields to print, the result is always MenuFrameCommitResultErrorCode{}.
     */
    override fun toString(): String {
        var stringResult = "MenuFrameCommitResultErrorCode{"

        stringResult += "}"
        return stringResult
    }
}

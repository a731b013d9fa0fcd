/*
 * Carries one user's raw profile fields as read-only values, and data-class equality compares all
 * eight properties.
 */
package ru.gardetra.sbis.verification_decl.lockscreen

import java.util.UUID

data class UserRawInfo (
    val uuid: UUID,
    val userId: Int,
    val clientId: Int,
    val name: String,
    val surname: String,
    val photoUrl: String,
    val hasPinCode: Boolean,
    val isStubPhoto: Boolean
)

/*
 * Adds the Apple factory to SocNetContract; it returns null for every host and callbacks.
 */
package ru.gardetra.sbis.auth_social.v2.autorizers

import androidx.fragment.app.Fragment

internal fun SocNetContract.Companion.appleAuthorizer(
    host: Fragment,
    callbacks: SocNetContract.Callbacks,
): SocNetContract? {
    // пока заглушка
    return null
}

/*
 * Checks the company files rights check in DiskPermissionsProviderImpl, built over the permission
 * checker that DiskPlugin's provider gives, before and after signing in. The @After hook signs out
 * so later tests start signed out.
 */
package ru.gardetra.sbis.login

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.disk.diskmain.data.DiskPermissionsProviderImpl

/** LG-15: the rights check that DiskPlugin takes from the plugin manager. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    @After
    fun signOut() = CoreSession.logout()

    @Test
    fun `LG-15 company files are denied signed out and allowed by the signed-in account's rights`() {
        shadowOf(Looper.getMainLooper()).idle()
        // The provider is built by hand with null as its first argument and the plugin's checker.
        val disk = DiskPermissionsProviderImpl(null, DiskPlugin.permissionFeatureProvider.get().permissionChecker)
        assertFalse(runBlocking { disk.checkCompanyPermissions() })

        // Signing in as demo must flip the answer of the same instance, so the check is made per
        // call, not fixed when it is built.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        assertTrue(runBlocking { disk.checkCompanyPermissions() })
    }
}

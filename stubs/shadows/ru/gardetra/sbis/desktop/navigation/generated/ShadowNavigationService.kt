// Stand-in for the native core's NavigationService (binding ru.gardetra.sbis.desktop.navigation.generated):
// its external instance getter, answered by LocalNavigationService.
package ru.gardetra.sbis.desktop.navigation.generated

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Служба меню навигации ядра. */
@Implements(NavigationService::class)
class ShadowNavigationService {

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun instance(): NavigationService = LocalNavigationService.INSTANCE
    }
}

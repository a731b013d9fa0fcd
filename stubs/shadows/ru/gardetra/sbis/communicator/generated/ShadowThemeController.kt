// Stand-in for the native core's ThemeController (binding ru.gardetra.sbis.communicator.generated): its
// external instance getter, answered by the in-memory LocalThemeController.
package ru.gardetra.sbis.communicator.generated

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Контроллер диалогов ядра. */
@Implements(ThemeController::class)
class ShadowThemeController {

    companion object {

        /** Единственный контроллер. */
        @JvmStatic
        @Implementation
        fun instance(): ThemeController = LocalThemeController.INSTANCE
    }
}

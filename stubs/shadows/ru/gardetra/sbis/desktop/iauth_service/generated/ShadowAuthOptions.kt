// Stand-in for the native core's AuthOptions and InterfaceAuthRouter (binding
// ru.gardetra.sbis.desktop.iauth_service.generated): their external instance getters, answered by
// LocalAuthOptions and LocalInterfaceAuthRouter.
package ru.gardetra.sbis.desktop.iauth_service.generated

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Настройки авторизации ядра. */
@Implements(AuthOptions::class)
class ShadowAuthOptions {

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun instance(): AuthOptions = LocalAuthOptions.INSTANCE
    }
}

/** Маршрутизатор авторизации ядра. */
@Implements(InterfaceAuthRouter::class)
class ShadowInterfaceAuthRouter {

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun instance(): InterfaceAuthRouter = LocalInterfaceAuthRouter.INSTANCE
    }
}

// Stand-in for the native core's records and events of the auth service (binding
// ru.gardetra.sbis.desktop.iauth_service.generated). Sign-in is not rebuilt here: the events are
// never raised.
package ru.gardetra.sbis.desktop.iauth_service.generated

/** Приложение [systemName] с названием [title]. */
class AppInfo(val systemName: String, val title: String)

/** Провайдер единого входа [name] с адресом входа [url]. */
class SsoProviderInfo(val name: String, val url: String)

/** Событие обновления флагов авторизации. */
class AuthFlagUpdateEvent

/** Событие перехода на экран входа. */
class MoveToLoginScreenEvent

/** Событие смены клиента. */
class ClientChangingEvent

// Stand-in for the native auth service behind AuthOptions and InterfaceAuthRouter (binding
// ru.gardetra.sbis.desktop.iauth_service.generated): the options are the one record of the table
// "auth_options" of NativeCoreData ({"applicationId", "esiaUrl", "esiaLinkUrl", "flags": {name: bool},
// "apps": [{"systemName", "title"}], "ssoProviders": [{"name", "url"}], "languages": [{"code",
// "title"}], "restrictionClient"}); the records are always in sync, so a refresh changes nothing.
package ru.gardetra.sbis.desktop.iauth_service.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.lang.generated.LanguageDescription
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Настройки авторизации из записи данных. */
class LocalAuthOptions private constructor() : AuthOptions() {

    private val flagUpdate = AuthFlagUpdateEvent()

    /** Сессия, заданная [setAuthData]. */
    var authData: Pair<String, String>? = null
        private set

    private fun record(): JsonObject = NativeCoreData.table("auth_options").firstOrNull()?.asJsonObject ?: JsonObject()

    private fun list(name: String): List<JsonObject> = record().getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    private fun required(name: String): String =
        record().string(name) ?: throw SbisException(NOT_FOUND, "$name is not set", "Настройка не задана")

    override fun getAllAuthFlags(): HashMap<String, Boolean> =
        HashMap(record().getAsJsonObject("flags")?.entrySet()?.associate { it.key to it.value.asBoolean }.orEmpty())

    override fun getApplicationId(): String = record().string("applicationId").orEmpty()

    override fun getAppsInfo(systemNames: HashSet<String>): ArrayList<AppInfo> =
        ArrayList(list("apps").filter { it.string("systemName") in systemNames }
            .map { AppInfo(it.string("systemName").orEmpty(), it.string("title").orEmpty()) })

    override fun getEsiaUrl(): String = required("esiaUrl")

    override fun getEsiaLinkUrl(): String = record().string("esiaLinkUrl").orEmpty()

    override fun getSsoProviders(): ArrayList<SsoProviderInfo> = findSsoProviders("")

    override fun refreshSsoProvider() = Unit

    override fun findSsoProviders(name: String): ArrayList<SsoProviderInfo> =
        ArrayList(list("ssoProviders").map { SsoProviderInfo(it.string("name").orEmpty(), it.string("url").orEmpty()) }
            .filter { it.name.contains(name, ignoreCase = true) })

    override fun authFlag(flag: String): Boolean = getAllAuthFlags()[flag] ?: false

    override fun refreshAuthFlag() = Unit

    override fun supportedLanguages(app: String): ArrayList<LanguageDescription> =
        ArrayList(list("languages").map { LanguageDescription(it.string("code").orEmpty(), it.string("title").orEmpty()) })

    override fun restrictionClient(): Long? = record().get("restrictionClient")?.takeUnless { it.isJsonNull }?.asLong

    override fun setAuthData(sid: String, domain: String) {
        authData = sid to domain
    }

    override fun authFlagUpdate(): AuthFlagUpdateEvent = flagUpdate

    companion object {
        private const val NOT_FOUND = 404

        /** @SelfDocumented */
        @JvmField
        val INSTANCE = LocalAuthOptions()
    }
}

/** Маршрутизатор авторизации: без входа смены клиента не бывает, её принятие ничего не меняет. */
class LocalInterfaceAuthRouter private constructor() : InterfaceAuthRouter() {

    private val moveToLoginScreen = MoveToLoginScreenEvent()
    private val clientChanging = ClientChangingEvent()

    override fun moveToLoginScreen(): MoveToLoginScreenEvent = moveToLoginScreen

    override fun clientChanging(): ClientChangingEvent = clientChanging

    override fun acceptClientChange() = Unit

    companion object {
        /** @SelfDocumented */
        @JvmField
        val INSTANCE = LocalInterfaceAuthRouter()
    }
}

// Stand-in for the native core's JNI service Feature (feature_service bindings): the feature flags of
// the session come from the records table "feature_service_features" ({"name": …, "on": true|false})
// of NativeCoreData, with an optional text "value"; a flag that the table lacks is off.
package ru.gardetra.sbis.feature_service.generated

import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Служба признаков функциональности. */
abstract class Feature {

    companion object {

        /** Включён ли признак [name] для текущей сессии. */
        @JvmStatic
        fun isOnBySession(name: String): Boolean = NativeCoreData.table("feature_service_features").any { element ->
            val record = element.asJsonObject
            record.get("name")?.takeUnless { it.isJsonNull }?.asString == name &&
                record.get("on")?.takeUnless { it.isJsonNull }?.asBoolean == true
        }

        /** Значение признака [name] для текущей сессии; null - значения нет. */
        @JvmStatic
        fun valueBySession(name: String): String? = NativeCoreData.table("feature_service_features")
            .map { it.asJsonObject }
            .firstOrNull { it.string("name") == name }
            ?.string("value")
    }
}

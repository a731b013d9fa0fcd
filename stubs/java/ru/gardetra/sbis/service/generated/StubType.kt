// Stand-in for the native core's binding (service module): the kind of stub a collection shows instead of data.
package ru.gardetra.sbis.service.generated

/** Заглушка коллекции вместо данных. */
enum class StubType {
    BAD_FILTER_STUB,
    NO_DATA_STUB,
    NO_NETWORK_STUB,
    SERVER_TROUBLE
}

// Stand-in for the native core's PublicationDestination binding (ru.gardetra.sbis.socnet.generated): where a
// repost of a news item is published.
package ru.gardetra.sbis.socnet.generated

/** Куда публикуется репост новости. */
enum class PublicationDestination {
    /** В ленту своего профиля. */
    PROFILE,

    /** В личные сообщения выбранным получателям. */
    RECIPIENTS
}

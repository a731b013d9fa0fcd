// Stand-in for VK ID (com.vk.id:vkid, not served by Maven Central): a failed VK ID sign-in.
package com.vk.id

/** Ошибка входа VK ID. */
sealed class VKIDAuthFail(val description: String) {

    /** Вход отменён пользователем. */
    class Canceled(description: String) : VKIDAuthFail(description)

    /** Вход не выполнен. */
    class FailedOAuth(description: String) : VKIDAuthFail(description)
}

// Stand-in for the VK Android SDK (com.vk:android-sdk-core, not served by Maven Central): the access
// rights asked at sign-in.
package com.vk.api.sdk.auth

/** Права доступа VK. */
enum class VKScope {
    OFFLINE,
    EMAIL
}

package ru.gardetra.sbis.auth_social.v2.autorizers

import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.id.VKID

/** Контекст приложения фрагмента [host]. */
internal fun createAppContext(host: Fragment): Context = host.requireContext().applicationContext

/** Вход через VK ID в контексте приложения фрагмента [host]. */
internal fun createVkId(host: Fragment): VKID = VKID(createAppContext(host))

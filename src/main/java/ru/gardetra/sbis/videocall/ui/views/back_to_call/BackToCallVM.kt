package ru.gardetra.sbis.videocall.ui.views.back_to_call

/** Плашка «вернуться в звонок»: фото участников [photos] и заголовок [title]. */
class BackToCallVM(val photos: List<String?>, val title: String)

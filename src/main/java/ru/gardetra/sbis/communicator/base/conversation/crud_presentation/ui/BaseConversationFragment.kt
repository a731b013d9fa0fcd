package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.ui

/**
 * Параметр, передающий признак, что это первый запуск экрана диалога.
 */
private const val IS_FIRST_ACTIVITY_LAUNCH = "is_first_activity_launch"

/**
 * Параметр, передающий признак, что при запуске диалога нужно показать клавиатуру.
 */
private const val NEED_TO_SHOW_KEYBOARD = "need_to_show_keyboard"

/**
 * Код диалога действий над выбранным сообщением.
 */
private const val DIALOG_CODE_SELECTED_MESSAGE_ACTIONS = 777

/**
 * Код диалога удаления отправленного сообщения.
 */
private const val DIALOG_CODE_CONFIRM_DELETE_OUTGOING_MESSAGE = 5

/**
 * Длительность анимации скрытия/показа клавиатуры.
 */
private const val KEYBOARD_ANIMATION_DURATION_MS = 250L

// Stand-in for the native core's TypingNotificatorEvent (binding ru.gardetra.sbis.communicator.generated):
// the event of a participant typing in a dialog.
package ru.gardetra.sbis.communicator.generated

/** Событие "собеседник печатает". */
class TypingNotificatorEvent

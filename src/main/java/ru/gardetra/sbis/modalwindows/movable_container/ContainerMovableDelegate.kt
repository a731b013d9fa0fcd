package ru.gardetra.sbis.modalwindows.movable_container

/** Фрагмент, показанный в перемещаемой панели: закрывается извлечением из стека своего хоста. */
interface ContainerMovableDelegate

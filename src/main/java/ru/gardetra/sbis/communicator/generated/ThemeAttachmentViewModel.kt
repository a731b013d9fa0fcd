/*
 * Pairs a theme id with its attachment list and compares instances by content, because equals and
 * hashCode both use exactly id and attachmentList. getIdentifier wraps only the id, so two models
 * can share an identifier while their attachment lists differ.
 */
package ru.gardetra.sbis.communicator.generated

import java.util.ArrayList
import java.util.UUID

import ru.gardetra.sbis.service.IdentifierProtocol

class ThemeAttachmentViewModel(
        var id: UUID,
        var attachmentList: ArrayList<MessagesAttachmentViewModel>

):IdentifierProtocol<TupleOfUuid> {

    constructor(id: UUID) : this(
            id,
            ArrayList<MessagesAttachmentViewModel>())


    override fun equals(other: Any?): Boolean {
        var r = false
        if (other is ThemeAttachmentViewModel){
            r = id == other.id &&  attachmentList == other.attachmentList
        }
        return r
    }


    /**
     * Starts at 17 and multiplies by 31 before adding each field's hash, over the same two fields
     * that equals checks, so equal models hash alike. Both fields are var, so changing either one
     * while the model sits in a hash set changes its hash.
     */
    override fun hashCode(): Int {
        var r = 17
        r = 31 * r + id.hashCode()
        r = 31 * r + attachmentList.hashCode()
        return r
    }


    override fun toString(): String {
        var s = "ThemeAttachmentViewModel{"
        s += "id=" + id
        s += ",attachmentList=" + attachmentList
        return "$s}"
    }


    override fun getIdentifier(): TupleOfUuid =
            TupleOfUuid(
            id
            )

}

/*
 * Holds one mutable row of the nomenclature list, which also yields its own key through
 * IdentifierProtocol. Equality, hash and text form cover all six fields, while getIdentifier uses
 * only id.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID

import ru.gardetra.sbis.service.IdentifierProtocol

class NomenclatureViewModel(
  var id: UUID,
  var parent: TupleOfUuid?,
  var pk: Long,
  var nodeType: Boolean?,
  var name: String?,
  var balance: Double?
) : IdentifierProtocol<TupleOfUuid> {
  /**
   * The no-arg form sets id to UUID(0L, 0L) and pk to 0, and leaves parent, nodeType, name and
   * balance null.
   */
  constructor() : this(UUID(0L, 0L), null, 0L, null, null, null)

  override fun equals(other: Any?): Boolean {
    if (other !is NomenclatureViewModel) {
      return false
    }
    // Two rows with the same id but a different name or balance are unequal here, even though
    // getIdentifier builds both keys from that same id.
    return this@NomenclatureViewModel.id == other.id &&
        this@NomenclatureViewModel.parent == other.parent &&
        this@NomenclatureViewModel.pk == other.pk &&
        this@NomenclatureViewModel.nodeType == other.nodeType &&
        this@NomenclatureViewModel.name == other.name &&
        this@NomenclatureViewModel.balance == other.balance
  }

  /**
   * This folds fields in declaration order as hash*31 + part, starting from 17 and using 0 for
   * each null. pk contributes Long.hashCode, the xor of its high and low 32 bits, so pk = 1 adds
   * 1.
   */
  override fun hashCode(): Int {
    var _hash = 17
    _hash = _hash * 31 + id.hashCode()
    _hash = _hash * 31 + (if(parent != null) parent.hashCode() else 0)
    _hash = _hash * 31 + pk.hashCode()
    _hash = _hash * 31 + (if(nodeType != null) nodeType.hashCode() else 0)
    _hash = _hash * 31 + (if(name != null) name.hashCode() else 0)
    _hash = _hash * 31 + (if(balance != null) balance.hashCode() else 0)
    return _hash
  }

  override fun toString(): String {
    var _result = "NomenclatureViewModel{"
    _result +=  "id=" + id
    _result +=  ",parent=" + parent
    _result +=  ",pk=" + pk
    _result +=  ",nodeType=" + nodeType
    _result +=  ",name=" + name
    _result +=  ",balance=" + balance
    _result +=  "}"
    return _result
  }

  /**
   * A new TupleOfUuid is built from the current id on each call, so reassigning id changes what
   * the next call returns.
   */
  override fun getIdentifier(): TupleOfUuid = TupleOfUuid(id)
}

package ad.log.core

import java.util.AbstractList

/**
 * Mutable list base on top of java.util.AbstractList; subclasses supply the size and removal by index.
 */
abstract class MutableListBase<E : Any?> : AbstractList<E>(), MutableList<E> {

    abstract override fun removeAt(index: Int): E

    abstract override val size: Int

}

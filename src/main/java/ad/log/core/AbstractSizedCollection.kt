/*
 * Collection base that makes each subclass declare its own size.
 */
package ad.log.core

import java.util.AbstractCollection

abstract class AbstractSizedCollection<E> : AbstractCollection<E>() {
    abstract override val size: Int
}

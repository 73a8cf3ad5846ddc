package ad.log.core

interface IndexedElementSource<E : Any?> : ElementSource<E> {
    fun elementAt(index: Int): ElementSource<E>
}

/*
 * Declares a generic keyed cache contract covering lookup, insertion, removal, sizing, locking and
 * clearing, with no implementation here.
 */
package ad.log.core;

public interface ResourceCache<K, T> {
    T get(K key);

    void put(K key, T value);

    void remove(K key);

    T take(K key);

    boolean replace(K key, T value);

    void setMaxSize(int maxSize);


    void removeAll(Iterable<K> keys);


    void update(K key, T value);


    void lock();

    void unlock();

    void clear();
}

/*
 * A Store that can also check whether a key exists and write a whole collection under one key.
 */
package ad.log.core;

import java.util.Collection;

public interface IdStore extends Store {

    boolean contains(final StoreKey key);

    void writeAll(final StoreKey key, final Collection<StoreValue> values);
}

/*
 * Wraps a list of integer value items and supplies an identity transformer built over that same
 * list.
 */
package ad.log.core;

import java.util.List;

public class ItemListAdapter extends ValueList<Integer, Integer> {

    public ItemListAdapter(List<ValueItem<Integer>> values) {
        super(values);
    }

    @Override
    public Transformer<Integer, Integer> createTransformer() {
        return new IdentityTransformer(values);
    }
}

/*
 * Builds two fixed lists of strings once, during class initialization, by passing byte-array pairs
 * to StringDecoder.decode and storing the results in call order. The static block fills names with
 * nine entries and labels with seven. Callers can read names through getNames, which wraps it in a
 * read-only view, or read either list through its public field.
 */
package ad.log.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringTable {
    /**
     * Holds nine decoded strings, and each string's index matches the order of the decode call
     * that produced it.
     */
    public static final List<String> names;
    /**
     * Holds seven decoded strings in call order and is filled only after names is complete.
     */
    public static final List<String> labels;

    static {
        // The JVM runs this block once, when the class is first initialized. If any decode call
        // throws, initialization fails, and later uses of the class raise NoClassDefFoundError.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both lists must exist before the adds below. As static final fields, each must be
        // assigned exactly once in this block.
        names = new ArrayList<String>();
        labels = new ArrayList<String>();
        // Call order fixes each name's index, so inserting or moving a call shifts every later
        // name.
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Labels are appended the same way, giving indices zero to six.
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns a new unmodifiable view, not a copy, so add or set on it throws, but changes made
     * through the public field still show up in it.
     */
    public static List<String> getNames() {
        return Collections.unmodifiableList(names);
    }
}

/*
 * Builds, on each call to buildEntries, a new list of 57 ClearItem objects, each pairing an
 * integer code with a string that ByteStringDecoder.decode produces from two byte arrays. The
 * codes come in blocks: 26 items with 101, 15 with 102, one with 103 and eight with 104, then
 * single items with 107, 105, 106, 109, 110, 111 and 108 in that order. The two static
 * CleanWxClearInfo lists sit alongside, but the method neither reads nor writes them, so their
 * contents depend on other code.
 */
package ad.log.core;

import com.quatatec.cleanking.ui.tool.qq.bean.CleanWxClearInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so its state is shared by every caller in the process.
 */
public class ClearInfoTable {
    /**
     * Public, static and mutable, and null until other code assigns it, since nothing here gives
     * it a value.
     */
    public static List<CleanWxClearInfo> clearInfos;
    /**
     * Has the same name as the local list in buildEntries, which shadows it there, so the method's
     * adds go to the local list and never to this field.
     */
    public static List<CleanWxClearInfo> entries;

    /**
     * Returns a fresh ArrayList on every call, so a caller may change it without affecting later
     * calls. The cost is 57 decode calls and 57 new items per call, with nothing cached.
     */
    public static List<ClearItem> buildEntries(){
        List<ClearItem> entries = new ArrayList<>();
        // Items that share a code stay separate entries and are not merged, so code 101 appears 26
        // times, at indices 0 to 25. Code that groups the result by code must expect duplicates.
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(101,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        // The block for code 102 starts here and covers indices 26 to 40.
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(102,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        // Index 41 holds the only item with code 103.
        entries.add(new ClearItem(103,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        // The block for code 104 covers indices 42 to 49.
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(104,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        // From here the codes are not in ascending order: 107 comes before 105, and 108 is last. A
        // caller that relies on position sees exactly this insertion order, so a sorted view needs
        // an explicit sort.
        entries.add(new ClearItem(107,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(105,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(106,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(109,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(110,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(111,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        entries.add(new ClearItem(108,ByteStringDecoder.decode(new byte[] {},new byte[] {})));
        // The returned list has 57 elements, and its last index, 56, holds code 108.
        return entries;
    }
}

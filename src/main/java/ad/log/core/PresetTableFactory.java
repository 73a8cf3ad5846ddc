/*
 * Builds a fixed, ordered table of 31 ClearItem entries, each pairing a numeric code with a string
 * produced by ByteStringDecoder from two byte arrays. Every call decodes afresh and returns a new
 * mutable ArrayList, so callers can edit their copy without touching other results.
 */
package ad.log.core;

import java.util.ArrayList;
import java.util.List;

public class PresetTableFactory {

    /**
     * Entries stay in insertion order rather than being sorted by code; for example, 0x09 and 0x08
     * come before 0x02, so callers that rely on position must follow this sequence.
     */
    public static List<ClearItem> createItems() {
        List<ClearItem> items = new ArrayList<>();
        // Eighteen consecutive entries share code 0x01, so code alone does not identify an entry.
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x01, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        // Code 0x03 appears three times in a row here.
        items.add(new ClearItem(0x03, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x03, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x03, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        // Codes 0x04, 0x06 (twice), 0x05, 0x09, 0x08 and 0x02 then follow in this order.
        items.add(new ClearItem(0x04, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x06, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x06, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x05, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x09, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x08, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x02, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        // The table ends with three 0x0A entries, for a total of 31 items.
        items.add(new ClearItem(0x0A, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x0A, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        items.add(new ClearItem(0x0A, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        // The caller owns the returned list; no reference to it is kept here.
        return items;
    }
}

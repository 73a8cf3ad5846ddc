/*
 * Static wrapper around one MMKV instance, opened in multi-process mode under a decoded ID, that
 * reads and writes string and long values by key.
 */
package ad.log.core;

import com.tencent.mmkv.MMKV;

public class KvStore {
  public static MMKV store = MMKV.mmkvWithID(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.MULTI_PROCESS_MODE);

    public static String decodeValue(String key, String defaultValueToReturn) {
    return store.decodeString(key, defaultValueToReturn);
  }

  public static void storeString(String key, String value) {
    store.encode(key, value);
  }

  public static String getValue(String key) {
    // Missing keys come back as an empty string, not null.
    return decodeValue(key, "");
  }

  public static void storeLong(String key, long value) {
    store.encode(key, value);
  }
}

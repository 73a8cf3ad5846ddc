/*
 * Computes the external storage root path once, during class initialization, and exposes it
 * alongside an initialized flag. The static block first runs a series of ByteStringDecoder.decode
 * calls, then reads Environment.getExternalStorageDirectory, then sets the flag to false. Because
 * all of this happens in a static initializer, the first access to either field triggers it, and
 * an exception thrown inside it surfaces as an ExceptionInInitializerError.
 */
package ad.log.core;

import android.os.Environment;

import java.io.File;

public class StorageConfig {
    /**
     * This is the absolute path of the external storage directory followed by File.separator, so
     * callers can append a name directly. It is final, so the static block is the only place it is
     * assigned.
     */
    public static final String storageRoot;
    /**
     * Not final, so code outside this class may change it after the static block sets it to false.
     */
    public static boolean initialized;

    static {
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        ByteStringDecoder.decode(new byte[] {},
                new byte[] {});

        // Appending File.separator turns a path such as /storage/emulated/0 into
        // /storage/emulated/0/ before any subdirectory is joined.
        storageRoot = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        String subdir = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        // The subdirectory is joined without adding a separator, relying on the trailing one in
        // storageRoot.
        String appRoot = storageRoot + subdir;
        initialized = false;
    }
}

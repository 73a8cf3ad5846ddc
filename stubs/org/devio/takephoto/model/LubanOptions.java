// Stand-in for TakePhoto's LubanOptions (library not served); its builder's members carry the names the callers use.
package org.devio.takephoto.model;

public class LubanOptions {

    private int maxWidth;
    private int maxHeight;
    /** Largest file size in bytes. */
    private int maxSize;

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** The builder. */
    public static class IIlIiLilLlILLlILIlllILLILIliLillilI {

        private final LubanOptions options = new LubanOptions();

        /** Largest width in pixels. */
        public IIlIiLilLlILLlILIlllILLILIliLillilI IIlIiLilLlILLlILIlllILLILIliLillilI(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        /** Largest height in pixels. */
        public IIlIiLilLlILLlILIlllILLILIliLillilI IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        /** Largest file size in bytes. */
        public IIlIiLilLlILLlILIlllILLILIliLillilI lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        /** Builds the options. */
        public LubanOptions LIIiIIlILiIIilIIiLlILIliLIilLiLIIili() {
            return options;
        }
    }
}

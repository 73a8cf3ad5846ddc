package ad.log.core;

/** Options handed to a decoder with each request; the decoders here use none. */
public final class Options {
}

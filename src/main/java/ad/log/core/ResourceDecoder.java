package ad.log.core;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource2<Z> decode(T source, int width, int height, Options options) throws IOException;
}

package ad.log.core;

import com.bumptech.glide.load.engine.Resource;

/** A decoded resource, as Glide holds it. */
public interface Resource2<T> extends Resource<T> {
}

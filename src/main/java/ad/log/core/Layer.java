package ad.log.core;

/** A layer of an animation. */
public class Layer {
    public final String name;

    public Layer(String name) {
        this.name = name;
    }
}

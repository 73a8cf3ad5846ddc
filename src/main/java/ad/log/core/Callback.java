package ad.log.core;

public interface Callback<A, B> {
    B apply(A value);
}

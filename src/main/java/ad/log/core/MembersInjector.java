package ad.log.core;

/** Sets the injectable members of an instance made elsewhere. */
public interface MembersInjector<T> {

    void injectMembers(T instance);
}

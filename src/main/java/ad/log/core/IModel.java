package ad.log.core;

/** Model type of the presenters that keep their data in preferences. */
public interface IModel {
}

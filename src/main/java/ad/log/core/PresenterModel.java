package ad.log.core;

import javax.inject.Inject;

/** Model of the presenters that hold no data of their own. */
public class PresenterModel {

    @Inject
    public PresenterModel() {
    }
}

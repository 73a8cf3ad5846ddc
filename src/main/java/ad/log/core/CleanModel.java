package ad.log.core;

import javax.inject.Inject;

/** Model of the file-cleaning presenters. */
public class CleanModel {

    @Inject
    public CleanModel() {
    }
}

/*
 * Adds nothing of its own; all its members come from AdTaskHandleBase.
 */
package ad.log.core;

public interface AdTaskHandle extends AdTaskHandleBase {


}

/*
 * Implements the SDK interaction listener but declares no members of its own.
 */
package ad.log.core;

import com.mcto.unionsdk.QiAd;

public class AdInteractionListener implements QiAd.InteractionListener {

    }

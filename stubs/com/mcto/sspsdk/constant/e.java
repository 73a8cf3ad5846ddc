// Stand-in for an iQIYI SSP SDK internal: the state of its half-screen landing page.
package com.mcto.sspsdk.constant;

public enum e {
    DEFAULT, DRAGGED
}

package com.quatatec.cleanking.callback;

/** A listener the junk list keeps for item selection; the list calls none of its members. */
public interface OnItemSelectListener {
}

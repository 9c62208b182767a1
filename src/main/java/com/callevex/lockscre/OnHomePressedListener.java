/*
 * The two key events that HomeWatcher tells apart by the broadcast's reason.
 */
package com.callevex.lockscre;

/**
 * Callbacks of HomeWatcher.
 */
public interface OnHomePressedListener {

    void onHomePressed();

    void onHomeLongPressed();
}

/* Stand-in for the ActionView module's MoreAction: the "more" icon, three dots one above the other. */
package com.cleanwiz.applock.ui.widget.actionview;

public class MoreAction extends Action {

    public MoreAction() {
        super(new float[] {
                0.5f, 0.2f, 0.5f, 0.2f,
                0.5f, 0.5f, 0.5f, 0.5f,
                0.5f, 0.8f, 0.5f, 0.8f});
    }
}

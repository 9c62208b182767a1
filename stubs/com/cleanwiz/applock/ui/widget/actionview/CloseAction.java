/* Stand-in for the ActionView module's CloseAction: an X (its third segment is a dot hidden where the two lines cross). */
package com.cleanwiz.applock.ui.widget.actionview;

public class CloseAction extends Action {

    public CloseAction() {
        super(new float[] {
                0.25f, 0.25f, 0.75f, 0.75f,
                0.5f, 0.5f, 0.5f, 0.5f,
                0.25f, 0.75f, 0.75f, 0.25f});
    }
}

/*
 * A dialog whose title, message, two button labels and two click listeners are collected by the
 * nested Builder and then copied onto the layout's views in onCreate. Builder.show() builds the
 * dialog from the builder and shows it, which runs onCreate, so all setters must be called before
 * show(); later builder changes do not reach a dialog that is already created.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renbeza.applock.R;

/**
 * A message dialog with a title and two text buttons, made through its Builder.
 */
public class AndroidLDialog extends Dialog {

    private Builder builder;

    private AndroidLDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.androidldialog);
        ((TextView) findViewById(R.id.dialogtitle)).setText(builder.title);
        ((TextView) findViewById(R.id.dialogmessage)).setText(builder.message);
        TextView positive = (TextView) findViewById(R.id.positivebutton);
        positive.setText(builder.positive);
        // The listener is attached exactly as given and the dialog never dismisses itself, so a
        // listener that should close the dialog must call dismiss(); a button that was never set
        // keeps a null text and a null listener.
        positive.setOnClickListener(builder.positiveListener);
        TextView negative = (TextView) findViewById(R.id.negativebutton);
        negative.setText(builder.negative);
        negative.setOnClickListener(builder.negativeListener);
    }

    public static class Builder {
        Activity activity;
        String title, message, positive, negative;
        View.OnClickListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder Title(String title) {
            this.title = title;
            return this;
        }

        public Builder Message(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog that shares this builder's fields, so calling it
         * twice shows two dialogs.
         */
        public AndroidLDialog show() {
            AndroidLDialog dialog = new AndroidLDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

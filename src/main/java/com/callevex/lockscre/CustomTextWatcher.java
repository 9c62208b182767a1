package com.callevex.lockscre;

import android.text.method.PasswordTransformationMethod;

/**
 * Shows each PIN digit as a dot (used with EditText.setTransformationMethod).
 */
public class CustomTextWatcher extends PasswordTransformationMethod {
}

package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renbeza.applock.R;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.unlockedapp.UnlockedApplication;

import java.util.ArrayList;

/**
 * The search bar of the app lists. It slides in over the toolbar; every change of its text filters
 * the list of the screen (mode "ALLAPP", "LOCKEDAPP" or "UNLOCKAPP"); the back arrow empties it,
 * which brings the whole list back, and slides it out.
 */
public class SerchListView {
    Activity activity;
    TextWatcher watcher;

    // Only keeps the screen: Installapplication builds it before its onCreate.
    public SerchListView(Activity activity) {
        this.activity = activity;
    }

    public void serchanimation(final LinearLayout layout, ImageView back, final EditText text, ImageView clear, final String mode) {
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_down_in));
        if (watcher == null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    serch(mode, s.toString());
                }
            };
            text.addTextChangedListener(watcher);
        }
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setText("");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setText("");
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(), 0);
                layout.setVisibility(View.GONE);
            }
        });
    }

    private void serch(String mode, String text) {
        if (mode.equals("LOCKEDAPP")) {
            ((LockedApplication) activity).serchlist_lockapp(text);
        } else if (mode.equals("UNLOCKAPP")) {
            ((UnlockedApplication) activity).serchlist_unlockapp(text);
        } else {
            // Prefix match on the name, ignoring case, over the whole list; the header rows show
            // only with the whole list.
            ArrayList<Applications> list = MainActivity.arrlist_permanent;
            if (!text.equals("")) {
                list = new ArrayList<>();
                for (Applications app : MainActivity.arrlist_permanent) {
                    if (app.getName().toUpperCase().startsWith(text.toUpperCase()) && !app.getName().equals("ds") && !app.getName().equals("zzz")) {
                        list.add(app);
                    }
                }
            }
            Installapplication installapplication = (Installapplication) activity;
            MainActivity.arrlist_Top = list;
            installapplication.recyclerView.setAdapter(new All_app_Recycler_Adapter(list, activity, installapplication.recyclerView, list == MainActivity.arrlist_permanent, true));
            installapplication.noapparefound(list.size());
        }
    }
}

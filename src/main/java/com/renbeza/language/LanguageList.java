/*
 * Shows the language names as a single-choice list with the saved code's row checked. A tap saves
 * that code, applies it to the application context through setlanguage, brings MainActivity to the
 * front with CLEAR_TOP and closes this screen. setlanguage is static and works on any Context,
 * reading only the saved code.
 */
package com.renbeza.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalvanex.designdemo.MainActivity;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import java.util.Arrays;
import java.util.Locale;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Chooses the app language: the choice is saved and applied to the app's configuration.
 */
public class LanguageList extends AppCompatActivity {
    /**
     * Set in onCreate and used as the Context inside the click listener.
     */
    public static LanguageList languageList;
    // the languages the app ships strings for (values-<code>), each named in itself
    static final String[] languages = {"en", "es"};
    /**
     * Kept parallel to languages: the same index gives a code and its name, so both arrays must
     * stay the same length and order.
     */
    static final String[] names = {"English", "Español"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        languageList = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(languageList);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.languagelist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.language);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(languageList));
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(languageList));
        }

        ListView listView = (ListView) findViewById(R.id.languagelistview);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
        // indexOf gives -1 when the saved code is not in languages, for example when none is
        // saved.
        listView.setItemChecked(Arrays.asList(languages).indexOf(Saveboolean.get_language(this)), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list shows names, and its position indexes languages to get the code to
                // save.
                Saveboolean.save_language(languageList, languages[position]);
                // Applied to the application context before MainActivity is started.
                setlanguage(getApplicationContext());
                // The main screen is made again in the new language.
                Intent intent = new Intent(languageList, MainActivity.class);
                // With CLEAR_TOP, any activities above an existing MainActivity in the task are
                // closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Applies the saved language to the resources of context; with none saved the phone's language
     * stays.
     */
    public static void setlanguage(Context context) {
        String language = Saveboolean.get_language(context);
        // An empty code means none chosen, and the phone's configuration is left as it is.
        if (language.equals("")) {
            return;
        }
        Locale locale = new Locale(language);
        // Also changes the JVM default, which Locale-based formatting uses.
        Locale.setDefault(locale);
        // A copy of the current configuration keeps every other setting; only the locale is
        // replaced.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled.
        return true;
    }
}

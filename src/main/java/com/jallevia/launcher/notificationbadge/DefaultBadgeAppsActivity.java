/*
 * Lets the user tick which launchable apps get badges and keeps the choice in the
 * "pref_badge_apps" string set. onCreate adds a multiple-choice row for each launcher activity and
 * ticks it if its package is in the stored set. Every row click rebuilds the set from all checked
 * rows and stores it.
 */
package com.jallevia.launcher.notificationbadge;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jallevia.launcher.setting.data.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultBadgeAppsActivity extends ListActivity {
    /**
     * Parallel to the adapter: row i shows the activity whose package is packages.get(i).
     */
    private final List<String> packages = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> ticked = getSharedPreferences(Prefs.fileName(this), MODE_PRIVATE).getStringSet("pref_badge_apps", new HashSet<>());
        ArrayAdapter<CharSequence> labels = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        setListAdapter(labels);
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            labels.add(info.loadLabel(getPackageManager()));
            packages.add(info.activityInfo.packageName);
            // An app with several launcher activities gets several rows sharing one package,
            // ticked or not together on load.
            getListView().setItemChecked(packages.size() - 1, ticked.contains(info.activityInfo.packageName));
        }
    }

    protected void onListItemClick(ListView list, View view, int position, long id) {
        Set<String> ticked = new HashSet<>();
        for (int i = 0; i < packages.size(); i++) {
            if (list.isItemChecked(i)) ticked.add(packages.get(i));
        }
        getSharedPreferences(Prefs.fileName(this), MODE_PRIVATE).edit().putStringSet("pref_badge_apps", ticked).apply();
    }
}

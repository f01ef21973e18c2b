/*
 * Hosts a navigation drawer and one content frame. Each drawer tap builds a new fragment for that
 * position, swaps it into the frame and closes the drawer. The action bar's home button opens the
 * drawer instead of navigating up. On first creation position 0 is shown; on recreation the
 * fragment manager's restored fragment is kept. The options menu is only inflated here, and item
 * handling other than home falls through to the default handling and the fragments.
 */
package com.quarevex;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.adapter.ListAdapterDrawer;
import com.brivetix.statusmessage.R;

/**
 * The launcher. Its drawer lists one entry per screen; a tap shows that screen's fragment in the
 * content. The options menu is inflated here and each fragment sets and handles its items.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Drawer labels in position order. The cases in showScreen must stay aligned with these
     * indexes. Index 1's label is also copied into the latest fragment's name field.
     */
    static final String[] SCREENS = {"Categories", "Latest", "Favourite", "Random", "Tilt",
            "Search", "Colour Settings", "Settings"};
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);
        ListView drawer = findViewById(R.id.left_drawer);
        drawer.setAdapter(new ListAdapterDrawer(this, SCREENS, SCREENS.length));
        drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showScreen(position);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        // Only on a fresh start. After recreation the restored fragment stays, and showing screen
        // 0 here would replace it.
        if (savedInstanceState == null) {
            showScreen(0);
        }
    }

    private void showScreen(int position) {
        Fragment fragment;
        switch (position) {
            case 1: QuotesAllFragment latest = new QuotesAllFragment(); latest.name = SCREENS[1]; fragment = latest; break;
            case 2: fragment = new FavouriteFragment(); break;
            case 3: fragment = new RandomFragment(); break;
            case 4: fragment = new TiltFragment(); break;
            case 5: fragment = new SearchFragment(); break;
            case 6: fragment = new ColorSettingsFragment(); break;
            case 7: fragment = new SettingsFragment(); break;
            // Position 0, and any index outside 1 to 7, falls back to the categories screen.
            default: fragment = new CategoryAuthorFragment(); break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

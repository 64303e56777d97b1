package com.belmenix.online;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Every screen's navigation menu: a list of the menu titles with their icons, shown and hidden by
 * the action bar's home button.
 */
public class BaseActivity extends Activity {

	/** The screens of the menu entries, in the order of menu_bar_items. */
	private static final Class<?>[] menuScreens = { MainActivity.class, BrowserActivity.class };

	/**
	 * Null until set runs, and onOptionsItemSelected reads it, so each screen must call set before
	 * the home button can be pressed.
	 */
	ListView menuList;

	/**
	 * Fills the menu list with each title and its icon. The icons are read here, since the callers
	 * recycle the array right after. Choosing the entry of the screen named by screen only closes
	 * the menu.
	 */
	public void set(String[] titles, TypedArray icons, final String screen) {
		// Only the first titles.length icons are read, so the icon array needs at least as many
		// entries as there are titles.
		final int[] iconIds = new int[titles.length];
		for (int i = 0; i < titles.length; i++) {
			iconIds[i] = icons.getResourceId(i, 0);
		}
		menuList = findViewById(R.id.lvmenu);
		menuList.setAdapter(new ArrayAdapter<String>(this, R.layout.menuitem, titles) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView item = (TextView) super.getView(position, convertView, parent);
				// The icon goes left of the text. An id of 0, the default for an entry with no
				// resource, shows no icon.
				item.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
				return item;
			}
		});
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The menu closes before anything else happens, so it also closes when no screen
				// is started.
				menuList.setVisibility(View.GONE);
				// The position indexes menuScreens, so menu_bar_items needs no more entries than
				// menuScreens has.
				Class<?> target = menuScreens[position];
				// Only simple names are compared, so screen must be a simple name such as
				// "MainActivity".
				if (!target.getSimpleName().equals(screen)) {
					startActivity(new Intent(BaseActivity.this, target));
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			menuList.setVisibility(menuList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

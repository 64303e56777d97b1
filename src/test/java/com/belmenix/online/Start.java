package com.belmenix.online;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints what its home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridview);
		// Prints instead of asserting, so the test passes whenever the launch does not throw.
		System.out.println("Home screen: " + home.getTitle() + ", " + grid.getAdapter().getCount() + " tiles");
	}
}

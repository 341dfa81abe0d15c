/*
 * Checks that each footer tab, top-menu entry and options-menu item starts its screen, by reading
 * the next intent Robolectric recorded for the activity. Tapping the weather tab on home starts
 * nothing, while on another screen the same tab returns to home.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The footer tabs, the top menu and the options menu reach every screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {

	/**
	 * getNextStartedActivity removes the intent it returns, so each check consumes one start and a
	 * later check sees only newer ones.
	 */
	private static void assertOpens(Activity from, Class<?> screen) {
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsAndTopMenuOpenTheirScreens() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each pair is a view id and the screen its click must open. All the clicks run on the
		// same home screen, one after another.
		Object[][] entries = { { R.id.tab_onbeslik, OnBeslikActivity.class }, { R.id.tab_yasam, YasamActivity.class },
				{ R.id.tab_denizsuyu, DenizActivity.class }, { R.id.menu_haberler, NewsActivity.class },
				{ R.id.menu_widget, WidgetSettingsActivity.class }, { R.id.menu_hakkinda, HakkindaActivity.class } };
		for (Object[] entry : entries) {
			home.findViewById((Integer) entry[0]).performClick();
			assertOpens(home, (Class<?>) entry[1]);
		}
		// The weather tab belongs to home itself, so clicking it starts no activity.
		home.findViewById(R.id.tab_havadurumu).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());

		DenizActivity deniz = Robolectric.buildActivity(DenizActivity.class).setup().get();
		deniz.findViewById(R.id.tab_havadurumu).performClick();
		assertOpens(deniz, MainActivity.class);
	}

	@Test
	public void optionsMenuOpensTheTopMenusScreens() {
		YasamActivity yasam = Robolectric.buildActivity(YasamActivity.class).setup().get();
		shadowOf(yasam).clickMenuItem(R.id.menu_widget);
		assertOpens(yasam, WidgetSettingsActivity.class);
		shadowOf(yasam).clickMenuItem(R.id.menu_hakkinda);
		assertOpens(yasam, HakkindaActivity.class);
	}
}

/*
 * Checks the app's use of analytics, ads and in-app billing, with setUp starting the activity
 * before every test. The hits come from the list that CalcApplication's tracker keeps, and
 * purchases are settled through the activity's billingHelper.
 */
package com.talribex.calcoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.talribex.calcoid.common.CalcApplication;
import com.talribex.calcoid.common.SettingsStore;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

public class ServicesTest extends AppTestBase {

	@Before
	public void setUp() {
		start();
	}

	private ImageView theme(final int id) {
		return activity.findViewById(id);
	}

	@Test
	public void startSendsTheScreenView() {
		// The first hit kept after start is the screen view. In the measurement protocol, &t is
		// the hit type and &cd the screen name.
		final Map<String, String> hit = CalcApplication.getTracker().hits.get(0);
		assertEquals("appview", hit.get("&t"));
		assertEquals("Scientific", hit.get("&cd"));
	}

	@Test
	public void interstitialAdKey() {
		final View scroll = activity.findViewById(R.id.Scienific_Activity_btnScroll);
		assertEquals(View.VISIBLE, scroll.getVisibility());
		scroll.performClick();
		// The ad is dismissed, then the next one loads.
		shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.GONE, scroll.getVisibility());
		idle();
		assertEquals(View.VISIBLE, scroll.getVisibility());
	}

	@Test
	public void themesForSaleStayLockedUntilPaid() {
		// A theme for sale carries an image on its tile while locked. The free first theme has
		// none.
		for (final int id : new int[] { R.id.scientific_activity_imgBg2, R.id.scientific_activity_imgBg6, R.id.scientific_activity_imgBg10 })
			assertNotNull(theme(id).getDrawable());
		assertNull(theme(R.id.scientific_activity_imgBg1).getDrawable());

		// Clicking an unpaid theme leaves its tile locked and keeps background 1.
		theme(R.id.scientific_activity_imgBg2).performClick();
		assertNotNull(theme(R.id.scientific_activity_imgBg2).getDrawable());
		assertEquals(1, SettingsStore.getInt(activity, "background", 1));

		// Once the SKU is marked paid, the next click completes its purchase and unlocks only that
		// tile. A further click selects it and stores 2.
		activity.billingHelper.markPaid(activity.getString(R.string.SKU_SEXY_RED));
		theme(R.id.scientific_activity_imgBg2).performClick();
		assertNull(theme(R.id.scientific_activity_imgBg2).getDrawable());
		assertNotNull(theme(R.id.scientific_activity_imgBg3).getDrawable());
		theme(R.id.scientific_activity_imgBg2).performClick();
		assertEquals(2, SettingsStore.getInt(activity, "background", 1));


		// A canceled result leaves the third theme locked. The two OK results then unlock both the
		// third and the tenth.
		activity.onActivityResult(10003, Activity.RESULT_CANCELED, null);
		assertNotNull(theme(R.id.scientific_activity_imgBg3).getDrawable());
		activity.onActivityResult(10003, Activity.RESULT_OK, null);
		activity.onActivityResult(100010, Activity.RESULT_OK, null);
		assertNull(theme(R.id.scientific_activity_imgBg3).getDrawable());
		assertNull(theme(R.id.scientific_activity_imgBg10).getDrawable());
	}
}

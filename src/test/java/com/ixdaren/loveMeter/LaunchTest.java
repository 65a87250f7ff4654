/*
 * Launches LoveMeter_Activity once and checks the start screen: both hearts drawn, the explanation
 * image visible and its text taken from the string resources, with no result text or image yet and
 * the restart text hidden. It also checks that one custom typeface is shared by the three texts,
 * that volume keys control music, that the system bars are dimmed, and that the banner has
 * received a request and the interstitial is loaded. The field helper gives this class and
 * JobsTest reflective access to private fields.
 */
package com.ixdaren.loveMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void launchShowsTheStartScreenAndRequestsTheAds() throws Exception
	{
		ActivityController<LoveMeter_Activity> controller = Robolectric.buildActivity(LoveMeter_Activity.class).setup();
		LoveMeter_Activity activity = controller.get();

		ImageView male = activity.findViewById(R.id.image_MaleHeart);
		ImageView female = activity.findViewById(R.id.image_FemaleHeart);
		assertEquals(View.VISIBLE, male.getVisibility());
		assertNotNull(male.getDrawable());
		assertNotNull(female.getDrawable());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.image_Explanations).getVisibility());
		TextView explanations = activity.findViewById(R.id.text_Explanations);
		assertEquals(activity.getString(R.string.explanations), explanations.getText().toString());

		TextView result = activity.findViewById(R.id.text_Result);
		TextView restart = activity.findViewById(R.id.text_Restart);
		assertEquals("", result.getText().toString());
		assertNull(((ImageView) activity.findViewById(R.id.image_Result)).getDrawable());
		assertNotEquals(View.VISIBLE, restart.getVisibility());

		Typeface font = result.getTypeface();
		assertNotNull(font);
		assertNotEquals(Typeface.DEFAULT, font);
		// assertSame needs one Typeface instance shared by all three views, not just equal fonts.
		assertSame(font, explanations.getTypeface());
		assertSame(font, restart.getTypeface());

		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0);

		// A non-null private request shows that loadAd was called on the banner.
		assertNotNull(field(AdView.class, "request").get(activity.findViewById(R.id.adView)));
		assertTrue(((InterstitialAd) field(LoveMeter_Activity.class, "interstitial").get(activity)).isLoaded());
		controller.pause().stop().destroy();
	}

	static Field field(Class<?> type, String name) throws NoSuchFieldException
	{
		// getDeclaredField finds only fields declared on the given class itself, not inherited
		// ones, and throws NoSuchFieldException when the name is absent.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}

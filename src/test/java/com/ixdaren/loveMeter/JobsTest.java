/*
 * Drives LoveMeter_Activity under Robolectric with made-up multi-pointer touches, key presses and
 * taps, and checks how the hearts, mini hearts, sound, result and ads respond. The activity's
 * polling thread runs in real time, so the tests mix real sleeps with idling the main looper
 * through idleFor and waitUntil, and read each fade's final alpha through endAlpha. Each test gets
 * a fresh activity from launch, which also records every MediaPlayer created into players. finish
 * releases both pointers and tears the activity down unless the test already destroyed it.
 * pointer, touch, pressBoth and letGo build the touch sequences, which are sent straight to the
 * MultiTouchView.
 */
package com.ixdaren.loveMeter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	/**
	 * X positions for the two pointers; LEFT lands on the male heart, and the fractions show the
	 * view truncating, since 40.7 and 250.6 read back as 40 and 250.
	 */
	private static final float LEFT = 40.7f;
	private static final float RIGHT = 250.6f;

	/**
	 * Every MediaPlayer the activity creates, in creation order, so a test can count rounds of the
	 * sound and check each player's state.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<LoveMeter_Activity> controller;
	private LoveMeter_Activity activity;
	private MultiTouchView touchView;
	private TextView restart;

	@Before
	public void launch()
	{
		// The host's part: the heart sound plays for a minute unless stopped.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(LoveMeter_Activity.class).setup();
		activity = controller.get();
		touchView = activity.findViewById(R.id.multiTouchView);
		restart = activity.findViewById(R.id.text_Restart);
	}

	@After
	public void finish()
	{
		// Leave no heart held for the polling thread's last tick, then end the activity and the thread.
		letGo();
		// The back-key test destroys the activity itself, and this check keeps it from being
		// destroyed a second time.
		if (!activity.isDestroyed()) controller.pause().stop().destroy();
	}

	private void letGo()
	{
		// Index 1 goes up while both pointers are still listed, then ACTION_UP ends the last one,
		// the order Android uses when two fingers lift.
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), LEFT, RIGHT);
		touch(MotionEvent.ACTION_UP, LEFT);
	}

	@Test
	public void touchTrackingKeepsTwoPointersByIdAndIgnoresAThird()
	{
		touch(MotionEvent.ACTION_DOWN, LEFT);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), LEFT, RIGHT);
		assertTrue(touchView.isTouch(0) && touchView.isTouch(1));
		// Positions come back truncated: x 40.7 and y 240.2 read as {40, 240}.
		assertArrayEquals(new float[] {40, 240}, touchView.getTouch0(), 0);
		assertArrayEquals(new float[] {250, 240}, touchView.getTouch1(), 0);

		// A third pointer goes down with pointer 0 moved to x = 10, yet pointer 0 must still read
		// 40, so the view takes no positions from an event that adds a third pointer.
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 2), 10, 20, 30);
		assertArrayEquals(new float[] {40, 240}, touchView.getTouch0(), 0);

		// Lifting index 0 frees id 0 only; the other pointer stays tracked under id 1 even though
		// it is now the only one down.
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 0), LEFT, RIGHT);
		assertFalse(touchView.isTouch(0));
		assertTrue(touchView.isTouch(1));
	}

	@Test
	public void holdingOneHeartPulsesItAloneAndTheCentreIsNeither() throws Exception
	{
		ImageView male = activity.findViewById(R.id.image_MaleHeart);
		ImageView female = activity.findViewById(R.id.image_FemaleHeart);
		// x = 160 lies between the hearts, so after 300 ms of polling neither one pulses.
		touch(MotionEvent.ACTION_DOWN, 160);
		idleFor(300);
		assertNull(male.getAnimation());
		assertNull(female.getAnimation());

		touch(MotionEvent.ACTION_MOVE, LEFT);
		// Moving the same pointer onto the male heart is enough, and its pulse repeats for as long
		// as it is held.
		waitUntil(() -> male.getAnimation() != null);
		assertEquals(Animation.INFINITE, male.getAnimation().getRepeatCount());
		idleFor(200);
		assertNull(female.getAnimation());

		touch(MotionEvent.ACTION_UP, LEFT);
		// The pulse is removed through the polling thread, hence the wait rather than a direct
		// check.
		waitUntil(() -> male.getAnimation() == null);
	}

	@Test
	public void bothHeartsPlayTheSoundAndRevealMiniHeartsUntilLetGo() throws Exception
	{
		View explanation = activity.findViewById(R.id.image_Explanations);
		View[] minis = minis();
		pressBoth();
		// With both hearts held, exactly one player starts and the explanation image gets a
		// fade-out.
		waitUntil(() -> players.size() == 1 && players.get(0).isPlaying() && explanation.getAnimation() != null);
		assertEquals(0f, endAlpha(explanation), 0);
		// Mini hearts appear in stages: the first pair's male heart fades in before the second
		// pair's starts.
		waitUntil(() -> minis[0].getAnimation() != null);
		assertNull(minis[2].getAnimation());
		waitUntil(() -> minis[4].getAnimation() != null && minis[5].getAnimation() != null);
		for (View mini : minis) assertEquals(1f, endAlpha(mini), 0);
		// Still one player after the whole sequence, so holding on does not start the sound again.
		assertEquals(1, players.size());
		assertEquals(0f, endAlpha(explanation), 0);

		// Lifting either finger stops the sound and fades all six mini hearts out.
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), LEFT, RIGHT);
		waitUntil(() -> stopped(players.get(0)));
		for (View mini : minis) assertEquals(0f, endAlpha(mini), 0);

		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), LEFT, RIGHT);
		// A new press creates a second player instead of restarting the stopped one.
		waitUntil(() -> players.size() == 2 && endAlpha(minis[0]) == 1f);
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), LEFT, RIGHT);
		waitUntil(() -> stopped(players.get(1)));
	}

	@Test
	public void holdingBothShowsAResultInItsBand() throws Exception
	{
		pressBoth();
		int result = awaitResult();
		assertTrue(result >= 35 && result <= 97);
		// Bands by upper bound: 50 maps to result_1, 70 to result_2, 71 to result_3 and 86 to
		// result_4.
		int band = result <= 50 ? R.drawable.result_1 : result <= 70 ? R.drawable.result_2
				: result <= 85 ? R.drawable.result_3 : R.drawable.result_4;
		ImageView image = activity.findViewById(R.id.image_Result);
		assertEquals(band, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(1f, endAlpha(image), 0);
		assertEquals(1f, endAlpha(activity.findViewById(R.id.text_Result)), 0);
	}

	@Test
	public void lettingGoStartsTheCountAgain() throws Exception
	{
		pressBoth();
		// 2000 ms held, a 250 ms break, then 1500 ms held: no result may show yet, so the time
		// counts only from the new press.
		idleFor(2000);
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), LEFT, RIGHT);
		idleFor(250);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), LEFT, RIGHT);
		idleFor(1500);
		assertNotEquals(View.VISIBLE, restart.getVisibility());
		awaitResult();
	}

	@Test
	public void tappingRestartClearsTheResultAndPollsAgain() throws Exception
	{
		pressBoth();
		awaitResult();
		letGo();

		int[] at = new int[2];
		restart.getLocationInWindow(at);
		// Taps the centre of the restart text in window coordinates, so the hit goes through the
		// normal view hierarchy.
		tap(at[0] + restart.getWidth() / 2, at[1] + restart.getHeight() / 2);
		assertNotEquals(View.VISIBLE, restart.getVisibility());
		assertEquals(0f, endAlpha(activity.findViewById(R.id.text_Result)), 0);
		assertEquals(0f, endAlpha(activity.findViewById(R.id.image_Result)), 0);
		// The explanation image fades back in only after some polling, hence the 300 ms before
		// checking it.
		idleFor(300);
		assertEquals(1f, endAlpha(activity.findViewById(R.id.image_Explanations)), 0);

		pressBoth();
		awaitResult();
	}

	@Test
	public void backRestartsWhileAResultShowsElseShowsTheInterstitialAndLeaves() throws Exception
	{
		pressBoth();
		awaitResult();
		letGo();
		// With a result showing, the first back only restarts and the interstitial stays loaded.
		key(KeyEvent.KEYCODE_BACK);
		assertNotEquals(View.VISIBLE, restart.getVisibility());
		assertFalse(activity.isFinishing());
		InterstitialAd interstitial = (InterstitialAd) LaunchTest.field(LoveMeter_Activity.class, "interstitial").get(activity);
		assertTrue(interstitial.isLoaded());

		key(KeyEvent.KEYCODE_BACK);
		// The second back shows the interstitial, which is then no longer loaded, and finishes the
		// activity.
		assertTrue(activity.isFinishing());
		assertFalse(interstitial.isLoaded());

		// Once the activity is gone its polling thread stops posting to the main looper.
		controller.pause().stop().destroy();
		// After idling 300 ms, a further 300 ms of plain sleep would leave any tick from a
		// still-running thread queued on the looper.
		idleFor(300);
		Thread.sleep(300);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void theMenuKeyArmsTheCheatForOneResult() throws Exception
	{
		Field cheat = LaunchTest.field(LoveMeter_Activity.class, "isCheatMode");
		assertFalse(cheat.getBoolean(activity));
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(cheat.getBoolean(activity));

		pressBoth();
		// The armed cheat forces a result of at least 85 and is cleared once it is used.
		assertTrue(awaitResult() >= 85);
		assertFalse(cheat.getBoolean(activity));
	}

	private static boolean stopped(MediaPlayer player)
	{
		return shadowOf(player).getState() == ShadowMediaPlayer.State.STOPPED;
	}

	private View[] minis()
	{
		// Three pairs, male then female, so indices 0, 2 and 4 are the male mini hearts of pairs 1
		// to 3.
		int[] ids = {R.id.image_MiniHeart1Male, R.id.image_MiniHeart1Female, R.id.image_MiniHeart2Male,
				R.id.image_MiniHeart2Female, R.id.image_MiniHeart3Male, R.id.image_MiniHeart3Female};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) views[i] = activity.findViewById(ids[i]);
		return views;
	}

	private void pressBoth()
	{
		touch(MotionEvent.ACTION_DOWN, LEFT);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), LEFT, RIGHT);
	}

	private int awaitResult() throws InterruptedException
	{
		// The text reads like "72 %"; cutting the last two characters leaves 72.
		waitUntil(() -> restart.getVisibility() == View.VISIBLE);
		String text = ((TextView) activity.findViewById(R.id.text_Result)).getText().toString();
		assertTrue(text, text.matches("\\d+ %"));
		return Integer.parseInt(text.substring(0, text.length() - 2));
	}

	private static int pointer(int action, int index)
	{
		// Puts the pointer index in the action's index bits: ACTION_POINTER_DOWN with index 1
		// gives 0x105.
		return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	// One pointer per x, with ids 0, 1, 2 in that order, all at y = 240.2.
	private void touch(int action, float... xs)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 240.2f;
		}
		// Down and event times are both 0, with unit precision and no meta, button, device, edge
		// or source flags.
		MotionEvent event = MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		touchView.dispatchTouchEvent(event);
		event.recycle();
	}

	private void tap(int x, int y)
	{
		View root = activity.getWindow().getDecorView();
		// The up comes 10 ms after the down at the same spot, which counts as a click; idling then
		// runs whatever the views posted.
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void key(int code)
	{
		View root = activity.getWindow().getDecorView();
		// Down and up both go through the decor view, then the looper is idled so any work the
		// keys post has run before the asserts.
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The alpha that a view's fade keeps after it ends: 1 after fade_in, 0 after fade_out.
	private static float endAlpha(View view)
	{
		Animation animation = view.getAnimation();
		assertNotNull(animation);
		Transformation transformation = new Transformation();
		// Rewinding the start to 0 and sampling at the duration gives the transformation at the
		// animation's end, however long it has really run.
		animation.setStartTime(0);
		animation.getTransformation(animation.getDuration(), transformation);
		return transformation.getAlpha();
	}

	// The polling thread runs in real time and posts to the main looper, which is idled meanwhile.
	private static void waitUntil(BooleanSupplier done) throws InterruptedException
	{
		// Six seconds of real time before the test fails, checking roughly every 5 ms.
		long end = System.currentTimeMillis() + 6000;
		while (!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			idleFor(5);
		}
	}

	private static void idleFor(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		// do-while idles at least once even when millis is 0, and each 5 ms sleep gives the
		// polling thread time to post.
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		while (System.currentTimeMillis() < end);
	}
}

/*
 * Runs a two-player love meter. A background loop samples a two-pointer touch view every 100 ms
 * and splits the touches into a left (male) half and a right (female) half. It posts each sample
 * to main-thread handlers, which pulse each heart, fade in mini hearts and play a heartbeat sound
 * while both sides are held. Holding both long enough stops the loop and shows a random percentage
 * with a matching heart image and a restart button. Restart, or back while a result shows, brings
 * the explanations back and starts a fresh loop; the flags and the counter are shared between the
 * loop and the handlers.
 */
package com.ixdaren.loveMeter;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity is also its own click listener, so onClick has to check which view was clicked.
 */
public class LoveMeter_Activity extends Activity implements View.OnClickListener
{
	
	//**********************************************************************
	//**************************** VARIABLES *******************************
	//**********************************************************************
	private ImageView image_MaleHeart;
	private ImageView image_FemaleHeart;
	private ImageView image_MiniHeart1Male;
	private ImageView image_MiniHeart2Male;
	private ImageView image_MiniHeart3Male;
	private ImageView image_MiniHeart1Female;
	private ImageView image_MiniHeart2Female;
	private ImageView image_MiniHeart3Female;
	private ImageView image_Result;
	private TextView text_Result;
	private TextView text_Restart;
	private ImageView image_Explanations;
	private TextView text_Explanations;
	private MultiTouchView multiTouchView; 
	
	/**
	 * Holds the heart sound: a new player replaces it on each play, it is stopped when either side
	 * lets go, and onDestroy releases it.
	 */
	private MediaPlayer mediaPlayer;
	
	/**
	 * Keeps the polling loop alive. The loop clears it when a result is due, onDestroy clears it,
	 * and restart sets it again; false also tells onBackPressed that a result is on screen.
	 */
	private Boolean runTouchThread = true;
	
	/**
	 * Follow the last sampled press of each side; the mini-heart handler needs both true before it
	 * plays the sound or shows mini hearts.
	 */
	private boolean playMaleAnimation = false;
	/**
	 * Guards each heart so its pulse starts once per press instead of restarting on every 100 ms
	 * sample.
	 */
	private boolean maleAnimationIsPlaying = false;
	private boolean playFemaleAnimation = false;
	private boolean femaleAnimationIsPlaying = false;
	/**
	 * True from the moment both sides are held until one lets go, so playSound is not called again
	 * on every tick.
	 */
	private boolean soundIsPlaying = false;
	
	
	/**
	 * Each mini-heart pair fades in only once per unbroken double hold; hideMiniHearts clears all
	 * three flags.
	 */
	private boolean miniHeart1IsDisplayed = false;
	private boolean miniHeart2IsDisplayed = false;
	private boolean miniHeart3IsDisplayed = false;
	
	/**
	 * Flipped by handler_Explanation on every message it gets, so this always tells which way the
	 * next message will fade the explanation.
	 */
	private boolean explanationIsDisplayed = true;
	
	private InterstitialAd interstitial; //admob
	
	
	/**
	 * Screen width in pixels read at creation, halved by maleIsOn and femaleIsOn to split touches
	 * into left and right.
	 */
	private int displayWidth;
	/**
	 * Tick counter for the double hold, written by the polling thread and read by the mini-heart
	 * handler on the main thread.
	 */
	private int doubleTouchTime = 0;
	/**
	 * Set when the options menu is about to open, and it moves only the next result into a higher
	 * range.
	 */
	private boolean isCheatMode = false; //use cheat menu
	
	
	
	//**********************************************************************
	//********************************* ACTION *****************************
	//**********************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.love_meter_activity);
		
		image_MaleHeart = (ImageView) findViewById(R.id.image_MaleHeart);
		image_FemaleHeart = (ImageView) findViewById(R.id.image_FemaleHeart);
		multiTouchView = (MultiTouchView) findViewById(R.id.multiTouchView);
		image_Explanations = (ImageView) findViewById(R.id.image_Explanations);
		text_Explanations = (TextView) findViewById(R.id.text_Explanations); 
		text_Result = (TextView) findViewById(R.id.text_Result);
		image_Result = (ImageView) findViewById(R.id.image_Result);
		text_Restart = (TextView) findViewById(R.id.text_Restart);
		
		text_Restart.setOnClickListener(this);
		
		// The font is loaded from assets once and shared by the three text views.
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "dupree.ttf"); 
		text_Result.setTypeface(typeFace);
		text_Explanations.setTypeface(typeFace);
		text_Restart.setTypeface(typeFace);
		
		// Hardware volume keys then adjust the music stream while this screen is in front.
		setVolumeControlStream ( AudioManager.STREAM_MUSIC ); //set volume
		
		
		Display display = getWindowManager().getDefaultDisplay(); 
		displayWidth = display.getWidth();
		
		image_MiniHeart1Male = (ImageView) findViewById(R.id.image_MiniHeart1Male);
		image_MiniHeart2Male = (ImageView) findViewById(R.id.image_MiniHeart2Male);
		image_MiniHeart3Male = (ImageView) findViewById(R.id.image_MiniHeart3Male);
		image_MiniHeart1Female = (ImageView) findViewById(R.id.image_MiniHeart1Female);
		image_MiniHeart2Female = (ImageView) findViewById(R.id.image_MiniHeart2Female);
		image_MiniHeart3Female = (ImageView) findViewById(R.id.image_MiniHeart3Female);
		
		
		// The loop starts right away, so touches count from launch; the explanations fade out on
		// the first double hold.
		runTouchThread = true;
		Thread thread = new Thread(runnable);
		thread.start(); //start touch thread
		
		
		//admob
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		// The banner loads here at creation; the interstitial is only prepared here and is shown
		// from onBackPressed.
		AdView adView = (AdView)findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("387F4EC1E0F1780AF0537929E6DC2242").build();
	    adView.loadAd(adRequest);
		
		//admob
		interstitial = new InterstitialAd(LoveMeter_Activity.this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("387F4EC1E0F1780AF0537929E6DC2242").build(); //Test
	    interstitial.loadAd(adRequest2);
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		//dim the system bars
        if(Build.VERSION.SDK_INT>=11) {
            // Applied on every resume, not only at creation, so coming back to the screen dims the
            // bars again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
	}

	@Override
	protected void onDestroy()
	{
		// Ends the polling loop and frees the last heart sound along with the activity.
		runTouchThread = false;
		if(mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		/*ON RESTART BUTTON CLICK*/
		if (v == text_Restart)
		{
			// The restart text is visible only after a result, when the loop has stopped, so this
			// fades that result out.
			text_Result.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
			image_Result.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
			text_Restart.setVisibility(View.GONE);
			// The explanations are hidden by this point, so this toggle fades them back in.
			handler_Explanation.sendEmptyMessage(0); //display explanations
			
			//start over all
			doubleTouchTime = 0;
			runTouchThread = true;
			// A new thread is needed because the previous one left its loop when the result was
			// shown.
			Thread thread = new Thread(runnable);
			thread.start();
		}
	}
	
	/**
	 * The loop never touches views itself; it only posts messages to handlers that were created on
	 * the main thread.
	 */
	public Runnable runnable = new Runnable() 
	{
	    public void run() 
	    {	    	
	    	// Polls the touch state every 100 ms until a result is shown or the activity is destroyed.
	    	while(runTouchThread)
	    	{
	    		// Each side is sampled once per tick, so every handler for this tick sees the same
	    		// state.
	    		Boolean maleIsOn = maleIsOn();
	    		Boolean femaleIsOn = femaleIsOn();
	    		
	    		Message msg_MaleHeart = new Message();
	    		Bundle bundle_MaleHeart = new Bundle();
	    		bundle_MaleHeart.putBoolean("isPressed", maleIsOn); //is Pressed
	    		msg_MaleHeart.setData(bundle_MaleHeart);
	    		handler_MaleHeart.sendMessage(msg_MaleHeart);
	    		
	    		Message msg_FemaleHeart = new Message();
	    		Bundle bundle_FemaleHeart = new Bundle();
	    		bundle_FemaleHeart.putBoolean("isPressed", femaleIsOn); //is Pressed
	    		msg_FemaleHeart.setData(bundle_FemaleHeart);
	    		handler_FemaleHeart.sendMessage(msg_FemaleHeart);
	    		
	    		// Posted after the two heart messages on the same main queue, so it runs after
	    		// they have updated the play flags.
	    		handler_MiniHearts.sendEmptyMessage(0);	 //run mini hearts test
	    		
	    		//click counter for result display
	    		if (maleIsOn) doubleTouchTime++;
	    		else doubleTouchTime = 0;
	    		
	    		if (femaleIsOn) doubleTouchTime++;
	    		else doubleTouchTime = 0;
	    		
	    		
	    	    try {Thread.sleep(100);}catch (InterruptedException e1){e1.printStackTrace();}
	    	    
	    	    // Checked after the sleep, so 56 needs 28 ticks, about 2.8 s of holding both;
	    	    // clearing the flag ends the loop after this pass.
	    	    if(doubleTouchTime > 55) //if enough touch display result
				{
					runTouchThread = false; 
					handler_ShowResult.sendEmptyMessage(0);
				}
	    	    
	    	    // Hides the explanations on the first double hold; once the handler flips
	    	    // explanationIsDisplayed, later ticks skip this.
	    	    if(maleIsOn && femaleIsOn && explanationIsDisplayed) handler_Explanation.sendEmptyMessage(0); //remove explanation
	    	}
	    }
	};
	
	/**
	 * Runs on the main thread once per round, after the loop has stopped itself.
	 */
	Handler handler_ShowResult = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	    	int minRnd = 35;
	    	if(isCheatMode) //cheat mod 
	    	{
	    		// The flag is cleared here, so the higher range applies to one result only.
	    		isCheatMode = false;
	    		minRnd = 85;
	    	}
	    	//random between 85 and 97 for "Cheat-Mode" in other cases random between 35 and 97
	    	int rnd = (int)(Math.random()*(98-minRnd)+minRnd);
	    	
	    	//set result text
			text_Result.setText(rnd + " %");
			text_Result.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
			
			//set result heart
			if(rnd <= 50) image_Result.setImageResource(R.drawable.result_1);
			else if(rnd <= 70) image_Result.setImageResource(R.drawable.result_2);
			else if(rnd <= 85) image_Result.setImageResource(R.drawable.result_3);
			else image_Result.setImageResource(R.drawable.result_4);
			image_Result.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
			
			//display restart button
			text_Restart.setVisibility(View.VISIBLE);
	    }
	};

	/**
	 * Handles each sample of the left side: it starts the pulse once when a press begins and
	 * clears the animation whenever the sample shows no press.
	 */
	Handler handler_MaleHeart = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	    	//get if is pressure
	    	if(msg.getData().getBoolean("isPressed")) //If is pressed than load Animation   
			{
	    		// In effect playMaleAnimation ends up equal to the sampled press, which is what
	    		// the mini-heart handler reads.
	    		if(playMaleAnimation == false) playMaleAnimation = true;
			}
	    	else playMaleAnimation = false;
	    	
	    	//detect pressure
	    	if(msg.getData().getBoolean("isPressed"))
			{
		    	if(playMaleAnimation && !maleAnimationIsPlaying)
		    	{
		    		image_MaleHeart.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.big_small));
					maleAnimationIsPlaying = true;
		    	}
			}
			else //stop animation by end pressure
			{
				image_MaleHeart.clearAnimation();
				maleAnimationIsPlaying = false;
			}
	    }
	};
	
	/**
	 * Same logic as the male handler, for the right heart and its own flags.
	 */
	Handler handler_FemaleHeart = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	    	//get if is pressure
	    	if(msg.getData().getBoolean("isPressed")) //If is pressed than load Animation
			{
	    		if(playFemaleAnimation == false) playFemaleAnimation = true;
			}
	    	else playFemaleAnimation = false;
	    	
	    	//detect pressure
	    	if(msg.getData().getBoolean("isPressed"))
			{
	    		if(playFemaleAnimation && !femaleAnimationIsPlaying)
		    	{
	    			image_FemaleHeart.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.big_small));
					femaleAnimationIsPlaying = true;
		    	}
			}
			else //stop animation by end pressure
			{
				image_FemaleHeart.clearAnimation();
				femaleAnimationIsPlaying = false;
			}
	    }
	};
	
	/**
	 * The else-if chain lets at most one pair appear per message. With both sides held the counter
	 * passes 15, 30 and 45 after about 8, 16 and 23 ticks, so the pairs appear in order.
	 */
	Handler handler_MiniHearts = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	    	if(playFemaleAnimation && playMaleAnimation)
	    	{
	    		if(!soundIsPlaying) //initialise sound
	    		{
	    			soundIsPlaying = true;
	    			playSound();  //start heart sound    
	    		}
	    		
	    		if(!miniHeart1IsDisplayed && doubleTouchTime > 15) //play mini animation 15 click
				{
					image_MiniHeart1Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					image_MiniHeart1Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					miniHeart1IsDisplayed = true;
				}
				else if (!miniHeart2IsDisplayed && doubleTouchTime > 30) //play mini animation 30 click
				{
					image_MiniHeart2Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					image_MiniHeart2Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					miniHeart2IsDisplayed = true;
				}
				else if (!miniHeart3IsDisplayed && doubleTouchTime > 45) //play mini animation 45 click
				{
					image_MiniHeart3Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					image_MiniHeart3Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
					miniHeart3IsDisplayed = true;
				}
				
	    	}
	    	else
	    	{//force mini animation to stop
	    		// Cleanup runs once per release, because soundIsPlaying is cleared here and set
	    		// again only by a new double hold.
	    		if(soundIsPlaying) 
		    	{
		    		soundIsPlaying = false;
		    		stopSound(); //stop sound
		    		hideMiniHearts(); //stop animation
		    	}
	    	}    	
	    }
	};
	
	/**
	 * Every message flips the explanation, and both the loop's first double hold and restart
	 * depend on this, so two messages in a row cancel each other out.
	 */
	Handler handler_Explanation = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	    	if(explanationIsDisplayed)  //display or hide explanation
	    	{
	    		image_Explanations.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
	    		text_Explanations.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
	    		explanationIsDisplayed = false;
	    	}
	    	else
	    	{
	    		image_Explanations.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
	    		text_Explanations.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in));
	    		explanationIsDisplayed = true;
	    	}
	    }
	};
	
	//**********************************************************************
	//******************************* METHODS ******************************
	//**********************************************************************
	@Override
	public void onBackPressed() //action on back
	{
		// While a result is showing, back acts like the restart text instead of leaving the
		// screen.
		if(!runTouchThread) text_Restart.performClick();
		else
		{
			// The interstitial is shown only if it has finished loading; otherwise back just
			// leaves.
			if (interstitial.isLoaded()) {
			     interstitial.show(); //show interstitial
			  }
			super.onBackPressed();
		}
	}
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) { //use cheat menu
		// Returning false keeps the menu from appearing, so opening it only arms the cheat flag
		// for the next result.
		isCheatMode = true;
		return false;  
    }
	
	
	/**
	 * True if either tracked pointer is down strictly left of the middle; a touch at exactly
	 * displayWidth/2 (540 on a 1080-wide screen) counts for neither side.
	 */
	private boolean maleIsOn() //return that left heart is pressed
	{
		boolean maleIsPressed = false;
		if(multiTouchView.isTouch(0))
		{
			if(multiTouchView.getTouch0()[0] < displayWidth/2) maleIsPressed = true;
		}
		
		if(multiTouchView.isTouch(1))
		{
			if(multiTouchView.getTouch1()[0] < displayWidth/2) maleIsPressed = true;
		}
		
		return maleIsPressed;
	}
	
	/**
	 * Mirror of maleIsOn for touches strictly right of the middle, so two fingers on one side make
	 * only that side true.
	 */
	private boolean femaleIsOn() //Return that right heart is pressed
	{
		boolean femaleIsPressed = false;
		if(multiTouchView.isTouch(0))
		{
			if(multiTouchView.getTouch0()[0] > displayWidth/2) femaleIsPressed = true;
		}
		
		if(multiTouchView.isTouch(1))
		{
			if(multiTouchView.getTouch1()[0] > displayWidth/2) femaleIsPressed = true;
		}
		
		return femaleIsPressed;
	}
	
	/**
	 * Fades out all six mini hearts whether or not they are shown, and resets the flags so each
	 * pair can fade in again on the next double hold.
	 */
	private void hideMiniHearts()
	{
		image_MiniHeart1Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		image_MiniHeart1Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		image_MiniHeart2Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		image_MiniHeart2Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		image_MiniHeart3Female.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		image_MiniHeart3Male.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out));
		
		miniHeart1IsDisplayed = false;
		miniHeart2IsDisplayed = false;
		miniHeart3IsDisplayed = false;
	}
	
	
	/**
	 * Looks up the raw resource by name and plays it from the start in a new player; any earlier
	 * player is reset and released first, so only one is held.
	 */
	private void playSound()
	{
		//load Sound
		int sound = 0;
		sound = getResources().getIdentifier("heart", "raw", getPackageName());
        
        //then play Sound
        if(mediaPlayer != null) 
    	{
        	mediaPlayer.reset();
        	mediaPlayer.release();
    	}
		mediaPlayer = MediaPlayer.create(getBaseContext(), sound);
		mediaPlayer.start(); //Run Sound!	
    
	}
	
	/**
	 * Stops the player without releasing it; the next playSound or onDestroy releases it.
	 */
	private void stopSound()
	{
		if(mediaPlayer != null) mediaPlayer.stop();
	}
}

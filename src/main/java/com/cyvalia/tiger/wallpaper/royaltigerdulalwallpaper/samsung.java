/*
 * Runs the main screen: a rating prompt, two promo placements (gear31 shown on create, gear32
 * preloaded) and the buttons that lead to them. onCreate reads all its settings and counters from
 * the "twink" preferences and writes baseState into the shared "crucial" key. It then decides
 * between the rating prompt and the gear31 promo, and preloads gear32. On every resume after the
 * first, onResume compares "crucial" with its stored states to decide whether to finish or to
 * preload gear32 again, and then resets "crucial" to baseState. The three inner listeners handle
 * the rating, launch and close buttons. Their decisions depend on the counters held in this
 * activity's fields.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class samsung extends Activity {
    /**
     * The value from "reverted" that onCreate, onDestroy and each later onResume write into
     * "crucial".
     */
    String baseState;
    String gear31Placement;
    String gear32Placement;
	String targetPackage;
	String marketUriPrefix;
    String webUriPrefix;
    String browserUriPrefix;
    String devkumarValue;
    String firstState;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * This and the counters below are read once in onCreate; only clickCount and ratePromptCount
     * are also raised in memory afterwards.
     */
    long hingesCount;
	long waterwaysCount;
	long cageCount;
	long balance;
	long clickCount;
	long ratePromptCount;
	long litigationCount;
	String emptyString;
	cheat defaultCheat;
	String secondState;
	String restoreValue;
	/**
	 * A placement key for requestsToday; a count of zero for it is required before the rating
	 * prompt or the store-listing click applies.
	 */
	String allPlacements;
	String squareToken;
	String unnamedToken;
	String genusValue;
	String peripheralValue;
	String locatedValue;
	String philliesValue;
	String deficitValue;
	String roadValue;
	String kamanValue;
	String scissorsValue;
	String storeyValue;
	 /**
	  * Flags added to the browser intent that RatingListener starts.
	  */
	 int intentFlags;
	Button abstractsButton;
	Button singButton;
	
	 private InterstitialAd interstitialAd;
	 /**
	  * Counts onResume calls for this instance; the first call, which follows onCreate, skips the
	  * return handling.
	  */
	 long resumeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   
         resumeCount = 0;
        defaultCheat = new cheat();

        prefs =
        		getSharedPreferences("twink", Context.MODE_PRIVATE);
baseState = prefs.getString("reverted","");
gear31Placement = prefs.getString("daniels","");
gear32Placement = prefs.getString("scrolling","");
firstState = prefs.getString("parliament","");
secondState = prefs.getString("terry","");
restoreValue = prefs.getString("gotten","");
allPlacements = prefs.getString("aesthetics","");
squareToken = prefs.getString("attempted","");
unnamedToken = prefs.getString("wished","");

targetPackage = prefs.getString("martin","");

emptyString = "";
genusValue = prefs.getString("debit",emptyString);
peripheralValue = prefs.getString("saket",emptyString);
locatedValue = prefs.getString("cheerful",emptyString);
philliesValue = prefs.getString("websites",emptyString);
deficitValue = prefs.getString("shampoo",emptyString);
roadValue = prefs.getString("assigns",emptyString);
kamanValue = prefs.getString("hiding",emptyString);
marketUriPrefix = prefs.getString("sweat",emptyString);
webUriPrefix = prefs.getString("tusharsuvra",emptyString);
browserUriPrefix = prefs.getString("samantha",emptyString);
devkumarValue = prefs.getString("devkumar",emptyString);
scissorsValue = prefs.getString("automotive",emptyString);
storeyValue = prefs.getString("athens",emptyString);

  // "slogan" falls back to the "automotive" value, and whichever one is used must be integer text,
  // because Integer.parseInt throws NumberFormatException otherwise.
  intentFlags = Integer.parseInt(prefs.getString("slogan",scissorsValue));

  SharedPreferences.Editor editor = this
			.getSharedPreferences("twink",
					Context.MODE_PRIVATE).edit();
	// This marks the screen's starting state in "crucial" before the user leaves to go anywhere.
	editor.putString("crucial", baseState);
	editor.apply();

        cheat cheatConfig = new Gson().fromJson(prefs.getString("occurrence",emptyString), cheat.class);
    	 
        // These counters feed the layout-collapse rule and the browser-branch parity test further
        // down.
        cageCount = prefs.getLong("milan",0);
    	 balance = prefs.getLong("balancing",0);
    	 litigationCount = prefs.getLong("litigation",0);
    	 hingesCount = prefs.getLong("rockwell",0);
    	 waterwaysCount = prefs.getLong("alba",0);
    	 clickCount = prefs.getLong("telstra", 0);
    	 ratePromptCount =  prefs.getLong("postgresql", 0);

        // The layout is set after the preferences are read and before any findViewById call, which
        // returns views only once the layout is in place.
        setContentView(R.layout.guiding);

        abstractsButton = (Button) findViewById(R.id.abstracts);
        abstractsButton.setText(prefs.getString("repeats",emptyString));
        singButton = (Button) findViewById(R.id.sing);
        singButton.setText(prefs.getString("experiment",emptyString));

        abstractsButton.setOnClickListener(new RatingListener(samsung.this));
        singButton.setOnClickListener(new LaunchListener(samsung.this));
              
         Button creatorMobileButton = (Button) findViewById(R.id.creator);
         RatingBar rateBar =  (RatingBar) findViewById(R.id.audit);
         // The rating bar stays hidden unless the rating-prompt branch below makes it visible.
         rateBar.setVisibility(View.GONE);
         
         creatorMobileButton.setOnClickListener(new CloseListener(samsung.this));

		if (cheatConfig.gear31 == null)
			cheatConfig.gear31 = "";
			
			// Loads the billings settings before the gear31 checks call its counters.
			billings.readSettings(samsung.this);
			
			kapish selfPromoConfig = new kapish(cheatConfig.gear31);
			
			// see if ok to show promo
			boolean selfPromoIsOk = false;
 			// Same gate as in gathering, but against gear31Placement. The result is kept so the
 			// rating prompt can step aside when a promo is due.
 			if ( (billings.requestsToday(samsung.this,gear31Placement) < selfPromoConfig.maxCount)
				&&
				(billings.clicksToday(samsung.this,gear31Placement) < selfPromoConfig.maxTotal)
				&&
				(( prefs.getLong("telstra", 0) < 1)  )
				&&
				(prefs.getBoolean("arcadia", false))
				&&
				(billings.isAdDue(samsung.this,gear31Placement,selfPromoConfig.startTime,selfPromoConfig.interval,selfPromoConfig.endTime))
					) {
				// The result is kept in selfPromoIsOk and is used twice: to block the rating
				// prompt and to launch the promo after the text is set.
				selfPromoIsOk = true;
			}
			
			// show the rating prompt when no promo is due and the prompt limits are not reached
			if (((billings.requestsToday(samsung.this,allPlacements) == 0)) && selfPromoIsOk == false && (clickCount < 1 ) && (ratePromptCount < 5 ) )
		     {
					TextView rateText = (TextView) findViewById(R.id.shortage);
					rateText.setText(prefs.getString("suppose",emptyString));
					rateBar.setVisibility(View.VISIBLE);
					
					// "occurrence" is parsed again to get a fresh object, so the gear32 null check
					// is repeated on it.
					cheatConfig = new Gson().fromJson(
							prefs.getString("occurrence",emptyString), cheat.class);
					if (cheatConfig.gear32 == null)
						cheatConfig.gear32 = "";
					
					// reduce the prompt to a single centered button
					if (((!prefs.getBoolean("arcadia", false) || billings.requestsToday(samsung.this,allPlacements) == 0)
							&& cageCount + balance > cheatConfig.tagged && cheatConfig.barking.equals(storeyValue))
							|| (litigationCount + hingesCount > 15 && cageCount + balance > 1))
					{
						((Button) findViewById(R.id.sing)).setVisibility(View.GONE);
						// ALIGN_PARENT_RIGHT is removed and CENTER_IN_PARENT is added on the same
						// params object, which is then set back on the button.
						Button centerButton = (Button) findViewById(R.id.abstracts);
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerButton.getLayoutParams();
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
						layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
						centerButton.setLayoutParams(layoutParams);
						
						this.editor = prefs.edit();
						// "postgresql" is raised only when the layout collapses, so the limit of 5
						// at the prompt check counts collapsed prompts only.
						this.editor.putLong("postgresql", prefs.getLong("postgresql", 0) + 1);
						this.editor.apply();
						// prefs is fetched again after the write so that later reads use the same
						// file.
						prefs = getSharedPreferences("twink", Context.MODE_PRIVATE);
						ratePromptCount = ratePromptCount + 1;
					}
		     }
			else
			 {
				 // When the prompt is not shown, the text comes from "volunteers" and the rating
				 // bar stays hidden.
				 TextView rateText = (TextView) findViewById(R.id.shortage);
				    rateText.setText(prefs.getString("volunteers",emptyString));
			 }
				TextView fo = (TextView) findViewById(R.id.relocating);
			fo.setText(prefs.getString("becoming",emptyString));
			fo = (TextView) findViewById(R.id.stimulate);
			fo.setText(prefs.getString("resistor",emptyString));
 			
		 // The gear31 promo starts only after all text is set, and uses the same gate value that
		 // blocked the rating prompt.
		 if (selfPromoIsOk) {
		 		
				billings.setNetwork(selfPromoConfig.action);
				
				 billings.loadAndShow(selfPromoConfig.target, samsung.this, selfPromoConfig.delay,gear31Placement);
		 	 }
		 
		 if (cheatConfig.gear32 == null)
				cheatConfig.gear32 = "";
				selfPromoConfig = new kapish(cheatConfig.gear32);
				
				// The gear32 promo launches on create without the isAdDue() time-window check
				// that the gear31 promo uses.
				if (
				(billings.requestsToday(samsung.this,gear32Placement) < selfPromoConfig.maxCount)
				&&
				(billings.clicksToday(samsung.this,gear32Placement) < selfPromoConfig.maxTotal)
				&&
				(( prefs.getLong("telstra", 0) < 1)  )
				&&
				(prefs.getBoolean("arcadia", false))
					)
					{
							billings.setNetwork(selfPromoConfig.action);
							// gear32 is only preloaded here; LaunchListener shows it later, and
							// onResume may preload it again.
							billings.preload(selfPromoConfig.target, samsung.this,gear32Placement);
					}		
    }

    @Override
	  protected void onDestroy() {       
    	// "crucial" is reset to baseState before the activity is destroyed, so the next screen to
    	// read it sees the starting state.
    	getSharedPreferences("twink", Context.MODE_PRIVATE).edit().putString("crucial", baseState).apply();
    	super.onDestroy();
	  } 

    @Override
    protected void onResume() {
        super.onResume();
        
        // The first call, which comes from the launch, leaves the count at 1 and skips all the
        // logic below.
        resumeCount = resumeCount + 1;
        
        boolean weClose = true;
    	if (resumeCount > 1)
    	{
    		 if (resumeCount > 1)
  		    {
  		    	// Ends with weClose still true only when "crucial" equals firstState or baseState,
  		    	// or equals secondState while billings.shownPlacement equals gear31Placement. Any other value
  		    	// finishes the activity.
  		    	if (getSharedPreferences("twink",Context.MODE_PRIVATE).getString("crucial", "").equals(firstState))
  		    	 {
  		    	 }
  		    	 else if (getSharedPreferences("twink",Context.MODE_PRIVATE).getString("crucial", "").equals(secondState))
  		    	 {
  		    		 if (billings.shownPlacement.equals(gear31Placement))
  		    		 {  
  		    		 }
  		    		 else if (billings.shownPlacement.equals(gear32Placement))
  		    		 {  
  		    			 weClose = false;
  		    		 }
  		    		 else 
  		    		 {  
  		    			 weClose = false;
  		    		 }
  		    	 }
  		    	 else if (getSharedPreferences("twink",Context.MODE_PRIVATE).getString("crucial", "").equals(baseState))
  		    	 {  
  		    	 }
  		    	 else 
		    	 {  
		    		 weClose = false;
		    	 }
  		    }
    		
    		// When the screen stays open, gear32 is checked against the same limits as in onCreate
    		// (without isAdDue) and preloaded again if needed.
    		if (weClose)
    		{
	    		cheat cheatConfig = new Gson().fromJson(
						prefs.getString("occurrence",emptyString), cheat.class);
			
				if (cheatConfig.gear32 == null)
					cheatConfig.gear32 = "";
					kapish secondaryPromoConfig = new kapish(cheatConfig.gear32);
					
					if (
					(billings.requestsToday(samsung.this,gear32Placement) < secondaryPromoConfig.maxCount)
					&&
					(billings.clicksToday(samsung.this,gear32Placement) < secondaryPromoConfig.maxTotal)
					&&
					(( prefs.getLong("telstra", 0) < 1)  )
					&&
					(prefs.getBoolean("arcadia", false))
						)
						{
						   // When isAdReady() is true, the promo is skipped if billings.preloadPlacement already
						   // equals gear32Placement. Otherwise it launches unconditionally.
						   if (billings.isAdReady(samsung.this))
						   {
							   if (!(billings.preloadPlacement.equals(gear32Placement)))
							   {
								   // The current preload is released before a different placement
								   // is loaded, so only one preload is held at a time.
								   billings.releaseAds(samsung.this);
									
									billings.setNetwork(secondaryPromoConfig.action);
									billings.preload(secondaryPromoConfig.target, samsung.this,gear32Placement);
							   }
							   
						   }
						   else
							{
								billings.setNetwork(secondaryPromoConfig.action);
								billings.preload(secondaryPromoConfig.target, samsung.this,gear32Placement);
							}
							
						}
    		}
    		
    		// Both paths reset "crucial" to baseState; they differ only in whether finish is
    		// called. Example: after RatingListener's browser branch sets restoreValue, a return
    		// that matches none of the three states finishes the screen.
    		if (!weClose)
    		{
    			SharedPreferences.Editor editor = getSharedPreferences("twink",
    					Context.MODE_PRIVATE).edit();
    					editor.putString("crucial", baseState);
    					editor.apply();
    					
	    		finish();
    		}
    		else
    		{
    			SharedPreferences.Editor editor = getSharedPreferences("twink",
    					Context.MODE_PRIVATE).edit();
    					editor.putString("crucial", baseState);
    					editor.apply();
    		}
    	
    	}
    }

    @Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {		
		billings.handleResult(requestCode, responseCode, data);
	}
    
  /**
   * Works the same way as gathering.vols. Only RatingListener calls it, passing this app's own
   * package name, and it catches the ActivityNotFoundException that startActivity may throw.
   */
  public void vols(Context context, String marketID) {
		Uri uri = Uri.parse(new StringBuilder(marketUriPrefix).append(marketID).toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		// prefer the activity of the configured target package
		PackageManager pacManager = context.getPackageManager();
		List<ResolveInfo> resInfos = pacManager.queryIntentActivities(goToMarket,0);		
		boolean opened = false;
		for (ResolveInfo resInfo : resInfos) {
			if (resInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
				ActivityInfo activity = resInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);			
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		          
                goToMarket.setComponent(name);			            
                context.startActivity(goToMarket);
                opened = true;
                break;
			}
		}
        
        if (!opened) {
	       // otherwise fall back to the second prefix
            uri = Uri.parse(new StringBuilder(webUriPrefix).append(marketID).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);            
		}
        return;	
	}

	/**
	 * Handles the rating button. It opens this app's own store listing while that prompt applies;
	 * otherwise it opens either a browser page or the gathering screen. config is parsed when the
	 * listener is built in onCreate, so later changes to "occurrence" do not reach it.
	 */
	class RatingListener implements View.OnClickListener {
		  final samsung activity;
		  cheat config =  new Gson().fromJson(
		           	 	 	prefs.getString("occurrence",emptyString), cheat.class);
		  
		  RatingListener(samsung activity) {
		    this.activity = activity;
		  }
		  @Override
		  public void onClick(View view) {
			  // These are the prompt's conditions without the promo check, so tapping can open the
			  // store even when the prompt text was not shown.
			  if (   (billings.requestsToday(samsung.this,allPlacements) == 0) && (activity.clickCount < 1 ) && (activity.ratePromptCount < 5 ) )
			     {
		    	
		    	try {
		    		vols(activity, activity.getPackageName());
		    		
		    		editor = activity.prefs.edit();
		    		// Raising "telstra" above 0 makes every promo gate in this file and in
		    		// gathering fail from then on.
		    		editor.putLong("telstra", activity.prefs.getLong("telstra", 0) + 1);
		    		editor.apply();
		    		// This reassigns the outer activity's prefs, not a field of the listener.
		    		prefs =
		    	        		getSharedPreferences("twink", Context.MODE_PRIVATE);
		    		
		    		activity.clickCount = activity.clickCount + 1;
		    		
	    		} catch (ActivityNotFoundException e) {
	    			activity.finish();
	    		}
			
			     }
			  else {
				  
				  // Example: milan 3 and balancing 1 give 4, which is even, so a continued value
				  // equal to squareToken opens the browser. A continued value equal to
				  // unnamedToken opens it whatever the parity. Any other case opens gathering.
				  if ((((activity.cageCount+activity.balance)%2 == 0) && (config.continued.toLowerCase().equals(squareToken))) || (config.continued.toLowerCase().equals(unnamedToken)))
					{
						String urlrs = new StringBuilder(browserUriPrefix).append(activity.prefs.getString("correctly", "")).toString();
						Intent intentsd = new Intent(Intent.ACTION_VIEW, Uri.parse(urlrs));
						
						  intentsd.addFlags(intentFlags);
						  try {
								SharedPreferences.Editor editor = getSharedPreferences("twink",
										Context.MODE_PRIVATE).edit();
								// "crucial" is set to restoreValue before the browser starts, so
								// onResume on return compares this value with its states.
								editor.putString("crucial", restoreValue);
								editor.apply();
				    		
							  	activity.startActivity(intentsd);
			    		} catch (ActivityNotFoundException e) {
			    			activity.finish();
			    		}
					}
					else { 
						 activity.startActivity(new Intent(activity, gathering.class));
					}
			  }
		  }
	}
	
	/**
	 * Handles the launch button. It shows the preloaded gear32 promo when that promo passes the
	 * full gate, including isAdDue, and when an ad is ready. In every other case it finishes the
	 * activity.
	 */
	class LaunchListener implements View.OnClickListener {
		  final samsung activity;		  

		  LaunchListener(samsung activity) {
		    this.activity = activity;
		  }
		  @Override
		  public void onClick(View view) {
		    	cheat cheatConfig = new Gson().fromJson(
						prefs.getString("occurrence",emptyString), cheat.class);
			
				if (cheatConfig.gear32 == null)
					cheatConfig.gear32 = "";
					kapish secondaryPromoConfig = new kapish(cheatConfig.gear32);
					
					if (
					(billings.requestsToday(activity,gear32Placement) < secondaryPromoConfig.maxCount)
					&&
					(billings.clicksToday(activity,gear32Placement) < secondaryPromoConfig.maxTotal)
					&&
					(( prefs.getLong("telstra", 0) < 1)  )
					&&
					(prefs.getBoolean("arcadia", false))
					&&
					(billings.isAdDue(activity,gear32Placement,secondaryPromoConfig.startTime,secondaryPromoConfig.interval,secondaryPromoConfig.endTime))
						)
						{
									// When isAdReady() is false the screen closes without launching
									// anything.
									if (billings.isAdReady(activity)) {
									    billings.showPreloaded(activity, secondaryPromoConfig.delay, gear32Placement);

									} else {
										activity.finish();
									}
						}					    
					else
						{
							activity.finish();
						}
			  }
	}
	 /**
	  * Handles the close button by finishing the activity it was built with.
	  */
	 class CloseListener implements View.OnClickListener {
		  final samsung activity;

		  CloseListener(samsung activity) {
		    this.activity = activity;
		  }
		  @Override
		  public void onClick(View view) {
			 activity.finish();
		  }
		  
	 }
}

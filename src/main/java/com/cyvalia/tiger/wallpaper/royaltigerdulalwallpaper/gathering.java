/*
 * Shows a screen of eight entries whose titles, button labels and store IDs all come from the
 * "twink" preference file, and may launch a promo through billings when it opens. Each entry's
 * icon passes its own ID to vols. vols builds a URI from marketUriPrefix plus the ID, opens it in
 * the targetPackage activity if one resolves, and otherwise opens webUriPrefix plus the ID. In
 * onCreate, billings.readSettings runs before any of the billings counters are queried. The
 * promo's limits come from the gear41 field of the "occurrence" JSON. onActivityResult hands every
 * result back to billings.handleResult.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class gathering extends Activity {

	/**
	 * Holds the "twink" preferences, which onCreate and every icon click read; the click listeners
	 * look up their store IDs at click time, not when the screen is built.
	 */
	SharedPreferences prefs;
    SharedPreferences.Editor editor;
	/**
	 * Read from "latvia" and written back under "crucial" in onCreate.
	 */
	String crucialValue;
	/**
	 * The placement name used with every billings counter and schedule check for this screen's
	 * promo.
	 */
	String gear41Placement;
	
	/**
	 * The prefix vols puts before a store ID when it tries the targetPackage activity first.
	 */
	String marketUriPrefix;
    /**
     * The fallback prefix vols uses when no resolved activity belongs to targetPackage.
     */
    String webUriPrefix;
    String browserUriPrefix;
    String devkumarValue;
    /**
     * The package name vols compares against each resolved activity; an empty value matches no
     * real package, so the web fallback is used.
     */
    String targetPackage;
    String emptyString;
    String headedValue;
    String beaversValue;
    
    /**
     * Closes the screen; it takes a View so it has the public void (View) shape that a layout
     * onClick attribute needs.
     */
    public void exits(View v) {
    	finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maxim);
		Button exit = (Button) findViewById(R.id.lingappan);
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// Every value below falls back to the empty string when its key is missing, so labels show
		// blank and vols builds URIs from empty prefixes.
		prefs = getSharedPreferences("twink", Context.MODE_PRIVATE);
		
        emptyString = "";
		crucialValue = prefs.getString("latvia",emptyString);
		
		gear41Placement = prefs.getString("shilling",emptyString);
		
		marketUriPrefix = prefs.getString("sweat",emptyString);
		webUriPrefix = prefs.getString("tusharsuvra",emptyString);
		browserUriPrefix = prefs.getString("samantha",emptyString);
		devkumarValue = prefs.getString("devkumar",emptyString);
		targetPackage = prefs.getString("martin",emptyString);
		headedValue = prefs.getString("headed",emptyString);
	    beaversValue = prefs.getString("beavers",emptyString);
	    
	    // samsung.onResume reads "crucial" to decide whether to finish, so the value stored here
	    // matters when the user goes back to that screen.
	    SharedPreferences.Editor editor = this
				.getSharedPreferences("twink",
						Context.MODE_PRIVATE).edit();
		editor.putString("crucial", crucialValue);
		editor.apply();
		
		// Each entry follows the same steps: a title from its own key, the shared "installing"
		// text on its button, and a listener on the icon only, which passes that entry's own key
		// value to vols.
		TextView ja = (TextView) findViewById(R.id.sellers);
		ja.setText(prefs.getString("column",emptyString));
		TextView atd = (TextView) findViewById(R.id.sling);
		atd.setText(prefs.getString("basel",emptyString));
		ImageView wev_icon = (ImageView) findViewById(R.id.promising);
		TextView wev_btn = (TextView) findViewById(R.id.inmates);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        // The ID is fetched when the icon is tapped, so a preference written after
				        // onCreate is still picked up.
				        vols(gathering.this,prefs.getString("budapest", emptyString));
					}
				});
		ja = (TextView) findViewById(R.id.topology);
		ja.setText(prefs.getString("thevan",emptyString));
		wev_icon = (ImageView) findViewById(R.id.vitae);
		wev_btn = (TextView) findViewById(R.id.shirshirchandra);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("exhaustive", emptyString));
					}
				});
		ja = (TextView) findViewById(R.id.holidays);
		ja.setText(prefs.getString("rusty",emptyString));
		wev_icon = (ImageView) findViewById(R.id.symbols);
		wev_btn = (TextView) findViewById(R.id.sanctuary);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("tanya", emptyString));
					}
				});

		ja = (TextView) findViewById(R.id.alloy);
		ja.setText(prefs.getString("gaming",emptyString));
		wev_icon = (ImageView) findViewById(R.id.sentencing);
		wev_btn = (TextView) findViewById(R.id.zirconia);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("jaldev", emptyString));
					}
				});
		ja = (TextView) findViewById(R.id.triple);
		ja.setText(prefs.getString("vince",emptyString));
		wev_icon = (ImageView) findViewById(R.id.racer);
		wev_btn = (TextView) findViewById(R.id.decision);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("album", emptyString));
					}
				});

		ja = (TextView) findViewById(R.id.mccoy);
		ja.setText(prefs.getString("michigan",emptyString));
		wev_icon = (ImageView) findViewById(R.id.orgasm);
		wev_btn = (TextView) findViewById(R.id.jivitesh);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("norfolk", emptyString));
					}
				});
		ja = (TextView) findViewById(R.id.infiniti);
		ja.setText(prefs.getString("hussain",emptyString));
		wev_icon = (ImageView) findViewById(R.id.mannith);
		wev_btn = (TextView) findViewById(R.id.improper);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("tomcat", emptyString));
					}
				});

		ja = (TextView) findViewById(R.id.arnav);
		ja.setText(prefs.getString("adorable",emptyString));
		wev_icon = (ImageView) findViewById(R.id.isaivalan);
		wev_btn = (TextView) findViewById(R.id.placebo);
		wev_btn.setText(prefs.getString("installing",emptyString));
		 wev_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
				        vols(gathering.this,prefs.getString("kiwi", emptyString));
					}
				});

RelativeLayout mainRelativeLayout = (RelativeLayout) findViewById(R.id.mainLL);
mainRelativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));

// launch the configured promo when its counters and schedule allow it
cheat cheatConfig = new Gson().fromJson(
		prefs.getString("occurrence",emptyString), cheat.class);
// A missing gear41 field is turned into an empty string, which kapish parses as its all-zero
// config; a maxCount of 0 then fails the first check below, so no promo is shown.
if (cheatConfig.gear41 == null)
	cheatConfig.gear41 = "";
	kapish selfPromoConfig = new kapish(cheatConfig.gear41);
	
	// Loads the billings settings before requestsToday, clicksToday and isAdDue are called below.
	billings.readSettings(gathering.this);
		
	// All five checks must pass: today's requests and clicks for gear41Placement under maxCount
	// and maxTotal, the "telstra" count still 0, the "arcadia" flag set, and isAdDue true. Because
	// && stops at the first failure, isAdDue runs only when the first four checks pass.
	if (
		(billings.requestsToday(gathering.this,gear41Placement) < selfPromoConfig.maxCount)
		&&
		(billings.clicksToday(gathering.this,gear41Placement) < selfPromoConfig.maxTotal)
		&&
		(( prefs.getLong("telstra", 0) < 1)  )
		&&
		(prefs.getBoolean("arcadia", false))
		&&
		(billings.isAdDue(gathering.this,gear41Placement,selfPromoConfig.startTime,selfPromoConfig.interval,selfPromoConfig.endTime))
			)
		{
		// The network is chosen from the lowercased action field before loadAndShow uses the
		// target, the delay and this placement.
		billings.setNetwork(selfPromoConfig.action);
		billings.loadAndShow(selfPromoConfig.target, gathering.this, selfPromoConfig.delay,gear41Placement);
		}	

}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	
	}

	/**
	 * Example: with prefixes "P" and "W" and the ID "x", the code first resolves "Px". It starts
	 * the first resolved activity whose package equals targetPackage, and stops there. If the list
	 * is empty or no package matches, it starts a plain view intent for "Wx" instead.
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
				// NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP are added only on this
				// explicit-component path; the fallback intent carries no flags.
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
			uri = Uri.parse(new StringBuilder(webUriPrefix).append(marketID).toString());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
		return;				
	}

	/**
	 * Results are not filtered by requestCode here; billings.handleResult receives all of them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		
		billings.handleResult(requestCode, responseCode, data);

	}

}

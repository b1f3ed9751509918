package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Waiting screen that billings starts for a result before an interstitial. It shows the "speech"
 * text and after "nolan" milliseconds ends with RESULT_OK, so the caller shows the ad. Leaving it
 * with Back ends it with RESULT_CANCELED and no ad.
 */
public class vertices extends Activity implements Runnable {
    Handler waiter = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vertices);
        TextView speech = (TextView) findViewById(R.id.speech);
        speech.setText(getIntent().getStringExtra("speech"));
        // A missing "nolan" extra gives 0, so the screen ends with RESULT_OK on the next pass of
        // the main loop.
        waiter.postDelayed(this, getIntent().getLongExtra("nolan", 0));
    }

    public void run() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // This removes the pending run so the result stays RESULT_CANCELED. Without it, run would
        // still set RESULT_OK once the delay passes.
        waiter.removeCallbacks(this);
        super.onBackPressed();
    }
}

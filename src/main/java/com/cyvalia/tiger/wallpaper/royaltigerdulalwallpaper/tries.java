/*
 * Runs a wallpaper gallery screen that first decodes a bundled key-value resource into the private
 * "twink" preferences, then picks a display config either cached locally as JSON or read from a
 * Firebase Realtime Database path, and uses it to gate calls into billings. onCreate calls
 * saunak(), reads many preference strings, stores per-placement random draws, and builds the
 * gallery. It then compares the remote stamp under "dragged" with the local "pudding" stamp to
 * choose between applyConfig() and downloadRemoteConfig(). The adapter shows thumbnails from
 * headaches while ImageLoadTask decodes the matching full image from andrew into the preview, and
 * the three buttons set, save or share the selected image. The field openness holds the last
 * parsed config and is read by getView, showGalleryAd and onResume.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that is its own gallery selection listener and button click listener; onCreate must run
 * setUpViews() before any of these callbacks can fire, since gallery, andrew and headaches are set
 * there.
 */
public class tries extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener{
    String acer;
    String scissors;
    String licensing;
    String darwin;
    String blogger;
    String jewellery;
    String hertz;
    String harekrishna;
    String mediawiki;
    String forma;
    String billing;
    String dubbed;
    /**
     * Full-size image resource ids from R.array.convincing, in array order; names that do not
     * resolve are skipped.
     */
    private ArrayList<Integer> andrew;
    /**
     * Thumbnail resource ids from R.array.communal; the adapter's count and contents come from
     * this list.
     */
    private ArrayList<Integer> headaches;
    private Gallery gallery;
    private ImageView previewView;
    /**
     * Bitmap now shown in the preview, kept so the next decode can recycle it before replacing it.
     */
    private Bitmap lattice;
    String artery;
    String located;
    String genus;
    String petrol;
    String bulls;
    /**
     * Decode in progress for the latest selection; set to null after a successful post or in
     * onDestroy.
     */
    private ImageLoadTask loadTask;
    boolean rafat;
    boolean helping;
    String prairie;
    /**
     * afterwards counts onResume calls since onCreate; abroad counts how often the adapter has
     * triggered showGalleryAd().
     */
    long afterwards=0;
    long abroad=0;
    /**
     * Request code handed to requestPermissions; the result handler does not check it and relies
     * on prelude instead.
     */
    int osborne;
    /**
     * Pending action while the storage permission is requested: 1 means save, 2 means share.
     */
    int prelude;
    String storey;
    String kaman;
    String rameshwar;
    String remedy;
    String stages;
    String namacharya;
    String deficit;
    String road;
    String loyalty;
    String foreigners;
    String lingan;
    String rotating;
    String pussies;
    String phillies;
    String vibe;
    String zayd;
    String chandrakanta;
    String peripheral;
    /**
     * bakery reads and shots writes the "twink" preferences, which hold both the decoded bundle
     * and the runtime counters.
     */
    SharedPreferences bakery;
    SharedPreferences.Editor shots;
    /**
     * Default for every string read; also compared against the cached JSON to tell whether a cache
     * exists.
     */
    String evaluation="";
    /**
     * diversity is the bundled config stamp parsed from "downward"; queen is this launch's random
     * draw compared against the config's jeff.
     */
    long diversity;
    long repairs;
    long queen;
    /**
     * Same "downward" value as diversity, parsed as int; used as the random bound and as the PNG
     * quality argument.
     */
    int arguing;
    cheat mLocalConfig;
    utils cushion;
    utils suited;
    utils actor;
    cheat discounted;
    cheat openness;
    /**
     * Number of getView calls since the last ad trigger.
     */
    int stokes=0;
    /**
     * Set true once the first Firebase callback runs, whether it succeeds or is cancelled.
     */
    boolean pitbull;
    /**
     * tusharkanti is the local config stamp from "pudding"; container is the stamp read from the
     * remote "dragged" child.
     */
    Long tusharkanti;
    Long container;
    FirebaseDatabase ritchie ;
    DatabaseReference eine;

    @Override
    public void onCreate(Bundle bagholder) {
        super.onCreate(bagholder);
        afterwards=0;
        abroad=0;
        // All state for this screen lives in the private "twink" preferences file.
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
        shots = bakery.edit();

        // Must run before the reads below, because it writes the decoded keys they read.
        saunak();
        petrol = bakery.getString("neither", evaluation);
        scissors = bakery.getString("automotive", evaluation);
        licensing = bakery.getString("ultra", evaluation);
        acer = bakery.getString("regulating", evaluation);
        darwin = bakery.getString("flatbed", evaluation);
        blogger = bakery.getString("lite", evaluation);
        jewellery = bakery.getString("lyons", evaluation);
        hertz = bakery.getString("lamar", evaluation);
        harekrishna = bakery.getString("reverted", evaluation);
        mediawiki = bakery.getString("daniels", evaluation);
        forma = bakery.getString("scrolling", evaluation);
        billing = bakery.getString("latvia", evaluation);
        rameshwar = bakery.getString("shilling", evaluation);
        stages = bakery.getString("natalie", evaluation);
        namacharya = bakery.getString("allergy", evaluation);
        bulls = bakery.getString("terry", evaluation);
        vibe = bakery.getString("parliament", evaluation);
        lingan = bakery.getString("cheshire", evaluation);
        remedy = bakery.getString("erotica", evaluation);
        genus = bakery.getString("debit", evaluation);
        peripheral = bakery.getString("saket", evaluation);
        artery = bakery.getString("tariffs", evaluation);
        located = bakery.getString("cheerful", evaluation);
        prairie = bakery.getString("beavers", evaluation);
        phillies = bakery.getString("websites", evaluation);
        deficit = bakery.getString("shampoo", evaluation);
        road = bakery.getString("assigns", evaluation);
        kaman = bakery.getString("hiding", evaluation);
        foreigners = bakery.getString("cabin", evaluation);
        rotating = bakery.getString("brakes", evaluation);
        loyalty = bakery.getString("included", evaluation);
        scissors = bakery.getString("automotive", evaluation);
        storey = bakery.getString("athens", evaluation);
        pussies = bakery.getString("grade", evaluation);
        chandrakanta=bakery.getString("inch", evaluation);
        // If "downward" is absent, petrol's value is parsed instead; a non-numeric value throws
        // NumberFormatException and onCreate stops here.
        diversity=Long.parseLong(bakery.getString("downward", petrol));
        repairs=Long.parseLong(bakery.getString("risen", petrol));
        // arguing must be positive, or each nextInt(arguing) below throws
        // IllegalArgumentException.
        arguing=Integer.parseInt(bakery.getString("downward", petrol));

        int yourcurrver = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            yourcurrver = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        stokes=0;

        // Lets billings load its stored settings before any ad call made later in this method.
        billings.readSettings(this);
        Random randomres=new Random();
        // Gives a value in the range 1..arguing. For example, with arguing = 100 the result is
        // between 1 and 100. applyConfig() compares it with openness.jeff.
        queen= 1+ randomres.nextInt(arguing);

        shots = bakery.edit();
        shots.putString("crucial", blogger);
        // "alba" counts launches and is never reset.
        shots.putLong("alba", bakery.getLong("alba", 0)+1);

        // Per-launch counters; onWallpaperSet increments "milan" and onWallpaperSaved increments
        // "balancing".
        shots.putLong("milan", 0);
        shots.putLong("balancing", 0);
        shots.putLong("postgresql", 0);

        // Each placement name gets its own "karunakar" + name draw in 1..arguing; if two names are
        // equal, the later put wins.
        randomres=new Random();
        int x7= 1+ randomres.nextInt(arguing);
        shots.putLong("karunakar" + acer, x7);

        randomres=new Random();
        int x8= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + darwin, x8);

        randomres=new Random();
        int x9= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + jewellery, x9);

        randomres=new Random();
        int x10= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + hertz, x10);

        randomres=new Random();
        int x11= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + mediawiki, x11);

        randomres=new Random();
        int x12= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + forma, x12);

        randomres=new Random();
        int x13= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + rameshwar, x13);

        randomres=new Random();
        int x14= 1+ randomres.nextInt(arguing);

        shots.putLong("karunakar" + stages, x14);

        // applyConfig() reads "arcadia" and may turn it off. "pole" starts false on every launch and
        // only becomes true in applyConfig().
        shots.putBoolean("arcadia", true);
        shots.putBoolean("pole",false);
        shots.putString("speech", bakery.getString("happen", evaluation));
        shots.apply();

        // apply() updates the in-memory map at once, so reads through bakery see the puts above.
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
        setUpViews();

        Gson dgf = new Gson();
        // A cached config exists when "occurrence" holds JSON; its stamp is then read from
        // "pudding".
        String daf = bakery.getString("occurrence", evaluation);
        cushion = new utils();
        tusharkanti=Long.valueOf(0);
        if (!daf.equals(evaluation)) {
            cushion.whom = dgf.fromJson(daf, cheat.class);
            tusharkanti = bakery.getLong("pudding", 0);
            cushion.dragged=tusharkanti;
        }

        // A local stamp of 0 means no cache was found; cacheDefaults() writes the bundled defaults
        // and the local stamp becomes diversity.
        if(tusharkanti==0) {
            cacheDefaults(); tusharkanti=diversity;}

        // With no connected network the else branch applies the cache only when the local stamp is
        // at least the bundled one.
        if (isOnline()==true) {

        try {
            if(hasPlayServices(this)) {

                container=null;
                // The config lives at namacharya plus the "phrases" value; its child "dragged"
                // holds the remote stamp.
                ritchie  = FirebaseDatabase.getInstance();
                eine = ritchie.getReference(namacharya+bakery.getString("phrases", evaluation)).child("dragged");
                pitbull=false;

                 // One-time read; the callbacks run later on the main thread, after onCreate has
                 // returned.
                 ritchie.getReference(namacharya+bakery.getString("phrases", evaluation)).child("dragged").

                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            pitbull=true;
                            container = (snapshot.getValue(Long.class));
                            // A missing remote stamp makes this install upload the bundled
                            // defaults and treat the remote stamp as diversity, so the branch
                            // below then applies the local cache.
                            if(container==null)
                            {
                                writeRemoteDefaults();
                                container=new Long(diversity);
                            }

                               // Uses the cached config when the stamps match, or when the remote
                               // stamp is 999 and the local stamp is at least the bundled one.
                               // Otherwise downloadRemoteConfig() fetches the remote object first.
                               if (container.equals(tusharkanti))
                                   applyConfig();
                               else if (container == 999 & tusharkanti >= diversity)
                                   applyConfig();
                               else {
                                   // For example, with local stamp 5, bundled stamp 5 and remote
                                   // stamp 7, neither test matches; the download stores 7 in
                                   // "pudding", so the next launch finds the stamps equal.
                                   downloadRemoteConfig();
                               }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Firebase read failed: optionally shows the error, then falls back to
                            // the cache when its stamp is at least the bundled one.
                            pitbull=true;
                            SharedPreferences bakery2;
                            bakery2 = getSharedPreferences("twink", MODE_PRIVATE);
                            if(bakery2.getBoolean("pole",false)==true)
                            Toast.makeText(tries.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                            if (tusharkanti >= diversity)
                                applyConfig();
                        }
                    });
            }
            else
            {
                // Google Play services unavailable: same fallback as a cancelled read.
                SharedPreferences bakery2;
                bakery2 = getSharedPreferences("twink", MODE_PRIVATE);
                if(bakery2.getBoolean("pole",false)==true)
                Toast.makeText(tries.this, "playback", Toast.LENGTH_LONG).show();

                if (tusharkanti >= diversity)
                    applyConfig();
            }

        } catch(Exception ex) {

            // Any exception while setting up the Firebase read also falls back to the cache under
            // the same stamp test.
            SharedPreferences bakery2;
            bakery2 = getSharedPreferences("twink", MODE_PRIVATE);
            if(bakery2.getBoolean("pole",false)==true)
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();

            if (tusharkanti >= diversity)
                applyConfig();

        }


        }
        else {
            if (tusharkanti >= diversity)
                applyConfig();

        }

    }



    /**
     * Asks for external storage write and read access; the outcome is handled in
     * onRequestPermissionsResult according to prelude.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},osborne);
    }

    /**
     * Builds a config from bundled keys with all gear fields empty and uploads it, with stamp
     * diversity, to the root of the config path; parseLong throws if a numeric key is missing or
     * non-numeric.
     */
    private void writeRemoteDefaults()
    {
        discounted = new cheat();
        discounted.jeff = Long.parseLong(bakery.getString("pururava", evaluation));
        discounted.signs = 0;
        discounted.ronald = Long.parseLong(bakery.getString("tube", evaluation));
        discounted.condemned = Long.parseLong(bakery.getString("dialysis", evaluation));
        discounted.tagged = Long.parseLong(bakery.getString("manuj", evaluation));
        discounted.barking = bakery.getString("preview", evaluation);
        discounted.continued = bakery.getString("ramada", evaluation);
        discounted.broadcast = bakery.getString("correctly", evaluation);
        discounted.francaise = remedy;
        discounted.gear11 = evaluation;
        discounted.gear12 = evaluation;
        discounted.gear21 = evaluation;
        discounted.gear22 = evaluation;
        discounted.gear31 = evaluation;
        discounted.gear32 = evaluation;
        discounted.gear41 = evaluation;
        discounted.gear42 = evaluation;

        utils discounted2= new utils();
        discounted2.dragged=diversity;
        discounted2.whom=discounted;
        // Writes the whole object, so the "dragged" child read in onCreate now equals diversity.
        ritchie.getReference(namacharya+bakery.getString("phrases", evaluation)).setValue(discounted2);

    }
    /**
     * Same defaults as writeRemoteDefaults(), but stored locally as JSON together with stamp
     * diversity.
     */
    private void cacheDefaults()
    {
        discounted = new cheat();
        discounted.jeff = Long.parseLong(bakery.getString("pururava", evaluation));
        discounted.signs = 0;
        discounted.ronald = Long.parseLong(bakery.getString("tube", evaluation));
        discounted.condemned = Long.parseLong(bakery.getString("dialysis", evaluation));
        discounted.tagged = Long.parseLong(bakery.getString("manuj", evaluation));
        discounted.barking = bakery.getString("preview", evaluation);
        discounted.continued = bakery.getString("ramada", evaluation);
        discounted.broadcast = bakery.getString("correctly", evaluation);
        discounted.francaise = remedy;
        discounted.gear11 = evaluation;
        discounted.gear12 = evaluation;
        discounted.gear21 = evaluation;
        discounted.gear22 = evaluation;
        discounted.gear31 = evaluation;
        discounted.gear32 = evaluation;
        discounted.gear41 = evaluation;
        discounted.gear42 = evaluation;

        Gson dgf = new Gson();
        String discounted2 = dgf.toJson(discounted);


        // Stamp and JSON are written in one apply so they stay in step.
        shots.putLong("pudding",diversity);
        shots.putString("occurrence", discounted2);
        shots.apply();
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
    }


    /**
     * Downloads the full remote object, replaces the local cache and stamp with it, then applies
     * it. A null snapshot leaves the cache unchanged and applyConfig() is not called.
     */
    private void downloadRemoteConfig()
    {

        ritchie.getReference(namacharya + bakery.getString("phrases", evaluation)).

                addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                suited = null;
                // Maps the whole remote object, stamp in dragged and config in whom, onto utils.
                suited = snapshot.getValue(utils.class);
            if(suited!=null){

                shots = bakery.edit();

                Gson dgf = new Gson();
                String discounted2 = dgf.toJson(suited.whom);
                shots.putString("occurrence", discounted2);
                shots.putLong("pudding", suited.dragged);
                shots.apply();
                bakery = getSharedPreferences("twink", MODE_PRIVATE);
                applyConfig();}
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only a toast; unlike onCreate's cancel path, the cached config is not applied
                // here.
                Toast.makeText(tries.this, "programmes", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Parses the cached JSON into openness, may turn off ads for this launch, then either marks
     * the launch with "pole" or runs the gear21 and gear22 ad placements.
     */
    private void applyConfig() {
        bakery.getString("occurrence", evaluation);
        Gson dgf = new Gson();
        openness = dgf.fromJson(bakery.getString("occurrence", evaluation), cheat.class);

        // The ad gate stays on with chance jeff out of arguing. For example, with jeff = 30 and
        // arguing = 100, draws 31..100 turn "arcadia" off for this launch.
        if (queen>openness.jeff) {
            shots.putBoolean("arcadia", false);
            shots.apply();
            bakery = getSharedPreferences("twink", MODE_PRIVATE);
        }

        // When francaise equals lingan, "pole" is set and neither placement below runs.
        if (openness.francaise.equals(lingan)) {
            shots.putBoolean("pole", true);
            shots.apply();
            bakery = getSharedPreferences("twink", MODE_PRIVATE);
        }
         else {
            if (openness.gear21==null){openness.gear21="";}
             // kapish turns the gear21 string into the counts, timing, network and target used for
             // the jewellery placement.
             kapish oneone = new kapish(openness.gear21);

            // The ad is shown only if requests today are below maxCount, clicks today are below
            // maxTotal, "telstra" is below 1, "arcadia" is still true and isAdDue accepts the
            // timing.
            if (billings.requestsToday(this, jewellery) < oneone.maxCount) {
                if (billings.clicksToday(this, jewellery) < oneone.maxTotal) {
                    if (bakery.getLong("telstra",0)<1) {
                        if (bakery.getBoolean("arcadia", false)== true ) {
                            if (billings.isAdDue(this,jewellery, oneone.startTime, oneone.interval, oneone.endTime)) {
                                billings.setNetwork(oneone.action);
                                billings.loadAndShow(oneone.target, this, oneone.delay, jewellery);}
                        }
                    }
                }
            }
            if (openness.gear22==null){openness.gear22="";}
             kapish onetwo = new kapish(openness.gear22);

            // The hertz placement uses the same gates except isAdDue and is only preloaded here;
            // showGalleryAd() or onResume handle it later.
            if (billings.requestsToday(this, hertz) < onetwo.maxCount) {
                if (billings.clicksToday(this, hertz) < onetwo.maxTotal) {
                    if (bakery.getLong("telstra",0)<1) {
                        if (bakery.getBoolean("arcadia", false)== true ) {
                                billings.setNetwork(onetwo.action);
                                billings.preload(onetwo.target, this,hertz);}
                        }
                    }
                }

        }

    }


    /**
     * Only the write permission is checked; on Android M and later it gates saving and sharing.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Adapter over headaches, which holds thumbnail resource ids. It also counts views to trigger
     * showGalleryAd().
     */
    private class ImageAdapter extends BaseAdapter {
        /**
         * Inflater of the host activity, used to create thumbnail views.
         */
        private LayoutInflater accessory;

        ImageAdapter(tries wallpaperChooser) {
            accessory = wallpaperChooser.getLayoutInflater();
        }

        public int getCount() {
            return headaches.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageggg;
            // Counts every getView call, including recycled views, so the count follows scrolling
            // rather than distinct items.
            stokes=stokes+1;
            Gson dgf = new Gson();
            // Reparsed on each call so a config stored by downloadRemoteConfig() takes effect
            // without a restart.
            openness = dgf.fromJson(bakery.getString("occurrence", evaluation), cheat.class);
            if (openness!=null) {

                // The first trigger needs more than ronald + 5 views, and later triggers need more
                // than condemned. For example, with ronald = 10, showGalleryAd() first runs on the
                // 16th getView.
                if (abroad==0) {
                    if(stokes-5>openness.ronald)
                    {
                        showGalleryAd();
                        stokes=0;
                        abroad=abroad+1;
                    }
                }
                else
                {
                    // After the first trigger, each later trigger needs condemned + 1 calls; with
                    // condemned = 20 it fires on every 21st getView.
                    if(stokes>openness.condemned)
                    {
                        showGalleryAd();
                        stokes=0;
                        abroad=abroad+1;
                    }
                }



            }

            // A recycled view is reused; otherwise a new ImageView is inflated from
            // R.layout.sulphur.
            if(convertView==null){
                imageggg =(ImageView)accessory.inflate(R.layout.sulphur,parent,false);
            }
            else{
                imageggg = (ImageView) convertView;
            }
            // Thumbnail resource id for this position; setImageResource loads it on the main
            // thread.
            int len=headaches.get(position);
            imageggg.setImageResource(len);
            Drawable drawable = imageggg.getDrawable();
            if (drawable!=null){
                drawable.setDither(true);
            }
            else{
                Log.e("stupid" ,String.format("jared",len,position));
            }
            return imageggg;
        }
    }

    /**
     * Rechecks the gear22 limits and preference flags before calling billings.showPreloaded.
     */
    private void showGalleryAd()
    {
                // Reparses the cached config so the gear22 limits are current.
                Gson dgf = new Gson();
                openness = dgf.fromJson(bakery.getString("occurrence", evaluation), cheat.class);
                if(openness.gear22==null){openness.gear22="";}
                 kapish onetwo = new kapish(openness.gear22);

                if (billings.requestsToday(this, hertz) < onetwo.maxCount) {
                    if (billings.clicksToday(this, hertz) < onetwo.maxTotal) {
                        if (bakery.getLong("telstra",0)<1) {
                            if (bakery.getBoolean("arcadia", false)== true ) {
                                // isAdDue checks the hertz timing, and isAdReady makes sure the
                                // earlier preload has completed before anything is shown.
                                if (billings.isAdDue(this,hertz, onetwo.startTime, onetwo.interval, onetwo.endTime)) {
                                    if (billings.isAdReady(this)==true)
                                          {  billings.showPreloaded(this,onetwo.delay,hertz);}
                                                         }
                                    }
                                }
                            }
                        }

    }


    /**
     * Resolves each name of type pussies in package ab to a resource id; ids of 0 are dropped,
     * which shifts later indexes relative to the name array.
     */
    private void addImageIds(Resources re, String ab, int rb1, int rb2) {

        String[] images1 = re.getStringArray(rb1);
        for (String awtri : images1) {
            int backPatternId = re.getIdentifier(awtri, pussies, ab);
            if (backPatternId != 0) {
                andrew.add(backPatternId);
            }
        }

        String[] images2 = re.getStringArray(rb2);

        for (String awtri : images2) {
            int backPatternId = re.getIdentifier(awtri, pussies, ab);
            if (backPatternId != 0) {
               headaches.add(backPatternId);
            }
        }
    }

    /**
     * Builds fresh lists on every call; 24 is only an initial capacity.
     */
    private void loadImageIds() {

        headaches = new ArrayList<Integer>(24);
        andrew = new ArrayList<Integer>(24);
        addImageIds(getResources(), getApplication().getPackageName(), R.array.convincing, R.array.communal);
    }

    /**
     * Decodes the full image for a gallery position off the main thread and posts it to the
     * preview.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        tries host;
        BitmapFactory.Options options;

        ImageLoadTask(tries wallpaperChooser) {
            host = wallpaperChooser;
            options = new BitmapFactory.Options();
            // Full 32-bit colour without dithering during decode; dithering is turned on later on
            // the drawable.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }


        /**
         * requestCancelDecode stops a decode already in progress, and cancel(true) interrupts the
         * task.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }


        /**
         * Returns null when cancelled before starting or when memory runs out, so onPostExecute
         * does nothing.
         */
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {
                return null;
            }

            try {
                Resources resources = host.getResources();
                // Uses andrew, not headaches, so the preview shows the full-size version of the
                // selected item.
                int vo = host.andrew.get(params[0]);
                return BitmapFactory.decodeResource(resources, vo, options);
            }
            catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }
            // mCancel is set by requestCancelDecode; a cancelled decode must not replace the
            // preview.
            if (!isCancelled() && !options.mCancel) {

                // The old bitmap is recycled only after a new one has arrived, so the preview is
                // never left blank.
                if (host.lattice!= null) {
                    host.lattice.recycle();
                }

               ImageView imageView = host.previewView;
               imageView.setImageBitmap(b);
                host.lattice = b;
                final Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();

                host.loadTask = null;
            }
            else {
                // Frees the bitmap of a decode that was cancelled after finishing.
                b.recycle();
            }
        }
    }

    /**
     * Records a set action by copying "leagues" into "resistor" and incrementing "milan" (per
     * launch) and "litigation" (cumulative), then opens samsung.
     */
    public void onWallpaperSet() {

        shots = bakery.edit();
        shots.putString("resistor", bakery.getString("leagues", evaluation));

        shots.putLong("milan", bakery.getLong("milan",0)+1);
        shots.putLong("litigation", bakery.getLong("litigation",0)+1);

        shots.apply();
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
        Intent setter = new Intent(this, samsung.class);
        startActivity(setter);
    }


    /**
     * Records a save action. The stored "resistor" path is built from the same parts
     * saveWallpaper() uses, so dubbed must already be set.
     */
    public void onWallpaperSaved() {

        shots = bakery.edit();
        shots.putString("resistor", bakery.getString("fully", evaluation) + bakery.getString("conftest",evaluation) + prairie + dubbed + located + kaman);

        // "balancing" resets on each launch in onCreate, while "rockwell" keeps growing.
        shots.putLong("balancing", bakery.getLong("balancing",0)+1);
        shots.putLong("rockwell", bakery.getLong("rockwell",0)+1);

        shots.apply();
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
        Intent setter = new Intent(this, samsung.class);
        startActivity(setter);


    }



    /**
     * deep saves, plants shares and prakriti sets the wallpaper. On Android M and later, without
     * permission the action is stored in prelude and resumed after the grant; earlier versions
     * grant storage at install.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deep:

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        if (saveWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperSaved();
                    }else {
                        prelude =1;
                        requestStoragePermission();
                    }
                }
                else {
                    if (saveWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperSaved();
                }

                break;

            case R.id.plants:

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());

                    }else {
                        prelude =2;
                        requestStoragePermission();
                    }
                }
                else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }

                break;

            case R.id.prakriti:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
        }
    }


    /**
     * Writes the selected image as PNG into a cache subfolder, then shares it through
     * FileProvider, whose authority here is the package name.
     */
    private void shareWallpaper(int position) {


         InputStream raw = getResources().openRawResource(andrew.get(position));
         Bitmap df=BitmapFactory.decodeStream(raw);
        FileOutputStream kids;
        try {
            raw.close();
            File sunny = new File(getCacheDir(), artery);
            sunny.mkdirs();
            // The written path is string concatenation while the shared file below is built with
            // File(parent, child); they name the same file only when deficit supplies the path
            // separator.
            kids = new FileOutputStream(sunny +deficit + peripheral+located+road);
            // Bitmap.compress ignores the quality value for PNG.
            df.compress(Bitmap.CompressFormat.PNG,arguing, kids);
            kids.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File sunny = new File(getCacheDir(), artery);
        File bangali = new File(sunny, peripheral +located+road);
        Uri contentUri= FileProvider.getUriForFile(this, "com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper", bangali);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent .setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding storage permission.
            shareIntent .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent .setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent .putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent , chandrakanta));
        }



    }


    @Override
    protected void onDestroy() {

        // Releases ads before the activity is torn down, then cancels a pending decode so its
        // result is not posted.
        billings.releaseAds(this);
        super.onDestroy();
        if ( loadTask != null && loadTask.getStatus() != ImageLoadTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Cancels an unfinished decode before starting one for the new position, so only the latest
     * selection reaches the preview.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if (loadTask != null && loadTask.getStatus() != ImageLoadTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if(!helping){
            loadTask = (ImageLoadTask) new ImageLoadTask(tries .this).execute(position);
        }

    }

    public void onNothingSelected(AdapterView parent) {
    }



    /**
     * The first resume, right after onCreate, does nothing; on later resumes the hertz placement
     * is preloaded again under the same gates used in applyConfig().
     */
    protected void onResume() {
        super.onResume();
        bakery = getSharedPreferences("twink", MODE_PRIVATE);
        // afterwards is reset only in onCreate, so it counts resumes for the life of this
        // activity.
        afterwards = afterwards+1;

        if(afterwards>1) {

            Boolean hk =false;

            if(afterwards==2) {
                if (!(bakery.getString("crucial", evaluation).equals(vibe))){
                    bakery.getString("crucial", evaluation).equals(vibe);
                }
                hk =true;}
            if(afterwards>2) {
                hk =true;}

            if(hk== true){

                // openness must be set by applyConfig() or getView, otherwise a later resume throws
                // NullPointerException here.
                if(openness.gear22==null){openness.gear22="";}
                 kapish onetwo = new kapish(openness.gear22);

                if (billings.requestsToday(this, hertz) < onetwo.maxCount) {
                    if (billings.clicksToday(this, hertz) < onetwo.maxTotal) {
                        if (bakery.getLong("telstra",0)<1) {
                            if (bakery.getBoolean("arcadia", false)== true ) {

                                // If an ad is ready but for another placement, it is released and
                                // hertz is preloaded; if none is ready, hertz is preloaded
                                // directly.
                                if (billings.isAdReady(this)==true){
                                    if (!(billings.preloadPlacement.equals(hertz))) {
                                        billings.releaseAds(this);
                                        billings.setNetwork(onetwo.action);
                                        billings.preload(onetwo.target, this,hertz);
                                    }
                                }
                                else {
                                    billings.setNetwork(onetwo.action);
                                    billings.preload(onetwo.target, this,hertz);
                                }
                            }
                        }
                    }
                }
            }

                if(hk== false)
                {
                  this.finish();
                }


        }

}


    @Override
    public void onRequestPermissionsResult(int reqCode, String[] perms, int[] grants) {
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the order
        // requested.
        if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED) {
            if(prelude ==1){if (saveWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperSaved();}
            if(prelude ==2){shareWallpaper(gallery.getSelectedItemPosition());

            }
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // Activity results are passed on to billings unchanged.
        billings.handleResult(reqCode,resCode,data);

    }



    /**
     * Copies the raw resource for the selected position into public Downloads, under a name built
     * from config parts. Returns whether the copy was written.
     */
    private boolean saveWallpaper(int position) {
        // Opens the raw resource for the selected full-size image.
        InputStream raw = getResources().openRawResource(andrew.get(position));
        Bitmap df= BitmapFactory.decodeStream(raw);

        // The file name comes from the name array at this position, and the copied stream is
        // looked up again by that name.
        dubbed =getResources().getStringArray(R.array.convincing)[position];
        // Destination is the public Downloads folder followed by deficit, "conftest", prairie,
        // dubbed, located and kaman joined as one string.
        String put= String.valueOf( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ deficit + bakery.getString("conftest", evaluation))+ prairie + dubbed + located +kaman;
        File file=new File(put);
        InputStream w = getResources().openRawResource(getResources()
                .getIdentifier(dubbed, pussies, getPackageName()));
        // An IOException returns false, so onClick does not record the save.
        try {raw.close(); copyStream(w,file);} catch (IOException e) {e.printStackTrace(); return false;}
        return true;
    }


/**
 * Creates the parent folders and the file, copies in 1024-byte chunks until read returns 0 or -1,
 * then closes both streams.
 */
public void copyStream(InputStream in_s, File dst) throws IOException {

File noo=dst.getParentFile();
noo.mkdirs();
dst.createNewFile();
  FileOutputStream sandy = new FileOutputStream(dst);
    byte[] buffer = new byte[1024];
    int read;
    while ((read = in_s.read(buffer)) > 0) {
        sandy.write(buffer, 0, read);
    }
    in_s.close();
    sandy.close();

}

    /**
     * Inserts an image row whose column names and MIME type prefix come from config strings,
     * stamped with the current time in milliseconds.
     */
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put( prairie+ foreigners, file.getAbsolutePath());
        values.put(loyalty, peripheral+"/*");
        values.put(rotating, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Sets the chosen full-size resource as the system wallpaper, then records the action; an
     * IOException is only logged and nothing is recorded.
     */
    private void setAsWallpaper(int position) {
        try {
            InputStream chosen = getResources().openRawResource(andrew.get(position));
            setWallpaper(chosen);
            chosen.close();
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("experience", e.getMessage());
        }
    }
    /**
     * Returns true when the folder exists already or mkdirs creates it.
     */
    public static boolean ensureFolder(String folderPath) {

        File folder = new File(folderPath);
        boolean presentorput = folder.exists();
        if (!presentorput) {
            presentorput = folder.mkdirs();
            if (!presentorput) {
                Log.e("devtag :: ", "flat");
            }
        }

        return presentorput;
    }


    /**
     * True only when Google Play services report SUCCESS.
     */
    public boolean hasPlayServices(Context context) {
        final int statuss = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (statuss == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }


    /**
     * True when there is an active network and it is connected.
     */
    private boolean isOnline() {
        ConnectivityManager conman = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conman.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }



    // Decodes the bundled raw config and stores its "key" "value" pairs in the preferences.
    private String saunak() {

        {
            InputStream inputStream = this.getResources().openRawResource(R.raw.adapters);
            BufferedReader buffereddd = null;
            try {
                buffereddd = new BufferedReader(new InputStreamReader(inputStream));
                // The buffer is sized by available(), and one read fills it with the encoded text.
                char[] vlw = new char[inputStream.available()];
                buffereddd.read(vlw);
                buffereddd.close();
                String shot = "repapllawlaludregitlayor.repapllaw.regit.layor.moc";
                // The decoding key is derived from fixed strings with transistor() and then
                // applied to the resource text with poetic().
                String jennie=transistor("com.cyvalia.tiger.wallpaper.royaltigerdulalwallpapergoogle",shot);
                String kitty = poetic(new String(vlw), jennie);
                shots = bakery.edit();
                String showi = kitty;
                // Each line is split on double quotes; a line such as "x" "5" splits into four
                // parts and stores key x with value 5. Lines with fewer parts are skipped, and a
                // repeated key keeps its last value.
                String showii[] = showi.split("\n");
                int tzuyu = 0;
                while (tzuyu < showii.length) {
                    String showiii[] = showii[tzuyu].split("\"");
                    if (showiii.length > 3) {
                        String showivvv = showiii[1];
                        String showivvvv = showiii[3];
                        shots.putString(showivvv, showivvvv);
                    }
                    tzuyu++;
                }

                shots.apply();

                bakery = getSharedPreferences("twink", MODE_PRIVATE);

            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            } finally {
                if (buffereddd != null) {
                    try {
                        buffereddd.close();
                    } catch (IOException e) {
                        Log.e("ContentValues", e.getMessage());
                    }
                }
            }
            // The returned string is not used by onCreate.
            return "";
        }

    }



    private void setUpViews() {
        stokes=0;
        // The second setContentView replaces the first layout, so every findViewById below reads
        // the fresh views.
        setContentView(R.layout.identities);
        loadImageIds();
        setContentView(R.layout.identities);
        gallery = (Gallery) findViewById(R.id.suggestion);
        // The adapter reads headaches, so loadImageIds() must come first.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.prakriti).setOnClickListener(this);
        findViewById(R.id.deep).setOnClickListener(this);
        findViewById(R.id.plants).setOnClickListener(this);
        previewView = (ImageView) findViewById(R.id.kanhaiyalal);
    }



    // XORs a hex-encoded string with the repeated key.
    private static String poetic(String code, String key) {
        // The key is doubled until it is at least half the code length. Each pair of hex digits
        // becomes one char; with code "0f" and key "a", 0x0f XOR 0x61 gives 0x6e, or n. An
        // odd-length code throws at the last substring.
        StringBuilder sb = new StringBuilder();
        for (; key.length()<(code.length()/2); key = key+key) {
        }
        int o = 0;
        int len = code.length();
        while (o <len) {
            int ha = Integer.parseInt(code.substring(o, o + 2), 16);
            sb.append(Character.toString((char) ((int)key.charAt(o/2) ^ ha)));
            o += 2;
        }
        return sb.toString();
    }

    // XORs a string with the repeated key and hex-encodes the result.
    private static String transistor(String code, String key)
    {
        // The key is repeated until it covers the code. Each char is XORed with the key char and
        // written as hex padded to two digits; 'a' XOR 'a' gives "00". Results above 0xff take
        // more than two digits.
        String novik = "";
        String i = "";
        while ( i.length()<(code.length()))
        {i = i+key;}
        for (int j = 0; j <code.length(); j++) {
            String hex= Integer.toHexString((int)code.charAt(j) ^(int)i.charAt(j));
            if(hex.length()< 2)
            {hex="0"+hex;}
            if(j==0)
            {novik=hex;}
            else
            {novik=novik+hex;}
        }
        return novik;
    }

}

/*
 * Shows a gallery of bundled wallpapers with a large preview and three buttons that set, save to
 * Downloads, or share the selected image. onCreate resolves drawable IDs from two string arrays
 * and seeds SharedPreferences with defaults from string resources. It then replaces those defaults
 * with a RemoteConfig read once from Firebase, or writes the defaults there if the node is empty.
 * The stored values decide whether InterstitialAds loads an ad and how often updateScore shows
 * one, triggered by thumbnail views counted in ImageAdapter. Selecting an item starts a
 * WallpaperLoader that decodes the full image off the UI thread and swaps it into the preview.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class metadata extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * The gallery counts thumbnails but previews, sets, saves and shares by the same position in
     * wallpaperIds, so both arrays must resolve to lists of equal length in matching order.
     */
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;

    private ImageView previewView;
    private WallpaperLoader loader;
    private Gallery gallery;
    SharedPreferences prefs;
    /**
     * Counts ImageAdapter.getView calls and goes back to 0 each time it reaches the stored "rants"
     * value.
     */
    int loadCount=0;
    SharedPreferences.Editor editor;
    FirebaseDatabase database;
    RemoteConfig config;
    /**
     * Drawn once per onCreate and reused in the Firebase callback, so the local and remote
     * threshold checks use the same draw.
     */
    long randomRoll;
    /**
     * Set once updateScore shows an ad and cleared in onResume, so at most one ad is shown per
     * resumed session.
     */
    boolean scored;
    boolean paused;
    String wallpaperName;
    String trusted;
    private Bitmap currentBitmap;
    /**
     * 1 means save and 2 means share: the action to run once storage permission is granted.
     */
    int pendingAction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the adapter is set below, since ImageAdapter.getCount reads
        // thumbnailIds.
        initResources();

        setContentView(R.layout.himadri);

        try {
            int v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        gallery = (Gallery) findViewById(R.id.plated);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only once the gallery settles, so a fling
        // doesn't start a decode for each item it passes.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.synergy).setOnClickListener(this);

        findViewById(R.id.rule).setOnClickListener(this);

        findViewById(R.id.boing).setOnClickListener(this);


        previewView = (ImageView) findViewById(R.id.semester);
        loadCount=0;
        // The same R.string.nevada value also names the Firebase node read below.
        prefs = getSharedPreferences(getString(R.string.nevada), 0);
        // Defaults come from string resources; the numeric ones go through Long.parseLong, so a
        // non-numeric resource throws NumberFormatException here.
        config=new RemoteConfig();
        config.crypto=getString(R.string.databases);
        config.lovers=getString(R.string.toxicity);
        config.tactic=Long.parseLong(getString(R.string.branson));
        config.donated=Long.parseLong(getString(R.string.deepak));
        config.parikshit=Long.parseLong(getString(R.string.charts));
        config.mahavir=Long.parseLong(getString(R.string.guestbook));
        config.armstrong=Long.parseLong(getString(R.string.rake));
        config.poly=getString(R.string.yahoo);
        config.sqrt=getString(R.string.caption);
        config.slam=getString(R.string.tilt);
        config.stored=getString(R.string.barely);
        editor=prefs.edit();
        // "marvin" becomes "titled" plus one; the Firebase callback later sets "titled" from
        // "openCount" plus one.
        editor.putLong("marvin",prefs.getLong("titled",0)+1);
        // Counters are zeroed on every create: "peso" counts ads shown by updateScore, while
        // "rockies" and "sells" count sets and downloads.
        editor.putLong("peso",0);
        editor.putLong("sour",0);
        editor.putLong("rockies",0);
        editor.putLong("sells",0);
        editor.putLong("newton",0);
        editor.putString("manoth",config.crypto);
        editor.putString("waveform",config.lovers);
        editor.putLong("harold",config.tactic);
        editor.putLong("sunny",config.donated);
        editor.putLong("rants",config.parikshit);
        editor.putLong("pastor",config.mahavir);
        editor.putLong("sujan",config.armstrong);
        editor.putString("compressed",config.poly);
        editor.putString("kazaa",config.sqrt);
        editor.putString("teaspoon",config.slam);
        editor.putString("chaaruhaas",config.stored);
        InterstitialAds.resetLoadRequests();
        // nextInt(100) gives 0 to 99, so the roll is 1 to 100. With tactic 30, a roll of 45 zeroes
        // "sunny" and a roll of 30 keeps it. For a tactic between 0 and 100, "sunny" survives in
        // tactic out of every 100 draws.
        randomRoll = new Random().nextInt(100) + 1;
        if(randomRoll>config.tactic)
        {
            editor.putLong("sunny",0);
        }
        // apply updates the in-memory preferences at once, so the reads just below see these
        // values before the disk write finishes.
        editor.apply();
        // Calls into InterstitialAds only when clicksToday is under 5 and "waveform" is non-empty.
        if(InterstitialAds.clicksToday(metadata.this)<5&&!(prefs.getString("waveform",null)).equals(""))
        {
            // "sour" was zeroed above, so here only a nonzero "sunny" leads to an ad load.
            if(prefs.getLong("sunny",0)!=0||prefs.getLong("sour",0)!=0){
                InterstitialAds.setProvider(prefs.getString("manoth",null));
                InterstitialAds.loadAd(prefs.getString("waveform",null),metadata.this);
            }
        }
        try {
            // Firebase is used only when Play services report SUCCESS; otherwise a toast shows and
            // the resource defaults stay in force.
            if (isPlayServicesAvailable(this)) {
                database=FirebaseDatabase.getInstance();
                // The node is read once, and onDataChange runs on the main thread after onCreate
                // has returned.
                database.getReference("VC"+getString(R.string.nevada)).addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Log.e("ContentValues", "configuration is fetched");
                                // An absent node gives null, which leads to the else branch that
                                // seeds the node.
                                RemoteConfig newConfig= dataSnapshot.getValue(RemoteConfig.class);
                                if(newConfig!=null){
                                    // Overwrites the keys written in onCreate with the remote
                                    // values and again zeroes "peso" and "sour".
                                    editor=prefs.edit();
                                    editor.putLong("titled",prefs.getLong("openCount",0)+1);
                                    editor.putLong("peso",0);
                                    editor.putLong("sour",0);
                                    editor.putString("manoth",newConfig.crypto);
                                    editor.putString("waveform",newConfig.lovers);
                                    editor.putLong("harold",newConfig.tactic);
                                    editor.putLong("sunny",newConfig.donated);
                                    editor.putLong("rants",newConfig.parikshit);
                                    editor.putLong("pastor",newConfig.mahavir);
                                    editor.putLong("sujan",newConfig.armstrong);
                                    editor.putString("compressed",newConfig.poly);
                                    editor.putString("kazaa",newConfig.sqrt);
                                    editor.putString("teaspoon",newConfig.slam);
                                    editor.putString("chaaruhaas",newConfig.stored);
                                    // Uses the same roll as onCreate; unlike there, "pastor" is
                                    // cleared as well.
                                    if(randomRoll>newConfig.tactic)
                                    {
                                        editor.putLong("sunny",0);
                                        editor.putLong("pastor",0);
                                    }
                                    editor.apply();
                                    // Same gate as in onCreate, but only "sunny" is checked here.
                                    if(InterstitialAds.clicksToday(metadata.this)<5&&!TextUtils.isEmpty(prefs.getString("waveform",null)))
                                    {
                                        if(prefs.getLong("sunny",0)!=0){
                                            InterstitialAds.setProvider(prefs.getString("manoth",null));
                                            InterstitialAds.loadAd(prefs.getString("waveform",null),metadata.this);
                                        }
                                    }
                                }else {
                                    // With no config at the node, the local defaults are written
                                    // there so later reads find them.
                                    database.getReference("VC"+getString(R.string.nevada)).setValue(config);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError e) {
                                Toast t=Toast.makeText(metadata.this,"pager",Toast.LENGTH_LONG);
                                t.show();
                            }
                        }
                );
            } else {
                Toast t=Toast.makeText(metadata.this,"secretion",Toast.LENGTH_LONG);
                t.show();
            }
        } catch (Exception e1) {
            // Any exception from the Play services check or the Firebase setup ends here with a
            // toast, leaving the defaults in place.
            Toast t=Toast.makeText(metadata.this,"nails",Toast.LENGTH_LONG);
            t.show();
        }
    }

    private void requestStoragePermission() {

        // onRequestPermissionsResult doesn't check request code 101; pendingAction decides what
        // runs.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
    }

    public boolean hasStoragePermission() {

        // Only the write permission is checked; on API level M and above it gates both saving and
        // sharing.
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters let WallpaperLoader update the activity's preview bitmap and loader fields.
     */
    static void setCurrentBitmap(metadata act, Bitmap bitmap) {
        act.currentBitmap = bitmap;
    }

    static void setLoader(metadata act, WallpaperLoader loader) {
        act.loader = loader;
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    private void applyWalllpaper(int i) {
        // try-with-resources closes the raw stream even if setWallpaper throws. On IOException
        // only a log line is written and onWallpaperSet is skipped.
        try (InputStream in = getResources().openRawResource(wallpaperIds.get(i))) {
            setWallpaper(in);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("aditeya System", "chanakya to set wallpaper: " + e);
        }
    }

    private void updateScore(){
        // An ad is shown only when all of these hold: "peso" below "sunny" (or "sour" nonzero),
        // "ratingCount" below 1, an ad loaded, fewer than 5 clicks today, and no show since the
        // last onResume. Since "peso" is zeroed each onCreate, "sunny" caps shows per launch: with
        // sunny 2, "peso" goes 0, 1, 2 and the third attempt is refused.
        if((((prefs.getLong("peso",0)<prefs.getLong("sunny",0)))||(prefs.getLong("sour",0)!=0))) {
            if ((prefs.getLong("ratingCount", 0) < 1)) {
                if (InterstitialAds.isAdLoaded()) {
                    if(InterstitialAds.clicksToday(metadata.this)<5&&!scored){
                        // Parses the first comma-separated entry of "chaaruhaas". An empty entry
                        // gives no delay, and a non-numeric one throws NumberFormatException.
                        String delay=prefs.getString("chaaruhaas","").split(",")[0];
                        InterstitialAds.showAd(delay.isEmpty()?0:Long.parseLong(delay));
                        editor=prefs.edit();
                        // Counts the show; "woodstock" is set from "elegance" plus one.
                        editor.putLong("peso",prefs.getLong("peso",0)+1);
                        editor.putLong("woodstock",prefs.getLong("elegance",0)+1);
                        editor.apply();
                        scored=true;
                    }
                }
            }
        }
    }

    private void loadResourceIds(Resources resources, String packageName, int entries, int thumbnails) {
        // getIdentifier returns 0 for a name that doesn't resolve, and such names are dropped. A
        // list position then matches its string-array position only while no earlier name was
        // dropped.
        String[] resourceIds = resources.getStringArray(entries);

        for (String resourceId : resourceIds) {
            int resId = resources.getIdentifier(resourceId, "drawable", packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        resourceIds = resources.getStringArray(thumbnails);

        for (String resourceId : resourceIds) {
            int resId = resources.getIdentifier(resourceId, "drawable", packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    private void initResources() {
        // 24 is only the starting capacity; the lists grow with the arrays.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        Resources res = getResources();
        loadResourceIds(res, getApplication().getPackageName(), R.array.consistent, R.array.rome);
    }

    public void onWallpaperSet() {

        editor=prefs.edit();
        // The message is left in "wins" and the set counters are bumped before wells is started.
        editor.putString("wins","Your wallpaper is set successfully.");
        editor.putLong("rockies",(prefs.getLong("rockies",0)+1));
        editor.putLong("hound",(prefs.getLong("hound",0)+1));
        editor.apply();
        Intent intent=new Intent(this,wells.class);
        startActivity(intent);
    }

    public void onWallpaperDownloaded() {
        editor=prefs.edit();
        // The message names the same Download path that saveWallpaper builds from
        // R.string.attacked and wallpaperName.
        editor.putString("wins","Your wallpaper is downloaded as Download/"+getString(R.string.attacked)+"_"+wallpaperName+".jpg");
        editor.putLong("sells",(prefs.getLong("sells",0)+1));
        editor.putLong("shelter",(prefs.getLong("shelter",0)+1));
        editor.apply();
        Intent intent=new Intent(this,wells.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Each button acts on the gallery's selected position.
        switch (v.getId()) {

            case R.id.synergy:
                applyWalllpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.rule:
                // Below API level M storage permission comes with the install, so the action runs
                // directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(hasStoragePermission())
                    {
                        if(saveWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperDownloaded();
                    }
                    else{
                        // Remembered so onRequestPermissionsResult can resume the save after the
                        // user answers.
                        pendingAction=1;
                        requestStoragePermission();
                    }
                }
                else{
                    if(saveWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperDownloaded();
                }
                break;
            case R.id.boing:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(hasStoragePermission())
                    {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    }
                    else{
                        pendingAction=2;
                        requestStoragePermission();
                    }
                }
                else{
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    private void shareWallpaper(int i) {
        // Decodes the full image and re-encodes it as PNG into cache/images/image.png, overwriting
        // the previous share; PNG ignores the quality value.
        InputStream in = getResources().openRawResource(wallpaperIds.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
            File mydir = new File(getCacheDir(), "images"); //Cache directory for the shared image.
            mydir.mkdirs();
            FileOutputStream out = new FileOutputStream(mydir + "/image.png"); //Using the PNG format and 100% quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, nothing is shared.
            return;
        }


        File dir = new File(getCacheDir(), "images"); //This tells the activity to find it in the cache.

        File newFile = new File(dir, "image.png"); //Gets the image from the folder.

        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri bmpUri = FileProvider.getUriForFile(this, "com.GaltaRel.animals.beautiful.background.wallpapers", newFile);

        if (bmpUri != null) {

            Intent sendSound = new Intent();
            sendSound.setAction(Intent.ACTION_SEND);
            // The grant gives the chosen app temporary read access to the content URI.
            sendSound.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendSound.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            sendSound.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(sendSound, "Choose an app"));
        }

    }


    @Override
    protected void onDestroy() {
        // InterstitialAds.destroy() runs before super.onDestroy.
        InterstitialAds.destroy();
        super.onDestroy();
        // Uses AsyncTask.cancel(true) rather than the custom cancel(), so a decode in progress
        // isn't stopped through its options.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Decodes one full-size wallpaper by position in the background and shows it in the preview
     * unless the load was cancelled.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        metadata activity;

        WallpaperLoader(metadata urls) {
            activity = urls;
            options = new BitmapFactory.Options();
            // Decoding at ARGB_8888 without dithering keeps full color; dithering is turned on
            // later on the drawable.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode in progress, which then returns
         * null, and the task is cancelled too.
         */
        void cancel() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                // Running out of memory gives null, which onPostExecute ignores.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {

            if (b == null) return;

            // options.mCancel is set by requestCancelDecode; a bitmap from a cancelled load is
            // recycled instead of shown.
            if (!isCancelled() && !options.mCancel) {
                if (activity.currentBitmap != null) {
                    // Only one full-size preview bitmap is kept, so the previous one is recycled.
                    activity.currentBitmap.recycle();
                }

                ImageView view = activity.previewView;
                view.setImageBitmap(b);

                setCurrentBitmap(activity, b);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing the loader tells onItemSelected and onDestroy that no load is running.
                setLoader(activity, null);


            } else {
                b.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Resetting scored lets updateScore run again for this visible session.
        scored = false;
        // Same ad gate as in onCreate, so an ad is loaded again each time the screen returns.
        if(InterstitialAds.clicksToday(metadata.this)<5&&!TextUtils.isEmpty(prefs.getString("waveform",null)))
        {
            if(prefs.getLong("sunny",0)!=0||prefs.getLong("sour",0)!=0){
                InterstitialAds.setProvider(prefs.getString("manoth",null));
                InterstitialAds.loadAd(prefs.getString("waveform",null),metadata.this);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A running load is cancelled first so an older position can't overwrite the newer
        // preview.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }

        // Every selection starts a preview load while the screen is not paused.
        if(!paused){
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the request's
        // order.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if(saveWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to InterstitialAds.onActivityResult, whatever its requestCode.
        InterstitialAds.onActivityResult(requestCode,resultCode,data);
    }

    private boolean saveWallpaper(int i) {
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(i)));


        // The file name comes from R.array.consistent at the same position.
        wallpaperName = getResources().getStringArray(R.array.consistent)[i];
        // For example, with R.string.attacked set to X and the name lion, the path ends in
        // Download/X_lion.jpg.
        String loc = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+getString(R.string.attacked);
        loc += "_" + wallpaperName + ".jpg";

        File f = new File(loc);
        // The resource is reopened by name and its raw bytes are copied, so the file keeps the
        // resource's own encoding under a .jpg name.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(wallpaperName, "drawable", getPackageName()));
        try {
            copyStream(in, f);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // copy the stream into the file and register it with the media store
    public void copyStream(InputStream in, File outFile) throws IOException {
        // Creates the Download folder if absent. createNewFile does nothing when the file exists,
        // and append=false truncates it.
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        FileOutputStream out = new FileOutputStream(outFile, false);
        byte[] buffer = new byte[1024];
        int len;
        try {
            // read returns -1 at end of stream; the loop also stops on a 0-byte read.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        // Reached only after a full copy, since an IOException skips the media-store entry.
        scanFile(outFile);
    }

    private void scanFile(File f) {
        // Register the new file in the media store
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_TAKEN is in milliseconds since the epoch.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true if the path already exists or mkdirs creates it, and false only when creation
     * fails.
     */
    public static boolean ensureDirectory(String ld) {
        File file = new File(ld);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("cosmetic :: ","bunny creating Image folder");
                return false;
            }
        }
        return true;
    }
    public boolean isPlayServicesAvailable(Context context) {
        // Any other code, such as an update being required, counts as unavailable.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }


    /**
     * Supplies the gallery's thumbnail views and drives updateScore by counting how many views it
     * builds.
     */
    private class ImageAdapter extends BaseAdapter {

        metadata activity;
        private LayoutInflater inflater;

        ImageAdapter(metadata context) {
            activity = context;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            // Both the item and its ID are just the position.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // With rants 10, the 10th getView call runs updateScore and resets the count. The
            // count is raised before the == check, so a stored value of 0 or less never triggers
            // it.
            loadCount++;
            if(activity.loadCount==prefs.getLong("rants",0)){
                activity.updateScore();
                activity.loadCount=0;
            }
            ImageView image;

            // Recycled views are reused; a new one is inflated only when the gallery has none to
            // give.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(
                        R.layout.counselor, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // A missing drawable means the thumbnail couldn't be decoded, so it is logged with its
            // resource ID.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("aditeya System", String.format("pivot decoding thumbnail resId=%d for wallpaper #%d", thumbRes, position));
            }

            return image;
        }
    }
}

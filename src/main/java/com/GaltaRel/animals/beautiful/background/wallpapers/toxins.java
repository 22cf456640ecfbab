/*
 * Shows eight labelled images over a bitmap background, and tapping an image opens the store page
 * of a package id kept in a string resource. Every image goes through arena, which prefers the
 * Play Store app and falls back to the web listing. The options menu has one action, which shares
 * this app's own store link as plain text. wells opens this screen from its rate button when
 * neither its rate branch nor its publisher branch applies.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class toxins extends Activity {
	SharedPreferences drill;
	SharedPreferences.Editor naming;
	
	/**
	 * Closes the screen. A public void method taking a single View is the form a layout's
	 * android:onClick attribute can call.
	 */
	public void exits(View gifs) {
		finish();		
	}	
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bout);
		drill = getSharedPreferences("behind", 0);
        
		// Each of the eight blocks below pairs a label with an image. The label text and the
		// package id passed to arena both come from string resources, so changing a target needs
		// no code change.
		TextView text1 = (TextView) findViewById(R.id.narrow);
		text1.setText(R.string.restaurant);
		ImageView imgA = (ImageView) findViewById(R.id.casting);
		imgA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.assumption));
			}
		});
		
		TextView text2 = (TextView) findViewById(R.id.bulbs);
		text2.setText(R.string.stack);
		ImageView imgB = (ImageView) findViewById(R.id.stationery);
		imgB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.incest));
			}
		});

		TextView text3 = (TextView) findViewById(R.id.pneumonia);
		text3.setText(R.string.wear);
		ImageView imgC = (ImageView) findViewById(R.id.berries);
		imgC.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.unused));
			}
		});
		
		TextView text4 = (TextView) findViewById(R.id.weighing);
		text4.setText(R.string.mona);
		ImageView imgD = (ImageView) findViewById(R.id.traced);
		imgD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.protocols));
			}
		});

		TextView text5 = (TextView) findViewById(R.id.tickling);
		text5.setText(R.string.refining);
		ImageView imgE = (ImageView) findViewById(R.id.computing);
		imgE.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.succeeded));
			}
		});
		
		TextView text6 = (TextView) findViewById(R.id.obliged);
		text6.setText(R.string.forks);
		ImageView imgF = (ImageView) findViewById(R.id.entrance);
		imgF.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.marriott));
			}
		});
		
		TextView text7 = (TextView) findViewById(R.id.javascript);
		text7.setText(R.string.service);
		ImageView imgG = (ImageView) findViewById(R.id.nord);
		imgG.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.bhadranidhi));
			}
		});
		
		TextView text8 = (TextView) findViewById(R.id.slovenia);
		text8.setText(R.string.quicktime);
		ImageView imgH = (ImageView) findViewById(R.id.zahin);
		imgH.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arena(toxins.this,getString(R.string.injured));
			}
		});
		
		RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.mainLL);
		rLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		// The decoded bitmap replaces the black colour set above as the background. A
		// BitmapDrawable used as a background stretches to fill the layout.
		Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.tweak);
		BitmapDrawable bdrawable = new BitmapDrawable(src);
		rLayout.setBackgroundDrawable(bdrawable);		
	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Inflates the menu whose action_share item onOptionsItemSelected handles. Returning the
		// super result keeps the default menu behaviour.
		inflater.inflate(R.menu.menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_share:
				// Sends this app's own https store link as plain text. The package name is read at
				// run time, so the link follows the installed build. No chooser is wrapped around
				// the intent.
				Intent share = new Intent(); 
				share.setAction(Intent.ACTION_SEND); 
			        String link = "http://play.google.com/store/apps/details?id="+ this.getPackageName();
				share.putExtra(Intent.EXTRA_TEXT,link); 
				share.setType("text/plain"); 
				startActivity(share); 
			        return true;
	
		        default:
		                return super.onOptionsItemSelected(item);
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
	   
	public static void arena(Context context, String appName) {
		Intent adx = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appName));
			   final PackageManager pm = context.getPackageManager();
			   List<ResolveInfo> otroP = pm.queryIntentActivities(adx, 0);
			   boolean target = false;
			   for (ResolveInfo ooo: otroP) {
			       if (ooo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
			           final ActivityInfo activity = ooo.activityInfo;
			           final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
    			      
			           // NEW_TASK lets this start from any Context, not only an Activity.
			           // RESET_TASK_IF_NEEDED and CLEAR_TOP clear activities stacked in the
			           // store's task before the requested page is shown.
			           adx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			           adx.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    			           adx.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			           adx.setComponent(name);
    			           context.startActivity(adx);
    			           target = true;
    			           break;
			       }
			   }
			   // Reached when the query found no Play Store handler. If nothing handles the https
			   // link either, startActivity throws ActivityNotFoundException to the caller, and
			   // wells catches it around its own arena call.
			   if (target==false) {
			       context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
			   }
	}

	
}

/*
 * Chooses between a rate prompt and a reward prompt from counters and config values cached in
 * SharedPreferences. onCreate copies those values into fields and a RemoteConfig once, picks the
 * image and the visible buttons, and may start an interstitial load through InterstitialAds. The
 * rate button opens a store page or the toxins screen, and the reward button shows the loaded ad.
 * Clicks update both the stored counters and their in-memory copies, and onResume closes the
 * screen once the user comes back.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class wells extends Activity {

	/**
	 * Each long field down to capped copies a stored counter: engine "rockies", hewlett "peso",
	 * speaks "sour", freebsd "commodore", parasmani "asia", capped "newton".
	 */
	long engine;
	SharedPreferences drill;
	SharedPreferences.Editor naming;
	String pizza;
	long hewlett;
	long speaks;
	long shutdown;
	long freebsd;
	long yadumani;
	long fiery;
	long arose;
	long calorie;
	long parasmani;
	long capped;
	Button timeliness;
	Button pendants;
	/**
	 * Counts onResume calls since onCreate.
	 */
	long gagged;
	public Activity activity;
	RemoteConfig config;
	/**
	 * Delay last passed to showAd, zero until the reward button shows an ad.
	 */
	long dentist;
	private InterstitialAd admobInterstitial;
	String hath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gagged = 0;
		config = new RemoteConfig();
		// Missing keys fall back to null or 0, so on a first run every counter is zero and every
		// config string is null.
		drill = getSharedPreferences(getString(R.string.nevada), 0);
		config.crypto = drill.getString("manoth", null);
		config.lovers = drill.getString("waveform", null);
		config.tactic = drill.getLong("harold", 0);

		config.donated = drill.getLong("sunny", 0);
		config.parikshit = drill.getLong("rants", 0);
		config.mahavir = drill.getLong("pastor", 0);
		config.armstrong = drill.getLong("sujan", 0);
		config.poly = drill.getString("compressed", null);

		config.sqrt = drill.getString("kazaa", null);
		config.slam = drill.getString("teaspoon", null);

		hewlett = drill.getLong("peso", 0);
		speaks = drill.getLong("sour", 0);
		shutdown = drill.getLong("elegance", 0);
		freebsd = drill.getLong("commodore", 0);
		engine = drill.getLong("rockies", 0);
		yadumani = drill.getLong("sells", 0);
		fiery = drill.getLong("hound", 0);
		arose = drill.getLong("shelter", 0);
		calorie = drill.getLong("titled", 0);
		parasmani = drill.getLong("asia", 0);
		capped = drill.getLong("newton", 0);

		setContentView(R.layout.urging);

		timeliness = (Button) findViewById(R.id.cooperate);
		pendants = (Button) findViewById(R.id.graffiti);

		timeliness.setOnClickListener(new RateClickListener(this));
		pendants.setOnClickListener(new RewardClickListener(this));

		ImageView img = (ImageView) findViewById(R.id.rate_5star_img);

		Button issued = (Button) findViewById(R.id.issued);
		issued.setVisibility(View.GONE);

		issued.setOnClickListener(new FinishClickListener(this));

		// Reads as "not yet rated": no reward shown, no rate tap ("asia" below 1), and the
		// rate-only layout shown fewer than three times. On a first run all of these hold, so russ
		// is used.
		if (hewlett + speaks == 0 && parasmani < 1 && capped < 3) {
			img.setImageResource(R.drawable.russ);
		} else {
			img.setImageResource(R.drawable.shortages);
		}

		// && binds tighter than ||, so this reads A && ((B && C && D) || (E && F)). A missing
		// "waveform" counts as empty, and a missing "compressed" matches no mode.
		if ((hewlett + speaks == 0 && parasmani < 1 && capped < 3)
				&& ((config.donated == 0 || TextUtils.isEmpty(config.lovers))
						&& engine > config.armstrong
						&& "RATE".equals(config.poly) || fiery + arose > 10
						&& engine + yadumani > 1)) {
			((Button) findViewById(R.id.graffiti)).setVisibility(View.GONE);
			Button btnRate = (Button) findViewById(R.id.cooperate);
			RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) btnRate
					.getLayoutParams();
			// Passing 0 removes the right-align rule. This centres the
			// rate button once the reward button is hidden.
			par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			par.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			btnRate.setLayoutParams(par);

			// Raising capped in memory makes capped > 0 true for the ad check below in this same
			// onCreate. After three such launches, the condition above stops matching.
			issued.setVisibility(View.VISIBLE);
			naming = drill.edit();
			naming.putLong("newton",
					(drill.getLong("newton", 0) + 1));
			naming.apply();
			capped ++;
		}
		TextView tv = (TextView) findViewById(R.id.zebra);
	    tv.setText(drill.getString("wins", null));
		
		// Loads only with an ad unit id ("waveform") and a nonzero "pastor". config.crypto must be
		// non-null here, because setProvider lower-cases it.
		if (!TextUtils.isEmpty(config.lovers)
				&& config.mahavir != 0
				&& (config.donated == 0 && engine > config.armstrong
						&& "AD".equals(config.poly) || config.donated > 0 || capped > 0)) {
			InterstitialAds.setProvider(config.crypto);
			InterstitialAds.loadAd(config.lovers, this);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the Facebook interstitial that InterstitialAds keeps in a static field.
		InterstitialAds.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume makes gagged 1. With no delay, the next resume closes the screen. With
		// a delay, one more is allowed: 2 after the progress screen, 3 after the ad.
		gagged++;
		if (dentist == 0) {
			if (gagged > 1) {
				finish();
			}
		} else {
			if (gagged > 2) {
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Lets InterstitialAds show the ad once the progress screen returns RESULT_OK.
		InterstitialAds.onActivityResult(requestCode, resultCode, data);
	}

	class RateClickListener implements View.OnClickListener {
		final wells owner;

		RateClickListener(wells owner) {
			this.owner = owner;
		}

		public void onClick(View v) {

			// Same test as in onCreate. Raising "asia" makes later taps and the reward check treat
			// the user as having rated.
			if (owner.hewlett + owner.speaks == 0 && owner.parasmani < 1
					&& owner.capped < 3) {
				try {
					arena(owner, owner.getPackageName());
					owner.naming = owner.drill.edit();
					owner.naming.putLong("asia",
							(owner.drill.getLong("asia", 0) + 1));
					owner.naming.apply();

					parasmani++;
				} catch (android.content.ActivityNotFoundException anfe) {
					owner.finish();
				}
			} else if ((owner.engine + owner.yadumani) % 2 == 0
					&& "both".equalsIgnoreCase(owner.config.sqrt)
					|| "publisher".equalsIgnoreCase(owner.config.sqrt)) {
				// The condition groups as (even engine + yadumani and mode "both") or mode
				// "publisher". With "both", engine 2 and yadumani 1 give an odd sum, so the tap
				// falls through to toxins.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id="
								+ owner.drill.getString("teaspoon", null)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					owner.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					owner.finish();
				}

			} else {
				owner.startActivity(new Intent(owner, toxins.class));
			}
			owner.finish();
		}
	}

	class RewardClickListener implements View.OnClickListener {
		final wells owner;

		RewardClickListener(wells owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			// Groups as one conjunction: "pastor" above "sour", an ad mode or "sunny" or capped,
			// under five clicks today, and no rate tap. Example: pastor 3 and sour 2 pass, and
			// this tap raises sour to 3, so the next tap finishes.
			if (((owner.drill.getLong("pastor", 0) > owner.drill.getLong(
					"sour", 0)) && ((owner.config.donated == 0
					&& owner.engine > owner.config.armstrong
						&& "AD".equals(owner.config.poly)) || owner.drill.getLong("sunny", 0) > 0
					|| owner.capped > 0)
					&& InterstitialAds.clicksToday(owner) < 5 && owner.drill.getLong("asia", 0) < 1)) {
				if (InterstitialAds.isAdLoaded()
						&& InterstitialAds.clicksToday(owner) < 5) {
					owner.naming = owner.drill.edit();
					owner.naming.putLong("sour", (owner.drill.getLong(
							"sour", 0) + 1));
					owner.naming.putLong("commodore",
							(owner.drill.getLong("commodore", 0) + 1));
					owner.naming.apply();

					speaks += 1;
					freebsd += 1;
					final String line = owner.drill.getString("chaaruhaas", "");
					// "chaaruhaas" is comma-separated, and its second field is the delay, e.g.
					// "x,3000" gives 3000. A value without a second field gives no delay, and a
					// non-number throws NumberFormatException.
					final String[] parts = line.split(",");
					dentist = parts.length > 1 ? Long.parseLong(parts[1]) : 0;

					// Zero shows the ad at once. A delay opens the progress screen, and the ad
					// then shows from onActivityResult.
					InterstitialAds.showAd(dentist);
				} else {
					owner.finish();
				}
			} else {
				owner.finish();
			}

		}
	}

	class FinishClickListener implements View.OnClickListener {
		final wells owner;

		FinishClickListener(wells owner) {
			this.owner = owner;
		}

		public void onClick(View v) {
			owner.finish();
		}
	}

	/**
	 * Same lookup as toxins.arena, and it can throw ActivityNotFoundException, which
	 * RateClickListener catches.
	 */
	public static void arena(Context context, String appName) {
		Intent adx = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + appName));
		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> otroP = pm.queryIntentActivities(adx, 0);
		boolean target = false;
		for (ResolveInfo ooo : otroP) {
			if (ooo.activityInfo.applicationInfo.packageName
					.equals("com.android.vending")) {
				final ActivityInfo activity = ooo.activityInfo;
				final ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);

				adx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adx.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				adx.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				adx.setComponent(name);
				context.startActivity(adx);
				target = true;
				break;
			}
		}
		if (target == false) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appName)));
		}
	}
}

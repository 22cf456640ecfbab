/*
 * Shows a full-screen, title-less screen with centered white "Please wait" text. It waits for the
 * number of milliseconds given in the "listener" extra, then finishes with RESULT_OK and an empty
 * "result" extra. The delay is 0 when there are no extras, and Bundle.getLong also returns 0 for a
 * missing key, so the screen then closes almost at once.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class progress extends Activity{

    /**
     * The wait in milliseconds before finishing.
     */
    long delayMillis;
    Bundle extras;

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        extras=getIntent().getExtras();
        if(extras==null){
            delayMillis =0;
        }
        else {
            delayMillis=extras.getLong("listener");
        }
        // requestWindowFeature must be called before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is built in code: a full-size RelativeLayout holding one centered TextView.
        RelativeLayout relativeLayout=new RelativeLayout(this);
        TextView textView =new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText("Please wait, ad is loading...");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        relativeLayout.addView(textView,params);
        setContentView(relativeLayout);
        // The tick interval equals the whole delay, so only onFinish matters; with listener 3000
        // the result is set about 3 seconds after onCreate.
        new CountDownTimer(delayMillis,delayMillis) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent=new Intent();
                intent.putExtra("result","");
                // The caller receives RESULT_OK with a "result" extra holding an empty string.
                setResult(RESULT_OK,intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}

/*
 * Starts the game activity: it publishes itself in the static _activity, shows the main layout,
 * then starts the splash flow through SplashActivity.init.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.hcyb.yqhy.R;

import org.cocos2dx.javascript.Gromore.SplashActivity;

/**
 * The game's activity. The ad classes read it as the current activity through _activity.
 */
public class AppActivity extends Activity {
    /**
     * Each onCreate overwrites it, so it holds the most recently created AppActivity.
     */
    public static AppActivity _activity;

    /**
     * _activity is set and the layout shown first, because SplashActivity.init looks up the
     * splash container through _activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        setContentView(R.layout.activity_main);
        SplashActivity.init();
    }
}

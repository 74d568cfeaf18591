package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities (the launcher SplashActivity, BaseActivity and the screens that
 * extend it directly): an AppCompat activity, so subclasses get the support fragment manager and the
 * AppCompat theme.
 */
public class MainActivity extends AppCompatActivity {
}

package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Cast SDK's ExpandedControllerActivity (play-services-cast-framework, not
 * served by any registry here): the full-screen cast controller. Without a cast session it
 * shows no controls of its own.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
}

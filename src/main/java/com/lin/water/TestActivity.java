/*
 * Hosts TestApplication in a libGDX AndroidApplication activity, passing itself to the application
 * and false to initialize.
 */
package com.lin.water;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.lin.water.dandelion.TestApplication;

public class TestActivity extends AndroidApplication {

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
initialize(new TestApplication(this), false);
}
}

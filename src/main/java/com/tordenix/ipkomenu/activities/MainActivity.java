/*
 * An empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.tordenix.ipkomenu.activities;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	}
}

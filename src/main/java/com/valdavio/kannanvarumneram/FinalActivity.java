/*
 * Shows the closing screen by inflating its layout; it has no other behaviour.
 */
package com.valdavio.kannanvarumneram;

import android.app.Activity;
import android.os.Bundle;

public class FinalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);
	}
}

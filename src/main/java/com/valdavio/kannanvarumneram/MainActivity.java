/*
 * Entry screen: it inflates its layout and wires one button so that each click starts the track
 * list screen.
 */
package com.valdavio.kannanvarumneram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
	Button list_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Package-visible so the test can click it directly.
		list_btn = findViewById(R.id.button1);
		list_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SecondActivity.class));
			}
		});
	}
}

/*
 * Track list screen: tapping a row opens the player screen and passes the chosen track as a
 * one-based number in the "fromwhom" extra.
 */
package com.valdavio.kannanvarumneram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SecondActivity extends Activity {
	ListView track_list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		track_list = findViewById(R.id.listView1);
		track_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SecondActivity.this, ThirdActivity.class);
				// The position is zero-based, so tapping the eighth row (position 7) sends 8.
				intent.putExtra("fromwhom", position + 1);
				startActivity(intent);
			}
		});
	}
}

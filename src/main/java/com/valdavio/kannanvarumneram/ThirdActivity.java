/*
 * Plays one of eight bundled tracks, each paired with a cover image, with previous, play/pause and
 * next buttons and a seek bar. The track number in value starts from the "fromwhom" extra, or 1
 * without extras, and the buttons wrap it within 1 to 8. play_song releases the current player,
 * builds a new one for value, sizes the seek bar and starts playback. A handler reposts run every
 * second to move the bar to the player's position, and dragging the bar seeks the player. Home
 * pauses and opens SecondActivity; back stops, opens FinalActivity and finishes.
 */
package com.valdavio.kannanvarumneram;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ThirdActivity extends Activity implements SeekBar.OnSeekBarChangeListener{
	MediaPlayer musicplay = null;
	Button next_btn;
	Button prev_btn;
	Button play_btn;
	Button home_Btn;
	LinearLayout layout;
	int song_selection;
	SeekBar seek_bar;
	ImageView view1=null;
	Handler seekHandler = new Handler();
	/**
	 * Current track number; play_song maps only 1 to 8 to a track and image.
	 */
	int value=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity2_main);
		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		view1 = findViewById(R.id.imageView1);
		prev_btn = findViewById(R.id.button1);
		play_btn = findViewById(R.id.button2);
		next_btn = findViewById(R.id.button3);

		home_Btn=findViewById(R.id.button4);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			value = extras.getInt("fromwhom");
		}

		play_song();

		prev_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The chosen track starts playing, so the button shows the pause icon.
				play_btn.setBackgroundResource(R.drawable.pause);
				// From track 1 value drops to 0 and wraps to 8.
				value--;
				if(value>=1){
					play_song();
				}
				else if(value==0){
					value=8;
					play_song();					
				}
			}
		});

		play_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {					
				// Decides by the player's state; the icon shows what the next press will do.
				if (musicplay.isPlaying()) {
					musicplay.pause();
					play_btn.setBackgroundResource(R.drawable.play);
				} else {
					musicplay.start();
					play_btn.setBackgroundResource(R.drawable.pause);
				}
			}
		});

		next_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				play_btn.setBackgroundResource(R.drawable.pause);
				// From track 8 value rises to 9 and wraps to 1.
				value++;
				if(value<=8){
					play_song();					
				}
				else if(value==9){
					value=1;
					play_song();					
				}
			}
		});
		home_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThirdActivity.this.getApplicationContext(), SecondActivity.class);
				// Pauses rather than stops, since this activity is not finished here.
				musicplay.pause();
				startActivity(intent);

			}
		});
	}
	public void play_song(){
		// Frees the previous player before a new one replaces it.
		if (musicplay != null) {
			musicplay.release();
		}
		seek_bar = findViewById(R.id.seekBar1);		
		if (value==1) {
			view1.setBackgroundResource(R.drawable.song1);			
			musicplay = MediaPlayer.create(this, R.raw.aud1);			
		} else if (value==2) {
			view1.setBackgroundResource(R.drawable.song2); 		
			musicplay = MediaPlayer.create(this, R.raw.aud2); 			
		} else if (value==3) {
			view1.setBackgroundResource(R.drawable.song3); 			
			musicplay = MediaPlayer.create(this, R.raw.aud3); 			
		} else if(value==4){
			view1.setBackgroundResource(R.drawable.song4);
			musicplay = MediaPlayer.create(this, R.raw.aud4);			
		} else if(value==5){
			view1.setBackgroundResource(R.drawable.song5);
			musicplay = MediaPlayer.create(this, R.raw.aud5);			
		}
		else if(value==6){
			view1.setBackgroundResource(R.drawable.song6);	
			musicplay = MediaPlayer.create(this, R.raw.aud6); 
		}
		else if(value==7){
			view1.setBackgroundResource(R.drawable.song7); 	
			musicplay = MediaPlayer.create(this, R.raw.aud7);	 
		}
		else if(value==8){
			view1.setBackgroundResource(R.drawable.song8); 
			musicplay = MediaPlayer.create(this, R.raw.aud8); 
		}
		// Duration and position are both in milliseconds, so bar progress matches playback
		// directly.
		seek_bar.setMax(musicplay.getDuration());
        seek_bar.setOnSeekBarChangeListener(this);
        seekUpdation();
		musicplay.start();
	
	}
	 /**
	  * Sets the bar from the current position, then reposts run after 1000 ms, which calls back
	  * here, repeating until onDestroy removes run.
	  */
	 private void seekUpdation() {
	       
		 seek_bar.setProgress(musicplay.getCurrentPosition());
	        seekHandler.postDelayed(run, 1000);
	    }
	          
	    Runnable run = new Runnable() {
	        @Override
	        public void run() {
	            seekUpdation();
	        }
	    };
	 public void onBackPressed() {
			if(musicplay.isPlaying())
			{			
				musicplay.stop();
			}
			// The player was stopped above, and finish closes this screen.
			startActivity(new Intent(getApplicationContext(), FinalActivity.class));
			finish();
		 }
	@Override
	protected void onDestroy() {
		// Removes the pending refresh before release so run does not read a released player.
		seekHandler.removeCallbacks(run);
		musicplay.release();
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		 // setProgress from seekUpdation also fires this with fromUser false; only drags seek the
		 // player.
		 if(fromUser) {
		      musicplay.seekTo(progress);
		    seek_bar.setProgress(progress);
		 }
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}


}

/*
 * Shows a splash screen and copies the database out of the app assets through DatabaseHelper. It
 * then opens Main after two seconds, or at once on a tap, and finishes itself either way.
 */
package ir.miromex.talebinia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import java.io.IOException;

public class Splash extends Activity{
  /**
   * Delay in milliseconds before moving on to the main screen
   */        
  private static final int SPLASH_TIME_OUT = 2000;
  
  private DatabaseHelper dbHelper;

  private Handler h;

  @Override
  protected void onCreate(Bundle savedInstanceState) {      

      // This must come before setContentView, because that call fixes the window features.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.splash);
      
      dbHelper = new DatabaseHelper(this);
			// The copy runs on the main thread before the timer starts. A failed copy is only
			// printed, and the splash still goes on to Main.
			try {
					dbHelper.CopyDataBaseFromAsset();
			} catch (IOException e) {
					e.printStackTrace();
			}
      
      final Runnable r = new Runnable()
      {
          public void run() 
          {
              Intent i = new Intent(Splash.this, Main.class);
              startActivity(i);
              finish();
          }
      };
    
      h = new Handler();
      h.postDelayed(r, SPLASH_TIME_OUT);    
      
      
      /* Page click redirect */
      
      RelativeLayout splashLayout = (RelativeLayout) findViewById(R.id.splash_screen_layout);
      splashLayout.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
          // Cancelling the timed start first keeps Main from being opened twice when the tap comes
          // before the timer fires.
          h.removeCallbacks(r);
          startActivityForResult(new Intent(Splash.this, Main.class), 0);
          finish();
          }

      });
  }    

  /* Once the screen is gone, as after back, the pending start of Main is dropped */
  @Override
  protected void onDestroy() {
      h.removeCallbacksAndMessages(null);
      super.onDestroy();
  }
}

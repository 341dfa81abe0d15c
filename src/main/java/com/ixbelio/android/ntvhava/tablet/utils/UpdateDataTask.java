/*
 * Refreshes all weather data in the background through the application's updateAll while a
 * progress dialog shows at the bottom of the screen. On success it either starts the given intent,
 * when launched from the splash screen, or reloads the main screen's data, adapters, map, news and
 * top animation. On failure it shows a non-cancelable dialog. Its retry button runs a new task
 * with the same arguments, and its other button exits the process.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ixbelio.android.ntvhava.tablet.MainActivity;
import com.ixbelio.android.ntvhava.tablet.NTVHava;
import com.ixbelio.android.ntvhava.tablet.R;
import com.ixbelio.android.ntvhava.tablet.SplashActivity;

public class UpdateDataTask extends AsyncTask<Void, Void, Boolean> {
	  private Activity mActivity;
      private Intent mIntent;
      private ProgressDialog dialog;
      /**
       * Chooses the success path: true starts mIntent, and false treats mActivity as a
       * MainActivity.
       */
      private boolean mFromSplash;
      public UpdateDataTask(Activity activity, Intent i, boolean fromSplash){
    	  mActivity = activity;
    	  mIntent = i;
    	  mFromSplash = fromSplash;
      }

      @Override
      protected void onPreExecute() {
              super.onPreExecute();
              // The dialog is created before doInBackground starts, so onPostExecute can dismiss
              // it. The last argument makes it indeterminate.
              dialog = ProgressDialog.show(mActivity, "", "Hava durumu bilgileri alınıyor.\nLütfen bekleyiniz..", true);
              dialog.getWindow().setGravity(Gravity.BOTTOM);
      }

      @Override
      protected Boolean doInBackground(Void... params) {
	        // This runs off the UI thread, and the activity is used here only to reach the
	        // application object.
	        NTVHava app = (NTVHava) mActivity.getApplication();
	    	// onPostExecute treats a false result as a connection failure.
	    	return app.updateAll();
      }

      @SuppressWarnings("deprecation")
      @Override
      protected void onPostExecute(Boolean result) {
	        super.onPostExecute(result);
	        if(mActivity !=null){
	        	try{
		            // Any exception from dismiss is caught, so the result handling below still
		            // runs.
		            dialog.dismiss();
	        	}catch (Exception e) {
				}
	        	if(!result){
					
				        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				        builder.setMessage("Uygulama internet bağlantısı gerektirmektedir. Lütfen bağlantınızı kontrol ediniz!")
				               .setCancelable(false)
				               .setTitle("İnternet bağlantısı sağlanamıyor!")
				               .setPositiveButton("Tekrar Dene", new DialogInterface.OnClickListener() {
				                   public void onClick(DialogInterface arg0, int arg1) {
				                	   if(mActivity!=null){
				                		   // An AsyncTask can be executed only once, so a retry
				                		   // builds a fresh task with the same activity, intent
				                		   // and flag.
				                		   new UpdateDataTask(mActivity,mIntent, mFromSplash).execute();
				                	   }
				                   }
				               })
				               .setNegativeButton("Kapat", new DialogInterface.OnClickListener() {
				                   public void onClick(DialogInterface arg0, int arg1) {
				                      // Ends the whole process, not just this activity.
				                      System.exit(0);
				                   }
				               });
				        
				        AlertDialog alert = builder.create();
				        
				        // The alert shows only when the activity's isActive flag is set. For any
				        // activity that is neither SplashActivity nor MainActivity, it never
				        // shows.
				        if(mActivity instanceof SplashActivity){
				        	if(((SplashActivity)mActivity).isActive)
				        		alert.show();
				        }else if(mActivity instanceof MainActivity){
				        	if(((MainActivity)mActivity).isActive)
				        		alert.show();
				        }
	        	}else{
	        		// Without the splash flag the activity is cast to MainActivity, so passing any
	        		// other activity with fromSplash false throws ClassCastException.
	        		if(mFromSplash){
	        			mActivity.startActivity(mIntent);
	        		}else{
	    				((MainActivity) mActivity).updateData();
	                    ((MainActivity) mActivity).topadapter.notifyDataSetChanged();		                    
	                    ((MainActivity) mActivity).onbeslikadapter.notifyDataSetChanged();
	                    ((MainActivity) mActivity).saatlikListAdapter.notifyDataSetChanged();
	        			((MainActivity) mActivity).setMapAndNews();
	        			
				        ((MainActivity) mActivity).applyRotationTop((FrameLayout)mActivity.findViewById(R.id.topanimation3d), 0, 90, 1);
	        			((NTVHava) mActivity.getApplication()).isPlaceSettingsOpen = false;
	        		}
	        	}
	        }
      }
}

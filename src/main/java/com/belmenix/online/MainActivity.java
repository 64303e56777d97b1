/*
 * Builds the home screen from a grid of category images, each of which opens SelectWebsite with a
 * string "Category" extra, and a URL field that hands off to BrowserActivity as soon as it gains
 * focus. CheckForRatings counts launches in shared preferences and shows a rating dialog whose
 * buttons set whether prompting continues. A banner ad is shown only once it loads. Back shows a
 * loaded interstitial, and closing that interstitial finishes the activity.
 */
package com.belmenix.online;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity {

	AdRequest adRequest;
	AdRequest adRequestInterstitial;
	AdView mAdView;
	LinearLayout ll;
	EditText eturl;
	InterstitialAd mInterstitialAd;
		
	SharedPreferences sharedpreferences;
	/**
	 * The file name and the two keys stored in it: Booleancheck says whether rating prompts stay
	 * on, and Numbercheck is the launch counter.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	public static final String Booleancheck = "BooleanKey";
	public static final String Numbercheck = "numberKey";	

	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	
	Date presentdate;
	SimpleDateFormat df;
	Date fixeddate;
	String date;
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		
		ll = findViewById(R.id.llforad);
		// The banner container stays hidden until the banner listener reports a loaded ad.
		ll.setVisibility(View.GONE);
		
		eturl=findViewById(R.id.eturl2);
				
	    sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
	    
	   		    		    		    		    	   			
		navMenuTitles = getResources().getStringArray(R.array.menu_bar_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.menu_bar_pics);

		set(navMenuTitles,navMenuIcons,"MainActivity");
		
		// Recycled after set(...) has read it, and it cannot be read after this.
		navMenuIcons.recycle();
		
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		actionBar.setHomeButtonEnabled(true);
		getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));

		CheckForRatings();
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
			
		mAdView = findViewById(R.id.adView);
		
		adRequest = new AdRequest.Builder().build();
		
		// Only the interstitial request registers a test device; the banner request does not.
		adRequestInterstitial = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
		
		mAdView.loadAd(adRequest);	
		mInterstitialAd.loadAd(adRequestInterstitial);

		
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				System.out.println("---------------------After ad loaded");
				ll.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorcode) {
				ll.setVisibility(View.GONE);
				mAdView.loadAd(adRequest);
			}
		});	
		
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Closing the interstitial ends the activity, so a back press that showed the ad
				// exits once the ad is dismissed.
				finish();
			}
			@Override
			public void onAdFailedToLoad(int errorcode) {
				// A failed interstitial is requested again, so isLoaded() can become true later.
				mInterstitialAd.loadAd(adRequestInterstitial);
			}
		});
		
		
		 eturl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		        public void onFocusChange(View v, boolean hasFocus) {
		        	if (hasFocus) {
		        		// Focus is cleared before the hand-off, because onFocusChange fires only
		        		// on a change and a field that kept focus would not fire again on the next
		        		// tap.
		        		eturl.clearFocus();
		        		Intent n = new Intent(MainActivity.this,BrowserActivity.class);
			    		startActivity(n);
		            }
		        }
		      });
	}
	
	/**
	 * Increments the stored launch count while prompts are on and shows the dialog when the count
	 * read is a multiple of 5. The first launch only stores 1 and true, then launches read 1 to 5,
	 * so the sixth launch reads 5, shows the dialog and stores 6, and later prompts come on
	 * launches 11, 16 and so on. Once the flag is false the count stops changing.
	 */
	public void CheckForRatings(){

		
		if (sharedpreferences.contains(Numbercheck) && sharedpreferences.contains(Booleancheck)) 
			
	    {
			Boolean ch = sharedpreferences.getBoolean(Booleancheck, true);
			
			System.out.println(ch);
			if(ch) {
				int in = sharedpreferences.getInt(Numbercheck, 0);
				System.out.println(in);
			   
			   if(in%5 == 0){									
					in = in + 1;	
					SharedPreferences.Editor editor = sharedpreferences.edit();
				    editor.putInt(Numbercheck, in);			    		    
				    editor.commit();
					showpopup();			   
			   }
			   else {
					in = in + 1;	
					SharedPreferences.Editor editor = sharedpreferences.edit();
				    editor.putInt(Numbercheck, in);			    		    
				    editor.commit();
			   }
			}
	    }
	    else {		
			System.out.println("Adding values");
			SharedPreferences.Editor editor = sharedpreferences.edit();
		    editor.putInt(Numbercheck, 1);
		    editor.putBoolean(Booleancheck, true);	    
		    editor.commit();
			}
	}
	
	public void showpopup() {
	AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		alert.setTitle("Rate us");
		alert.setMessage("If you enjoy this app please take a moment to rate this app");
		
		alert.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// Rating turns prompting off for good, the same as "Never".
		editor.putBoolean(Booleancheck, false);
		editor.commit();		
		String appPackageName = getPackageName();
		// The market: scheme opens the store app, and if no activity handles it, the web store
		// page is opened instead.
		try {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			}    			  
		      	}
			});
		
			alert.setNeutralButton("Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {          
					SharedPreferences.Editor editor = sharedpreferences.edit();
					// "Later" keeps prompting on, so the dialog returns at the next multiple of 5.
					editor.putBoolean(Booleancheck, true);
				    editor.commit();
				dialog.cancel();
				} 	 
			});
			
			alert.setNegativeButton("Never", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putBoolean(Booleancheck, false);
				    editor.commit();	
				    dialog.cancel();
						}
					});
		
		AlertDialog alertDialog = alert.create();
		alertDialog.show();	
		
	}	
    
	@Override
	public void onBackPressed() {
		// Back shows the interstitial only when it has loaded, and otherwise leaves the screen
		// normally.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			super.onBackPressed();
		}
	}
	
    /**
     * Supplies one square ImageView per entry of mThumbIds, so the grid shows all 17 drawables,
     * and a click on an image passes its position to startnextActivity.
     */
    public class ImageAdapter extends BaseAdapter 
    {

          private Context mContext;


          public ImageAdapter(Context c) 
          {
              mContext = c;
          }


          public int getCount() {
              return mThumbIds.length;
          }


          public Object getItem(int position) {
              return mThumbIds[position];
          }


          public long getItemId(int position) {
              // Every item reports id 0.
              return 0;
          }


          public View getView(final int position, View convertView, ViewGroup parent) 
          {
              ImageView imageView;
       if (convertView == null) {
              // Converts 105 dp to pixels with the system display metrics, so on a density of 2.0
              // each cell is 210 by 210 px; the padding of 10 is in raw pixels.
              Resources r = Resources.getSystem();
              float px =  TypedValue.applyDimension(
             	     TypedValue.COMPLEX_UNIT_DIP, 105,
             	     r.getDisplayMetrics()
             	 ); 
                 imageView = new ImageView(mContext);
               imageView.setLayoutParams(new GridView.LayoutParams((int)px, (int)px));
               imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               imageView.setPadding(10, 10,  10,  10);
              } 
   else {
                   // A recycled view may have shown another position, so its image and click
                   // listener are replaced below.
                   imageView = (ImageView) convertView;
              }


              imageView.setImageResource(mThumbIds[position]);
              
              imageView.setOnClickListener(new View.OnClickListener() 
              {
            	@Override
				public void onClick(View view)
				{
            		System.out.println("image position is"+position);
            		startnextActivity(position);						
				}  	  	          
              });
              return imageView;
         }


        // Grid positions from 13 on map to categories one higher
        private void startnextActivity(int position) {
        	
        	        	
        	Intent i1=new Intent(MainActivity.this,SelectWebsite.class);
        	
        	// Positions 0 to 16 each have a case, matching the 17 drawables, so the default branch
        	// starts nothing. The extra is a String, so the receiving screen has to read it as a
        	// string.
        	switch (position){
        	
			case 0:
				
				i1.putExtra("Category", "0");
				startActivity(i1);
				break;
			case 1:			
				
				i1.putExtra("Category", "1");
				startActivity(i1);
				break;
			case 2:
				
				i1.putExtra("Category", "2");
				startActivity(i1);
				break;
			case 3:
				
				i1.putExtra("Category", "3");
				startActivity(i1);
				break;
			case 4:
				
				i1.putExtra("Category", "4");
				startActivity(i1);
				break;
			case 5:
				
				i1.putExtra("Category", "5");
				startActivity(i1);
				break;
			case 6:
	
				i1.putExtra("Category", "6");
				startActivity(i1);
				break;
			case 7:
				
				i1.putExtra("Category", "7");
				startActivity(i1);
				break;
			case 8:
				
				i1.putExtra("Category", "8");
				startActivity(i1);
				break;
			case 9:
				
				i1.putExtra("Category", "9");
				startActivity(i1);
				break;
			case 10:
				
				i1.putExtra("Category", "10");
				startActivity(i1);
				break;
			case 11:
				
				i1.putExtra("Category", "11");
				startActivity(i1);
				break;
			case 12:
				
				i1.putExtra("Category", "12");
				startActivity(i1);
				break;
			case 13:
				
				i1.putExtra("Category", "14");
				startActivity(i1);
				break;
			case 14:
				
				i1.putExtra("Category", "15");
				startActivity(i1);
				break;
			case 15:
				
				i1.putExtra("Category", "16");
				startActivity(i1);
				break;
			case 16:
				
				i1.putExtra("Category", "17");
				startActivity(i1);
				break;		
		    default:
			break;
        	}
		}


           /**
            * Drawables in grid order; main14 is absent, just as no position sends category 13.
            */
           private Integer[] mThumbIds = { 
        		   	R.drawable.main1,
					R.drawable.main2,
					R.drawable.main3,
					R.drawable.main4,
					R.drawable.main5,
					R.drawable.main6,
					R.drawable.main7,
					R.drawable.main8,
					R.drawable.main9,
					R.drawable.main10,
					R.drawable.main11,
					R.drawable.main12,
					R.drawable.main13,
					R.drawable.main15,
					R.drawable.main16,
					R.drawable.main17,
					R.drawable.main18,
					
            };
    }  	
}

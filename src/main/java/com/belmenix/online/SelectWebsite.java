/*
 * Shows the list of websites for one category chosen by the caller. onCreate builds the layout,
 * drawer and action bar, then passes the intent's "Category" extra to getlist. getlist fills pics,
 * hashMap and hashMap_names from the matching resource arrays and sets the header image and
 * category_name. Only after that is SelectWebsiteAdapter built from those collections, so the list
 * reads them already filled. A banner ad loads last, and its container stays hidden until an ad
 * arrives.
 */
package com.belmenix.online;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lint's UseSparseArrays warning is muted because the two maps use Integer keys. The three
 * collections below are handed to the adapter, which stores references to these same objects.
 */
@SuppressLint("UseSparseArrays") public class SelectWebsite extends BaseActivity{
	ListView lvselect;
	LinearLayout ll;
   
	SelectWebsiteAdapter swa;
	ImageView ivimage;
	ArrayAdapter<String> arrayAdapter;
   private TypedArray navMenuIcons;
   
	/**
	 * Icon resource ids, appended in order by getlist; the adapter takes its row count from the
	 * size of this list.
	 */
	ArrayList<Integer> pics=new ArrayList<Integer>();
	HashMap<Integer, String> hashMap=new HashMap<Integer, String>();
	HashMap<Integer, String> hashMap_names=new HashMap<Integer, String>();
	Context context;
	
	private String[] navMenuTitles;
	
 //google
	com.google.android.gms.ads.AdView mAdView;
	com.google.android.gms.ads.AdRequest adRequest;
	/**
	 * Set by getlist and handed to the adapter, which sends it along with every opened link; it
	 * stays null if the id matches no case.
	 */
	String category_name;
	 @SuppressLint("SimpleDateFormat")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	
	 super.onCreate(savedInstanceState);
     setContentView(R.layout.selectwebsite);
	 lvselect=findViewById(R.id.lvselectweb);
	 ivimage=findViewById(R.id.ivselectweb);
	 ll=findViewById(R.id.llforad1);
	    
	    // Hidden at start so an empty ad area takes no room; the ad listener shows it only once an
	    // ad has loaded.
	    ll.setVisibility(View.GONE);
	  
	    context=this;
	    navMenuTitles = getResources().getStringArray(R.array.menu_bar_items);

		// nav draw icons
		navMenuIcons = getResources().obtainTypedArray(R.array.menu_bar_pics);
		  set(navMenuTitles, navMenuIcons,"SelectWebsite");
		navMenuIcons.recycle();
		 ActionBar actionBar = getActionBar();
	      // Gives the action bar a black background and an up arrow, and swaps its icon for a
	      // transparent drawable so no icon shows.
	      actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		 actionBar.setHomeButtonEnabled(true); actionBar.setDisplayHomeAsUpEnabled(true);
	     getActionBar().setIcon(
			        new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	   // getlist passes this to Integer.parseInt, which throws NumberFormatException if the extra
	   // is missing or not a number, so callers must send a digit string such as "3".
	   String id=getIntent().getStringExtra("Category");
       // Must run before the adapter is built: category_name is passed to the constructor by
       // value, so building the adapter first would give it null.
       getlist(id);
       

       // The constructor keeps these same collections rather than copies, so the rows show exactly
       // what getlist put in them.
       swa=new SelectWebsiteAdapter(context, pics, hashMap,category_name,hashMap_names);
	   lvselect.setAdapter(swa);
	   
	   mAdView = findViewById(R.id.adView1);
		 adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
         mAdView.loadAd(adRequest);
         
         
     	  // Each failure hides the container and at once requests another ad with the same
     	  // request, with no count or delay between attempts.
     	  mAdView.setAdListener(new AdListener(){
    			@Override
    			public void onAdLoaded() {
    				ll.setVisibility(View.VISIBLE);
    			}
    		 @Override
    		 public void onAdFailedToLoad(int errorcode) {
    			  ll.setVisibility(View.GONE);
    			  mAdView.loadAd(adRequest);
    			  
    			 }  
    			
    			});                      
		
	 }
   
   /**
    * Maps the category number to its resource arrays. For id "3", case 3 loads the category3
    * arrays, shows top3 as the header and sets category_name to "Dating". With four icons it puts
    * keys 0 to 3 in both maps and four ids in pics, so the adapter shows four rows. Numbers
    * outside 0 to 17 match no case: the lists stay empty and category_name stays null.
    */
   private void getlist(String id) {
	   // pics is appended to while the maps are overwritten by key, so getlist must run once per
	   // instance; a second call would make pics longer than the maps.
	   int value=Integer.parseInt(id);
	   TypedArray category_pics;
	   String[] category_website;
	   String[] category_website_names;
	   // Every case repeats one pattern. Index i goes to the same row in all three sources:
	   // hashMap holds the link, hashMap_names the label, and pics the icon resource id. The adapter
	   // reads all three by list position, so they must line up.
	   switch(value){
	
		// The loop is bounded by the icon array, so the websites and names arrays must hold at
		// least as many entries or indexing throws ArrayIndexOutOfBoundsException; any extra
		// entries are ignored.
		case 0: 
			ivimage.setImageResource(R.drawable.top0);
			category_pics = getResources().obtainTypedArray(R.array.category0_pics);
			category_website = getResources().getStringArray(R.array.category0_websites);
		    category_website_names = getResources().getStringArray(R.array.category0_names);
			
			for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				// getResourceId returns -1 for an entry that is not a resource reference, and that
				// -1 is then passed to BitmapFactory in the adapter.
				pics.add(category_pics.getResourceId(i, -1));
			}
			category_name= "Email";
			// Recycling after the loop is fine because the ids were already copied out as plain
			// ints.
			category_pics.recycle();
			break;
		case 1:  
			 category_pics = getResources().obtainTypedArray(R.array.category1_pics);
			 category_website = getResources().getStringArray(R.array.category1_websites);
			 category_website_names= getResources().getStringArray(R.array.category1_names);
		    // Setting the header image after reading the arrays changes nothing, since nothing in
		    // getlist reads ivimage.
		    ivimage.setImageResource(R.drawable.top1);
		    
			for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
			 category_name="Social Networking";
			category_pics.recycle();
			break;
		case 2:
			category_pics = getResources().obtainTypedArray(R.array.category2_pics);
			category_website = getResources().getStringArray(R.array.category2_websites);
			category_website_names = getResources().getStringArray(R.array.category2_names);
			ivimage.setImageResource(R.drawable.top2);
			
			for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
			category_name = "Chat";
			category_pics.recycle();
			break;
		case 3:  
			category_pics = getResources().obtainTypedArray(R.array.category3_pics);
			category_website = getResources().getStringArray(R.array.category3_websites);
			category_website_names = getResources().getStringArray(R.array.category3_names);
			ivimage.setImageResource(R.drawable.top3);
			
			for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
			category_name ="Dating";
			category_pics.recycle();
			break;
		case 4:  
			category_pics = getResources().obtainTypedArray(R.array.category4_pics);
			category_website = getResources().getStringArray(R.array.category4_websites);
			category_website_names = getResources().getStringArray(R.array.category4_names);
			ivimage.setImageResource(R.drawable.top4);
			
		    for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}	
		    category_name="Video";
			category_pics.recycle();
			break;
		// From this case on the names are read before the websites; the order has no effect
		// because both are separate lookups.
		case 5:
			category_pics = getResources().obtainTypedArray(R.array.category5_pics);
			category_website_names = getResources().getStringArray(R.array.category5_names);
			category_website = getResources().getStringArray(R.array.category5_websites);
			ivimage.setImageResource(R.drawable.top5);
			
		    for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}	
			category_name ="Music";
			category_pics.recycle();
			break;
		case 6:
			category_pics = getResources().obtainTypedArray(R.array.category6_pics);
			category_website_names = getResources().getStringArray(R.array.category6_names);
			category_website = getResources().getStringArray(R.array.category6_websites);
			ivimage.setImageResource(R.drawable.top6);
			
		    for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		    category_name = "Search Engine";
			category_pics.recycle();
			break;
		case 7:
			category_pics = getResources().obtainTypedArray(R.array.category7_pics);
			category_website_names = getResources().getStringArray(R.array.category7_names);
			category_website = getResources().getStringArray(R.array.category7_websites);
			ivimage.setImageResource(R.drawable.top7);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Knowledge";
			category_pics.recycle();
			break;
		case 8:
			category_pics = getResources().obtainTypedArray(R.array.category8_pics);
			category_website_names = getResources().getStringArray(R.array.category8_names);
			category_website = getResources().getStringArray(R.array.category8_websites);
			ivimage.setImageResource(R.drawable.top8);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name ="Blogging";
			category_pics.recycle();
			break;
		case 9:
			category_pics = getResources().obtainTypedArray(R.array.category9_pics);
			category_website_names = getResources().getStringArray(R.array.category9_names);
			category_website = getResources().getStringArray(R.array.category9_websites);
			ivimage.setImageResource(R.drawable.top9);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "News";
			category_pics.recycle();
			break;
		case 10:
			category_pics = getResources().obtainTypedArray(R.array.category10_pics);
			category_website_names = getResources().getStringArray(R.array.category10_names);
			category_website = getResources().getStringArray(R.array.category10_websites);
			ivimage.setImageResource(R.drawable.top10);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Sports";
			category_pics.recycle();
			break;
		case 11:
			category_pics = getResources().obtainTypedArray(R.array.category11_pics);
			category_website_names = getResources().getStringArray(R.array.category11_names);
			category_website = getResources().getStringArray(R.array.category11_websites);
			ivimage.setImageResource(R.drawable.top11);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Entertainment";
			category_pics.recycle();
			break;
		case 12:
			category_pics = getResources().obtainTypedArray(R.array.category12_pics);
			category_website_names = getResources().getStringArray(R.array.category12_names);
			category_website = getResources().getStringArray(R.array.category12_websites);
			ivimage.setImageResource(R.drawable.top12);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Cloud Storage";
			category_pics.recycle();
			break;
			
		case 13:
			category_pics = getResources().obtainTypedArray(R.array.category13_pics);
			category_website_names = getResources().getStringArray(R.array.category13_names);
			category_website = getResources().getStringArray(R.array.category13_websites);
			ivimage.setImageResource(R.drawable.top13);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Productivity";
			category_pics.recycle();
			break;
			
		case 14:
			category_pics = getResources().obtainTypedArray(R.array.category14_pics);
			category_website_names = getResources().getStringArray(R.array.category14_names);
			category_website = getResources().getStringArray(R.array.category14_websites);
			ivimage.setImageResource(R.drawable.top14);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Image Sharing";
			category_pics.recycle();
			break;
		case 15:
			category_pics = getResources().obtainTypedArray(R.array.category15_pics);
			category_website_names = getResources().getStringArray(R.array.category15_names);
			category_website = getResources().getStringArray(R.array.category15_websites);
			ivimage.setImageResource(R.drawable.top15);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Food";
			category_pics.recycle();
			break; 
			
		case 16:
			category_pics = getResources().obtainTypedArray(R.array.category16_pics);
			category_website_names = getResources().getStringArray(R.array.category16_names);
			category_website = getResources().getStringArray(R.array.category16_websites);
			ivimage.setImageResource(R.drawable.top16);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name ="Shopping";
			category_pics.recycle();
			break;
			
		case 17:
			category_pics = getResources().obtainTypedArray(R.array.category17_pics);
			category_website_names = getResources().getStringArray(R.array.category17_names);
			category_website = getResources().getStringArray(R.array.category17_websites);
			ivimage.setImageResource(R.drawable.top17);
			
		     for(int i=0;i<category_pics.length();i++){
				hashMap.put(i, category_website[i]);
				hashMap_names.put(i, category_website_names[i]);
				pics.add(category_pics.getResourceId(i, -1));
			}
		     category_name = "Travel";
			category_pics.recycle();
			// There is no default branch, so an unknown id leaves the header image as the layout
			// defines it and the list empty.
			break;
			
	   
	   }
}
}

/*
 * Backs the website list. Each row shows a label and an icon decoded from a resource id. A tap
 * opens WebsiteView with that row's link and the category name when a network is connected, and
 * shows a toast otherwise. Views are reused through a ViewHolder stored as the row's tag.
 */
package com.belmenix.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one row per icon id in pics. Rows are matched by position to hashMap_names for
 * the label and hashMap for the link.
 */
@SuppressLint("UseSparseArrays") public class SelectWebsiteAdapter extends BaseAdapter{

	Context ctx;
	ArrayList<Integer> pics=new ArrayList<Integer>();
	HashMap<Integer, String> hashMap=new HashMap<Integer, String>();
	HashMap<Integer, String> hashMap_names=new HashMap<Integer, String>();
	Bitmap bm;
	String category_name;
	
	
	public SelectWebsiteAdapter(Context context,ArrayList<Integer> picList,HashMap<Integer, String> hm,String category_n,HashMap<Integer, String> hl) {
		super();
		ctx = context;
		pics = picList;
		hashMap = hm;
		category_name =category_n;
		bm=null;
	  hashMap_names=hl;
	}

	@Override
	public int getCount() {
		// The row count comes only from pics, so both maps need an entry for every index below its
		// size.
		return (pics != null) ? pics.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item or id is exposed; callers get null and 0 for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
        
		// A new row is inflated only when no recycled view is offered; otherwise the holder saved
		// in its tag supplies the child views without another lookup.
		if (convertView == null) {
			
			LayoutInflater li = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.websitelistitem, parent, false);
			viewHolder = new ViewHolder();
			
			viewHolder.website_pic = convertView.findViewById(R.id.ivtype);
			viewHolder.website_name=convertView.findViewById(R.id.tvtype);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Only OutOfMemoryError is caught here. A missing label makes hashMap_names.get(position)
		// return null, and the toString call then throws a NullPointerException that this block
		// does not catch.
		try{
		viewHolder.website_name.setText(hashMap_names.get(position).toString());
		// The bitmap is decoded again on every bind with no cache; bm is shared by all rows and
		// only holds the latest decode.
		bm=BitmapFactory.decodeResource(ctx.getResources(), pics.get(position));
		viewHolder.website_pic.setImageBitmap(bm);	
		  }catch(OutOfMemoryError oemre)
		  {
			  // On OutOfMemoryError the row keeps its label but shows no image.
			  viewHolder.website_pic.setImageBitmap(null);
			  System.out.println(oemre);
		  }
		// A new listener is set on each bind so that the captured position matches the row a
		// reused view now shows.
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
	            ConnectivityManager  conMgr;
				conMgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	            // Connectivity is checked when the row is tapped, and a null active network counts
	            // as offline.
	            if ((activeNetwork != null) && (activeNetwork.isConnected())){
	            Intent i=new Intent(ctx,WebsiteView.class);
			    // Throws NullPointerException if hashMap has no link for this position.
			    String link=hashMap.get(position).toString();
			    i.putExtra("link", link);
			    i.putExtra("category", category_name);
				ctx.startActivity(i);
				
				System.out.println(link);
				
	                                     }else{
	                                    	
	                                     Toast.makeText(ctx, "You are not connected to Internet", Toast.LENGTH_LONG).show();
				                         }
				
			}});
		return convertView;
	}

	class ViewHolder {
		ImageView website_pic;
	    TextView website_name;
	}
}

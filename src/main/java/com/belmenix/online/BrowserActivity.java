/*
 * Runs an in-app browser in which a text field takes either an address or search text, validateurl
 * turns it into a URL, and loadurlinwebview loads it in the WebView. Text is submitted either by
 * the keyboard's search action or by a tap on the field's right-hand drawable, and both paths
 * reject empty text with a toast. Links open inside the same WebView. After each page finishes,
 * cookies are synced and the page title is written back into the field, and focusing the field
 * clears it for new input. Back steps through WebView history before leaving the screen.
 */
package com.belmenix.online;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BrowserActivity extends BaseActivity{
	WebView myWebView;
	final Activity activity = this;
	EditText url;
	String link;
	LinearLayout ll;
	AdRequest adRequest;
	AdView mAdView;
	
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	
	@SuppressLint({ "SetJavaScriptEnabled", "SimpleDateFormat" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first; it enables
		// the title-bar progress bar that onProgressChanged drives.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browseractivity);
		
		myWebView=findViewById(R.id.wvbrowser1);
		url=findViewById(R.id.eturl);
		
		ll = findViewById(R.id.llforad3);
		// The ad container stays hidden until the banner listener reports a loaded ad.
		ll.setVisibility(View.GONE);
		
		navMenuTitles = getResources().getStringArray(R.array.menu_bar_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.menu_bar_pics);
		set(navMenuTitles,navMenuIcons,"BrowserActivity");
		// The TypedArray is recycled once set(...) has used it, and it cannot be read after this.
		navMenuIcons.recycle();
		
		ActionBar actionBar=getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	
		CookieManager.getInstance().setAcceptCookie(true);
         
		  
		// CookieSyncManager.getInstance() in onPageFinished needs this instance to exist first.
		CookieSyncManager.createInstance(this);
		
		
		
		mAdView = findViewById(R.id.adView3);
		adRequest = new AdRequest.Builder()
        .build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				ll.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorcode) {
				ll.setVisibility(View.GONE);
				// On failure the container is hidden again and the same request is sent once more.
				mAdView.loadAd(adRequest);
			}
		});
		
		url.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(url, 0);	
		
		 url.setOnFocusChangeListener(new View.OnFocusChangeListener() {    
			public void onFocusChange(View view, boolean hasFocus) {
				if( hasFocus ) {
					// The field holds the page title after a load, so gaining focus empties it for
					// a new address.
					url.setText("");
	            }
			}		
	       });
		
		url.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			
				// Only the search action submits, and returning false for other actions leaves
				// them to default handling.
				if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
				{
					
					link=url.getText().toString();
					if(TextUtils.isEmpty(link)){	
					Toast.makeText(getApplicationContext(), "Please Enter URL", Toast.LENGTH_SHORT).show();
					}
					else {
						validateurl(link);
					}
					return true;
				}
				return false;
			}
		});
		
		url.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getCompoundDrawables() returns left, top, right and bottom in that order, so
				// index 2 is the right-hand drawable.
				final int DRAWABLE_RIGHT = 2;

				if(event.getAction() == MotionEvent.ACTION_UP) {
					// A tap on the right-hand compound drawable submits the entered text
					if(event.getRawX() >= (url.getRight() - url.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
						 link=url.getText().toString();		
							if(TextUtils.isEmpty(link)){	
								Toast.makeText(getApplicationContext(), "Please Enter URL", Toast.LENGTH_SHORT).show();
								}
							else {
								validateurl(link);
							}
							// Returning true consumes the tap so the field does not also handle
							// it.
							return true;
					}
				}
				return false;
			}
		});
		
		
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.getSettings().setAppCacheMaxSize( 5 * 1024 * 1024 ); // 5MB
		myWebView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath() );
		myWebView.getSettings().setAllowFileAccess( true );
		myWebView.getSettings().setAppCacheEnabled( true );
		// Cached copies are used even when expired, and the network is used only when nothing is
		// cached.
		myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);		
		myWebView.getSettings().setSavePassword(true);
		myWebView.getSettings().setDomStorageEnabled(true);
		
		myWebView.setWebChromeClient(new WebChromeClient() {
			
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...");
				// setProgress uses a 0 to 10000 scale, so WebView progress 0 to 100 is multiplied
				// by 100, for example 50 becomes 5000; the title reads "Loading..." until progress
				// hits 100.
				activity.setProgress(progress * 100);
				if(progress == 100)
					activity.setTitle(R.string.app_name);
				}
			  });
		
		
	myWebView.setWebViewClient(new WebViewClient() {
  
   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	   Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {

   }

   @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	  // Loading the URL here and returning true keeps every followed link in this WebView.
	  view.loadUrl(url);
    return true;
   }

   @Override
   public void onPageFinished(WebView view, String finishedUrl) {
	
	   CookieSyncManager.getInstance().sync();
	   
	   // The field shows the page title rather than its URL, and the focus listener clears it on
	   // the next tap.
	   url.setText(view.getTitle());
	   
	   
   }
  });
	}
	
	/**
	 * Hides the keyboard from whichever view holds focus, then clears the field's focus so a later
	 * tap fires the focus listener again.
	 */
	public void loadurlinwebview(String link) {
		myWebView.loadUrl(link);
		
		
		
		View view = this.getCurrentFocus();
		if (view != null) {
		    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		
		url.clearFocus();
	}	
	
	// Loads the text as a URL where possible, otherwise as a search query
	public void validateurl(String link) {
		
		if(!link.startsWith("http://")){
			System.out.println("inside 1");
			if(link.startsWith("www.")){	
				System.out.println("inside 2");	
				if(URLUtil.isValidUrl("http://"+link)) {
					System.out.println("inside 3");	
					loadurlinwebview("http://"+link);		
				}					
				else {
					System.out.println("inside 4");	
					loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));
				}												
			}
			else if(link.startsWith("https://")){
				System.out.println("inside 5");	
				if(URLUtil.isValidUrl(link)) {
					System.out.println("inside 6");	
					loadurlinwebview(link);					
				}
				else {
					System.out.println("inside 7");	
					loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));
				}
			}
			else if(!link.startsWith("www.")&&(link.endsWith(".nato")||link.endsWith(".arpa")||
					link.endsWith(".mil")||link.endsWith(".int")||link.endsWith(".gov")||link.endsWith(".edu")
					||link.endsWith(".com")||link.endsWith(".net")||link.endsWith(".in")||link.endsWith(".co.in")||link.endsWith(".org"))) {
				// A host that already has a subdomain before its suffix gets no www prefix.
				String name=link.substring(0, link.endsWith(".co.in")?link.length()-6:link.lastIndexOf("."));
				String www=name.contains(".")?"":"www.";
				if(URLUtil.isValidUrl("http://"+www+link))				
				    loadurlinwebview("http://"+www+link);				
				else				
					loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));					
			}
			else if(!link.startsWith("www.")&&link.contains(".")) {
				System.out.println("indise 100");
				if(link.lastIndexOf(".")==(link.length()-3)) {	
					System.out.println("true");
					if(URLUtil.isValidUrl("http://www."+link)){
						System.out.println("indise 101");
						loadurlinwebview("http://www."+link);
					}
					else{
						System.out.println("indise 102");
						loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));
					}					
				}
				else{
					System.out.println("false");
					loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));
				}								
			}
			else {
				loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));			
			}
		}
			
		else {
			System.out.println("inside 8");
			
			if(URLUtil.isValidUrl(link)) {	
				System.out.println("inside 9");
				loadurlinwebview(link);				
			}
			else {
				System.out.println("inside 10");
				loadurlinwebview("https://www.google.co.in/search?q="+Uri.encode(link));
			}
			
		}					
	}
	
	@Override
	public void onBackPressed() {
	    // Back goes to the previous page while the WebView has history, and leaves the screen only
	    // when it has none.
	    if (myWebView.canGoBack()) {
	        myWebView.goBack();
	    } else {
	        super.onBackPressed();
	    }
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // A 0 animation resource turns off the transition animation.
	    overridePendingTransition(0, 0);
	   // When a page whose URL contains "youtube" is paused, the WebView is paused and destroyed,
	   // and because a destroyed WebView cannot be reused, the activity finishes.
	   if(myWebView.getUrl()!=null)
		   if(myWebView.getUrl().contains("youtube")) {
			   System.out.println("Yes Youtube");
			   myWebView.onPause();
			   myWebView.destroy();
			   myWebView.removeAllViews();
			   finish();
		   }
	}
}

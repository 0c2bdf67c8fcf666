/*
 * Builds the More tab: onCreateView inflates the layout, finds the exit button and list, fills a
 * four-entry list of FunctionItem rows, and binds them to a FunctionListAdapter, with the exit
 * button closing the host activity. That order is required because bindListeners reads the views
 * and items set by the earlier steps. Static helpers also set screen brightness, either
 * system-wide through Settings.System or for this window only.
 */
package com.alreren.gamehall.main.more;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.alreren.gamehall.lanuch.R;

import java.util.ArrayList;

public final class MoreFragment extends Fragment{
	
	private Button exitButton;
	private ArrayList items;
	private ListView listView;
	/**
	 * Last brightness written by increaseBrightness, on the 0–255 scale it reads from system
	 * settings.
	 */
	int brightness;
	
// 	 modify system brg
	public static void setSystemBrightness(Activity activity, int value){
	    Uri uri = android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
	    android.provider.Settings.System.putInt(activity.getContentResolver(), 
	            Settings.System.SCREEN_BRIGHTNESS, value);
	    activity.getContentResolver().notifyChange(uri, null);
	}
	
//	modify window brg 
	public static void setWindowBrightness(Activity activity, int brightness){
	    Window window = activity.getWindow();
	    WindowManager.LayoutParams layoutParams = window.getAttributes();
	    // Maps the 0–255 value to the window's 0–1 range; for example, 128 gives about 0.502.
	    layoutParams.screenBrightness = Float.valueOf(brightness) * (1f / 255f) ;
	    System.out.println("*****  "+layoutParams.screenBrightness);
	    window.setAttributes(layoutParams);
	}
	
	private void loadItems(){
		buildItems();
	}
	
	private void bindListeners(){
		exitButton.setOnClickListener(new ExitClickListener(this));
		listView.setAdapter(new FunctionListAdapter(getActivity(),items));
	}
	
	public static MoreFragment newInstance(){
		return new MoreFragment();
	}
	
	private void buildItems(){
		items=new ArrayList();
		items.add(new FunctionItem(R.drawable.more_recharge_1,"会员充值"));
		items.add(new FunctionItem(R.drawable.more_feedback_1,"用户反馈"));
		// The third label embeds the app name resource, so getActivity() must be non-null;
		// onCreateView runs while the fragment is attached.
		items.add(new FunctionItem(R.drawable.more_check_ud_1, "检测"+getActivity().getResources().getString(R.string.app_name)+"新版本"));
		items.add(new FunctionItem(R.drawable.more_connect_1, "联系我们"));
	}
	
	public static void onAttachActivity(Activity activity){
		
	}
	
	private void bindViews(View view){
		exitButton=(Button) view.findViewById(R.id.account_exit);
		listView=(ListView) view.findViewById(R.id.more_listview);
	}
	
	protected void increaseBrightness( Activity activity )
    {

//      window bright
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

//      get bright
        brightness = android.provider.Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 0);
        
        
        // Example: a stored brightness of 100 becomes 110. That gives a window value of 110/255,
        // about 0.431, before the same 110 is written back to system settings.
        brightness += 10;
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
        System.out.println(brightness+"**********");
        android.provider.Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
        
    }
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.game_more_fm_1, null);
		bindViews(view);
		loadItems();
		bindListeners();
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
}

/*
 * Shows the home page: a paged list of featured games with a cover-flow ad strip as its header.
 * onCreateView inflates both, and setupViews wires the list to PageLoader and the cover flow to an
 * empty ImageAdapter; HomeDataCallback fills the ads in later from a background load. Two
 * self-reposting runnables, one advancing the cover flow and one refreshing download progress, are
 * posted to the shared app handler in onResume and removed in onPause. The helper classes read and
 * write this fragment's package-private fields directly.
 */
package com.alreren.gamehall.main.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.common.PagedListView;
import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.market.BoutiqueGameListAdapter;
import com.alreren.gamehall.widget.CoverFlow;
import com.alreren.gamehall.widget.InterViewPager;

import java.util.ArrayList;

/**
 * 首页：广告轮播与精品游戏列表
 */
public final class HomeFragment extends Fragment {

	/** 精品游戏列表视图 */
	PagedListView listView;

	/**
	 * Created in setupViews. It is null before onCreateView, which both onResume and the progress
	 * task check.
	 */
	BoutiqueGameListAdapter adapter;

	/**
	 * Filled by HomeDataCallback on a background thread; when it is null or empty, onResume
	 * requests it again.
	 */
	ArrayList adItems;

	/**CoverFlow 滚动,图片自动播放*/
	CoverFlow coverFlow;
	/** coverflow图片延迟*/
	long scrollDelay = 2000;
	/**精品游戏当前页数据*/
	ArrayList boutiqueGames;
	/**下载游戏后,检测下载进度*/
	Runnable progressTask;
	/**
	 * Both runnables are built once here, so the same instances can be posted and later removed by
	 * identity.
	 */
	Runnable coverFlowTask;
	
	public HomeFragment() {
		super();
		coverFlowTask = new CoverFlowScroller(this);
		progressTask = new DownloadProgressUpdater(this);
	}

	/**
	 * 处理游戏列表展示
	 */
	private void setupViews()
	{
		
		adapter = new BoutiqueGameListAdapter(getActivity());
		listView.setAdapter(adapter);

		listView.setOnLoadListener(new PageLoader(this));
		// Shows the loading state before the first page is requested through PageLoader.
		listView.showLoading();
		//开始加载
		listView.loadNextPage();
		// 选中效果
		listView.setSelectorResource(R.drawable.list_background_s);

		coverFlow.setAdapter(new ImageAdapter(getActivity()));
		// Starts near the middle of the endless range (Integer.MAX_VALUE / 2), so scrolling can go
		// far in either direction and auto-scrolling never reaches the end.
		coverFlow.setSelection(1073741823);
	}

	public static HomeFragment newInstance()
	{
		return new HomeFragment();
	}

	
	private void loadAdItems(){
	   AsyncTaskRunner.startTask(getActivity(), null, new HomeDataCallback(this));
	}
	
	/**
	 * 保存coverFlow上下边沿的坐标到InterViewPager
	 */
	public void storeCoverFlowBounds()
	{
		// getTop and getBottom are relative to the parent and hold real values only after layout;
		// InterViewPager keeps them in static fields.
		InterViewPager.top = coverFlow.getTop();
		InterViewPager.bottom = coverFlow.getBottom();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.game_home_fm_2, null);

		listView = (PagedListView) root.findViewById(R.id.boutique_grd);
		View coverFlowView = inflater.inflate(R.layout.cover_flow_header, null);
		coverFlow = (CoverFlow) coverFlowView.findViewById(R.id.cover_flow);
		listView.addHeaderView(coverFlowView);
		
		setupViews();

		return root;
	}

	@Override
	public void onPause() {
		// Removing both pending callbacks breaks their repost loops; without this they would keep
		// running while the page is hidden.
		super.onPause();
		//页面取消显示即移除更新任务
		SYYApp.getInstance().handler.removeCallbacks(progressTask);
		SYYApp.getInstance().handler.removeCallbacks(coverFlowTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each runnable runs once at once and then reposts itself with its own delay.
		SYYApp.getInstance().handler.post(progressTask);
		SYYApp.getInstance().handler.post(coverFlowTask);
		// Runs once the cover flow is laid out, when its edges are known.
		coverFlow.post(new Runnable() {
			public void run() {
				storeCoverFlowBounds();
			}
		});
		//广告数据为空时重新加载
		if(adItems==null||adItems.size()==0){
			loadAdItems();
		}
		if (null!=adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
}

/*
 * Composite view that wraps an inner ListView, which has a "loading more" footer, and a separate
 * full-size status view that it shows by replacing its children. init builds both views, an image
 * loader, and a ScrollListener that ties the loader and a PagedListScrollListener to the list.
 * setAdapter then attaches the loader to the adapter and installs that scroll listener. It must
 * come before loadNextPage, getItems and refreshVisibleRange, which all use adapter. Paging hands
 * a PageLoadRunnable to the shared thread pool when no load is running and both a data source and
 * an adapter are set.
 */
package com.alreren.gamehall.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.alreren.gamehall.lanuch.R;

import org.apache.commons.syncloader.ScrollListener;
import org.apache.commons.syncloader.SyncImageLoader;

import java.util.List;

public class PagedListView extends LinearLayout {
	public PagedListView(Context context) {
		super(context);
		init();
	}

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Turns the status view into a tappable retry button: it hides the spinner, shows the hint and
	 * attaches a RetryClickListener bound to this view.
	 */
	private void showRetry(String hintOfRetry) {
		ProgressBar progressbar = loadingView
				.findViewById(R.id.progress);
		progressbar.setVisibility(View.GONE);// 隐藏小圆泡
		Button loadingTextButton = loadingView
				.findViewById(R.id.loading_text);
		loadingTextButton.setText(hintOfRetry);
		loadingTextButton.setClickable(true);
		loadingTextButton.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * Works like showRetry but makes the button unclickable, so the text is informational only.
	 */
	private void showMessage(String message) {
		ProgressBar progressbar = loadingView
				.findViewById(R.id.progress);
		progressbar.setVisibility(View.GONE);//隐藏小圆泡
		Button loadingTextButton = loadingView.findViewById(R.id.loading_text);
		loadingTextButton.setText(message);
		loadingTextButton.setClickable(false);
	}

	/**
	 * With showNoData true (the default) the no-data hint appears and retry is allowed; with it
	 * false the search-error text appears and there is no retry.
	 */
	final void showEmptyState() {
		if (showNoData) {
			showRetry(SYYApp.getInstance().getString(R.string.tip_no_data));
		} else {
			showMessage(SYYApp.getInstance().getString(R.string.tip_search_error));
		}
	}

	final void showNetError() {
		showRetry(SYYApp.getInstance().getString(R.string.tip_net_error));
	}

	private void init() {
		loader = new SyncImageLoader();
		mInflater = LayoutInflater.from(getContext());
		// Inflated without a parent, so it appears only once showLoading adds it to this layout.
		loadingView = mInflater.inflate(R.layout.loading, null);
		listView = new ListView(getContext());
		loadingMoreView = mInflater.inflate(R.layout.loading_more, null);
		// The footer is added here, before any adapter is set, so it sits below every page of
		// rows.
		listView.addFooterView(loadingMoreView);
		// Color.alpha(0) is 0, a fully transparent cache hint, so scrolling does not paint a solid
		// background over the rows.
		listView.setCacheColorHint(Color.alpha(0));
		// This calls the overridden setVerticalScrollBarEnabled, which acts on the inner list, so
		// listView must already exist at this point.
		this.setVerticalScrollBarEnabled(false);
		scrollListener = new ScrollListener(loader, listView,
				new PagedListScrollListener(this));
	}

	/**
	 * The adapter receives the list and the loader before it becomes the list's adapter. The
	 * divider resource is applied again on every call.
	 */
	public void setAdapter(PagedListAdapter listAdapter) {
		listAdapter.attachLoader(listView, loader);
		listView.setAdapter(listAdapter);
		listView.setOnScrollListener(scrollListener);
		adapter = listAdapter;
		setDividerResource(R.drawable.list_divider);
	}

	public void setOnLoadListener(PageDataSource dataSource) {
		onLoadListener = dataSource;
	}

	public void addHeaderView(View view) {
		listView.addHeaderView(view);
	}

	public List getItems() {
		return adapter.getItems();
	}

	/**
	 * Clears all current children and adds the status view at -1 by -1 (MATCH_PARENT in both
	 * dimensions), with the spinner visible.
	 */
	public void showLoading() {
		removeAllViews();
		addView(loadingView, new LinearLayout.LayoutParams(-1, -1));
		ProgressBar progressbar = loadingView
				.findViewById(R.id.progress);
		progressbar.setVisibility(View.VISIBLE);//显示小圆泡
		Button loadingTextButton = loadingView
				.findViewById(R.id.loading_text);
		loadingTextButton.setText("加载中");
	}

	/**
	 * Queues the next page's load unless one is already under way; the flag is set here, so
	 * scroll callbacks that come before the load starts don't queue it again.
	 */
	public void loadNextPage() {
		if (!loading && onLoadListener != null && adapter != null) {
			loading = true;
			Runnable runnable = new PageLoadRunnable(this);
			ThreadPool.getInstance().execute(runnable);
		}
	}

	/**
	 * Clamps the visible range to real rows, passes it to the loader, then unlocks the loader so
	 * it can fetch images for that range.
	 */
	public void refreshVisibleRange() {
		int begin = listView.getFirstVisiblePosition();
		int end = listView.getLastVisiblePosition();
		// The footer takes up a list position, so the last visible position can pass the adapter's
		// last index. For example, with 10 items and the footer on screen, end goes from 10 to 9.
		if (end >= adapter.getCount())
			end = adapter.getCount() - 1;
		loader.setVisibleRange(begin, end);
		loader.unlock();
	}

	public void setFooterBackground(Drawable drawable) {
		loadingMoreView.setBackgroundDrawable(drawable);
	}

	public void setLoadingBackground(Drawable drawable) {
		loadingView.setBackgroundDrawable(drawable);
	}

	public int getFirstVisiblePosition() {
		return listView.getFirstVisiblePosition();
	}

	public int getLastVisiblePosition() {
		return listView.getLastVisiblePosition();
	}

	public void setShowNoData(boolean show) {
		showNoData = show;
	}

	public void setDivider(Drawable drawable) {
		listView.setDivider(drawable);
	}

	public void setDividerHeight(int height) {
		listView.setDividerHeight(height);
	}

	public void setOnItemClickListener(
			android.widget.AdapterView.OnItemClickListener onitemclicklistener) {
		listView.setOnItemClickListener(onitemclicklistener);
	}

	public void setOnItemLongClickListener(
			android.widget.AdapterView.OnItemLongClickListener onitemlongclicklistener) {
		listView.setOnItemLongClickListener(onitemlongclicklistener);
	}

	public void setVerticalScrollBarEnabled(boolean enable) {
		listView.setVerticalScrollBarEnabled(enable);
	}

	public void setFooterBackgroundResource(int id) {
		setFooterBackground(getContext().getResources().getDrawable(id));
	}

	public void setLoadingBackgroundResource(int id) {
		setLoadingBackground(getContext().getResources().getDrawable(id));
	}

	public void setDividerResource(int id) {
		listView.setDivider(getContext().getResources().getDrawable(id));
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setSelectorResource(int id) {
		listView.setSelector(id);
	}

	// ListView 该控件内部的ListView
	ListView listView;
	// PagedListAdapter 该控件的监听适配器
	PagedListAdapter adapter;
	// PageDataSource 该控件的数据源接口
	PageDataSource onLoadListener;
	// ScrollListener 该控件的滚动监听
	ScrollListener scrollListener;
	// SyncImageLoader 该控件内部的异步图片下载器
	SyncImageLoader loader;
	// View 列表底部显示加载更多的布局
	View loadingMoreView;
	public int count;
	// boolean 是否正在加载数据
	boolean loading;
	// int 下一次要加载的页码
	int pageNumber = 1;
	// boolean 是否已经到达数据源的尽头
	boolean endReached = false;
	// View 显示加载中等状态的布局（类似于Loading的gif就是布局在该View中）
	private View loadingView;
	// LayoutInflater 加载布局器
	private LayoutInflater mInflater;
	// Handler 处理器
	Handler handler = SYYApp.getInstance().handler;
	// 为true时显示无数据提示并可点击重试，否则显示搜索出错提示
	private boolean showNoData = true;

}

/*
 * Base for paged list screens. It holds paging, filter and load-state fields for subclasses, and
 * onCreate reads the "lo" launch code from the intent, defaulting to -1.
 */
package com.elreza;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseListActivity  extends BaseActivity {

	protected int currentPage = 0;
	protected int totalPages = 0;
	protected int itemCount = 0;
	protected int pageCount = 0;
	protected int refreshCount = 0;
	protected int selectedIndex = -1;
	protected String keyword = "";
	protected String cityName = "";
	protected String areaName = "";
	protected String sortName = "";
	protected String sortType = "0";
	protected boolean hasMore = false;
	protected ArrayList dataList = new ArrayList();
	protected List itemList = new ArrayList();
	protected String lastQuery = "";
	protected String categoryId = "0";
	protected long lastUpdateTime = 0;
	protected boolean loading = false;
	protected boolean refreshing = false;
	protected boolean noMore = false;
	protected boolean failed = false;
	protected int launchCode = -1;
	public boolean specialLaunch = false;
	public boolean initialized = false;
	protected boolean showHeader = false;
	protected boolean showFooter = false;
	protected boolean showEmpty = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.launchCode = this.getIntent().getIntExtra("lo", -1);

		// Only launch codes 210 and 302 set specialLaunch. Any other value, including the -1
		// default when the extra is absent, leaves it false.
		if ((this.launchCode == 210)
				|| (this.launchCode == 302)) {
			this.specialLaunch = true;
		}
		// Set last, after the launch code is read, so it becomes true only once onCreate has done
		// its work.
		this.initialized = true;
	}

}

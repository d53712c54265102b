/*
 * Holds the launcher's shared model: icons keyed by package name, pages keyed by page number from
 * 1, and the activity that ClickActions launches from. Icons are registered with addApp and then
 * given a slot with placeApp, which either fills the first empty slot or puts the icon at its
 * saved position and moves any occupant. initPageViews must run after all pages are added, since
 * it builds each page's view and then attaches click listeners to every registered icon.
 */
package com.normeno.iphonelockscreen.datamodel;

import android.widget.LinearLayout;

import com.normeno.iphonelockscreen.iPhonePagesActivity;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class DataModelManager {
	
	private static DataModelManager instance = null;
	/**
	 * addApp keeps the first icon for a given package and ignores later duplicates.
	 */
	private static Map<String, Icon> appMap = new TreeMap<String, Icon>();
	/**
	 * Page numbers must run 1..n without gaps, because the loops read pages by index up to size().
	 */
	private static SortedMap<Integer, Page> pageList = new TreeMap<Integer, Page>();
	private iPhonePagesActivity activity;
	
	private DataModelManager() {
		
	}
	
	public static DataModelManager getInstance() {
		if (instance == null) {
			instance = new DataModelManager();
		}
		return instance;
	}
	
	public int getAppsSize() {
		return appMap.size();
	}
	
	public void addApp(Icon newApp) {
		if (!appMap.containsKey(newApp.getPackage())) {
			appMap.put(newApp.getPackage(), newApp);
		}
	}
	
	/**
	 * Page 0 or below means unplaced; the scan goes page, then row, then column 1..4. For example,
	 * if page 1 is full and page 2 row 1 has columns 1 and 2 taken, the icon lands at page 2, row
	 * 1, column 3. If no slot is free, the icon stays unplaced.
	 */
	public void placeApp(Icon newApp) {
		if (newApp.getPage() <= 0) {
			for (int i = 1 ; i <=pageList.size() ; i++) {
				Page   page  = pageList.get(i);
				for (int k = 1 ; k <= page.getRowList().size() ; k++) {
					Row row = page.getRowList().get(k);
					for (int j = 1 ; j <= 4 ; j++) {
						if (row.getIcons().get(j) == null) {
							row.addIcon(j, newApp);
							newApp.setPage(i);
							newApp.setRow(k);
							newApp.setRowIndex(j);
							return;
						}
					}
				}
			}
		}
		else {
			Page   page  = pageList.get(newApp.getPage());
			Row row = page.getRow(newApp.getRow());
			Icon existingApp = row.getIcon(newApp.getRowIndex());
			if (existingApp == null) {
				row.addIcon(newApp.getRowIndex(), newApp);
			}
			else {
				updatePlacement(existingApp, newApp);
			}
		}
	}

	/**
	 * The new icon takes the occupant's slot. The occupant is reset to page 0 so that the
	 * recursive placeApp call gives it the first free slot.
	 */
	public void updatePlacement(Icon existingApp,final Icon newApp) {
		Page   page  = pageList.get(existingApp.getPage());  
		final Row row = page.getRow(existingApp.getRow());
		row.deleteIcon(existingApp.getRowIndex());
		
		row.addIcon(existingApp.getRowIndex(), newApp);
		existingApp.setRowIndex(0);
		existingApp.setRow(0);
		existingApp.setPage(0);
		placeApp(existingApp);
	}
	
	public int getPageSize() {
		return pageList.size();
	}
	
	public Page getPage(int i) {
		return pageList.get(i);
	}
	
	public void addPage(int i, Page newPage) {
		pageList.put(i, newPage);
	}
	
	public LinearLayout getPageView(int i) {
		return pageList.get(i).getPageView();
	}

	public void initPageViews() {
		for (int i = 1 ; i <=getInstance().getPageSize() ; i++) {
			Page   page  = getInstance().getPage(i);
			page.initPageView();
		}
		getInstance().initAppsListeners();
	}
	
	public void initAppsListeners() {
		for (Icon app : appMap.values()) {
			app.attachClickListener();
		}
	}
	
	public void setMainActivity(iPhonePagesActivity activity) {
		this.activity = activity;	
	}
	
	public iPhonePagesActivity getActivity() {
		return this.activity;
	}

	public Map<String, Icon> getAppsMap() {
		return appMap;
	}
}

/*
 * Maps each slot number to its icon, kept in slot order by a TreeMap.
 */
package com.normeno.iphonelockscreen.datamodel;

import java.util.Map;
import java.util.TreeMap;

/**
 * One row of a page: up to four icons keyed by their 1-based slot.
 */
public class Row {
	private int number;
	private Map<Integer, Icon> icons = new TreeMap<Integer, Icon>();

	public Row(int number) {
		this.number = number;
	}

	public void addIcon(int slot, Icon icon) {
		// put replaces any icon already in that slot; nothing here limits slot to 1 to 4.
		icons.put(slot, icon);
	}

	public Icon getIcon(int slot) {
		return icons.get(slot);
	}

	public void deleteIcon(int slot) {
		icons.remove(slot);
	}

	public Map<Integer, Icon> getIcons() {
		return icons;
	}
}

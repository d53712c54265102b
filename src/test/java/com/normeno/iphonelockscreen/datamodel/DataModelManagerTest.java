/*
 * Checks DataModelManager.placeApp: a fixed position is used as given, an unplaced icon takes the
 * first free slot, and a newcomer at a taken slot pushes the holder one slot right. It also checks
 * that addApp keeps the first icon for each package.
 */
package com.normeno.iphonelockscreen.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataModelManagerTest {

	private static Icon icon(String packageName, int page, int row, int slot) {
		// The package string doubles as the label; no image is needed because no view is built.
		Icon icon = new Icon(packageName, null);
		icon.setPackage(packageName);
		icon.setPage(page);
		icon.setRow(row);
		icon.setRowIndex(slot);
		return icon;
	}

	@Test
	public void placementAndFirstIconWins() {
		DataModelManager model = DataModelManager.getInstance();
		Page page = new Page(1);
		// placeApp needs rows 1 to 4 to exist on the page.
		for (int r = 1; r <= 4; r++) {
			page.addRow(r, new Row(r));
		}
		model.addPage(1, page);

		Icon fixed = icon("FIXED", 1, 1, 2);
		model.placeApp(fixed);
		assertSame(fixed, page.getRow(1).getIcon(2));

		Icon unplaced = icon("UNPLACED", 0, 0, 0);
		model.placeApp(unplaced);
		assertSame(unplaced, page.getRow(1).getIcon(1));

		Icon newcomer = icon("NEWCOMER", 1, 1, 2);
		model.placeApp(newcomer);
		assertSame(newcomer, page.getRow(1).getIcon(2));
		assertSame(fixed, page.getRow(1).getIcon(3));
		assertEquals(3, fixed.getRowIndex());

		Icon first = icon("SAME", 0, 0, 0);
		model.addApp(first);
		model.addApp(icon("SAME", 0, 0, 0));
		assertSame(first, model.getAppsMap().remove("SAME"));
	}
}

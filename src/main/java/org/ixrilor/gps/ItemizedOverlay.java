/*
 * Base for overlays built from a list of items, each of which draws itself; subclasses supply the
 * item count and each item by index.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.ixrilor.gps.view.GPSDrawView;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private Drawable mMarker;

	public ItemizedOverlay(Drawable defaultMarker) {
		mMarker = defaultMarker;
	}
	
	protected abstract Item createItem(int i);
	
	protected abstract int size();
	
	/**
	 * Gives every item that lacks a marker the shared default drawable; call it after adding
	 * items, because OverlayItem.draw needs a marker.
	 */
	protected void populate() {
		for (int i = 0; i < size(); i++) {
			Item item = createItem(i);
			
			if (item.getMarker() == null) {
				item.setMarker(mMarker);
			}
		}
	}

	@Override
	public void draw(Canvas canvas, GPSDrawView mapView) {
		for (int i = 0; i < size(); i++) {
			Item item = createItem(i);
			item.draw(canvas, mapView);
		}
	}		
}

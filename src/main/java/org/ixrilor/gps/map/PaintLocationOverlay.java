package org.ixrilor.gps.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.Stack;

/**
 * 
 * My Location Overlay for paint canvas.
 *
 */
public class PaintLocationOverlay extends Overlay implements
LocationListener {

	private GeoPoint mMyLocation;
	private Location mLastFix;
	private Drawable mCurrentPosition;
	private LocationManager mLocationManager;
	private MapView mMapView;
	private Context mContext;
	private SensorManager mSensorManager;
	private Sensor mSensor;
	private float[] mValues;

	/**
	 * Minimum time and distance between GPS updates, passed to requestLocationUpdates.
	 */
	private final long mMinTime = 1000;			// 1 second
	private final int mMinDistance = 2;			// every 2 meters
	private final long GOOD_ACCURACY = 10;		// 10 meters
	
	private final int mMinSize = 8;				// minimum paint pencil size
	private PaintOverLay mPaint;
	/**
	 * Count of shapes on the undo stack. It is also the map overlay index where the next shape
	 * goes, so shapes sit at indices 0 to mAction-1 in undo order.
	 */
	private int mAction;						// Keep track of the last action
	private Stack<Overlay> mUndoStack;
	private Stack<Overlay> mRedoStack;
	private MarkersOverlay mMarkers;			// MarkerOverlay for Marker brush
	private Drawable mMarker;			
	private int mMarkerResId;

	// default Paint properties
	private boolean mFill = false;
	private int mColor = 0xff6300A5; 
	private int mSize = 5;
	private int mOpacity = 100;
	private int mType = PaintOverLay.BRUSH_NORMAL;
	private int mMarkerSize = 18;
	
	private Runnable mFirstFixRunnable = null;
	private boolean mFirstFixRun = false;

	public PaintLocationOverlay(Context context, MapView mapView) {
		super();
		mContext = context;
		mMapView = mapView;
		mLocationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
		mCurrentPosition = mContext.getResources().getDrawable(R.drawable.ic_current_position);
		// Bounds are centred on the origin, so after translating the canvas to the location the
		// icon's centre lands on it.
		mCurrentPosition.setBounds(
				-mCurrentPosition.getIntrinsicWidth()/2, 
				-mCurrentPosition.getIntrinsicHeight()/2, 
				 mCurrentPosition.getIntrinsicWidth()/2, 
				 mCurrentPosition.getIntrinsicHeight()/2);

		mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		mUndoStack = new Stack<Overlay>();
		mRedoStack = new Stack<Overlay>();
	}

	@Override
	public void onLocationChanged(Location location) {
		mLastFix = location;
		mMyLocation = toGeoPoint(location);
		
		// Every fix extends the active shape to the new position.
		if(mPaint!=null)
			mPaint.setEndPoint(mMyLocation);
		// With the marker tool on, every fix drops another marker.
		if(mMarkers!=null)
			mMarkers.addOverlayAt(mMyLocation);
		
		checkFirstRunnable();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Enables location and compass updates.
	 */
	public void enableMyLocation() {
		mLocationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER,
				mMinTime,
				mMinDistance,
				this);

		mLastFix = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		if (mLastFix != null) {
			mMyLocation = toGeoPoint(mLastFix);
		}

		mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_GAME);

	}

	/**
	 * Disables location and compass updates.
	 */
	public void disableMyLocation() {
		mLocationManager.removeUpdates(this);
		mSensorManager.unregisterListener(mListener);
	}


	/**
	 * This method put the Overlay that will draw a line between the start point and end point.
	 * This method must be called when the user's location (GPS provider)
	 * is enabled and the 'Paint Tool' is not 'Marker'!
	 * 
	 * @param paintTool the paint tool
	 * @return void
	 */
	public void enablePaint(int paintTool) {
		switch(paintTool) {
		case 0:		// pencil
			mPaint = new PencilOverlay();
			break;
		case 1:		// line
			mPaint = new LineOverlay();
			break;
		case 2:		// rectangle
			mPaint = new RectangleOverlay();
			break;
		case 3:		// ellipse
			mPaint = new EllipseOverlay();
			break;
		default: // Marker
			//do nothing
			break;
		}
		
		// mMyLocation may still be null here. setEndPoint then makes the first fix the start
		// point.
		mPaint.setStartPoint(mMyLocation);
		mPaint.setColor(mColor);
		mPaint.setProperties(mFill, mSize, mOpacity, mType);
		mUndoStack.push(mPaint);
		// Insert at mAction so the list order matches the undo stack, which lets undo remove index
		// mAction-1.
		mMapView.getOverlays().add(mAction++, mPaint);
		
		// A new action makes the redo history invalid.
		mRedoStack.clear();				
	}

	/**
	 * This method stop the Overlay tracking the the start point and end point.
	 * @return void
	 */
	public void disablePaint() {

		if(mPaint!=null) {
			// update the endpoint of the new line added in the shape
			mPaint.setEndPoint(mMyLocation);	

			// A shape with no distinct end point is dropped from the map and the undo stack, so
			// undo never steps over an invisible action.
			if(mPaint.isEmpty() && !mUndoStack.isEmpty()) {	// if the line didn't move
				mUndoStack.pop();
				mMapView.getOverlays().remove(mPaint);
				mAction--;
			}
			mPaint = null;
		}
	}
	
	
	
	/**
	 * Puts a markerOverlay that will draw an image at the current position
	 * @return void
	 */
	public void enableMarker() {
		
		if(mMarkerResId==0) {
			mMarkerResId = R.drawable.flower_1;
		}

		mMarker = mContext.getResources().getDrawable(mMarkerResId);
		// mutate() keeps these bounds and this alpha from changing other drawables loaded from the
		// same resource.
		mMarker.mutate().setBounds(
				-mMarkerSize, 
				-mMarkerSize, 
				 mMarkerSize, 
				 mMarkerSize);
		// Opacity percent to alpha, e.g. 100 -> 255 and 50 -> round(127.5) = 128.
		mMarker.mutate().setAlpha(Math.round(mOpacity*255/100f));

		mMarkers = new MarkersOverlay(mMarker, mMapView, mMarkerSize);
		mMarkers.addOverlayAt(mMyLocation);

		mUndoStack.push(mMarkers);
		mMapView.getOverlays().add(mAction++, mMarkers);
		mRedoStack.clear();		
	}

	/**
	 * Called when the user disable the marker tool
	 * @return void
	 */
	public void disableMarker() {
		if(mMarkers!=null) {
			if(mMarkers.isEmpty() && !mUndoStack.isEmpty()) {
				mUndoStack.pop();
				mMapView.getOverlays().remove(mMarkers);
				mAction--;
			}
			mMarkers = null;
			mMarker = null;
		}
	}


	/**
	 * Undo last action
	 */
	public boolean undo() {
		boolean performed = true;

		// if no action was done lately or no actions was added
		if(mUndoStack.empty())
			performed = false;
		else {
			// The last shape added sits at index mAction-1.
			mMapView.getOverlays().remove(--mAction);
			mRedoStack.push(mUndoStack.pop());				
		}

		return performed;
	}


	/**
	 * Redo the last action
	 */
	public boolean redo() {

		boolean performed = true;

		// if no actions to be redo
		if(mRedoStack.empty())
			performed = false;
		else {
			Overlay o = mRedoStack.pop();
			// Re-inserted at the same index it was removed from, which keeps list order matching
			// the undo stack.
			mMapView.getOverlays().add(mAction++, o);
			mUndoStack.push(o);	
		}

		return performed;
	}


	/**
	 * Clear Everything
	 */
	public void clearAll() {
		// Only undo-stack overlays are on the map. Redo entries were already removed.
		mMapView.getOverlays().removeAll(mUndoStack);
		mRedoStack.clear();
		mUndoStack.clear();
		mAction = 0;
	}


	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		super.draw(canvas, mapView, shadow);
		// Returning true from Overlay.draw asks the map for another redraw right away, which keeps
		// the compass heading current while a fix exists. The location is drawn in the normal pass
		// only.
		return !shadow && drawMyLocation(canvas, mapView);

	}

	/**
	 * Draw My Location and accuracy circle
	 */
	protected boolean drawMyLocation(Canvas canvas, MapView mapView) {

		// No location known yet, don't draw a thing.
		if (mLastFix != null) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStrokeWidth(1.0f);

			Point left = new Point();
			Point center = new Point();
			Projection projection = mapView.getProjection();
			double latitude = mLastFix.getLatitude();
			double longitude = mLastFix.getLongitude();
			float accuracy = mLastFix.getAccuracy();

			float[] result = new float[1];

			// Metres per degree of longitude at this latitude, about 111 km at the equator and
			// fewer toward the poles.
			Location.distanceBetween(latitude, longitude, latitude, longitude+1, result);
			float longitudeLineDistance = result[0];

			// Accuracy in metres converted to degrees of longitude. A 10 m accuracy at the equator
			// is about 0.00009 degrees, or 90 microdegrees west of the fix.
			GeoPoint leftGeo = new GeoPoint((int)(latitude*1000000), (int)((longitude-accuracy/longitudeLineDistance)*1000000));
			projection.toPixels(leftGeo, left);
			projection.toPixels(mMyLocation, center);
			// The pixel distance to that west point is the circle radius on the current zoom
			// level.
			int radius = center.x - left.x;

			// draw the outline of the accuracy circle
			paint.setColor(0xff6666ff);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(center.x, center.y, radius, paint);

			// fill the accuracy circle with a translucent color
			paint.setColor(0x186666ff);			
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center.x, center.y, radius, paint);
			
			// draw the current location
			projection.toPixels(mMyLocation, center);
			canvas.save();
			canvas.translate(center.x, center.y);
			if(mValues!=null)
				canvas.rotate(mValues[0]);
			mCurrentPosition.draw(canvas);
			canvas.restore();

			return true;
		}
		return false;
	}

	/**
	 * The last known location, as a Location object. 
	 * 
	 * @return The last known location, or null if not yet available. 
	 */
	public Location getLastFix() {
		return mLastFix;
	}

	/**
	 * The last known location, as a GeoPoint. 
	 * 
	 * @return The last known location, or null if not yet available. 
	 */
	public GeoPoint getMyLocation() {
		return mMyLocation;
	}

	/**
	 * Not supported; the runnable is ignored.
	 * 
	 * @return always false
	 */
	public boolean runOnFirstFix(Runnable runnable) {
		return false;
	}

	/**
	 * Converts a Location into a GeoPoint. 
	 */
	private GeoPoint toGeoPoint(Location l) {
		// GeoPoint takes microdegrees. 45.5 becomes 45500000, and the cast truncates toward zero.
		int lat = (int) (l.getLatitude() * 1000000);
		int lng = (int) (l.getLongitude() * 1000000);
		return new GeoPoint(lat, lng);
	}

	/**
	 * @return the mColor
	 */
	public int getColor() {
		return mColor;
	}

	/**
	 * @param newColor the mColor to set
	 */
	public void setColor(int newColor) {
		this.mColor = newColor;
		if(mPaint!=null)
			mPaint.setColor(newColor);
	}

	/**
	 * @return the mSize
	 */
	public int getSize() {
		return mSize;
	}

	/**
	 * @return the mOpacity
	 */
	public int getOpacity() {
		return mOpacity;
	}

	/**
	 * @return the mType
	 */
	public int getType() {
		return mType;
	}

	/**
	 * @return the mFill
	 */
	public boolean getFill() {
		return mFill;
	}

	/**
	 * @param newF paint shape (shape only)
	 * @param newS paint size
	 * @param newO paint opacity
	 * @param newT paint type
	 */
	public void setPaintProperties(boolean newF, int newS, int newO, int newT) {
		this.mFill = newF;
		this.mSize = newS;
		this.mOpacity = newO;
		this.mType = newT;	

		// Default size 5 gives 5*2 + 8 = 18, the default marker half-size, so the marker is 36 px
		// across.
		mMarkerSize = mSize*2 + mMinSize;					// update the Size of the marker drawables
		if(mPaint!=null)
			mPaint.setProperties(newF, newS, newO, newT);
	}
	
	/**
	 * @param id the resource identifier of the current marker drawable
	 *
	 */
	public void setMarkerDrawable(int id) {
		mMarkerResId = id;
	}



	/**
	 * Compass listener
	 */
	private final SensorEventListener mListener = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {
			mValues = event.values;
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	};

	
	/**
	 * Run the Runnable, is there's a fix
	 */
	private void checkFirstRunnable() {	
		// Posts the stored runnable at most once, and only after a fix more accurate than
		// GOOD_ACCURACY metres.
		if(!mFirstFixRun				// if it haven't been run yet
				&& mLastFix!=null		// if there's a fist fix
				&& mLastFix.getAccuracy() < GOOD_ACCURACY // if the accuracy is good enough
				&& mFirstFixRunnable!=null)	{ // and there's another runnable to be called

			// The Handler binds to the current thread's looper, so the runnable runs later on that
			// thread, not inside this callback.
			Handler h = new Handler();
			h.post(mFirstFixRunnable);
			mFirstFixRun = true;
		}
	}
	
	/**
	 * This is called when we have a location AND it is accurate.
	 * 
	 * @param runnable The runnable that will be presented
	 * @return True if the location was already available and the runnable
	 * has been posted, false otherwise
	 */
	public boolean runOnFirstGoodFix(Runnable runnable) {
		
		boolean result = false;
		
		if(mLastFix!=null && mLastFix.getAccuracy() < GOOD_ACCURACY) {
			Handler h = new Handler();
			h.post(runnable);
			result = true;
		} else {
			// In case the location is not good enough, keep the runnable
			// to be executed later
			mFirstFixRunnable = runnable;
		}
		return result;
	}
}

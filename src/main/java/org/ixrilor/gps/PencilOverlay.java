/*
 * Records a stroke as a list of map points and redraws it on every draw call, either as a smoothed
 * line or as a trail of shapes stamped in turn. setStartPoint and setEndPoint append points,
 * skipping nulls and repeats of the last point. setProperties picks the stamp shapes, their size,
 * spacing and alpha, and the fill style. For the stamp brushes it should run before draw so the
 * shapes and spacing are set. draw converts each stored point to pixels through the view's
 * projection each time, so the stroke stays attached to the map as it moves or zooms.
 */
package org.ixrilor.gps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.ixrilor.gps.view.GPSDrawView;

public class PencilOverlay extends PaintOverlay {

	/**
	 * Minimum pixel step on either axis before a new point bends the smoothed line. Smaller moves
	 * are folded into the next curve.
	 */
	private static final float TOUCH_TOLERANCE = 4;
	/**
	 * Stroke points in the order they were received; only grows, and is read in order by draw.
	 */
	private List<GeoPoint> mPoints;
	/**
	 * Stamp drawn at odd-numbered accepted points. Its shape, bounds and alpha come from
	 * setProperties.
	 */
	private ShapeDrawable mLeft;
	private ShapeDrawable mRight;
	/**
	 * Minimum pixel distance between two stamps, equal to the unrounded stamp width. It stays 0
	 * until a stamp brush is configured.
	 */
	private float mRadius;
	
	public PencilOverlay() {
		super();
		mPoints = new ArrayList<GeoPoint>();
		mLeft = new ShapeDrawable();
		mRight = new ShapeDrawable();
	}
	
	@Override
	public void draw(Canvas canvas, GPSDrawView mapView) {

		// Nothing is drawn until the parent has both a start and an end point. With only a start
		// point, the stroke stays invisible.
		if (mSPoint == null || mEPoint == null)
			return;

	// The path is rebuilt from scratch on each call because the pixel positions change with the
	// map view.
	mPath.reset();
	Iterator<GeoPoint> iter = mPoints.iterator();
	int i = 0;
	Point cPoint = null;
	
	// Stamp brushes place rotated shapes along the stroke instead of drawing a line, then return
	// without touching mPath.
	if (mType == BRUSH_FOOT || mType == BRUSH_SHOE || mType == BRUSH_DOG) {
		Point lPoint = null;
		while (iter.hasNext()) {
			GeoPoint gPoint = iter.next();
			Point point = new Point();
			Projection proj = mapView.getProjection();
			proj.toPixels(gPoint, point);
			
			// The first point only anchors the spacing check. No stamp is drawn there, and i
			// becomes 1.
			if (i == 0) {
				// Start from the first point
				lPoint = point;
				i++;
				continue;
			}

			int dx = Math.abs(point.x - lPoint.x);
			int dy = Math.abs(point.y - lPoint.y);
			
			float distance = (float)Math.sqrt(dx*dx+dy*dy);
			
			// Points closer than mRadius to the last stamp are skipped, and lPoint is not moved.
			// Dense input therefore still yields evenly spaced stamps.
			if (distance < mRadius) continue;

			int xdist = point.x - lPoint.x;
			int ydist = point.y - lPoint.y;

			// Heading from the last stamp to this one, converted to degrees for Canvas.rotate. For
			// example, dx=10 and dy=10 gives atan2 = π/4, which is 45°.
			double tangent = Math.atan2(ydist, xdist);
			float degree = (float) (180 * tangent / Math.PI);
			
			// i counts only accepted points, so stamps alternate. The first stamp after the anchor
			// has i=1 and uses mRight, the next uses mLeft, and so on.
			if (i % 2 == 0) {
				// save/restore keeps each translate and rotate local to one stamp. Without them
				// the transforms would stack up along the trail.
				canvas.save();
				canvas.translate(point.x, point.y);
				canvas.rotate(degree);
				mLeft.draw(canvas);
				canvas.restore();
			} else  {
				canvas.save();
				canvas.translate(point.x, point.y);
				canvas.rotate(degree);
				mRight.draw(canvas);
				canvas.restore();
			}
			// The spacing and heading of the next stamp are measured from this stamp, not from the
			// raw previous point.
			lPoint = point;
			i++;
		}
		return;
	}
	
	while (iter.hasNext()) {
		GeoPoint gPoint = iter.next();
		Point point = new Point();
		Projection proj = mapView.getProjection();
		proj.toPixels(gPoint, point);

		// For line brushes, each curve uses the last accepted point as its control point and ends
		// halfway to the new point. This smooths the corners between samples.
		if (i == 0) {
			// Start from the first point
			mPath.moveTo(point.x, point.y); 
			cPoint = point;
		} else  {
			float dx = Math.abs(point.x - cPoint.x);
			float dy = Math.abs(point.y - cPoint.y);

			// A point is accepted if it moved at least 4 px on either axis. For example, from
			// (0,0) a move to (10,4) gives a curve with control point (0,0) ending at (5,2). A
			// move to (2,3) is ignored.
			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
				// Midpoints use integer division on pixel coordinates, so (3+0)/2 gives 1.
				mPath.quadTo(cPoint.x, cPoint.y, (point.x + cPoint.x)/2, (point.y + cPoint.y)/2);
				cPoint = point;
			}

			// Curves stop at midpoints, so the final point is joined with a straight segment to
			// end exactly where the stroke ended. This happens even if the tolerance check skipped
			// that point.
			if (i == mPoints.size() -1)  
				mPath.lineTo(point.x, point.y);
		}
		i++;
	}

	if (mType == BRUSH_NEON) {
		// Draw a Neon Pencil
		canvas.drawPath(mPath, mPaintNeon1);
		canvas.drawPath(mPath, mPaintNeon2);
		return;
	}
	
	if (mType == BRUSH_SHAPE) {
		// Draw a filled path
		mPath.close();
		canvas.drawPath(mPath, mPaint);
		return;
	}
	
	canvas.drawPath(mPath, mPaint);
	}
	
	/**
	 * Keeps both stamp paints in the same color as the line paint, so stamp brushes follow color
	 * changes.
	 */
	@Override
	public void setColor(int color) {
		super.setColor(color);
		mLeft.getPaint().setColor(color);
		mRight.getPaint().setColor(color);
	}

	@Override
	public void setStartPoint(GeoPoint sPoint) {
		// A null start is ignored completely, so the parent's start point is left unchanged too.
		if (sPoint != null) {
			mPoints.add(sPoint);
			super.setStartPoint(sPoint);
		}
	}

	@Override
	public void setEndPoint(GeoPoint ePoint) {
		// Null points and exact repeats of the last stored point are dropped. This stops a
		// stationary pointer from filling the list, and it keeps the stamp and curve code from
		// seeing zero-length steps.
		if (ePoint != null && (mPoints.size() == 0 || !ePoint.equals(mPoints.get(mPoints.size() -1)))) {
			mPoints.add(ePoint); 
			super.setEndPoint(ePoint);
		}
	}
	
	@Override
	public void setProperties(boolean fill, int size, int opacity, int type) {
		// The parent applies the shared settings first. This method then only adjusts what depends
		// on the brush type; other types leave the stamps and mRadius as they were.
		super.setProperties(fill, size, opacity, type);
		int wF;
		int hF;
		int wS;
		int hS;
		int wD;
		int hD;
		
		switch (type) {
		case BRUSH_SHAPE:
			// Filling a path
			mPaint.setStyle(Paint.Style.FILL);
			break;
		case BRUSH_FOOT:
			// PathShape scales the path from its reference box (here 93×55) to the drawable's
			// bounds, so the same path serves every size.
			mLeft.setShape(new PathShape(makeLeftFoot(),93, 55));
			mRight.setShape(new PathShape(makeRightFoot(),93, 55));
			// Size scales the reference box from a quarter size upward, adding 1/80 of it per size
			// unit. For size 20: 23.25 + 20·93/80 = 46.5, which rounds to a width of 47. The
			// height is 13.75 + 20·55/80 = 27.5, which rounds to 28.
			wF = Math.round(23.25f + (float )size * 93/80);
			hF = Math.round(13.75f + (float) size * 55/80);
			mRadius = 23.25f + (float )size * 93/80;
			// Bounds are centered horizontally on the origin and extend downward from it. draw
			// moves the origin to the stroke point, so each stamp sits on the point it marks. Odd
			// widths lose a pixel: 47/2 = 23 gives -23..23.
			mRight.setBounds(-wF/2,0,wF/2,hF);
			mLeft.setBounds(-wF/2,0,wF/2,hF);
			// Opacity is a percentage scaled to 0–255. For example, 50 gives 12750/100f = 127.5,
			// which rounds to 128.
			mLeft.getPaint().setAlpha(Math.round(opacity * 255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity * 255/100f));
			break;
		case BRUSH_SHOE:
			mLeft.setShape(new PathShape(makeLeftShoe(),95, 40));
			mRight.setShape(new PathShape(makeRightShoe(),95, 40));
			// Same scaling for the 95×40 shoe box. For size 20: 23.75 + 23.75 = 47.5, which rounds
			// to 48.
			wS = Math.round(23.75f + (float )size * 95/80);
			hS = Math.round(10f + (float) size * 40/80);
			mRadius = 23.75f + (float )size * 95/80;
			mRight.setBounds(-wS/2,0,wS/2,hS);
			mLeft.setBounds(-wS/2,0,wS/2,hS);
			mLeft.getPaint().setAlpha(Math.round(opacity * 255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity * 255/100f));
			break;
		case BRUSH_DOG:
			mLeft.setShape(new PathShape(makeLeftDogFoot(),55, 55));
			mRight.setShape(new PathShape(makeRightDogFoot(),55, 55));
			// The dog stamp uses a square 55×55 box, so width and height grow together. For size
			// 20: 27.5, which rounds to 28.
			wD = Math.round(13.75f + (float )size * 55/80);
			hD = Math.round(13.75f + (float) size * 55/80);
			mRadius = 13.75f + (float )size * 55/80;
			mRight.setBounds(-wD/2,0,wD/2,hD);
			mLeft.setBounds(-wD/2,0,wD/2,hD);
			mLeft.getPaint().setAlpha(Math.round(opacity * 255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity * 255/100f));
			break;
		}
	}

	@Override
	public boolean isEmpty() {
		// A stroke needs at least two stored points to count as drawn.
		return mPoints.size() < 2;
	}
	
	/**
	 * Builds an outline through 17 float points, closed on its starting point (0,15), using the
	 * same midpoint smoothing as draw, then adds five separate ovals on the far side of the
	 * outline (x 53 to 93).
	 */
	private static Path makeRightFoot() {
		
		List<PointF> rpoints = new ArrayList<PointF>();
		rpoints.add(new PointF(0,15));
		rpoints.add(new PointF(5,25));
		rpoints.add(new PointF(15,35));
		rpoints.add(new PointF(30,45));
		rpoints.add(new PointF(45,50));
		rpoints.add(new PointF(55,45));
		rpoints.add(new PointF(65,35));
		rpoints.add(new PointF(68,20));
		rpoints.add(new PointF(65,10));
		rpoints.add(new PointF(55,5));
		rpoints.add(new PointF(45,10));						
		rpoints.add(new PointF(35,20));
		rpoints.add(new PointF(25,15));
		rpoints.add(new PointF(12,5));
		rpoints.add(new PointF(10,3));
		rpoints.add(new PointF(3,5));
		rpoints.add(new PointF(0,15));
		Path rightFoot = new Path();
		Iterator<PointF> iter = rpoints.iterator();
		PointF c = null;
		for (int i=0;iter.hasNext();i++) {
			PointF p = iter.next();
			if (i==0) {
				rightFoot.moveTo(p.x,p.y);
			} else {
				rightFoot.quadTo(c.x, c.y, (p.x+c.x)/2, (p.y+c.y)/2);
				// The last point is joined with a straight line so the outline closes exactly on
				// its start.
				if (i == rpoints.size()-1)
					rightFoot.lineTo(p.x, p.y);
			}
			c = p;
		}
		// RectF arguments are left, top, right, bottom. These ovals become separate closed
		// contours of the same path.
		RectF t1 = new RectF(72, 21, 93, 2);
		RectF t2 = new RectF(73, 33, 86, 24);
		RectF t3 = new RectF(70, 43, 80, 35);
		RectF t4 = new RectF(63, 50, 72, 43);
		RectF t5 = new RectF(53, 55, 61, 49);
		rightFoot.addOval(t1, Path.Direction.CW);
		rightFoot.addOval(t2, Path.Direction.CW);
		rightFoot.addOval(t3, Path.Direction.CW);
		rightFoot.addOval(t4, Path.Direction.CW);
		rightFoot.addOval(t5, Path.Direction.CW);
		return rightFoot;
	}
	
	/**
	 * Mirror of makeRightFoot across the x axis: every y value is negated, and the shape is built
	 * the same way.
	 */
	private Path makeLeftFoot() {
		
		List<PointF> lpoints = new ArrayList<PointF>();
		lpoints.add(new PointF(0,-15));
		lpoints.add(new PointF(5,-25));
		lpoints.add(new PointF(15,-35));
		lpoints.add(new PointF(30,-45));
		lpoints.add(new PointF(45,-50));
		lpoints.add(new PointF(55,-45));
		lpoints.add(new PointF(65,-35));
		lpoints.add(new PointF(68,-20));
		lpoints.add(new PointF(65,-10));
		lpoints.add(new PointF(55, -5));
		lpoints.add(new PointF(45,-10));						
		lpoints.add(new PointF(35,-20));
		lpoints.add(new PointF(25,-15));
		lpoints.add(new PointF(12,-5));
		lpoints.add(new PointF(10,-3));
		lpoints.add(new PointF(3,-5));
		lpoints.add(new PointF(0,-15));
		Path leftFoot = new Path();
		Iterator<PointF> liter = lpoints.iterator();
		PointF lc = null;
		for (int li=0;liter.hasNext();li++) {
			PointF p = liter.next();
			if (li==0) {
				leftFoot.moveTo(p.x,p.y);
			} else {
				leftFoot.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
				if (li == lpoints.size()-1)
					leftFoot.lineTo(p.x, p.y);
			}
			lc = p;
		}
		RectF lt1 = new RectF(72, -21, 93, -2);
		RectF lt2 = new RectF(73, -33, 86, -24);
		RectF lt3 = new RectF(70, -43, 80, -35);
		RectF lt4 = new RectF(63, -50, 72, -43);
		RectF lt5 = new RectF(53, -55, 61, -49);
		leftFoot.addOval(lt1, Path.Direction.CW);
		leftFoot.addOval(lt2, Path.Direction.CW);
		leftFoot.addOval(lt3, Path.Direction.CW);
		leftFoot.addOval(lt4, Path.Direction.CW);
		leftFoot.addOval(lt5, Path.Direction.CW);
		return leftFoot;
		
	}
	
	/**
	 * Builds two separate closed loops, one of 14 points and one of 17, and merges them into one
	 * path with addPath. Integer Point coordinates make the midpoints truncate, so (1+2)/2 gives
	 * 1.
	 */
	private Path makeLeftShoe() {
		
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(1,-20));
		ps1.add(new Point(2,-25));
		ps1.add(new Point(5,-29));
		ps1.add(new Point(10,-32));
		ps1.add(new Point(15,-34));
		ps1.add(new Point(29,-33));
		ps1.add(new Point(30,-20));
		ps1.add(new Point(32,-10));
		ps1.add(new Point(25, -8));
		ps1.add(new Point(15, -6));
		ps1.add(new Point(10, -5));
		ps1.add(new Point(5, -9));						
		ps1.add(new Point(2, -15));
		ps1.add(new Point(1, -20));
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(40, -30));
		ps2.add(new Point(45, -34));
		ps2.add(new Point(50, -37));
		ps2.add(new Point(55, -38));
		ps2.add(new Point(62, -39));
		ps2.add(new Point(70, -35));
		ps2.add(new Point(85, -30));
		ps2.add(new Point(90, -27));
		ps2.add(new Point(95, -22));
		ps2.add(new Point(95, -15));
		ps2.add(new Point(90, -10));
		ps2.add(new Point(85, -7));
		ps2.add(new Point(75, -4));
		ps2.add(new Point(65, -2));
		ps2.add(new Point(55, -5));
		ps2.add(new Point(42, -12));
		ps2.add(new Point(40, -30));
		Path leftShoe = new Path();
		Path t1 = new Path();
		Path t2 = new Path();
		// lc is not cleared between the two loops. The first curve of t2 takes its control point
		// from the last point of ps1.
		Iterator<Point> i1 = ps1.iterator();
		Point lc = null;
		for (int li=0;i1.hasNext();li++) {
			Point p = i1.next();
			if (li==0) {
				t1.moveTo(p.x,p.y);
			} else {
				t1.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i2 = ps2.iterator();
		for (int li=0;i2.hasNext();li++) {
			Point p = i2.next();
			if (li==0) {
				t2.moveTo(p.x,p.y);
			} else {
				t2.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		leftShoe.addPath(t1);
		leftShoe.addPath(t2);
		return leftShoe;
		
	}
	/**
	 * Mirror of makeLeftShoe with positive y values, built the same way.
	 */
	private Path makeRightShoe() {
		
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(1,20));
		ps1.add(new Point(2,25));
		ps1.add(new Point(5,29));
		ps1.add(new Point(10,32));
		ps1.add(new Point(15,34));
		ps1.add(new Point(29,33));
		ps1.add(new Point(30,20));
		ps1.add(new Point(32,10));
		ps1.add(new Point(25, 8));
		ps1.add(new Point(15, 6));
		ps1.add(new Point(10, 5));
		ps1.add(new Point(5, 9));						
		ps1.add(new Point(2, 15));
		ps1.add(new Point(1, 20));
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(40, 30));
		ps2.add(new Point(45, 34));
		ps2.add(new Point(50, 37));
		ps2.add(new Point(55, 38));
		ps2.add(new Point(62, 39));
		ps2.add(new Point(70, 35));
		ps2.add(new Point(85, 30));
		ps2.add(new Point(90, 27));
		ps2.add(new Point(95, 22));
		ps2.add(new Point(95, 15));
		ps2.add(new Point(90, 10));
		ps2.add(new Point(85, 7));
		ps2.add(new Point(75, 4));
		ps2.add(new Point(65, 2));
		ps2.add(new Point(55, 5));
		ps2.add(new Point(42, 12));
		ps2.add(new Point(40, 30));
		Path rightShoe = new Path();
		Path t1 = new Path();
		Path t2 = new Path();
		Iterator<Point> i1 = ps1.iterator();
		Point lc = null;
		for (int li=0;i1.hasNext();li++) {
			Point p = i1.next();
			if (li==0) {
				t1.moveTo(p.x,p.y);
			} else {
				t1.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i2 = ps2.iterator();
		for (int li=0;i2.hasNext();li++) {
			Point p = i2.next();
			if (li==0) {
				t2.moveTo(p.x,p.y);
			} else {
				t2.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		rightShoe.addPath(t1);
		rightShoe.addPath(t2);
		return rightShoe;
		
	}
	
	/**
	 * Builds five closed loops: a larger one of 21 points and four smaller ones. Each is traced
	 * with the same integer midpoint smoothing, and all five are merged into one path.
	 */
	private Path makeLeftDogFoot() {
		
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(4,-25));
		ps1.add(new Point(3,-30));
		ps1.add(new Point(1,-35));
		ps1.add(new Point(1,-43));
		ps1.add(new Point(5,-47));
		ps1.add(new Point(12,-47));
		ps1.add(new Point(15,-43));
		ps1.add(new Point(17,-38));
		ps1.add(new Point(20,-35));
		ps1.add(new Point(25,-32));
		ps1.add(new Point(27,-30));
		ps1.add(new Point(27, -25));
		ps1.add(new Point(25, -22));
		ps1.add(new Point(20, -18));
		ps1.add(new Point(17, -13));						
		ps1.add(new Point(16, -10));
		ps1.add(new Point(13, -8));
		ps1.add(new Point(6, -8));
		ps1.add(new Point(2, -13));
		ps1.add(new Point(2, -19));
		ps1.add(new Point(4, -25));
		
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(17,-50));
		ps2.add(new Point(20,-52));
		ps2.add(new Point(25,-53));
		ps2.add(new Point(30,-53));
		ps2.add(new Point(35,-51));
		ps2.add(new Point(40,-47));
		ps2.add(new Point(40, -45));
		ps2.add(new Point(35, -43));
		ps2.add(new Point(30, -41));
		ps2.add(new Point(25, -40));
		ps2.add(new Point(20, -42));						
		ps2.add(new Point(17, -45));
		ps2.add(new Point(17, -50));
	
		List<Point> ps3 = new ArrayList<Point>();
		ps3.add(new Point(31, -37));
		ps3.add(new Point(35, -40));
		ps3.add(new Point(40, -41));
		ps3.add(new Point(45, -40));
		ps3.add(new Point(50, -37));
		ps3.add(new Point(52, -35));
		ps3.add(new Point(52, -33));
		ps3.add(new Point(50, -31));
		ps3.add(new Point(45, -29));
		ps3.add(new Point(40, -28));
		ps3.add(new Point(35, -29));						
		ps3.add(new Point(31, -32));
		ps3.add(new Point(31, -37));

		List<Point> ps4 = new ArrayList<Point>();
		ps4.add(new Point(32, -22));
		ps4.add(new Point(35, -25));
		ps4.add(new Point(40, -27));
		ps4.add(new Point(50, -27));
		ps4.add(new Point(53, -25));
		ps4.add(new Point(53, -21));
		ps4.add(new Point(50, -17));
		ps4.add(new Point(45, -13));
		ps4.add(new Point(40, -13));
		ps4.add(new Point(35, -15));						
		ps4.add(new Point(32, -18));
		ps4.add(new Point(32, -22));

		List<Point> ps5 = new ArrayList<Point>();
		ps5.add(new Point(20, -10));
		ps5.add(new Point(25, -14));
		ps5.add(new Point(30, -14));
		ps5.add(new Point(35, -13));
		ps5.add(new Point(40, -10));
		ps5.add(new Point(41, -9));
		ps5.add(new Point(41, -7));
		ps5.add(new Point(35, -2));
		ps5.add(new Point(25, -2));
		ps5.add(new Point(20, -6));						
		ps5.add(new Point(20, -10));
		Path leftFoot = new Path();
		Path t1 = new Path();
		Path t2 = new Path();
		Path t3 = new Path();
		Path t4 = new Path();
		Path t5 = new Path();
		Iterator<Point> i1 = ps1.iterator();
		Point lc = null;
		for (int li=0;i1.hasNext();li++) {
			Point p = i1.next();
			if (li==0) {
				t1.moveTo(p.x,p.y);
			} else {
				t1.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i2 = ps2.iterator();
		for (int li=0;i2.hasNext();li++) {
			Point p = i2.next();
			if (li==0) {
				t2.moveTo(p.x,p.y);
			} else {
				t2.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i3 = ps3.iterator();
		for (int li=0;i3.hasNext();li++) {
			Point p = i3.next();
			if (li==0) {
				t3.moveTo(p.x,p.y);
			} else {
				t3.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i4 = ps4.iterator();
		for (int li=0;i4.hasNext();li++) {
			Point p = i4.next();
			if (li==0) {
				t4.moveTo(p.x,p.y);
			} else {
				t4.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i5 = ps5.iterator();
		for (int li=0;i5.hasNext();li++) {
			Point p = i5.next();
			if (li==0) {
				t5.moveTo(p.x,p.y);
			} else {
				t5.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		// addPath copies each loop in as its own contour, so the five loops stay unjoined in the
		// final shape.
		leftFoot.addPath(t1);
		leftFoot.addPath(t2);
		leftFoot.addPath(t3);
		leftFoot.addPath(t4);
		leftFoot.addPath(t5);
		return leftFoot;
		
	}

	/**
	 * Mirror of makeLeftDogFoot with positive y values, built and merged the same way.
	 */
	private Path makeRightDogFoot() {
		
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(4,25));
		ps1.add(new Point(3,30));
		ps1.add(new Point(1,35));
		ps1.add(new Point(1,43));
		ps1.add(new Point(5,47));
		ps1.add(new Point(12,47));
		ps1.add(new Point(15,43));
		ps1.add(new Point(17,38));
		ps1.add(new Point(20,35));
		ps1.add(new Point(25,32));
		ps1.add(new Point(27,30));
		ps1.add(new Point(27, 25));
		ps1.add(new Point(25, 22));
		ps1.add(new Point(20, 18));
		ps1.add(new Point(17, 13));						
		ps1.add(new Point(16, 10));
		ps1.add(new Point(13, 8));
		ps1.add(new Point(6, 8));
		ps1.add(new Point(2, 13));
		ps1.add(new Point(2, 19));
		ps1.add(new Point(4, 25));
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(17,50));
		ps2.add(new Point(20,52));
		ps2.add(new Point(25,53));
		ps2.add(new Point(30,53));
		ps2.add(new Point(35,51));
		ps2.add(new Point(40,47));
		ps2.add(new Point(40, 45));
		ps2.add(new Point(35, 43));
		ps2.add(new Point(30, 41));
		ps2.add(new Point(25, 40));
		ps2.add(new Point(20, 42));						
		ps2.add(new Point(17, 45));
		ps2.add(new Point(17, 50));
		List<Point> ps3 = new ArrayList<Point>();
		ps3.add(new Point(31, 37));
		ps3.add(new Point(35, 40));
		ps3.add(new Point(40, 41));
		ps3.add(new Point(45, 40));
		ps3.add(new Point(50, 37));
		ps3.add(new Point(52, 35));
		ps3.add(new Point(52, 33));
		ps3.add(new Point(50, 31));
		ps3.add(new Point(45, 29));
		ps3.add(new Point(40, 28));
		ps3.add(new Point(35, 29));						
		ps3.add(new Point(31, 32));
		ps3.add(new Point(31, 37));
		List<Point> ps4 = new ArrayList<Point>();
		ps4.add(new Point(32, 22));
		ps4.add(new Point(35, 25));
		ps4.add(new Point(40, 27));
		ps4.add(new Point(50, 27));
		ps4.add(new Point(53, 25));
		ps4.add(new Point(53, 21));
		ps4.add(new Point(50, 17));
		ps4.add(new Point(45, 13));
		ps4.add(new Point(40, 13));
		ps4.add(new Point(35, 15));						
		ps4.add(new Point(32, 18));
		ps4.add(new Point(32, 22));
		List<Point> ps5 = new ArrayList<Point>();
		ps5.add(new Point(20, 10));
		ps5.add(new Point(25, 14));
		ps5.add(new Point(30, 14));
		ps5.add(new Point(35, 13));
		ps5.add(new Point(40, 10));
		ps5.add(new Point(41, 9));
		ps5.add(new Point(41, 7));
		ps5.add(new Point(35, 2));
		ps5.add(new Point(25, 2));
		ps5.add(new Point(20, 6));						
		ps5.add(new Point(20, 10));
		Path rightFoot = new Path();
		Path t1 = new Path();
		Path t2 = new Path();
		Path t3 = new Path();
		Path t4 = new Path();
		Path t5 = new Path();
		Iterator<Point> i1 = ps1.iterator();
		Point lc = null;
		for (int li=0;i1.hasNext();li++) {
			Point p = i1.next();
			if (li==0) {
				t1.moveTo(p.x,p.y);
			} else {
				t1.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i2 = ps2.iterator();
		for (int li=0;i2.hasNext();li++) {
			Point p = i2.next();
			if (li==0) {
				t2.moveTo(p.x,p.y);
			} else {
				t2.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i3 = ps3.iterator();
		for (int li=0;i3.hasNext();li++) {
			Point p = i3.next();
			if (li==0) {
				t3.moveTo(p.x,p.y);
			} else {
				t3.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i4 = ps4.iterator();
		for (int li=0;i4.hasNext();li++) {
			Point p = i4.next();
			if (li==0) {
				t4.moveTo(p.x,p.y);
			} else {
				t4.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		Iterator<Point> i5 = ps5.iterator();
		for (int li=0;i5.hasNext();li++) {
			Point p = i5.next();
			if (li==0) {
				t5.moveTo(p.x,p.y);
			} else {
				t5.quadTo(lc.x, lc.y, (p.x+lc.x)/2, (p.y+lc.y)/2);
			}
			lc = p;
		}
		rightFoot.addPath(t1);
		rightFoot.addPath(t2);
		rightFoot.addPath(t3);
		rightFoot.addPath(t4);
		rightFoot.addPath(t5);
		return rightFoot;
		
	}
}

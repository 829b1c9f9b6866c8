/*
 * Draws a freehand stroke on a map overlay from a list of geographic points, either as a smoothed
 * line or as a trail of alternating left and right print stamps. setStartPoint and setEndPoint
 * append points to mPoints, and setProperties sets the stamp shapes, size, spacing and alpha for
 * the brush type. draw turns every stored point into screen pixels on each call, so the stroke
 * follows the map's projection as it changes. The make* helpers build the stamp outlines in a
 * local frame whose x-axis draw turns to point along the direction of travel; right prints lie at
 * positive y and left prints at negative y. setProperties must run before a stamp brush draws,
 * because draw relies on the shapes, bounds and mRadius it sets.
 */
package org.ixrilor.gps.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Projection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PencilOverlay extends PaintOverLay {
	/**
	 * Geographic points of the stroke in input order. setEndPoint never adds null or a point equal
	 * to the last one, while setStartPoint appends without checking for a repeat and without
	 * clearing the list.
	 */
	private List<GeoPoint> mPoints = new ArrayList<GeoPoint>();

	/**
	 * Stamp drawables for the alternating prints. setProperties gives them a shape, bounds and
	 * alpha, and setColor gives them their colour; draw only moves and turns the canvas before
	 * drawing them.
	 */
	private ShapeDrawable mLeft = new ShapeDrawable();
	private ShapeDrawable mRight = new ShapeDrawable();
	
	/**
	 * Minimum pixel distance between consecutive stamps, equal to the unrounded stamp width. It
	 * stays 0 until setProperties picks a print brush.
	 */
	private float mRadius;
	
	/**
	 * Pixel step, in x or y, that a point must move from the last kept control point before the
	 * smooth line bends toward it.
	 */
	private static final float TOUCH_TOLERANCE = 4;

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
			long when) {
		// Nothing is drawn on the shadow pass or before both a start and an end point exist, but
		// the superclass draw still runs either way.
		if (!shadow && mSPoint!= null && mEPoint!= null){
			// mPath is rebuilt from scratch on each call because the pixel positions change with
			// the map projection.
			mPath.reset();
			Iterator<GeoPoint> iter = mPoints.iterator();
			int i = 0;
			Point cPoint = null;
			if (mType == BRUSH_FOOT || mType == BRUSH_SHOE || mType == BRUSH_DOG){
				//脚印或鞋印或狗脚印
				Point lPoint = null;
				 while(iter.hasNext()){
					 GeoPoint gPoint = iter.next();
					 Point point = new Point();
					 //转换成像素坐标
					 Projection proj = mapView.getProjection();
					 proj.toPixels(gPoint, point);
					 // The first point only anchors the trail; no print is drawn there.
					 if(i == 0){
						 lPoint = point;
					 }else{
						 //距离上一个印记太近则跳过
						 int dx = Math.abs(point.x - lPoint.x);
						 int dy = Math.abs(point.y - lPoint.y);
						 float distance = (float)Math.sqrt(dx*dx + dy*dy);
						 // Points closer than mRadius to the last print are skipped. continue also
						 // skips lPoint = point and i++, so distance is measured from the last
						 // drawn print and i counts drawn prints, not input points. With a
						 // 46.5-pixel radius, points 20 and 40 pixels past a print are skipped and
						 // one at 50 gets the next print.
						 if(distance < mRadius)
							 continue;
						 
						 int delta_x = point.x - lPoint.x;
						 //计算旋转角度
						 float degree = (float)(180.0 * Math.atan2(point.y - lPoint.y, delta_x)/Math.PI);
						 //按左右交替，画左脚或右脚
						 if(i%2 == 0){
							 canvas.save();
							 canvas.translate(point.x, point.y);
							 canvas.rotate(degree);
							 mLeft.draw(canvas);
							 canvas.restore();
						 }else{
							 canvas.save();
							 canvas.translate(point.x, point.y);
							 canvas.rotate(degree);
							 mRight.draw(canvas);
							 canvas.restore();
						 }
					 }
					 // Reached only for the first point and for drawn prints, so lPoint always
					 // holds the anchor or the last print.
					 lPoint = point;
					 i++;
				 }
			}else{
				//其他画笔：平滑连线
				while(iter.hasNext()){
					GeoPoint gPoint = iter.next();
					Point point = new Point();
					//转换成像素坐标
					Projection proj = mapView.getProjection();
					proj.toPixels(gPoint, point);
					// Each later point at least TOUCH_TOLERANCE away from the kept point adds a
					// quadratic curve, with the kept point as control and the midpoint between
					// them as end, which rounds the corners of the raw polyline.
					if(i == 0){
						mPath.moveTo(point.x, point.y);
						cPoint = point;
					}else{
						//坐标修正
						float dx = Math.abs(point.x - cPoint.x);
						float dy = Math.abs(point.y - cPoint.y);
						// From a kept point (10,10), a point at (12,13) moves less than 4 in both
						// axes and is dropped; one at (20,14) adds quadTo(10,10, 15,12) and
						// becomes the new control point. The halves use integer division, so
						// (21+10)/2 gives 15.
						if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
							mPath.quadTo(cPoint.x, cPoint.y, (point.x + cPoint.x)/2, (point.y + cPoint.y)/2);
							cPoint = point;
						}
						// Curves end at midpoints, so the last point is joined with a straight
						// line and the stroke reaches it even when it was within tolerance. A
						// one-point stroke only gets moveTo.
						if(i == mPoints.size()-1)
							mPath.lineTo(point.x, point.y);
					}
					i++;
				}
				// Neon draws the same path twice, the second paint on top of the first.
				if(mType == BRUSH_NEON){
					canvas.drawPath(mPath, mPaintNeon1);
					canvas.drawPath(mPath, mPaintNeon2);
				}else if (mType == BRUSH_SHAPE){
					//闭合路径后填充
					mPath.close();
					canvas.drawPath(mPath, mPaint);
				}else{
					canvas.drawPath(mPath, mPaint);
				}
			}
		}
		// The superclass draw runs after the stroke, so anything it draws lies on top.
		return super.draw(canvas, mapView, shadow, when);
	}

	@Override
	public void setColor(int color){
		// The stamps use their own paints, so the colour has to be copied to them. Paint.setColor
		// also replaces alpha, so the opacity applied in setProperties is kept only if
		// setProperties runs after this.
		super.setColor(color);
		mLeft.getPaint().setColor(color);
		mRight.getPaint().setColor(color);
	}
	
	@Override
	public void setStartPoint(GeoPoint p){
		// A null start point is ignored. The point is appended to whatever mPoints already holds.
		if (p != null){
			mPoints.add(p);
			super.setStartPoint(p);
		}
	}
	
	@Override
	public void setEndPoint(GeoPoint p){
		// Null points and a point equal to the last stored one are dropped. When the list is
		// empty, any non-null point is accepted.
		if(p != null && (mPoints.size() == 0 || !p.equals(mPoints.get(mPoints.size()-1)))){
			mPoints.add(p);
			super.setEndPoint(p);
		}
	}
	
	@Override
	public void setProperties(boolean fill, int size, int opacity, int type){
		// The superclass stores the general settings first. The switch then sets stamp shapes,
		// sizes and spacing for the three print types and the fill style for shapes; other types
		// keep only the superclass settings.
		super.setProperties(fill, size, opacity, type);
		switch (type) {
		case BRUSH_FOOT:
			//脚印
			mLeft.setShape(new PathShape(makeLeftFoot(), 93, 55));
			mRight.setShape(new PathShape(makeRightFoot(), 93, 55));
			// Width grows linearly with size as 93*(20+size)/80. For size 20 that is 46.5,
			// rounded to 47 wide, and 55*40/80 = 27.5, rounded to 28 high. For size 0 it is still
			// a quarter of the 93-unit path.
			int wF = 	Math.round(93*20/80f+size*93/80f);
			int hF = 	Math.round(55*20/80f+size*55/80f);
			//印记间距
			mRadius = 93*20/80f+size*93/80f;
					
			// x is centred on the print's point and y starts at 0 there. Integer halving loses a
			// pixel for odd widths: 47 gives bounds -23 to 23, which is 46 wide. The left path's
			// negative y puts that print on the other side of the travel line from the right one.
			mRight.setBounds(-wF/2, 0, wF/2, hF);
			mLeft.setBounds(-wF/2, 0, wF/2, hF);
			
			// opacity is a percentage mapped to 0 to 255: 50 gives 127.5, which rounds to 128.
			mLeft.getPaint().setAlpha(Math.round(opacity*255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity*255/100f));
			break;
		case BRUSH_SHOE:
			//鞋印
			mLeft.setShape(new PathShape(makeLeftShoe(), 95, 40));
			mRight.setShape(new PathShape(makeRightShoe(), 95, 40));
			// Shoes follow the same rule over a 95 by 40 path. size 60 gives 95*80/80 = 95 by 40,
			// the path's own size.
			int wS = 	Math.round(95*20/80f+size*95/80f);
			int hS = 	Math.round(40*20/80f+size*40/80f);
			mRadius = 95*20/80f+size*95/80f;
			
			mRight.setBounds(-wS/2, 0, wS/2, hS);
			mLeft.setBounds(-wS/2, 0, wS/2, hS);
			
			mLeft.getPaint().setAlpha(Math.round(opacity*255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity*255/100f));
			break;
		case BRUSH_DOG:
			//狗脚印
			mLeft.setShape(new PathShape(makeLeftDogFoot(), 55, 55));
			mRight.setShape(new PathShape(makeRightDogFoot(), 55, 55));
			// Dog prints are square, so width and height are equal. size 20 gives 27.5, rounded
			// to 28.
			int wD = 	Math.round(55*20/80f+size*55/80f);
			int hD = 	Math.round(55*20/80f+size*55/80f);
			mRadius = 55*20/80f+size*55/80f;
			
			mRight.setBounds(-wD/2, 0, wD/2, hD);
			mLeft.setBounds(-wD/2, 0, wD/2, hD);
			
			mLeft.getPaint().setAlpha(Math.round(opacity*255/100f));
			mRight.getPaint().setAlpha(Math.round(opacity*255/100f));
			break;
		case BRUSH_SHAPE:
			//填充
			mPaint.setStyle(Paint.Style.FILL);
			break;
		}
	}
	
	@Override
	public boolean isEmpty(){
		// A stroke needs two stored points to count as drawn, so a start point alone leaves it
		// empty.
		return mPoints.size()<2;
	}
	//右脚印
    private static Path makeRightFoot() {
		List<PointF> rpoints = new ArrayList<PointF>();
		rpoints.add(new PointF(0  , 15));
		rpoints.add(new PointF(5  , 25));
		rpoints.add(new PointF(15 , 35));
		rpoints.add(new PointF(30 , 45));
		rpoints.add(new PointF(45 , 50));
		rpoints.add(new PointF(55 , 45));
		rpoints.add(new PointF(65 , 35));
		rpoints.add(new PointF(68 , 20));
		rpoints.add(new PointF(65 , 10));
		rpoints.add(new PointF(55 , 5));
		rpoints.add(new PointF(45 , 10));
		rpoints.add(new PointF(35 , 20));
		rpoints.add(new PointF(25 , 15));
		rpoints.add(new PointF(12 , 5));
		rpoints.add(new PointF(10 , 3));
		rpoints.add(new PointF(3  , 5));
		// The list ends where it began, so the final lineTo closes the sole at (0,15).
		rpoints.add(new PointF(0  , 15));
		
        Path rightFoot = new Path();
        Iterator<PointF> iter = rpoints.iterator();
        int i = 0;
        PointF c = null;
        while(iter.hasNext()){
        	PointF p = iter.next();
        	if(i == 0){
        		rightFoot.moveTo(p.x, p.y);
        		c = p;
        	}
        	else{
        		// This is the same midpoint smoothing as the stroke in draw, but without a
        		// tolerance, so every point becomes a control point.
        		rightFoot.quadTo(c.x, c.y, 
        		(p.x + c.x)/2,	(p.y + c.y)/2);
        		c = p;
        		if(i == rpoints.size()-1)
        			rightFoot.lineTo(p.x, p.y);
        	}
        	i++;
        }
        // Five ovals beyond the sole's front edge at x=68, each smaller than the one before. Each
        // RectF takes its values as left, top, right, bottom.
        RectF t1 = new RectF(72,21,93,2);
        RectF t2 = new RectF(73,33,86,24);
        RectF t3 = new RectF(70,43,80,35);
        RectF t4 = new RectF(63,50,72,43);
        RectF t5 = new RectF(53,55,61,49);
        rightFoot.addOval(t1,Path.Direction.CW);
        rightFoot.addOval(t2,Path.Direction.CW);
        rightFoot.addOval(t3,Path.Direction.CW);
        rightFoot.addOval(t4,Path.Direction.CW);
        rightFoot.addOval(t5,Path.Direction.CW);
        
        return rightFoot;
    }
    //左脚印
    private Path makeLeftFoot() {
		List<PointF> lpoints = new ArrayList<PointF>();
		lpoints.add(new PointF(0  , -15));
		lpoints.add(new PointF(5  , -25));
		lpoints.add(new PointF(15 , -35));
		lpoints.add(new PointF(30 , -45));
		lpoints.add(new PointF(45 , -50));
		lpoints.add(new PointF(55 , -45));
		lpoints.add(new PointF(65 , -35));
		lpoints.add(new PointF(68 , -20));
		lpoints.add(new PointF(65 , -10));
		lpoints.add(new PointF(55 , -5));
		lpoints.add(new PointF(45 , -10));
		lpoints.add(new PointF(35 , -20));
		lpoints.add(new PointF(25 , -15));
		lpoints.add(new PointF(12 , -5));
		lpoints.add(new PointF(10 , -3));
		lpoints.add(new PointF(3  , -5));
		lpoints.add(new PointF(0  , -15));
		
        Path leftFoot = new Path();
        
        Iterator<PointF> iter = lpoints.iterator();
        int i = 0;
        PointF last = null;
        while(iter.hasNext()){
        	PointF p = iter.next();
        	if(i == 0){
        		leftFoot.moveTo(p.x, p.y);
        		last = p;
        	}
        	else{
        		leftFoot.quadTo(last.x, last.y, 
        		(p.x + last.x)/2,	(p.y + last.y)/2);
        		last = p;
        		if(i == lpoints.size()-1)
        			leftFoot.lineTo(p.x, p.y);
        	}
        	i++;
       	}
        
        RectF t1 = new RectF(72,-21,93,-2);
        RectF t2 = new RectF(73,-33,86,-24);
        RectF t3 = new RectF(70,-43,80,-35);
        RectF t4 = new RectF(63,-50,72,-43);
        RectF t5 = new RectF(53,-55,61,-49);
        leftFoot.addOval(t1,Path.Direction.CW);
        leftFoot.addOval(t2,Path.Direction.CW);
        leftFoot.addOval(t3,Path.Direction.CW);
        leftFoot.addOval(t4,Path.Direction.CW);
        leftFoot.addOval(t5,Path.Direction.CW);
        return leftFoot;
    }
    
    /**
     * Builds the left shoe print from two outlines with negated y. The first spans x 1 to 32 and
     * the second x 40 to 95, with a gap between them; the largest |y| is 39, inside the 40-unit
     * design height.
     */
    private Path makeLeftShoe() {
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(1 , -20));
		ps1.add(new Point(2 , -25));
		ps1.add(new Point(5 , -29));
		ps1.add(new Point(10 , -32));
		ps1.add(new Point(15 , -34));
		ps1.add(new Point(29 , -33));
		ps1.add(new Point(30 , -20));
		ps1.add(new Point(32 , -10));
		ps1.add(new Point(25 , -8));
		ps1.add(new Point(15 , -6));
		ps1.add(new Point(10 , -5));
		ps1.add(new Point(5  , -9));
		ps1.add(new Point(2  , -15));
		ps1.add(new Point(1  , -20));
		
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(40 , -30));
		ps2.add(new Point(45 , -34));
		ps2.add(new Point(50 , -37));
		ps2.add(new Point(55 , -38));
		ps2.add(new Point(62 , -39));
		ps2.add(new Point(70 , -35));
		ps2.add(new Point(85 , -30));
		ps2.add(new Point(90 , -27));
		ps2.add(new Point(95 , -22));
		ps2.add(new Point(95 , -15));
		ps2.add(new Point(90 , -10));
		ps2.add(new Point(85 , -7));
		ps2.add(new Point(75 , -4));
		ps2.add(new Point(65 , -2));
		ps2.add(new Point(55 , -5));
		ps2.add(new Point(42 , -12));
		ps2.add(new Point(40 , -30));
		
        Path leftShoe = new Path();
        Path t1 = new Path();
        Path t2 = new Path();
        
        Iterator<Point> iter1 = ps1.iterator();
        int i = 0;
        Point last = null;
        while(iter1.hasNext()){
        	Point p = iter1.next();
        	// Unlike the feet, no closing lineTo follows, so each contour ends at the midpoint of
        	// its last two points. When the shape is filled, that open end is closed implicitly.
        	if(i == 0)
        		t1.moveTo(p.x, p.y);
        	else
        		t1.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        // i is reset so the second outline starts with moveTo. last still holds the first
        // outline's final point, but it is replaced before it is used as a control point.
        i = 0;
        Iterator<Point> iter2 = ps2.iterator();
        while(iter2.hasNext()){
        	Point p = iter2.next();
        	if(i == 0)
        		t2.moveTo(p.x, p.y);
        	else
        		t2.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        // addPath keeps the two outlines as separate contours in one path.
        leftShoe.addPath(t1);
        leftShoe.addPath(t2);
        return leftShoe;
    }

    /**
     * The same two outlines as makeLeftShoe, with positive y, for the other side of the travel
     * line.
     */
    private Path makeRightShoe() {
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(1 , 20));
		ps1.add(new Point(2 , 25));
		ps1.add(new Point(5 , 29));
		ps1.add(new Point(10 , 32));
		ps1.add(new Point(15 , 34));
		ps1.add(new Point(29 , 33));
		ps1.add(new Point(30 , 20));
		ps1.add(new Point(32 , 10));
		ps1.add(new Point(25 , 8));
		ps1.add(new Point(15 , 6));
		ps1.add(new Point(10 , 5));
		ps1.add(new Point(5  , 9));
		ps1.add(new Point(2  , 15));
		ps1.add(new Point(1  , 20));
		
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(40 , 30));
		ps2.add(new Point(45 , 34));
		ps2.add(new Point(50 , 37));
		ps2.add(new Point(55 , 38));
		ps2.add(new Point(62 , 39));
		ps2.add(new Point(70 , 35));
		ps2.add(new Point(85 , 30));
		ps2.add(new Point(90 , 27));
		ps2.add(new Point(95 , 22));
		ps2.add(new Point(95 , 15));
		ps2.add(new Point(90 , 10));
		ps2.add(new Point(85 , 7));
		ps2.add(new Point(75 , 4));
		ps2.add(new Point(65 , 2));
		ps2.add(new Point(55 , 5));
		ps2.add(new Point(42 , 12));
		ps2.add(new Point(40 , 30));
		
        Path rightShoe = new Path();
        Path t1 = new Path();
        Path t2 = new Path();
        
        Iterator<Point> iter1 = ps1.iterator();
        int i = 0;
        Point last = null;
        while(iter1.hasNext()){
        	Point p = iter1.next();
        	if(i == 0)
        		t1.moveTo(p.x, p.y);
        	else
        		t1.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter2 = ps2.iterator();
        while(iter2.hasNext()){
        	Point p = iter2.next();
        	if(i == 0)
        		t2.moveTo(p.x, p.y);
        	else
        		t2.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        rightShoe.addPath(t1);
        rightShoe.addPath(t2);
        return rightShoe;
    }

    //方向向左的狗印
	private Path makeLeftDogFoot() {
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(4 , -25));
		ps1.add(new Point(3 , -30));
		ps1.add(new Point(1 , -35));
		ps1.add(new Point(1 , -43));
		ps1.add(new Point(5 , -47));
		ps1.add(new Point(12 , -47));
		ps1.add(new Point(15 , -43));
		ps1.add(new Point(17 , -38));
		ps1.add(new Point(20 , -35));
		ps1.add(new Point(25 , -32));
		ps1.add(new Point(27 , -30));
		ps1.add(new Point(27 , -25 ));
		ps1.add(new Point(25 , -22 ));
		ps1.add(new Point(20 , -18 ));
		ps1.add(new Point(17 , -13 ));
		ps1.add(new Point(16 , -10 ));
		ps1.add(new Point(13 , -8 ));
		ps1.add(new Point(6  , -8 ));
		ps1.add(new Point(2  , -13 ));
		ps1.add(new Point(2  , -19 ));
		ps1.add(new Point(4  , -25 ));
		
		
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(17 , -50 ));
		ps2.add(new Point(20 , -52 ));
		ps2.add(new Point(25 , -53 ));
		ps2.add(new Point(30 , -53 ));
		ps2.add(new Point(35 , -51 ));
		ps2.add(new Point(40 , -47 ));
		ps2.add(new Point(40 , -45 ));
		ps2.add(new Point(35 , -43 ));
		ps2.add(new Point(30 , -41 ));
		ps2.add(new Point(25 , -40 ));
		ps2.add(new Point(20 , -42 ));
		ps2.add(new Point(17 , -45 ));
		ps2.add(new Point(17 , -50 ));
		
		List<Point> ps3 = new ArrayList<Point>();
		ps3.add(new Point(31 , -37 ));
		ps3.add(new Point(35 , -40 ));
		ps3.add(new Point(40 , -41 ));
		ps3.add(new Point(45 , -40 ));
		ps3.add(new Point(50 , -37 ));
		ps3.add(new Point(52 , -35 ));
		ps3.add(new Point(52 , -33  ));
		ps3.add(new Point(50 , -31  ));
		ps3.add(new Point(45 , -29  ));
		ps3.add(new Point(40 , -28  ));
		ps3.add(new Point(35 , -29  ));
		ps3.add(new Point(31 , -32  ));
		ps3.add(new Point(31 , -37  ));
	
		List<Point> ps4 = new ArrayList<Point>();
		ps4.add(new Point(32 , -22 ));
		ps4.add(new Point(35 , -25 ));
		ps4.add(new Point(40 , -27 ));
		ps4.add(new Point(50 , -27 ));
		ps4.add(new Point(53 , -25 ));
		ps4.add(new Point(53 , -21 ));
		ps4.add(new Point(50 , -17 ));
		ps4.add(new Point(45 , -13 ));
		ps4.add(new Point(40 , -13 ));
		ps4.add(new Point(35 , -15 ));
		ps4.add(new Point(32 , -18  ));
		ps4.add(new Point(32 , -22  ));
		
		List<Point> ps5 = new ArrayList<Point>();
		ps5.add(new Point(20 , -10 ));
		ps5.add(new Point(25 , -14 ));
		ps5.add(new Point(30 , -14  ));
		ps5.add(new Point(35 , -13  ));
		ps5.add(new Point(40 , -10  ));
		ps5.add(new Point(41 , -9  ));
		ps5.add(new Point(41 , -7  ));
		ps5.add(new Point(35 , -2  ));
		ps5.add(new Point(25 , -2  ));
		ps5.add(new Point(20 , -6  ));
		ps5.add(new Point(20 , -10  ));
		
		
        Path leftFoot = new Path();
        Path t1 = new Path();
        Path t2 = new Path();
        Path t3 = new Path();
        Path t4 = new Path();
        Path t5 = new Path();
        
        Iterator<Point> iter1 = ps1.iterator();
        int i = 0;
        Point last = null;
        while(iter1.hasNext()){
        	Point p = iter1.next();
        	if(i == 0)
        		t1.moveTo(p.x, p.y);
        	else
        		t1.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        // Each later outline resets i so it begins with moveTo rather than curving on from the end
        // of the previous outline.
        i = 0;
        Iterator<Point> iter2 = ps2.iterator();
        while(iter2.hasNext()){
        	Point p = iter2.next();
        	if(i == 0)
        		t2.moveTo(p.x, p.y);
        	else
        		t2.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter3 = ps3.iterator();
        while(iter3.hasNext()){
        	Point p = iter3.next();
        	if(i == 0)
        		t3.moveTo(p.x, p.y);
        	else
        		t3.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter4 = ps4.iterator();
        while(iter4.hasNext()){
        	Point p = iter4.next();
        	if(i == 0)
        		t4.moveTo(p.x, p.y);
        	else
        		t4.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter5 = ps5.iterator();
        while(iter5.hasNext()){
        	Point p = iter5.next();
        	if(i == 0)
        		t5.moveTo(p.x, p.y);
        	else
        		t5.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        // The five outlines stay separate contours in the returned path.
        leftFoot.addPath(t1);
        leftFoot.addPath(t2);
        leftFoot.addPath(t3);
        leftFoot.addPath(t4);
        leftFoot.addPath(t5);
        
        return leftFoot;
    }

	/**
	 * Mirror of makeLeftDogFoot with positive y, used for the right-hand stamp.
	 */
	private Path makeRightDogFoot() {
		List<Point> ps1 = new ArrayList<Point>();
		ps1.add(new Point(4 , 25));
		ps1.add(new Point(3 , 30));
		ps1.add(new Point(1 , 35));
		ps1.add(new Point(1 , 43));
		ps1.add(new Point(5 , 47));
		ps1.add(new Point(12 , 47));
		ps1.add(new Point(15 , 43));
		ps1.add(new Point(17 , 38));
		ps1.add(new Point(20 , 35));
		ps1.add(new Point(25 , 32));
		ps1.add(new Point(27 , 30));
		ps1.add(new Point(27 , 25 ));
		ps1.add(new Point(25 , 22 ));
		ps1.add(new Point(20 , 18 ));
		ps1.add(new Point(17 , 13 ));
		ps1.add(new Point(16 , 10 ));
		ps1.add(new Point(13 , 8 ));
		ps1.add(new Point(6  , 8 ));
		ps1.add(new Point(2  , 13 ));
		ps1.add(new Point(2  , 19 ));
		ps1.add(new Point(4  , 25 ));
		
		
		List<Point> ps2 = new ArrayList<Point>();
		ps2.add(new Point(17 , 50 ));
		ps2.add(new Point(20 , 52 ));
		ps2.add(new Point(25 , 53 ));
		ps2.add(new Point(30 , 53 ));
		ps2.add(new Point(35 , 51 ));
		ps2.add(new Point(40 , 47 ));
		ps2.add(new Point(40 , 45 ));
		ps2.add(new Point(35 , 43 ));
		ps2.add(new Point(30 , 41 ));
		ps2.add(new Point(25 , 40 ));
		ps2.add(new Point(20 , 42 ));
		ps2.add(new Point(17 , 45 ));
		ps2.add(new Point(17 , 50 ));
		
		List<Point> ps3 = new ArrayList<Point>();
		ps3.add(new Point(31 , 37 ));
		ps3.add(new Point(35 , 40 ));
		ps3.add(new Point(40 , 41 ));
		ps3.add(new Point(45 , 40 ));
		ps3.add(new Point(50 , 37 ));
		ps3.add(new Point(52 , 35 ));
		ps3.add(new Point(52 , 33  ));
		ps3.add(new Point(50 , 31  ));
		ps3.add(new Point(45 , 29  ));
		ps3.add(new Point(40 , 28  ));
		ps3.add(new Point(35 , 29  ));
		ps3.add(new Point(31 , 32  ));
		ps3.add(new Point(31 , 37  ));
	
		List<Point> ps4 = new ArrayList<Point>();
		ps4.add(new Point(32 , 22 ));
		ps4.add(new Point(35 , 25 ));
		ps4.add(new Point(40 , 27 ));
		ps4.add(new Point(50 , 27 ));
		ps4.add(new Point(53 , 25 ));
		ps4.add(new Point(53 , 21 ));
		ps4.add(new Point(50 , 17 ));
		ps4.add(new Point(45 , 13 ));
		ps4.add(new Point(40 , 13 ));
		ps4.add(new Point(35 , 15 ));
		ps4.add(new Point(32 , 18  ));
		ps4.add(new Point(32 , 22  ));
		
		List<Point> ps5 = new ArrayList<Point>();
		ps5.add(new Point(20 , 10 ));
		ps5.add(new Point(25 , 14 ));
		ps5.add(new Point(30 , 14  ));
		ps5.add(new Point(35 , 13  ));
		ps5.add(new Point(40 , 10  ));
		ps5.add(new Point(41 , 9  ));
		ps5.add(new Point(41 , 7  ));
		ps5.add(new Point(35 , 2  ));
		ps5.add(new Point(25 , 2  ));
		ps5.add(new Point(20 , 6  ));
		ps5.add(new Point(20 , 10  ));
		
		
        Path rightFoot = new Path();
        Path t1 = new Path();
        Path t2 = new Path();
        Path t3 = new Path();
        Path t4 = new Path();
        Path t5 = new Path();
        
        Iterator<Point> iter1 = ps1.iterator();
        int i = 0;
        Point last = null;
        while(iter1.hasNext()){
        	Point p = iter1.next();
        	if(i == 0)
        		t1.moveTo(p.x, p.y);
        	else
        		t1.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter2 = ps2.iterator();
        while(iter2.hasNext()){
        	Point p = iter2.next();
        	if(i == 0)
        		t2.moveTo(p.x, p.y);
        	else
        		t2.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter3 = ps3.iterator();
        while(iter3.hasNext()){
        	Point p = iter3.next();
        	if(i == 0)
        		t3.moveTo(p.x, p.y);
        	else
        		t3.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter4 = ps4.iterator();
        while(iter4.hasNext()){
        	Point p = iter4.next();
        	if(i == 0)
        		t4.moveTo(p.x, p.y);
        	else
        		t4.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        i = 0;
        Iterator<Point> iter5 = ps5.iterator();
        while(iter5.hasNext()){
        	Point p = iter5.next();
        	if(i == 0)
        		t5.moveTo(p.x, p.y);
        	else
        		t5.quadTo(last.x, last.y, 
        	        		(p.x + last.x)/2,	(p.y + last.y)/2);
        	last = p;
        	i++;
        }
        
        rightFoot.addPath(t1);
        rightFoot.addPath(t2);
        rightFoot.addPath(t3);
        rightFoot.addPath(t4);
        rightFoot.addPath(t5);
        
        return rightFoot;
    }
}

/*
 * Offers a grid of marker icons in an alert dialog built from the marker_selection layout. The
 * inner adapter backs the grid with a fixed list of drawable resource ids and turns each one into
 * a square image cell sized from the screen density. A caller learns which icon was tapped by
 * attaching its own item click listener through setOnItemClickListener. The position that listener
 * receives indexes that list.
 */
package org.ixrilor.gps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import org.ixrilor.gps.R;

public class MarkerSelectionDialog extends AlertDialog
{
    private View mLayout;

    private GridView mView;
    
    private Drawable mMarker;
    
    /**
     * Screen density scale, kept static so the inner adapter can read it. Every dialog that is
     * constructed rewrites it. It is stored after the adapter is attached, but getView only reads
     * it when the grid builds cells.
     */
    private static float mDensity;
    
    public MarkerSelectionDialog(Context context)
    {
        super(context);
        
        mLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_selection, null);
        
        setUp();
    }
    
    private void setUp()
    {
        setView(mLayout);
        setTitle(getContext().getString(R.string.t_marker_selection));
        
        mView = (GridView)mLayout.findViewById(R.id.markers);
        mView.setAdapter(new MarkerAdapter(getContext()));
        
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The listener's position argument, passed to parent.getItemAtPosition, yields the drawable
     * resource id stored at that index in mMarkerIds.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        mView.setOnItemClickListener(listener);
    }
    
    public Drawable getMarker()
    {
        return mMarker;
    }
    
    private class MarkerAdapter extends BaseAdapter
    {

        private Context mContext;

        /**
         * Drawable resource ids in grid order. Grid positions index this array directly, so
         * reordering it changes which icon each position yields.
         */
        private Integer[] mMarkerIds = { 
            R.drawable.animal_10, 
            R.drawable.animal_2, 
            R.drawable.animal_3, 
            R.drawable.animal_5, 
            R.drawable.animal_6, 
            R.drawable.animal_7, 
            R.drawable.animal_8, 
            R.drawable.animal_9, 
            R.drawable.animal_17, 
            R.drawable.ballon_1, 
            R.drawable.bird_1, 
            R.drawable.bug_1, 
            R.drawable.bug_2, 
            R.drawable.building_1, 
            R.drawable.building_2, 
            R.drawable.building_3, 
            R.drawable.building_4, 
            R.drawable.building_5, 
            R.drawable.building_6, 
            R.drawable.butterfly_1, 
            R.drawable.butterfly_2, 
            R.drawable.cake_2, 
            R.drawable.cake_3, 
            R.drawable.cake_8, 
            R.drawable.cake_9, 
            R.drawable.cake_12, 
            R.drawable.candle_2, 
            R.drawable.candle_3, 
            R.drawable.christmas_1, 
            R.drawable.christmas_2, 
            R.drawable.christmas_3, 
            R.drawable.christmas_4, 
            R.drawable.christmas_6, 
            R.drawable.christmas_7, 
            R.drawable.christmas_8, 
            R.drawable.christmas_10, 
            R.drawable.christmas_12, 
            R.drawable.christmas_13, 
            R.drawable.emotion_6, 
            R.drawable.emotion_10, 
            R.drawable.emotion_8, 
            R.drawable.emotion_9, 
            R.drawable.emotion_11, 
            R.drawable.emotion_12, 
            R.drawable.emotion_14, 
            R.drawable.emotion_16, 
            R.drawable.fish_2, 
            R.drawable.fish_3, 
            R.drawable.fish_4, 
            R.drawable.flower_1, 
            R.drawable.flower_2, 
            R.drawable.flower_3, 
            R.drawable.flower_4, 
            R.drawable.foot_1, 
            R.drawable.fruit_1, 
            R.drawable.halloween_3, 
            R.drawable.halloween_4, 
            R.drawable.heart_1, 
            R.drawable.heart_2, 
            R.drawable.heart_6, 
            R.drawable.heart_7, 
            R.drawable.heart_9, 
            R.drawable.object_1, 
            R.drawable.object_2, 
            R.drawable.object_3, 
            R.drawable.object_4, 
            R.drawable.object_5, 
            R.drawable.object_6, 
            R.drawable.object_7, 
            R.drawable.object_9, 
            R.drawable.olympic_1, 
            R.drawable.olympic_2, 
            R.drawable.olympic_3, 
            R.drawable.snow_3,
            R.drawable.snowman_1, 
            R.drawable.snowman_2, 
            R.drawable.snowman_3, 
            R.drawable.snowman_4, 
            R.drawable.start_2, 
            R.drawable.sun_1, 
            R.drawable.zsnes_1 };

        public MarkerAdapter(Context c)
        {
            mContext = c;
        }

        public int getCount()
        {
            return mMarkerIds.length;
        }

        /**
         * Returns the boxed resource id, which is what AdapterView.getItemAtPosition hands back to
         * a click listener.
         */
        public Object getItem(int position)
        {
            return mMarkerIds[position];
        }

        /**
         * The position doubles as the row id, and positions stay stable because the list is fixed.
         */
        public long getItemId(int position)
        {
            return position;
        }
        
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ImageView i;
            // A recycled cell already has its size, scaling and padding, so only a fresh ImageView
            // needs them set. In both cases the image is reset below for the new position.
            if (convertView == null) {
                i = new ImageView(mContext);
                // The cell edge is 64 density-independent pixels converted to pixels and rounded.
                // At density 1.5 each cell is 96 by 96 pixels, and at 2.0 it is 128 by 128.
                i.setLayoutParams(new GridView.LayoutParams(Math.round(64 * mDensity), Math.round(64 * mDensity)));
                i.setAdjustViewBounds(false);
                // CENTER_CROP fills the square cell and crops any part of the icon that does not
                // fit its aspect ratio.
                i.setScaleType(ImageView.ScaleType.CENTER_CROP);
                i.setPadding(8, 8, 8, 8);
            } else {
                i = (ImageView) convertView;
            }

            i.setImageResource(mMarkerIds[position]);
            return i;
        }
    }
}

/*
 * The main map activity. It hosts one PaintLocationOverlay on a MapView and connects a toolbar of
 * toggles and buttons to it. The brush and marker toggles start and stop drawing once a GPS fix
 * exists, the palette and property dialogs change paint settings, and undo, redo and clear act on
 * the overlay. stopPainter and stopMarker keep the toggle checkboxes in step with the overlay
 * whenever settings change. Save and share render the map into a bitmap on the UI thread, then
 * write a JPEG to external storage in an AsyncTask behind a progress dialog; share temp files are
 * removed in onDestroy.
 */
package org.ixrilor.gps.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.ixrilor.gps.dialog.ColorPickerDialog;
import org.ixrilor.gps.dialog.MarkerSelectionDialog;
import org.ixrilor.gps.dialog.PaintPropertyDialog;
import org.ixrilor.gps.dialog.QuitDialog;
import org.ixrilor.gps.utils.Constants;

public class GPSMapDraw extends MapActivity implements View.OnClickListener, View.OnLongClickListener, Constants {
	
	private final static String FILE_NAME_PREFIX = "gps-art_";
	private final static String FILE_NAME_EXTENTION = ".jpg";
	private final static String GPS_ART_DIR = "gps-art";
	private final static String GPS_ART_TEMP_DIR = GPS_ART_DIR + "/temp";
	/**
	 * Applied once, when the first good location fix arrives.
	 */
	private final static int DEFAULT_ZOOM_LEVEL = 18;
	private final static String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static final String TAG = "GPS-ART";
	
	private MapView mMapView;	
	private CheckBox mBrush;
	private ImageButton mPalette;
	private ImageButton mWizard;
	private CheckBox mMarker;
	private ImageButton mUndo;
	private ImageButton mRedo;
	private ImageButton mDelete;
	private PaintLocationOverlay mPainter;
	/**
	 * Tool code 0 to 3, matching the DrawTool codes and the cases in setDrawTool; it is passed to
	 * enablePaint when the brush is switched on.
	 */
	private int mCurrentTool = 0;
	/**
	 * Dialog ids passed to showDialog and removeDialog by the two tasks and resolved in
	 * onCreateDialog.
	 */
	private final static int WAIT_DIALOG = 1;
	private final static int SAVING_DIALOG = 2;
	/**
	 * One Toast reused by showMessage so that a new message replaces the one on screen instead of
	 * queueing behind it.
	 */
	private Toast mToast;
	private ArrayList<DrawTool> mTools;
	/**
	 * Drawable resource id of the chosen marker, kept so that choosing the same marker again
	 * changes nothing.
	 */
	private int mCurrentMarker = R.drawable.flower_1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before any long click on the brush, because the tool picker's adapter reads
		// mTools.
		initDrawTools();
		
		setContentView(R.layout.main_activity);
		mMapView = (MapView) findViewById(R.id.mapview);		
		mMapView.setBuiltInZoomControls(true);
		
		HorizontalScrollView menuBar = (HorizontalScrollView) findViewById(R.id.action_menu);
		menuBar.setHorizontalScrollBarEnabled(false);
		
		mBrush = (CheckBox) findViewById(R.id.b_brush);
		mBrush.setOnClickListener(this);
		mBrush.setOnLongClickListener(this);
		
		mPalette = (ImageButton) findViewById(R.id.b_palette);
		mPalette.setOnClickListener(this);
		mPalette.setOnLongClickListener(this);
		
		mWizard = (ImageButton) findViewById(R.id.b_wizard);
		mWizard.setOnClickListener(this);
		mWizard.setOnLongClickListener(this);

		mMarker = (CheckBox) findViewById(R.id.b_marker);
		mMarker.setOnClickListener(this);
		mMarker.setOnLongClickListener(this);
		
		mUndo = (ImageButton) findViewById(R.id.b_undo);
		mUndo.setOnClickListener(this);
		mUndo.setOnLongClickListener(this);
		
		mRedo = (ImageButton) findViewById(R.id.b_redo);
		mRedo.setOnClickListener(this);
		mRedo.setOnLongClickListener(this);
		
		mDelete = (ImageButton) findViewById(R.id.b_delete);
		mDelete.setOnClickListener(this);
		mDelete.setOnLongClickListener(this);
		
		//Create overlay layer with GPS and marker support
		mPainter = new PaintLocationOverlay(this, mMapView);
		// This is the only overlay the activity adds, so the save and share cases can treat the
		// last overlay in the list as mPainter.
		mMapView.getOverlays().add(mPainter);
		mPainter.enableMyLocation();
		// The runnable fires once a fix is available; it centres and zooms the map and tells the
		// user that drawing can start.
		mPainter.runOnFirstGoodFix(new Runnable() {
			public void run() {
				mMapView.getController().animateTo(mPainter.getMyLocation());
				mMapView.getController().setZoom(DEFAULT_ZOOM_LEVEL);
				showMessage(R.string.m_gps_ready);
			}
		});
		
		//Advertisement
		AdView adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_layout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem item;
		// Item ids 1 to 5 are the keys matched in onOptionsItemSelected; id 4 is retitled in
		// onPrepareOptionsMenu.
		item = menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_save);
		item.setIcon(android.R.drawable.ic_menu_save);
		item = menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_share);
		item.setIcon(android.R.drawable.ic_menu_share);
		item = menu.add(Menu.NONE, 3, Menu.NONE, R.string.menu_location);
		item.setIcon(android.R.drawable.ic_menu_mylocation);		
		item = menu.add(Menu.NONE, 4, Menu.NONE, R.string.menu_map);
		item.setIcon(android.R.drawable.ic_menu_mapmode);	
		item = menu.add(Menu.NONE, 5, Menu.NONE, R.string.menu_help);
		item.setIcon(android.R.drawable.ic_menu_help);			
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem map = menu.findItem(4);
		// The title names the mode the item will switch to, so in satellite view it offers the
		// plain map.
		if (mMapView.isSatellite()) {
			map.setTitle(R.string.menu_map);
		} else {
			map.setTitle(R.string.menu_satellite);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 1:
			// The bitmap matches the map view's current size; drawing the view into it must happen
			// here on the UI thread, and only the file writing is handed to SaveTask.
			Bitmap bs = Bitmap.createBitmap(mMapView.getWidth(), mMapView.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas cs = new Canvas(bs);
		    
		    //This case, remove layer paint from map
		    mMapView.getOverlays().remove(mMapView.getOverlays().size() - 1);
		    mMapView.draw(cs);
		    // Re-adding the overlay restores drawing after the capture.
		    mMapView.getOverlays().add(mPainter);
		    
			new SaveTask().execute(bs);
			break;
		case 2:
			Bitmap b = Bitmap.createBitmap(mMapView.getWidth(), mMapView.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(b);
		    //This case, remove layer paint from map
		    mMapView.getOverlays().remove(mMapView.getOverlays().size() - 1);
		    mMapView.draw(c);
		    mMapView.getOverlays().add(mPainter);
		    
			new ShareTask().execute(b);
			break;
		case 3:
			// getMyLocation stays null until a fix arrives, so recentring is refused before then.
			if (mPainter.getMyLocation() == null) {
				showMessage(R.string.m_gps_not_ready);
			} else {
				mMapView.getController().animateTo(mPainter.getMyLocation());
			}
			break;
		case 4:
			if (mMapView.isSatellite()) {
				mMapView.setSatellite(false);
			} else {
				mMapView.setSatellite(true);
			}
			break;
		case 5:
			AlertDialog.Builder aBox = new AlertDialog.Builder(GPSMapDraw.this);
			aBox.setTitle(getString(R.string.t_gps_how_to));
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.gps_map_draw_help, null);
			
			aBox.setView(layout);
			aBox.show();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Location updates stop while the activity is hidden. onRestart turns them back on; the
		// first start relies on onCreate instead.
		mPainter.disableMyLocation();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		mPainter.enableMyLocation();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//Remove all share temp files
		String myDirPath = Environment.getExternalStorageDirectory() + "/" + GPS_ART_TEMP_DIR;
		File myDir = new File(myDirPath);
		String[] fileNames = myDir.list();
		if (fileNames == null) {
			return;
		}
		for (int i = 0; i < fileNames.length; i++){
			File f = new File(myDirPath, fileNames[i]);
			if (f.exists()) {
				f.delete();
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		boolean result = false;
		// Views are matched by identity against the toolbar buttons found by id.
		if (v == findViewById(R.id.b_brush)) {
			AlertDialog.Builder aBox = new AlertDialog.Builder(GPSMapDraw.this);
	        DrawToolAdapter adapter = new DrawToolAdapter(this, mTools);
	        aBox.setTitle(getString(R.string.t_tool_selection));
	        // -1 leaves no row preselected; which is a position in mTools and is turned into a
	        // tool code through getTool.
	        aBox.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (mTools.get(which).getTool() != mCurrentTool) {
						setDrawTool(mTools.get(which).getTool());
					}
					dialog.dismiss();
				}
			});
	        aBox.show();
			result = true;
		} else if (v == findViewById(R.id.b_marker)) {
			final MarkerSelectionDialog d = new MarkerSelectionDialog(this);
			d.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Adapter items are boxed drawable ids and are unboxed for comparison. A new
					// choice also stops marker mode, so the user must re-enable it to place the
					// new marker.
					if (mCurrentMarker != (Integer) parent.getItemAtPosition(position)) {
						mCurrentMarker = (Integer) parent.getItemAtPosition(position);
						mPainter.setMarkerDrawable((Integer) parent.getItemAtPosition(position));
						mMarker.setButtonDrawable(mCurrentMarker);
						
						stopMarker();
					}
					d.dismiss();
				}
			});
			d.show();
			result = true;
		}
		return result;
	}	
	
	@Override
	public void onClick(View v) {
		if (v == findViewById(R.id.b_brush)) {
			// At this point the checkbox already shows its new state, so checked means the user
			// just switched the brush on.
			if (((CheckBox) v).isChecked()) {
				// Without a fix the toggle is pushed back to unchecked, so the button never shows
				// as active while painting is off.
				if (mPainter.getMyLocation() == null) {
					showMessage(R.string.m_gps_not_ready);
					((CheckBox) v).setChecked(false);
				} else {
					mPainter.enablePaint(mCurrentTool);
				}
			} else {
				mPainter.disablePaint();
			}
		} else if (v == findViewById(R.id.b_palette)) {
			final ColorPickerDialog d = new ColorPickerDialog(this, mPainter.getColor());
			d.setButton(getString(R.string.b_ok), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Painting is stopped before the colour changes, so the user has to switch the
					// brush on again to draw in the new colour.
					if (d.getColor() != mPainter.getColor()) {
						stopPainter();
						mPainter.setColor(d.getColor());
					}
				}
			});
			d.setButton2(getString(R.string.b_cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});			
			d.show();
		} else if (v == findViewById(R.id.b_wizard)) {
			final PaintPropertyDialog d = new PaintPropertyDialog(this, mPainter.getFill(), mPainter.getSize(),
					mPainter.getOpacity(), mPainter.getType());
			d.setButton(getString(R.string.b_ok), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog's values are applied only if at least one of them differs from
					// the overlay's current settings.
					if ((d.getFill() != mPainter.getFill()) 
							|| (d.getSize() != mPainter.getSize())
							|| (d.getOpacity() != mPainter.getOpacity())
							|| (d.getType() != mPainter.getType())) {
						stopPainter();
						// Only opacity or size changes also end marker mode; fill or type changes
						// leave it running.
						if ((d.getOpacity() != mPainter.getOpacity()) || (d.getSize() != mPainter.getSize())) {
							stopMarker();
						}
						mPainter.setPaintProperties(d.getFill(), d.getSize(), d.getOpacity(), d.getType());
					}
				}
			});
			d.setButton2(getString(R.string.b_cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			d.show();
		} else if (v == findViewById(R.id.b_marker)) {
			if (((CheckBox) v).isChecked()) {
				// Same fix guard as the brush toggle.
				if (mPainter.getMyLocation() == null) {
					showMessage(R.string.m_gps_not_ready);
					((CheckBox) v).setChecked(false);
				} else {
					mPainter.enableMarker();
				}
			} else {
				mPainter.disableMarker();
			}
		} else if (v == findViewById(R.id.b_undo)) {
			// Undo ends both active modes before stepping back; redo acts without stopping them.
			stopPainter();
			stopMarker();
			mPainter.undo();
		} else if (v == findViewById(R.id.b_redo)) {
			mPainter.redo();
		} else if (v == findViewById(R.id.b_delete)) {
			AlertDialog.Builder aBox = new AlertDialog.Builder(GPSMapDraw.this);
			aBox.setTitle(R.string.t_clear_confirm);
			// Clearing happens only after confirmation, and both modes are stopped first.
			aBox.setPositiveButton(R.string.b_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					stopPainter();
					stopMarker();
					mPainter.clearAll();
				}
			});
			aBox.setNegativeButton(R.string.b_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			aBox.show();
		}
	}	
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false;
		// The back key is consumed and opens the quit dialog. Only its second button finishes the
		// activity; the first opens a store page through ACTION_VIEW and leaves the activity
		// running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final QuitDialog d = new QuitDialog(this);
			d.setButton(getString(R.string.b_download), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			    	intent.setData(Uri.parse("market://details?id=com.example.game.lite"));
					startActivity(intent);
				}
			});
			d.setButton2(getString(R.string.b_no_thank), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			d.show();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
    
    /**
     * Does nothing unless the brush toggle is checked, so callers may call it whether painting is
     * on or off.
     */
    private void stopPainter() {
    	if (mBrush.isChecked()) {
			mPainter.disablePaint();
			mBrush.setChecked(false);
		}
    }
    
    /**
     * Same pattern for marker mode and its toggle.
     */
    private void stopMarker() {
    	if (mMarker.isChecked()) {
			mPainter.disableMarker();
			mMarker.setChecked(false);
		}
    }
    
    /**
     * Codes 0 to 3 here must match the cases in setDrawTool and the icons it sets on the brush
     * button.
     */
    private void initDrawTools() {
    	mTools = new ArrayList<DrawTool>();
		mTools.add(new DrawTool(0, getString(R.string.brush_tool), getResources().getDrawable(R.drawable.ic_brush)));
		mTools.add(new DrawTool(1, getString(R.string.line_tool), getResources().getDrawable(R.drawable.ic_line)));
		mTools.add(new DrawTool(2, getString(R.string.rectangle_tool), getResources().getDrawable(R.drawable.ic_rectangle)));
		mTools.add(new DrawTool(3, getString(R.string.ellipse_tool), getResources().getDrawable(R.drawable.ic_circle)));
    }
    
    /**
     * Unknown codes return without any change. A real change swaps the brush button icon and stops
     * painting, so the next enablePaint uses the new tool.
     */
    private void setDrawTool(int tool) {
    	if (mCurrentTool != tool) {
	    	switch (tool) {
	    	case 0:
	    		mCurrentTool = 0;
	    		mBrush.setButtonDrawable(R.drawable.ic_brush);
	    		break;
	    	case 1:
	    		mCurrentTool = 1;
	    		mBrush.setButtonDrawable(R.drawable.ic_line);
	    		break;
	    	case 2:
	    		mCurrentTool = 2;
	    		mBrush.setButtonDrawable(R.drawable.ic_rectangle);
	    		break;
	    	case 3:
	    		mCurrentTool = 3;
	    		mBrush.setButtonDrawable(R.drawable.ic_circle);
	    		break;
	    	default:
	    		return;
	    	}
	    	stopPainter();
    	}    	
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// The tasks call removeDialog when they finish, so each showDialog builds a fresh
    	// ProgressDialog from here.
    	Dialog dialog;
        switch (id) {
	        case WAIT_DIALOG: {
	           ProgressDialog p = new ProgressDialog(this);
	           p.setMessage(getString(R.string.m_wait));
	           dialog = p;
	           break;
	        }
	        case SAVING_DIALOG: {
	        	ProgressDialog p = new ProgressDialog(this);
	           p.setMessage(getString(R.string.m_saving));
	           dialog = p;
	           break;
	        }
	        default:
	           dialog = super.onCreateDialog(id);
        }
        return dialog;
     }

	/**
	 * Returns the absolute path of the written JPEG, or null if the directory cannot be created,
	 * the path exists but is not a directory, or an IOException occurs.
	 */
	private String saveToSDCard(Bitmap b, String dir) {
		String s = null;
		try {
			File myDir = new File(Environment.getExternalStorageDirectory() + "/" + dir);
			
			//check if directory exists or not. If not then create it.
			if (!myDir.exists()) {
				if (!myDir.mkdirs()) {
					Log.i(TAG, "Can not create \"" + dir + "\" directory");
					return s;
				}
			} else if (!myDir.isDirectory()) {
				Log.i(TAG, "\"" + dir + "\" is not a directory");
				return s;
			}
			
			//generate file name
			Date d = new Date();
			// Names have one-second resolution in the form prefix, yyyyMMdd-HHmmss, then .jpg. Two
			// saves within the same second share a name, and FileOutputStream truncates the
			// existing file.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss");
			String fileName = FILE_NAME_PREFIX + df.format(d) + FILE_NAME_EXTENTION;
			
			File file = new File(myDir, fileName);
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);

			if (out != null) {
				// JPEG quality 85 on the 0 to 100 scale.
				b.compress(Bitmap.CompressFormat.JPEG, 85, out);
				out.close();
				Log.i(TAG, "Save done!");
				s = file.getAbsolutePath();
			}
		} catch (IOException e) {
			Log.i(TAG, e.getMessage());
		}
		return s;
	}
	
	/**
	 * Reuses the single Toast: it is created on the first call and only has its text changed
	 * afterwards.
	 */
	private void showMessage(int msId) {
		if (mToast == null) {
			mToast = Toast.makeText(getApplicationContext(), msId, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msId);
		}
		mToast.show();
	}
	
	private class ShareTask extends AsyncTask<Bitmap, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Bitmap... params) {
			String filePath = saveToSDCard(params[0], GPS_ART_TEMP_DIR);	
			Boolean b;
			if (filePath != null) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
				startActivity(Intent.createChooser(share, getString(R.string.t_share_via)));
				b = Boolean.TRUE;
			} else {
				b = Boolean.FALSE;
			}
			return b;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Discards the wait dialog whatever the outcome.
			removeDialog(WAIT_DIALOG);
			if (!result) {
				showMessage(R.string.m_share_failed);
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(WAIT_DIALOG);
		}
	}
	
	/**
	 * Writes the capture to the main directory; the result decides between the done and failed
	 * toasts.
	 */
	private class SaveTask extends AsyncTask<Bitmap, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Bitmap... params) {
			String filePath = saveToSDCard(params[0], GPS_ART_DIR);
			if (filePath != null) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			removeDialog(SAVING_DIALOG);
			if (!result) {
				showMessage(R.string.m_save_failed);
			} else {
				showMessage(R.string.m_save_done);
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(SAVING_DIALOG);
		}
	}
	
	/**
	 * One row of the tool picker: a tool code as used by setDrawTool, a label and an icon.
	 */
	private class DrawTool {
		private int mTool;
		private String mName;
		private Drawable mIcon;
		
		protected DrawTool(int tool, String name, Drawable icon) {
			mTool = tool;
			mName = name;
			mIcon = icon;
		}

		public int getTool() {
			return mTool;
		}

		public String getName() {
			return mName;
		}

		public Drawable getIcon() {
			return mIcon;
		}		
	}
	
	/**
	 * Fills the tool picker rows; a recycled row view is reused and only inflated when none is
	 * passed in.
	 */
	private class DrawToolAdapter extends ArrayAdapter<DrawTool> {
		  
        private LayoutInflater inflater;

        public DrawToolAdapter(Context context, ArrayList<DrawTool> tools) {
            super(context, R.layout.tool_entry, tools);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) {
                v = inflater.inflate(R.layout.tool_entry, null);
            }

            // Both child views are looked up on every call, because a recycled row may hold
            // another tool's data.
            ImageView toolIcon = (ImageView) v.findViewById(R.id.tool_icon);
            TextView toolName = (TextView) v.findViewById(R.id.tool_name);

            DrawTool tool = getItem(position);
            toolName.setText(tool.getName());
            toolIcon.setImageDrawable(tool.getIcon());
            
            return v;
        }         
	}
}

/*
 * Lets the user edit brush settings for the paint overlay: fill on or off, size, opacity and brush
 * type. The constructor copies the caller's current values into fields. setUp then puts those
 * values into the paint_property layout and registers this dialog as listener. The seek bar and
 * click callbacks rewrite the fields as the user works. Brush types are split across two radio
 * groups that behave as one exclusive set, and the caller reads the outcome through the four
 * getters.
 */
package org.ixrilor.gps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.ixrilor.gps.PaintOverlay;
import org.ixrilor.gps.R;

public class PaintPropertyDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    // values
    private int mPaintSize;
    private int mPaintOpacity;
    private int mPaintType;
    private boolean mPaintFill;
    
    // views
    private View mLayout;
    private CheckBox mPFill;
    private TextView mSize;
    private SeekBar mPSize;
    private TextView mOpacity;
    private SeekBar mPOpacity;
    private RadioGroup mGroup1;
    private RadioGroup mGroup2;
    private RadioButton mPNormal;
    private RadioButton mPEmboss;
    private RadioButton mPBlur;
    private RadioButton mPNeon;
    private RadioButton mPShape;
    private RadioButton mPFoot;
    private RadioButton mPShoe;
    private RadioButton mPDog;
    

    /**
     * inSize and inOpacity are expected to start at 1, because the seek bars store them offset by
     * one.
     */
    public PaintPropertyDialog(Context context, boolean inFill, int inSize, int inOpacity, int inType)
    {
        super(context);
        
        mPaintFill = inFill;
        mPaintSize = inSize;
        mPaintOpacity = inOpacity;
        mPaintType = inType;

        mLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.paint_property, null);
        
        setUp();
    }

    private void setUp()
    {
        // initialize the details
        setView(mLayout);
        setTitle(getContext().getString(R.string.t_paint_property));

        // set up the checkbox
        mPFill = (CheckBox) mLayout.findViewById(R.id.paint_fill);
        mPFill.setChecked(mPaintFill);
        mPFill.setOnClickListener(this);
        // size
        mSize = (TextView) mLayout.findViewById(R.id.size);
        mPSize = (SeekBar) mLayout.findViewById(R.id.paint_size);
        // Seek bar progress starts at 0 while sizes start at 1, hence the minus one; size 5 sets
        // progress 4. The listener is attached only after this call, so this setup does not run
        // onProgressChanged.
        mPSize.setProgress(mPaintSize - 1);
        mSize.setText(new StringBuilder().append(getContext().getString(R.string.paint_property_size)).append(" ").append(mPaintSize).toString());
        mPSize.setOnSeekBarChangeListener(this);
        // opacity
        mOpacity = (TextView) mLayout.findViewById(R.id.opacity);
        mPOpacity = (SeekBar) mLayout.findViewById(R.id.paint_opacity);
        mPOpacity.setProgress(mPaintOpacity - 1);
        // The label shows opacity as a percent: opacity 80 reads as the opacity string, a space
        // and 80%.
        mOpacity.setText(new StringBuilder().append(getContext().getString(R.string.paint_property_opacity)).append(" ").append(mPaintOpacity).append("%").toString());
        mPOpacity.setOnSeekBarChangeListener(this);
        // set up the radio buttons
        mGroup1 = (RadioGroup) mLayout.findViewById(R.id.group_1);
        mGroup2 = (RadioGroup) mLayout.findViewById(R.id.group_2);
        // Usual types, group 1
        mPNormal = (RadioButton) mLayout.findViewById(R.id.paint_normal);
        mPNormal.setOnClickListener(this);
        mPEmboss = (RadioButton) mLayout.findViewById(R.id.paint_emboss);
        mPEmboss.setOnClickListener(this);
        mPBlur = (RadioButton) mLayout.findViewById(R.id.paint_blur);
        mPBlur.setOnClickListener(this);
        mPNeon = (RadioButton) mLayout.findViewById(R.id.paint_neon);
        mPNeon.setOnClickListener(this);
        // Shapes, group 2
        mPShape = (RadioButton) mLayout.findViewById(R.id.paint_shape);
        mPShape.setOnClickListener(this);
        mPFoot = (RadioButton) mLayout.findViewById(R.id.paint_foot);
        mPFoot.setOnClickListener(this);
        mPShoe = (RadioButton) mLayout.findViewById(R.id.paint_shoe);
        mPShoe.setOnClickListener(this);
        mPDog = (RadioButton) mLayout.findViewById(R.id.paint_dog);
        mPDog.setOnClickListener(this);
        
        // check the right button
        switch (mPaintType)
        {
            case PaintOverlay.BRUSH_NORMAL:
                mPNormal.setChecked(true);
                break;
            case PaintOverlay.BRUSH_EMBOSS:
                mPEmboss.setChecked(true);
                break;
            case PaintOverlay.BRUSH_BLUR:
                mPBlur.setChecked(true);
                break;
            case PaintOverlay.BRUSH_NEON:
                mPNeon.setChecked(true);
                break;
            case PaintOverlay.BRUSH_FOOT:
                mPFoot.setChecked(true);
                break;
            case PaintOverlay.BRUSH_SHOE:
                mPShoe.setChecked(true);
                break;
            case PaintOverlay.BRUSH_DOG:
                mPDog.setChecked(true);
                break;
            case PaintOverlay.BRUSH_SHAPE:
                mPShape.setChecked(true);
                break;
            default:
                mPNormal.setChecked(true);
                break;
        }
    }

    /**
     * Tells the two seek bars apart by identity. Progress 0 maps to value 1, so a bar at progress
     * 49 yields 50. The stored value and its label are updated on every change, whether it comes
     * from the user or from code.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (seekBar == mPSize)
        {
            mPaintSize = progress + 1;
            mSize.setText(new StringBuilder().append(getContext().getString(R.string.paint_property_size)).append(" ").append(mPaintSize).toString());
        }
        if (seekBar == mPOpacity)
        {
            mPaintOpacity = progress + 1;
            mOpacity.setText(new StringBuilder().append(getContext().getString(R.string.paint_property_opacity)).append(" ").append(mPaintOpacity).append("%").toString());
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // nothing to do
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // nothing to do
    }

    /**
     * Dispatches by comparing the clicked view with the views looked up by id, which are the same
     * objects held in the fields. The fill checkbox has already toggled when onClick runs, so
     * isChecked returns the new state. Choosing a button in one radio group clears the other
     * group, because a RadioGroup keeps only its own buttons exclusive; without this, two brush
     * types would appear selected at once.
     */
    public void onClick(View v)
    {
        // fill
        if (v == mLayout.findViewById(R.id.paint_fill)) mPaintFill = mPFill.isChecked();
        // normal types
        if (v == mLayout.findViewById(R.id.paint_normal))
        {
            mPaintType = PaintOverlay.BRUSH_NORMAL;
            mGroup2.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_emboss))
        {
            mPaintType = PaintOverlay.BRUSH_EMBOSS;
            mGroup2.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_blur))
        {
            mPaintType = PaintOverlay.BRUSH_BLUR;
            mGroup2.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_neon))
        {
            mPaintType = PaintOverlay.BRUSH_NEON;
            mGroup2.clearCheck();
        }
        // shape types
        if (v == mLayout.findViewById(R.id.paint_shape))
        {
            mPaintType = PaintOverlay.BRUSH_SHAPE;
            mGroup1.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_foot))
        {
            mPaintType = PaintOverlay.BRUSH_FOOT;
            mGroup1.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_shoe))
        {
            mPaintType = PaintOverlay.BRUSH_SHOE;
            mGroup1.clearCheck();
        }
        if (v == mLayout.findViewById(R.id.paint_dog))
        {
            mPaintType = PaintOverlay.BRUSH_DOG;
            mGroup1.clearCheck();
        }
    }

    /**
     * The getters return whatever the fields hold at the moment of the call, so reading them
     * before the user acts returns the constructor's values.
     */
    public boolean getFill()
    {
        return mPaintFill;
    }

    public int getSize()
    {
        return mPaintSize;
    }

    public int getOpacity()
    {
        return mPaintOpacity;
    }

    public int getType()
    {
        return mPaintType;
    }

}

/*
 * Shows a color chooser in an alert dialog built from the color_picker layout, which holds a
 * picker view, a palette view and a panel view. The picker and the palette both report back to
 * this dialog, and it copies each new color into the panel. A palette pick also moves the picker.
 * The result is read from the picker through getColor, so the picker holds the value the dialog
 * returns.
 */
package org.ixrilor.gps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;

import org.ixrilor.gps.R;
import org.ixrilor.gps.view.ColorPaletteView;
import org.ixrilor.gps.view.ColorPanelView;
import org.ixrilor.gps.view.ColorPickerView;

public class ColorPickerDialog extends AlertDialog implements
    ColorPickerView.OnColorChangedListener, ColorPaletteView.OnColorSelectedListener
{

    private ColorPickerView mColorPicker;
    
    private ColorPanelView mNewColor;
    
    private ColorPaletteView mColorPalette;
    
    public ColorPickerDialog(Context context, int initialColor)
    {
        super(context);
        init(initialColor);
    }

    private void init(int color)
    {
        // The window pixel format is set before the layout is inflated, so the window has a full
        // 8-bit alpha channel.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setUp(color);
    }

    private void setUp(int color)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.color_picker, null);

        setView(layout);
        setTitle(getContext().getString(R.string.t_color_selection));

        mColorPicker = (ColorPickerView) layout.findViewById(R.id.color_picker_view);
        mNewColor = (ColorPanelView) layout.findViewById(R.id.new_color_panel);
        mColorPalette = (ColorPaletteView) layout.findViewById(R.id.new_color_palette);

        mNewColor.setColor(color);

        mColorPicker.setOnColorChangedListener(this);
        mColorPicker.setColor(color,true);
        mColorPalette.setOnColorChangedListener(this);
    }

    public void onColorChanged(int color)
    {
        mNewColor.setNewColor(color);
    }

    public int getColor()
    {
        return mColorPicker.getColor();
    }

    public void onColorSelected(int color)
    {
        mNewColor.setNewColor(color);
        // Pushing the palette color into the picker keeps getColor in step with the color the
        // panel shows.
        mColorPicker.setColor(color, true);
    }
}

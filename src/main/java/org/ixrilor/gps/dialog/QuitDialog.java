/*
 * Builds an alert dialog that shows the quit layout under the quit title string. It sets no
 * buttons or listeners of its own, which leaves those to the caller.
 */
package org.ixrilor.gps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.ixrilor.gps.R;

public class QuitDialog extends AlertDialog
{
    private View mLayout;
    
    public QuitDialog(Context context)
    {
        super(context);
        
        mLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quit, null);

        setUp();
    }

    private void setUp()
    {
        setView(mLayout);
        setTitle(getContext().getString(R.string.t_quit));
    }

}

/*
 * Asks the user to confirm. The yes button sets QuranVariable.downloadCancelled to true before
 * closing; the cancel button closes without touching the flag.
 */
package com.calvirio.apps.quranandroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calvirio.apps.quran.R;
import com.calvirio.apps.quranandroid.entity.QuranVariable;

public class DialogNotificationActivity extends Activity implements View.OnClickListener {
    Button yes;
    Button cancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        yes = (Button)findViewById(R.id.buttonYes);
        yes.setOnClickListener(this);
        cancel = (Button)findViewById(R.id.buttonCancel);
        cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Buttons are matched against the views found in onCreate; clicks from any other view do
        // nothing.
        if(v.equals(yes)) {
            QuranVariable.getInstance().downloadCancelled = true;
            finish();
        } else if(v.equals(cancel)) {
            finish();
        }
    }
}

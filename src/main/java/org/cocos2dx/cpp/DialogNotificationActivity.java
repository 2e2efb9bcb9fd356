/*
 * Confirmation dialog opened from the download notification: Yes sets the shared downloadCancelled
 * flag that DownloadService checks before each ayah and clears all of the app's notifications, and
 * Cancel only closes the dialog.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calvirio.apps.quran.R;

public class DialogNotificationActivity extends Activity implements View.OnClickListener {

    Button yes, cancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_activity);

        yes = findViewById(R.id.buttonYes);
        yes.setOnClickListener(this);

        cancel = findViewById(R.id.buttonCancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.equals(yes)) {
            // The running download stops only at its next loop check, so the ayah already in
            // progress still finishes.
            QuranVariable.getInstance().downloadCancelled = true;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            finish();
        } else if(v.equals(cancel)) {
            finish();
        }
    }
}

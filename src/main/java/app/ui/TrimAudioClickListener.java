/*
 * On a tap, passes the selected audio file's absolute path and an empty filename, with the
 * application context, to the activity's trimAudio.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.selvolor.typomate.Support.SelectSectionActivity;

public class TrimAudioClickListener implements View.OnClickListener {
    public final SelectSectionActivity activity;

    public TrimAudioClickListener(SelectSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getAudioUri must return a non-null uri, since it is read even though its path is
        // replaced below.
        String filePath=SelectSectionActivity.getAudioUri(activity).getPath();
        Log.d("filepath",""+ SelectSectionActivity.getAudioFile(activity));
        // The file's absolute path replaces the URI path read above, and an empty filename goes to
        // trimAudio.
        filePath = ""+SelectSectionActivity.getAudioFile(activity).getAbsolutePath();
        final String filename="";
        activity.trimAudio(activity.getApplicationContext(),filePath,filename);
    }
}

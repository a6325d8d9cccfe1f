/*
 * Stores and reads a pro-status boolean in a private SharedPreferences file; isPro returns false
 * until setPro has stored a value.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class ProPrefs {

    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public  int mode = Context.MODE_PRIVATE;

    @SuppressLint("CommitPrefEdits")
    public ProPrefs(Context context){
        this.context = context;
        this.prefs = context.getSharedPreferences("FriendFinder",mode);
        // One editor is created up front and reused by every setPro call.
        this.editor = prefs.edit();
    }


    public void setPro(boolean value){
        editor.putBoolean("IS_PRO",value);
        // commit writes synchronously, so the value is stored by the time setPro returns.
        editor.commit();
    }

    public boolean isPro(){
        return prefs.getBoolean("IS_PRO",false);
    }
}

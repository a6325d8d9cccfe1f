/*
 * Behaviour comes entirely from LoopingPlayerListener; the activity argument is neither kept nor
 * handed to the superclass.
 */
package app.core.editor;

import com.selvolor.typomate.MainActivity;

import app.editor.LoopingPlayerListener;

/**
 * Plays a background video already on the device: muted and looping.
 */
public class PreviewPreparedListener extends LoopingPlayerListener {
    public PreviewPreparedListener(MainActivity activity) {
        // LoopingPlayerListener keeps no argument.
        super(null);
    }
}

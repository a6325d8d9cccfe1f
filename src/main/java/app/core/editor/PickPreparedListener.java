/*
 * All playback behaviour comes from LoopingPlayerListener; the MainActivity argument is accepted
 * but neither stored nor passed on.
 */
package app.core.editor;

import com.selvolor.typomate.MainActivity;

import app.editor.LoopingPlayerListener;

/**
 * Plays the video picked from the gallery as the background: muted and looping.
 */
public class PickPreparedListener extends LoopingPlayerListener {
    public PickPreparedListener(MainActivity activity) {
        // LoopingPlayerListener keeps no argument.
        super(null);
    }
}

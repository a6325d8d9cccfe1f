/*
 * Posted by generateMovie after its delay. It renders with the video background into fileName
 * inside the directory file. On any exception it shows a short toast and logs the error instead of
 * throwing.
 */
package app.render;

import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class MovieRenderTask implements Runnable {
    public final VideoRenderer renderer;
    public final File file;
    public final String fileName;
    public MovieRenderTask(VideoRenderer renderer, File file, String fileName) {
        super();
        this.renderer = renderer;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            this.renderer.renderWithVideoBackground(new File(this.file, this.fileName));
            Log.i("Renderer", "Movie generation complete");
        }
        catch(Exception e) {
            Toast.makeText(this.renderer.context, "Failed to render", Toast.LENGTH_SHORT).show();
            Log.e("Renderer", "Movie generation FAILED", e);
        }
    }
}

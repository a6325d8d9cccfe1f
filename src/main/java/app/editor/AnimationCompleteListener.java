package app.editor;

public class AnimationCompleteListener implements c.a.a.o.a_2 {

    public AnimationCompleteListener(ListenerOwner owner) {
    }

    /**
     * Calls back into the target it receives, always with true.
     */
    @Override
    public void a(c.a.a.o target) {
        target.a(true);
    }

}

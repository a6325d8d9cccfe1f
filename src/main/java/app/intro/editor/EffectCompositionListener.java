/*
 * Sets fit-center scaling on a card's animation view once its composition has loaded; the view is
 * found once, from the holder, when the listener is built.
 */
package app.intro.editor;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.selvolor.typomate.R;

/**
 * Fits a card's loaded composition into the card: the whole animation is scaled to the card's
 * preview view and centred in it.
 */
public class EffectCompositionListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView animationView;

    public EffectCompositionListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder) {
        // The holder's item view must contain R.id.ll_lottieanim for the callback to have a view
        // to scale.
        this.animationView = holder.itemView.findViewById(R.id.ll_lottieanim);
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}

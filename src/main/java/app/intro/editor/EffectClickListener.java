/*
 * Each constructor picks the card list and the intro and logo flags for one kind of grid. onClick
 * then finds the tapped row by the holder's adapter position and clears two shared editor
 * settings. It then either sends a non-pro user to Pro_Activity or starts MainActivity with the
 * row's template values and the two flags as string extras.
 */
package app.intro.editor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.typomate.Effects_list;
import com.selvolor.typomate.MainActivity;
import com.selvolor.typomate.Pro_Activity;
import com.selvolor.typomate.SeeAll_list;

import app.ui.AppConstants;
import app.ui.ProPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens the editor for the tapped card of a home or see-all grid, with the card's template values
 * as extras. A template whose "ispro" is "true" opens Pro_Activity instead for a user who is not
 * pro.
 */
public class EffectClickListener implements View.OnClickListener {
    /**
     * The template values MainActivity reads. Each is sent when the card's item holds it; the home
     * grids' own lists hold only the name and the four hints.
     */
    public static final String[] KEYS = {"Effect_name", "edittext1", "edittext12", "edittext13",
            "edittext14", "is_position", "bg_url", "color1", "color2", "color_shape", "Scale",
            "X_position", "Y_position", "Opacity", "Changetext1", "Changetext2", "Changetext3",
            "Changetext4"};

    /**
     * Held by reference from the adapter, so a click reads the rows as they are at that moment.
     */
    public final ArrayList<HashMap<String, String>> items;
    public final RecyclerView.ViewHolder holder;
    /**
     * "true" or "false", sent unchanged as the is_intro extra; isLogo goes out the same way as
     * is_logo.
     */
    public final String isIntro;
    public final String isLogo;

    /** Intro pack: the editor opens it as an intro. */
    public EffectClickListener(Effects_list.EffectAdapter adapter, Effects_list.EffectAdapter.EffectHolder holder) {
        this(adapter.data, holder, "true", "false");
    }

    /**
     * Social cards open as neither intro nor logo.
     */
    public EffectClickListener(Effects_list.SocialAdapter adapter, Effects_list.SocialAdapter.SocialHolder holder) {
        this(adapter.data, holder, "false", "false");
    }

    /** Logo pack: the editor opens it as a logo. */
    public EffectClickListener(Effects_list.LogoAdapter adapter, Effects_list.LogoAdapter.LogoHolder holder) {
        this(adapter.data, holder, "false", "true");
    }

    public EffectClickListener(Effects_list.TextAdapter adapter, Effects_list.TextAdapter.TextHolder holder) {
        this(adapter.data, holder, "false", "false");
    }

    /** See-all grid: intro or logo as the list shown is the intro or logo pack. */
    public EffectClickListener(SeeAll_list.EffectAdapter adapter, SeeAll_list.EffectAdapter.EffectHolder holder) {
        // Concatenating a boolean with "" gives "true" or "false", and any other list name gives
        // "false" for both.
        this(adapter.items, holder, "" + adapter.activity.listName.equals("Effects_list.json"),
                "" + adapter.activity.listName.equals("logo_list.json"));
    }

    public EffectClickListener(ArrayList<HashMap<String, String>> items, RecyclerView.ViewHolder holder, String isIntro, String isLogo) {
        this.items = items;
        this.holder = holder;
        this.isIntro = isIntro;
        this.isLogo = isLogo;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // The holder must be bound to a row when clicked, because its adapter position indexes
        // items directly.
        HashMap<String, String> item = items.get(holder.getAdapterPosition());
        // Shared editor state is reset, so the editor starts from the template's own fonts.
        AppConstants.songPath = "";
        AppConstants.fontChosen = false;
        // A missing or non-"true" ispro counts as free, and the reset above happens even when the
        // pro screen opens instead.
        if ("true".equals(item.get("ispro")) && !new ProPrefs(context).isPro()) {
            context.startActivity(new Intent(context, Pro_Activity.class));
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        for (String key : KEYS) {
            // Keys the row lacks are left out rather than sent as null.
            if (item.containsKey(key)) {
                intent.putExtra(key, item.get(key));
            }
        }
        // Both flags are always sent, as strings rather than booleans.
        intent.putExtra("is_intro", isIntro);
        intent.putExtra("is_logo", isLogo);
        context.startActivity(intent);
    }
}

/*
 * Shows a two-column grid of text effects read from the asset named by the list_name extra. Above
 * it is a horizontal row of categories from Categories.json, visible only for the titles list.
 * Both adapters wrap the effects and categories lists by reference, and loadEffects and
 * loadCategories fill those lists from parsed JSON and then notify. EffectAdapter draws either a
 * Glide thumbnail or a Lottie animation, depending on the name extra. ProPrefs pro status decides
 * the header icons, the banner ad and each card's VIP badge. An interstitial starts loading at
 * creation.
 */
package com.selvolor.typomate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.PressScaleAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import app.ui.BaseActivity;
import app.ui.ProPrefs;

import app.editor.AdListenerCallback;
import app.editor.BackClick;
import app.editor.CategoryClick;
import app.editor.EffectClick;
import app.editor.FontAssetCallback;
import app.editor.SeeAllAdCallback;
import app.editor.LottieListenerCallback;
import app.editor.PrimeClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeeAll_list extends BaseActivity {


    public RecyclerView effectsView;
    public RecyclerView categoriesView;
    public EffectAdapter effectAdapter;
    public CategoryAdapter categoryAdapter;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * One map per effect, holding only string values. loadEffects fills this list and
     * EffectAdapter reads the same list object.
     */
    public ArrayList<HashMap<String, String>> effects = new ArrayList<>();
    /**
     * Category maps from Categories.json. loadCategories only appends, so the list is filled once
     * per onCreate.
     */
    public ArrayList<HashMap<String, String>> categories = new ArrayList<>();
    public String listName = "";
    /**
     * Apart from being displayed, this value chooses how EffectAdapter renders every card.
     */
    public String title = "";
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public TextView categoryNameView;
    public TextView titleView;
    public TextView backButton;
    public ProPrefs prefs;
    public ImageView primeIcon;
    public ImageView vipIcon;

    public String logTag = SeeAll_list.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {// Initialise
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_list);
        effectsView = findViewById(R.id.rv_seeallrecyle);
        categoriesView = findViewById(R.id.rv_categories);
        categoryNameView = findViewById(R.id.tv_catname);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.tv_bck);

        Intent i = getIntent();
        // Both extras must be present, because listName and title are later dereferenced with
        // equals.
        listName = i.getStringExtra("list_name");
        title = i.getStringExtra("name");
        adView = findViewById(R.id.adView);
        // The adapters are built around the same list objects that the loaders fill later, so
        // notifyDataSetChanged after loading is enough to show the data.
        effectAdapter = new EffectAdapter(effects);
        categoryAdapter = new CategoryAdapter(categories);
        prefs = new ProPrefs(getApplicationContext());
        primeIcon = findViewById(R.id.iv_prime);
        vipIcon = findViewById(R.id.iv_vip);
        // The effects grid has two columns, and the categories row scrolls horizontally.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectsView.setAdapter(effectAdapter);
        effectsView.setLayoutManager(gridLayoutManager);
        categoriesView.setAdapter(categoryAdapter);
        categoriesView.setLayoutManager(linearLayoutManager);
        // The interstitial is created with the application context and starts loading at once,
        // whatever the pro status.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        loadInterstitialAd();
        titleView.setText(title);

        // The initialisation result is reported to SeeAllAdCallback.
        MobileAds.initialize(this, new SeeAllAdCallback(this));
        adView = findViewById(R.id.adView);

        // Categories are loaded for every list, but the row is made visible only when listName is
        // exactly "Titiles_list.json".
        loadCategories();
       if (listName.equals("Titiles_list.json")) {
            categoryNameView.setVisibility(LinearLayout.VISIBLE);
            categoriesView.setVisibility(LinearLayout.VISIBLE);
        } else {
            categoryNameView.setVisibility(LinearLayout.GONE);
            categoriesView.setVisibility(LinearLayout.GONE);
        }
        backButton.setVisibility(LinearLayout.VISIBLE);
        backButton.setOnClickListener(new BackClick(this));
        Log.d(logTag + "is_pro", "" + prefs.isPro());
        // Pro users get the VIP icon and a hidden banner. Other users get the prime icon and a
        // banner request, whose events go to AdListenerCallback.
        if (prefs.isPro()) {
            primeIcon.setVisibility(LinearLayout.GONE);
            vipIcon.setVisibility(LinearLayout.VISIBLE);
            adView.setVisibility(LinearLayout.GONE);
        } else {
            primeIcon.setVisibility(LinearLayout.VISIBLE);
            vipIcon.setVisibility(LinearLayout.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListenerCallback(this));
        }
        primeIcon.setOnClickListener(new PrimeClick(this));

        // Loaded last. The grid adapter is already attached, so the notifyDataSetChanged inside
        // loadEffects refreshes it.
        loadEffects(listName);
    }

    /**
     * Static entry point, so code holding the activity can start a fresh interstitial request.
     */
    public static void requestInterstitialAd(SeeAll_list seeAllList) {
        seeAllList.loadInterstitialAd();
    }

    /**
     * Reads an asset as UTF-8 text into a buffer sized from available(), filled by a single read()
     * call. Returns null when opening or reading throws IOException.
     */
    public String readAssetFile(String fileName) {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Replaces the effects list with the entries of the "Effects_list" array in the given asset.
     */
    public void loadEffects(String listFile) {
        try {
            JSONObject obj = new JSONObject(readAssetFile(listFile));

            JSONArray jsonArray = obj.getJSONArray("Effects_list");
            Log.d("jsonArray", jsonArray + "");

            // Cleared before parsing, so a second call replaces the entries instead of appending
            // to them.
            effects.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject details = jsonArray.getJSONObject(i);
                // Effect_name, edittext1, edittext12 and edittext13 use get(), which throws
                // JSONException when the key is absent. That ends the whole load in the catch:
                // entries already added stay in the list, but notifyDataSetChanged is skipped.
                String Effect_name = details.get("Effect_name") + "";
                String edittext1 = details.get("edittext1") + "";
                String edittext12 = details.get("edittext12") + "";
                String edittext13 = details.get("edittext13") + "";
                // The remaining keys are optional and default to an empty string. Concatenating
                // with "" turns any JSON value into text, so a boolean true becomes "true", which
                // is what EffectAdapter compares isnew and ispro against.
                String edittext14 = "";
                if (details.has("edittext14")) {
                    edittext14 = details.get("edittext14") + "";
                }
                String ispro = "";
                if (details.has("ispro")) {
                    ispro = details.get("ispro") + "";
                }
                String isnew = "";
                if (details.has("isnew")) {
                    isnew = details.get("isnew") + "";
                }
                String is_position = "";
                if (details.has("is_position")) {
                    is_position = details.get("is_position") + "";
                }
                String bg_url = "";
                if (details.has("bg_url")) {
                    bg_url = details.get("bg_url") + "";
                }
                String thumb_img = "";
                if (details.has("thumb_img")) {
                    thumb_img = details.get("thumb_img") + "";
                }
                String color1 = "";
                if (details.has("color1")) {
                    color1 = details.get("color1") + "";
                }
                String color2 = "";
                if (details.has("color2")) {
                    color2 = details.get("color2") + "";
                }
                String color_shape = "";
                if (details.has("color_shape")) {
                    color_shape = details.get("color_shape") + "";
                }
                String Scale = "";
                if (details.has("Scale")) {
                    Scale = details.get("Scale") + "";
                }
                String X_position = "";
                if (details.has("X_position")) {
                    X_position = details.get("X_position") + "";
                }
                String Y_position = "";
                if (details.has("Y_position")) {
                    Y_position = details.get("Y_position") + "";
                }
                String Opacity = "";
                if (details.has("Opacity")) {
                    Opacity = details.get("Opacity") + "";
                }
                String Changetext1 = "";
                if (details.has("Changetext1")) {
                    Changetext1 = details.get("Changetext1") + "";
                }
                String Changetext2 = "";
                if (details.has("Changetext2")) {
                    Changetext2 = details.get("Changetext2") + "";
                }
                String Changetext3 = "";
                if (details.has("Changetext3")) {
                    Changetext3 = details.get("Changetext3") + "";
                }
                String Changetext4 = "";
                if (details.has("Changetext4")) {
                    Changetext4 = details.get("Changetext4") + "";
                }

                // Every map carries the same 21 keys, even when a value is empty, so readers of
                // these keys always get a non-null string.
                HashMap<String, String> map = new HashMap<>();
                map.put("Effect_name", Effect_name + "");
                map.put("edittext1", edittext1 + "");
                map.put("edittext12", edittext12 + "");
                map.put("edittext13", edittext13 + "");
                map.put("edittext14", edittext14 + "");
                map.put("isnew", isnew + "");
                map.put("ispro", ispro + "");
                map.put("is_position", is_position + "");
                map.put("bg_url", bg_url + "");
                map.put("thumb_img", thumb_img + "");
                map.put("color1", color1 + "");
                map.put("color2", color2 + "");
                map.put("color_shape", color_shape + "");
                map.put("Scale", Scale + "");
                map.put("X_position", X_position + "");
                map.put("Y_position", Y_position + "");
                map.put("Opacity", Opacity + "");
                map.put("Changetext1", Changetext1 + "");
                map.put("Changetext2", Changetext2 + "");
                map.put("Changetext3", Changetext3 + "");
                map.put("Changetext4", Changetext4 + "");

                effects.add(map);
            }

            effectAdapter.notifyDataSetChanged();
            Log.d("obj_json", jsonArray + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same read as readAssetFile but is fixed to Categories.json, and returns null on
     * IOException.
     */
    public String readCategoriesFile() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("Categories.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Each call builds a new AdRequest and loads it into the single interstitialAd assigned in
     * onCreate, so it depends on onCreate having run.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Appends one map per Category_list entry. All four keys are required; a missing one throws
     * JSONException, which is caught and leaves earlier entries in place without a notify.
     */
    public void loadCategories() {
        try {
            JSONObject obj = new JSONObject(readCategoriesFile());
            JSONArray jsonArray = obj.getJSONArray("Category_list");
            Log.d("jsonArray", jsonArray + "");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category = jsonArray.getJSONObject(i);
                String Categoryname = category.get("Categoryname") + "";
                String thumb_img = category.get("thumb_img") + "";
                String id = category.get("id") + "";
                String Name = category.get("Name") + "";
                HashMap<String, String> map = new HashMap<>();
                map.put("Categoryname", Categoryname + "");
                map.put("thumb_img", thumb_img + "");
                map.put("id", id + "");
                map.put("Name", Name + "");
                categories.add(map);
            }
            categoryAdapter.notifyDataSetChanged();
            Log.d("obj_json", jsonArray + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds category maps to cards that show the name and a Glide-loaded thumbnail, and passes
     * clicks to CategoryClick together with this adapter and the holder.
     */
    public class CategoryAdapter extends RecyclerView.Adapter {

        public ArrayList<HashMap<String, String>> items;
        public SeeAll_list activity = SeeAll_list.this;

        public CategoryAdapter(ArrayList<HashMap<String, String>> items) {
            this.items = items;
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(logTag, "Rv_Child_Active.." + viewType);
            return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            CategoryHolder holder = (CategoryHolder) viewHolder;
            String Categoryname = items.get(position).get("Categoryname");
            String thumb_img = items.get(position).get("thumb_img");

            holder.nameView.setText(Categoryname);
            // Glide is given the application context, so this load follows the application
            // lifecycle and not the activity's.
            Glide.with(getApplicationContext()).load(thumb_img).into(holder.thumbView);
            new PressScaleAnimator(holder.cardView);
            holder.cardView.setOnClickListener(new CategoryClick(this, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ImageView thumbView;
            public CardView cardView;
            public CategoryHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_catname);
                thumbView = view.findViewById(R.id.iv_imgname);
                cardView = view.findViewById(R.id.cv_category);
            }
        }
    }
    /**
     * Renders the effect cards. The title chosen in onCreate decides between a static thumbnail
     * and a Lottie animation for every row.
     */
    public class EffectAdapter extends RecyclerView.Adapter {
        public ArrayList<HashMap<String, String>> items;
        public SeeAll_list activity = SeeAll_list.this;

        public EffectAdapter(ArrayList<HashMap<String, String>> items) {
            this.items = items;
        }

        @Override
        public EffectAdapter.EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(logTag, "Rv_Child_Active.." + viewType);
            return new EffectAdapter.EffectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_seeall_adapter, parent, false));
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final EffectHolder holder = (EffectHolder) viewHolder;
            String Effect_name = items.get(position).get("Effect_name");
            String isnew = items.get(position).get("isnew");
            String ispro = items.get(position).get("ispro");
            String thumb_img = items.get(position).get("thumb_img");


            // Example: a title of "Title Pack" loads thumb_img into backgroundView and hides the
            // animation. Any other title treats Effect_name as a Lottie asset name, plays it and
            // hides the image.
            if (title.equals("Title Pack")) {
                Glide.with(getApplicationContext()).load(thumb_img).into(holder.backgroundView);
                holder.animationView.setVisibility(View.GONE);
            } else {
                holder.animationView.setAnimation(Effect_name);
                holder.animationView.playAnimation();
                holder.backgroundView.setVisibility(View.GONE);
            }

            // isnew is "" when its key was absent, so only an explicit true shows the badge.
            if (isnew.equals("true")) {
                holder.newView.setVisibility(View.VISIBLE);
            } else {
                holder.newView.setVisibility(View.GONE);
            }
            // The VIP badge needs both a pro-only effect and a non-pro user. ispro "true" with
            // isPro() false shows it, and every other combination hides it.
            if (ispro.equals("true")) {
                if ((prefs.isPro())) {
                    holder.vipView.setVisibility(View.GONE);
                } else {
                    holder.vipView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vipView.setVisibility(View.GONE);
            }
            Log.d("Effect_name_name", Effect_name + "");
            holder.frameView.setText(Effect_name + "");
            // Font lookups for the animation go to FontAssetCallback, and its image assets are
            // read from the texts/ folder.
            holder.animationView.setFontAssetDelegate(new FontAssetCallback(this));
            holder.animationView.enableMergePathsForKitKatAndAbove(true);

            holder.animationView.setImageAssetsFolder("texts/");
            holder.animationView.addLottieOnCompositionLoadedListener(new LottieListenerCallback(this, holder));
            holder.cardView.setOnClickListener(new EffectClick(this, holder));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {// flush_animation
            EffectHolder holder = (EffectHolder) viewHolder;
            final LottieAnimationView lottieAnimationView = holder.animationView;
            lottieAnimationView.cancelAnimation();
            final Drawable drawable = lottieAnimationView.getDrawable();
            if (drawable instanceof LottieDrawable) {
                ((LottieDrawable) drawable).clearComposition();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class EffectHolder extends RecyclerView.ViewHolder {

            public LottieAnimationView animationView;
            public CardView cardView;
            public TextView frameView;
            public TextView vipView;
            public TextView newView;
            public ImageView backgroundView;

            public EffectHolder(View view) {
                super(view);

                animationView = view.findViewById(R.id.ll_lottieanim);
                cardView = view.findViewById(R.id.cv_card);
                frameView = view.findViewById(R.id.tv_frame);
                vipView = view.findViewById(R.id.tv_vip);
                newView = view.findViewById(R.id.tv_new);
                backgroundView = view.findViewById(R.id.iv_bg_temp);
            }
        }
    }
}

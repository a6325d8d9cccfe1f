/*
 * Home screen that fills four horizontal, two-row grids of Lottie previews (effects, social, logo
 * and titles) and a banner carousel, and sets up ads, billing, an in-app update check and a
 * launch-counting rate prompt. Data moves one way: a read*Json method returns an asset file as
 * text, and a load*List method or parseEffectsJson turns each entry of its "Effects_list" array
 * into a HashMap<String,String> and appends it to a list that an adapter already holds. The
 * adapters keep the very list objects stored in the item fields, so those lists must be changed in
 * place, never reassigned. onCreate must create every adapter before any loader runs, because each
 * loader calls notifyDataSetChanged on them. A Timer drives the carousel and is cancelled in
 * onDestroy.
 */
package com.selvolor.typomate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.editor.AdStatusListener;
import app.editor.BillingSetupListener;
import app.intro.editor.EffectClickListener;
import app.intro.editor.EffectFontDelegate;
import app.editor.EffectsCarouselRunnable;
import app.editor.GamePortalClick;
import app.editor.HandlerPostTask;
import app.editor.IntroPackClick;
import app.intro.editor.LogoClickListener;
import app.intro.editor.LogoCompositionListener;
import app.intro.editor.LogoFontDelegate;
import app.editor.LogoPackClick;
import app.editor.OpenProClick;
import app.intro.editor.SocialClickListener;
import app.intro.editor.SocialFontDelegate;
import app.editor.SocialMediaPackClick;
import app.intro.editor.TextClickListener;
import app.intro.editor.TextCompositionListener;
import app.intro.editor.TextFontDelegate;
import app.touch.PressScaleAnimator;
import app.intro.editor.EffectCompositionListener;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.airbnb.lottie.LottieDrawable;
import com.rd.animation.type.AnimationType;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;
import eu.dkaratzas.android.inapp.update.Constants;
import app.editor.TitlePackClick;
import app.intro.editor.TrendingCallback;
import app.ui.adapter.TemplatePagerAdapter;
import app.network.api.ApiClients;
import app.network.api.RemoteApi;
import com.selvolor.typomate.Support.Gamezop;
import app.ui.BaseActivity;
import app.ui.ProPrefs;
import app.ui.UiMessenger;

import androidx.core.app.BundleCompat;
import b.u.PreferencesHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.Glide;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import g.b.a.CancelListener;
import g.b.a.NeverListener;
import g.b.a.NotNowListener;
import g.b.a.RateDialog;
import g.b.a.RatingListener;
import g.b.a.a.PreferenceKeys;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the purchase listener on each billing builder, so purchase results arrive at
 * onPurchasesUpdated. It is also the handler given to the in-app update manager, so update errors
 * and status changes come back here.
 */
public class Effects_list extends BaseActivity implements com.android.billingclient.api.PurchasesUpdatedListener, InAppUpdateManager.InAppUpdateHandler {

    /**
     * The four grids, found in onCreate. Each has its own adapter and its own two-span horizontal
     * grid layout manager.
     */
    public RecyclerView effectsRecycler,socialRecycler,logoRecycler,textRecycler;
    /**
     * Filled only by loadEffectsList. effect_adapter holds this same object, so items added here
     * show after a notify.
     */
    public ArrayList<HashMap<String,String>> effect_items=new ArrayList<>();
    /**
     * Filled by loadSocialList, which clears it first. social_adapter shares this object.
     */
    public ArrayList<HashMap<String,String>> social_items=new ArrayList<>();
    /**
     * Filled by parseEffectsJson whenever isBanner is not "true". These entries carry the full key
     * set, including isnew, ispro and thumb_img, which TextAdapter reads.
     */
    public ArrayList<HashMap<String,String>> text_items=new ArrayList<>();
    /**
     * Filled by loadLogoList, which clears it first. logo_adapter shares this object.
     */
    public ArrayList<HashMap<String,String>> logo_items=new ArrayList<>();
    public String TAG = Effects_list.class.getSimpleName();
    /**
     * Each adapter is built in onCreate around its matching item list and is notified by the
     * loader that fills that list.
     */
    public EffectAdapter effect_adapter;
    public SocialAdapter social_adapter;
    public LogoAdapter logo_adapter;
    public TextAdapter text_adapter;


    /**
     * These are assigned GridLayoutManager instances. GridLayoutManager extends
     * LinearLayoutManager, so the declared type still allows setOrientation.
     */
    public LinearLayoutManager EffectsLayoutManager,logolayoutmanager,textlayoutmanager;

    public TextView intro_seeall,logoseeall;
    public TextView titles_seeall,social_seeall;
    /**
     * Exactly one of these two is visible: vipbadge for pro users and primemembers (the upgrade
     * entry) for everyone else. onCreate decides once from premiumManager.
     */
    public ImageView primemembers,vipbadge;
    /**
     * Pro state is read in onCreate for the badges and ad listener, and again in TextAdapter on
     * every bind to choose whether to show VIP labels.
     */
    public ProPrefs premiumManager;
    /**
     * Reassigned by initBillingClient. Code outside this class reaches it through the static
     * getBillingClient.
     */
    public BillingClient billingClient;
    /**
     * Gives onCreate the connectivity check before the remote fetch and the toast-style message
     * shown when offline.
     */
    public UiMessenger connectionDetector;
    @Override
    public void onInAppUpdateError(int errorCode, @NonNull Throwable error) {
        // Only logs the code and the throwable; no retry or UI follows.
        Log.d(TAG, "code: " + errorCode, error);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<com.android.billingclient.api.Purchase> purchases) {

    }


    ////AdMOB
    public AdView mAdView;
    /**
     * Created in onCreate and loaded by loadInterstitialAd; reloadInterstitialAd offers the same
     * load to callers that hold only the activity.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Rebuilds billingClient with the same builder settings used in onCreate and registers a
     * BillingSetupListener on it.
     */
    public void initBillingClient() {
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(Effects_list.this.getApplicationContext());
        billingClientBuilder.enablePendingPurchases();
        billingClientBuilder.setListener(this);
        billingClient = billingClientBuilder.build();

        // startConnection returns at once. Whether setup succeeded is reported later to
        // BillingSetupListener, which is handed this activity.
        billingClient.startConnection(new BillingSetupListener(this));
    }


    /**
     * Built in onCreate around bannerItems, so banner entries added later by parseEffectsJson
     * appear after its notifyDataSetChanged.
     */
    public TemplatePagerAdapter templatePagerAdapter;
    /**
     * Bound to viewPager in startViewPagerSlideshow to show which banner page is current.
     */
    public PageIndicatorView pageIndicatorView;
    public ViewPager viewPager;
    /**
     * Container of the carousel; parseEffectsJson makes it visible when it adds a banner entry.
     */
    public RelativeLayout rl_viewpager;
    /**
     * Opens the game portal through GamePortalClick and gets the press-scale effect.
     */
    public FloatingActionButton fab_game;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run first; setContentView comes next because every findViewById
        // below returns null until the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects_list);

        effectsRecycler = findViewById(R.id.rv_recylerview);
        socialRecycler=findViewById(R.id.rv_recylerview_social);
        textRecycler = findViewById(R.id.rv_recylerview_text);
        logoRecycler=findViewById(R.id.rv_recylerview_logo);
        intro_seeall=findViewById(R.id.tv_intro_seeall);
        titles_seeall=findViewById(R.id.tv_title_seeall);
        social_seeall=findViewById(R.id.tv_socialseeall);
        logoseeall=findViewById(R.id.tv_logoseeall);
        primemembers=findViewById(R.id.iv_prime);
        fab_game=findViewById(R.id.fab_game);
        vipbadge=findViewById(R.id.iv_vip);
        rl_viewpager=findViewById(R.id.rl_viewpager);
        // Uses the application context so the preference helper does not hold on to this activity.
        premiumManager = new ProPrefs(Effects_list.this.getApplicationContext());
        connectionDetector=  new UiMessenger(this);
         mAdView = findViewById(R.id.adView);

        viewPager = findViewById(R.id.view_pager);
        // Receives the bannerItems list itself. bannerItems is set by its field initializer when
        // the activity is constructed, so it is never null here.
        templatePagerAdapter=new TemplatePagerAdapter(Effects_list.this.getApplicationContext(),bannerItems);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        // The interstitial is built here but only loaded by loadInterstitialAd further down.
        mInterstitialAd = new InterstitialAd(this.getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The 2 is the span count. With horizontal orientation the spans are rows, so for example
        // 8 effects lay out as 2 rows of 4 columns that scroll sideways.
        EffectsLayoutManager = new GridLayoutManager(this.getApplicationContext(),2);
         logolayoutmanager = new GridLayoutManager(this.getApplicationContext(),2);
        textlayoutmanager = new GridLayoutManager(this.getApplicationContext(),2);
        // Same horizontal orientation as the social grid below, applied here to the effects, logo
        // and title grids. Each grid has two spans.
        EffectsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        logolayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
         // Assigned to the field declared next to SocialAdapter. It uses the same two spans as the
         // other grids.
         socialLayoutManager = new GridLayoutManager(this.getApplicationContext(),2);
        socialLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapters must exist before loadEffectsList, loadSocialList, parseEffectsJson and
        // loadLogoList run, since each ends by calling notifyDataSetChanged on its adapter field.
        effect_adapter=new EffectAdapter(effect_items);
        social_adapter = new SocialAdapter(social_items);
        text_adapter=new TextAdapter(text_items);
        logo_adapter = new LogoAdapter(logo_items);
        effectsRecycler.setAdapter(effect_adapter);
        socialRecycler.setAdapter(social_adapter);
        effectsRecycler.setLayoutManager(EffectsLayoutManager);
        socialRecycler.setLayoutManager(socialLayoutManager);
        textRecycler.setLayoutManager(textlayoutmanager);
        textRecycler.setAdapter(text_adapter);
        logoRecycler.setLayoutManager(logolayoutmanager);
        logoRecycler.setAdapter(logo_adapter);

        // The billingClient set here is replaced by initBillingClient below, which builds it the
        // same way and also registers BillingSetupListener.
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(Effects_list.this.getApplicationContext());
        billingClientBuilder.enablePendingPurchases();
        billingClientBuilder.setListener(this);
        billingClient = billingClientBuilder.build();
        // The banner ad is requested for every user, pro or not; the pro check below changes only
        // the listener and the badges.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        initBillingClient();
        // Starts the first interstitial load so an ad can be ready before anything asks to show
        // one.
        loadInterstitialAd();

        // Pro users see the VIP badge and get no AdStatusListener on the banner. Everyone else
        // gets that listener and sees primemembers, which opens the upgrade screen.
        if (premiumManager.isPro()) {
            vipbadge.setVisibility(View.VISIBLE);
            primemembers.setVisibility(View.GONE);
        } else{
            mAdView.setAdListener(new AdStatusListener(this));
            vipbadge.setVisibility(View.GONE);
            primemembers.setVisibility(View.VISIBLE);
        }

        // Binds the carousel and starts its timer before any banner data arrives. Pages show up as
        // entries reach bannerItems.
        startViewPagerSlideshow();

        // Local grids load first, from assets. The titles file goes through parseEffectsJson with
        // "false", which sends every entry to text_items. Its returned list is not used.
        loadEffectsList();
        loadSocialList();
        parseEffectsJson(readTitlesJson(),"false");
        // The remote trending request is made only when a connection is detected. Otherwise the
        // user sees a message and the screen shows local content alone.
        if (connectionDetector.isConnected()) {
            fetchRemoteEffects();
        } else
            connectionDetector.showMessage("No Internet connection!!");

        loadLogoList();
        // Tapping the upgrade image opens the pro screen through OpenProClick.
        primemembers.setOnClickListener(new OpenProClick(this));
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ APP UPDATER +++++++++++++++++++++++
        InAppUpdateManager inAppUpdateManager;
        // Flexible mode lets the user keep working while the update downloads. resumeUpdates(true)
        // resumes an update already in progress. The snack bar text and action are shown once the
        // download finishes. handler(this) routes results to onInAppUpdateStatus and
        // onInAppUpdateError. checkForAppUpdate comes last, after every setting is in place.
        inAppUpdateManager = InAppUpdateManager.Builder(this, 530);
        inAppUpdateManager
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(false)
                .snackBarMessage("An update has just been downloaded.")
                .snackBarAction("RESTART")
                .handler(this)
                .checkForAppUpdate();
        //++++++++++++++++++++++++++++++++++++++++++++++++Rate*********************************************
        if (RateDialog.instance == null) {
            // RateDialog.instance is a static field, so one RateDialog lives for the whole
            // process. Later onCreate calls reuse it and overwrite all the fields set below.
            RateDialog.instance = new RateDialog();
        }
        RateDialog rateDialog = RateDialog.instance;
        // launchTimes is the count at which the prompt shows, checked below.
        rateDialog.launchTimes = 3;
        // These are resource ids, not colors or drawables. They are resolved through
        // getResources() further down, after the dialog views exist.
        rateDialog.backgroundColor = R.color.white;
        rateDialog.notNowTextColor = R.color.grey500;
        rateDialog.messageTextColor = R.color.colorAccent;
        rateDialog.notNowBackground = R.color.white;
        rateDialog.appIcon = R.drawable.app_logo;
        rateDialog.message = "Loved Our App? Please rate us";
        rateDialog.appActivity = this;
        // Both activity references point at this activity, and the static instance keeps them
        // until a later onCreate replaces them.
        rateDialog.hostActivity = this;
        String packageName = getPackageName();
        // Points PreferencesHelper at the file named after the package with "_preferences"
        // appended, the name Android uses for an app's default shared preferences. This must stay
        // ahead of the getPreferences() and put() calls that follow.
        PreferencesHelper.preferences = getSharedPreferences((TextUtils.isEmpty(packageName) ? getPackageName() : packageName) + "_preferences",
                MODE_PRIVATE);
        // On the very first run the launch count is reset to 0 and INITIALIZED is stored as true.
        // After that the block is skipped, so the count carries over from one launch to the next.
        String initializedKey = PreferenceKeys.INITIALIZED;
        if (!PreferencesHelper.getPreferences().getBoolean(initializedKey, false)) {
            PreferencesHelper.put(PreferenceKeys.LAUNCH_COUNT, 0);
            PreferencesHelper.put(PreferenceKeys.INITIALIZED, true);
        }
        // A new Dialog is made for every onCreate and stored in the static RateDialog.dialog. The
        // view lookups that follow must come after setContentView on this dialog.
        RateDialog.dialog = new Dialog(this);
        RateDialog.dialog.setContentView(R.layout.rate_dialog);
        rateDialog.messageView = RateDialog.dialog.findViewById(R.id.default_rating_msg);
        rateDialog.notNowView = RateDialog.dialog.findViewById(R.id.default_not_now);
        rateDialog.neverView = RateDialog.dialog.findViewById(R.id.default_never);
        rateDialog.ratingBar = RateDialog.dialog.findViewById(R.id.default_rate_bar);
        rateDialog.iconView = RateDialog.dialog.findViewById(R.id.default_app_icon);
        rateDialog.backgroundLayout = RateDialog.dialog.findViewById(R.id.rate_dialog_bg);
        // Applies the configured resources to the looked-up dialog views. Message text and colors
        // are set each time, even when the dialog will not be shown.
        rateDialog.backgroundLayout.setBackgroundColor(getResources().getColor(rateDialog.backgroundColor));
        rateDialog.iconView.setImageDrawable(getResources().getDrawable(rateDialog.appIcon));
        rateDialog.notNowView.setTextColor(getResources().getColor(rateDialog.notNowTextColor));
        rateDialog.messageView.setTextColor(getResources().getColor(rateDialog.messageTextColor));
        rateDialog.notNowView.setBackground(getResources().getDrawable(rateDialog.notNowBackground));
        rateDialog.messageView.setText(rateDialog.message);
        // count opens and show the dialog once the count reaches the configured value
        String disabledKey = PreferenceKeys.DISABLED;
        // Once DISABLED is stored as true, launches are no longer counted and the prompt can no
        // longer appear from here.
        if (!PreferencesHelper.getPreferences().getBoolean(disabledKey, false)) {
            String launchCountKey = PreferenceKeys.LAUNCH_COUNT;
            // Reads, adds one and writes back. For example, a stored 2 becomes 3, which matches
            // launchTimes and shows the dialog.
            PreferencesHelper.put(launchCountKey, PreferencesHelper.getPreferences().getInt(launchCountKey, 0) + 1);
            // Shows only when the stored count equals launchTimes exactly, not when it is at or
            // above it. With launchTimes = 3 the prompt appears on the third counted onCreate. The
            // fourth and later pass by, since the count keeps rising past 3.
            if (PreferencesHelper.getPreferences().getInt(launchCountKey, 0) == rateDialog.launchTimes) {
                RateDialog.dialog.show();
            }
        }
        // All four handlers share the same RateDialog instance, so they act on the dialog and
        // views set up above.
        rateDialog.notNowView.setOnClickListener(new NotNowListener(rateDialog));
        rateDialog.neverView.setOnClickListener(new NeverListener(rateDialog));
        RateDialog.dialog.setOnCancelListener(new CancelListener(rateDialog));
        rateDialog.ratingBar.setOnRatingBarChangeListener(new RatingListener(rateDialog));

        // One animator is built for each tappable view and none is kept in a field. Each takes its
        // view as its only argument.
        new PressScaleAnimator(primemembers);
        new PressScaleAnimator(intro_seeall);
        new PressScaleAnimator(titles_seeall);
        new PressScaleAnimator(social_seeall);
        new PressScaleAnimator(logoseeall);
        new PressScaleAnimator(fab_game);




        // Each click handler is given this activity, which gives it access to the public members
        // and static helpers above.
        fab_game.setOnClickListener(new GamePortalClick(this));
        intro_seeall.setOnClickListener(new IntroPackClick(this));
        titles_seeall.setOnClickListener(new TitlePackClick(this));
        social_seeall.setOnClickListener(new SocialMediaPackClick(this));
        logoseeall.setOnClickListener(new LogoPackClick(this));


    }



    ////////////////////////////////////////////////////////// ALL EFFECTS ADAPTER /////////////////////////////////////////////
    public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder>{
        /**
         * The same list object as the activity field passed in, so notifications after
         * loadEffectsList reflect its contents.
         */
        public ArrayList<HashMap<String, String>> data;
        public EffectAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public EffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.d(TAG, "Rv_Child_Active.." + viewType);
            // Inflates with the parent for layout params but attachToRoot false, because
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new EffectHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull EffectHolder holder, int position) {

            // Effect_name is both the Lottie asset file name loaded by setAnimation and the card
            // title. If the key is missing, the title text becomes "null".
            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;

            Log.d("Effect_name_name", "" + EffectName);
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.playAnimation();
            holder.tv_frame_title.setText("" + EffectName);


            // A new font delegate and composition listener are attached on every bind. Image
            // assets that the animation refers to are looked up under the "texts/" assets folder.
            ll_lottieanim.setFontAssetDelegate(new EffectFontDelegate(EffectAdapter.this));
            ll_lottieanim.enableMergePathsForKitKatAndAbove(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.addLottieOnCompositionLoadedListener(new app.intro.editor.EffectCompositionListener(EffectAdapter.this, holder));
            // The listener gets the adapter and the holder, so it can read the item at the
            // holder's position when tapped.
            holder.cv_card.setOnClickListener(new EffectClickListener(EffectAdapter.this, holder));


        }

        @Override
        public void onViewRecycled(@NonNull EffectHolder holder) {
            // Stops the animation and drops the loaded composition when the card scrolls away. The
            // next bind loads it again through setAnimation.
            holder.ll_lottieanim.cancelAnimation();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof LottieDrawable) {
                LottieDrawable lottieDrawable = (LottieDrawable) drawable;
                lottieDrawable.clearComposition();
            }

        }

        @Override
        public int getItemCount() {
            // At most eight rows, so only the first eight effects show; fewer entries give fewer rows.
            return Math.min(8, data.size());
        }


        /**
         * Holds the three views of effect_list_adapter that the bind step fills. The social and
         * logo holders look up the same ids.
         */
        public class EffectHolder extends RecyclerView.ViewHolder {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;

            public EffectHolder(View itemView) {
                super(itemView);
                ll_lottieanim = itemView.findViewById(R.id.ll_lottieanim);
                cv_card = itemView.findViewById(R.id.cv_card);
                tv_frame_title = itemView.findViewById(R.id.tv_frame);
            }
        }
    }


    /////////////////////////////////////////////////// SOCIAL ADAPTER ////////////////////////////////////////////////////////////////////////////////////////////////////
    public LinearLayoutManager socialLayoutManager;
    /**
     * Uses the same item layout and binding steps as EffectAdapter. It differs only in its
     * delegate and listener classes and in showing every entry.
     */
    public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialHolder>{
        public ArrayList<HashMap<String, String>> data;
        public SocialAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public SocialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.d(TAG, "Rv_Child_Active.." + viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new SocialHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull SocialHolder holder, int position) {

            // Effect_name again serves as both the Lottie asset name and the visible title.
            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;

            Log.d("Effect_name_name", "" + EffectName);
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.playAnimation();
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new SocialFontDelegate(SocialAdapter.this));
            ll_lottieanim.enableMergePathsForKitKatAndAbove(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.addLottieOnCompositionLoadedListener(new app.intro.editor.SocialCompositionListener(SocialAdapter.this, holder));
            holder.cv_card.setOnClickListener(new SocialClickListener(SocialAdapter.this, holder));


        }

        @Override
        public void onViewRecycled(@NonNull SocialHolder holder) {
            // Frees the composition of off-screen cards, as EffectAdapter does.
            holder.ll_lottieanim.cancelAnimation();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof LottieDrawable) {
                LottieDrawable lottieDrawable = (LottieDrawable) drawable;
                lottieDrawable.clearComposition();
            }

        }

        @Override
        public int getItemCount() {
            // The row count follows data, unlike the effects and titles grids, which stop at eight.
            return data.size();
        }


        public class SocialHolder extends RecyclerView.ViewHolder {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;

            public SocialHolder(View itemView) {
                super(itemView);
                ll_lottieanim = itemView.findViewById(R.id.ll_lottieanim);
                cv_card = itemView.findViewById(R.id.cv_card);
                tv_frame_title = itemView.findViewById(R.id.tv_frame);
            }
        }
    }

    /////////////////////////////////////////////////// LOGO ADAPTER /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.LogoHolder>{
        /**
         * The logo_items list itself. loadLogoList clears and refills it, then notifies this
         * adapter.
         */
        public ArrayList<HashMap<String, String>> data;
        public LogoAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public LogoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.d(TAG, "Rv_Child_Active.." + viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new LogoHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull LogoHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;

            Log.d("Effect_name_name", "" + EffectName);
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.playAnimation();
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new LogoFontDelegate(LogoAdapter.this));
            ll_lottieanim.enableMergePathsForKitKatAndAbove(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            // The composition listener and click listener get this adapter and the holder.
            ll_lottieanim.addLottieOnCompositionLoadedListener(new LogoCompositionListener(LogoAdapter.this, holder));
            holder.cv_card.setOnClickListener(new LogoClickListener(LogoAdapter.this, holder));


        }

        @Override
        public void onViewRecycled(@NonNull LogoHolder holder) {
            // Cancels playback and clears the Lottie composition when the card is recycled.
            holder.ll_lottieanim.cancelAnimation();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof LottieDrawable) {
                LottieDrawable lottieDrawable = (LottieDrawable) drawable;
                lottieDrawable.clearComposition();
            }

        }

        @Override
        public int getItemCount() {
            // Shows every logo entry, with no upper limit.
            return data.size();
        }


        public class LogoHolder extends RecyclerView.ViewHolder {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;

            public LogoHolder(View itemView) {
                super(itemView);
                ll_lottieanim = itemView.findViewById(R.id.ll_lottieanim);
                cv_card = itemView.findViewById(R.id.cv_card);
                tv_frame_title = itemView.findViewById(R.id.tv_frame);
            }
        }
    }

    ////////////////////////////////////////////////// TEXT ADAPTER ///////////////////////////////////////////////////////////////////////////////


    public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextHolder>{
        /**
         * The text_items list, which parseEffectsJson fills with the full key set read below.
         */
        public ArrayList<HashMap<String, String>> data;
        public TextAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.d(TAG, "Rv_Child_Active.." + viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new TextHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull TextHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;

            Log.d("Effect_name_name", "" + EffectName);
                // These keys exist on every map built by parseEffectsJson, which stores "" when a
                // key is absent. So equals() below gets a non-null value for those maps.
                String is_new = data.get(position).get("isnew");
                String is_pro = data.get(position).get("ispro");
                String thumb_img = data.get(position).get("thumb_img");


                holder.iv_bg_temp.setVisibility(View.VISIBLE);
                // Title cards show a static thumbnail rather than a playing animation. Glide loads
                // thumb_img into the image view using the application context.
                Glide.with(Effects_list.this.getApplicationContext())
                        .load(thumb_img)
                        .into(holder.iv_bg_temp);



                // Only the exact string "true" shows the NEW label; "", "false" or any other value
                // hides it. Both branches set visibility so a recycled card does not keep an old
                // label.
                if (is_new.equals("true")) {
                    holder. tv_lable_new.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_lable_new.setVisibility(View.GONE);

                }

                // The VIP label marks pro-only items for users without pro. Example: ispro "true"
                // with isPro() false shows it; the same item for a pro user hides it.
                if (is_pro.equals("true") && !premiumManager.isPro()) {
                    holder.tv_lable_vip.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_lable_vip.setVisibility(View.GONE);

                }


            // The Lottie view is hidden here, yet the delegate and listeners below are still
            // attached to it.
            holder.ll_lottieanim.setVisibility(View.GONE);
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new TextFontDelegate(TextAdapter.this));
            ll_lottieanim.enableMergePathsForKitKatAndAbove(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.addLottieOnCompositionLoadedListener(new TextCompositionListener(TextAdapter.this, holder));
            // Tapping a title card goes to TextClickListener with this adapter and the holder.
            holder.cv_card.setOnClickListener(new TextClickListener(TextAdapter.this, holder));


        }

        @Override
        public void onViewRecycled(@NonNull TextHolder holder) {
            holder.ll_lottieanim.cancelAnimation();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof LottieDrawable) {
                LottieDrawable lottieDrawable = (LottieDrawable) drawable;
                lottieDrawable.clearComposition();
            }

        }

        @Override
        public int getItemCount() {
            // At most eight rows of text_items, which come from Titiles_list.json in onCreate.
            return Math.min(8, data.size());
        }


        public class TextHolder extends RecyclerView.ViewHolder {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;
            public TextView tv_lable_vip,tv_lable_new;
            public ImageView iv_bg_temp;

            /**
             * Adds the NEW and VIP labels and the thumbnail view to the three views the other
             * holders use.
             */
            public TextHolder(View itemView) {
                super(itemView);
                ll_lottieanim = itemView.findViewById(R.id.ll_lottieanim);
                cv_card = itemView.findViewById(R.id.cv_card);
                tv_frame_title = itemView.findViewById(R.id.tv_frame);
                tv_lable_vip = itemView.findViewById(R.id.tv_vip);
                tv_lable_new = itemView.findViewById(R.id.tv_new);
                iv_bg_temp=itemView.findViewById(R.id.iv_bg_temp);
            }
        }
    }


    ////////////////////////////////////////////////PARSING JSONS////////////////////////////////////////////////////////////////////////////

    public String readEffectsJson() {
        // Returns null if the asset cannot be opened or read. Otherwise the buffer is sized from
        // available(), filled by one read and decoded as UTF-8.
        String json = null;
        try {
            InputStream inputStream = Effects_list.this.getApplicationContext().getAssets().open("Effects_list.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Each entry of the "Effects_list" array becomes one map with five keys. get() throws
     * JSONException for a missing Effect_name, edittext1, edittext12 or edittext13, which ends the
     * loop. Entries added before that point stay in the list, but notifyDataSetChanged is then
     * skipped. Unlike the social and logo loaders, this one does not clear its list first, so a
     * second call appends again.
     */
    public void loadEffectsList(){

        try {
            String json = readEffectsJson();
            JSONObject jobject = new JSONObject(json);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj_json = jsonArray.getJSONObject(i);
                // Prefixing with "" turns a JSON number or boolean into its string form, so every
                // map value is a String.
                String Effect_name= "" + obj_json.get("Effect_name");
                String edittext1= "" + obj_json.get("edittext1");
                String edittext12= "" + obj_json.get("edittext12");
                String edittext13= "" + obj_json.get("edittext13");
                // edittext14 is optional and becomes "" when absent, so the map always has the
                // same five keys.
                String edittext14="";
                if (obj_json.has("edittext14")) {
                    edittext14 = "" + obj_json.get("edittext14");
                }

                HashMap<String, String> inputMap = new HashMap<>();

                inputMap.put("Effect_name", "" + Effect_name);
                inputMap.put("edittext1", "" + edittext1);
                inputMap.put("edittext12", "" + edittext12);
                inputMap.put("edittext13", "" + edittext13);
                inputMap.put("edittext14", "" + edittext14);
                effect_items.add(inputMap);

            }

            // One notify after the loop redraws the grid, which shows at most eight of these
            // entries.
            effect_adapter.notifyDataSetChanged();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read steps as readEffectsJson, applied to the social media asset file. Returns null on
     * any IOException.
     */
    public String readSocialJson() {
        String json = null;
        try {
            InputStream inputStream = Effects_list.this.getApplicationContext().getAssets().open("Social_medialist.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * The social file uses the same "Effects_list" array key and entry format as the effects file.
     */
    public void loadSocialList(){
        try {
            String json = readSocialJson();
            JSONObject jobject = new JSONObject(json);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            // Clearing first makes a repeated call replace the entries rather than append to them.
            social_items.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj_json = jsonArray.getJSONObject(i);
                String Effect_name= "" + obj_json.get("Effect_name");
                String edittext1= "" + obj_json.get("edittext1");
                String edittext12= "" + obj_json.get("edittext12");
                String edittext13= "" + obj_json.get("edittext13");
                String edittext14="";
                if (obj_json.has("edittext14")) {
                    edittext14 = "" + obj_json.get("edittext14");
                }

                HashMap<String, String> inputMap = new HashMap<>();

                inputMap.put("Effect_name", "" + Effect_name);
                inputMap.put("edittext1", "" + edittext1);
                inputMap.put("edittext12", "" + edittext12);
                inputMap.put("edittext13", "" + edittext13);
                inputMap.put("edittext14", "" + edittext14);
                social_items.add(inputMap);

            }

            // The social grid shows every loaded entry, so this notify shows all of them.
            social_adapter.notifyDataSetChanged();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read steps for the logo asset file; returns null on any IOException.
     */
    public String readLogoJson() {
        String json = null;
        try {
            InputStream inputStream = Effects_list.this.getApplicationContext().getAssets().open("logo_list.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Same parsing as loadSocialList, with the results going into logo_items and logo_adapter.
     */
    public void loadLogoList(){
        try {
            String json = readLogoJson();
            JSONObject jobject = new JSONObject(json);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            // Cleared before filling, so a repeated call leaves one copy of each entry.
            logo_items.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj_json = jsonArray.getJSONObject(i);
                String Effect_name= "" + obj_json.get("Effect_name");
                String edittext1= "" + obj_json.get("edittext1");
                String edittext12= "" + obj_json.get("edittext12");
                String edittext13= "" + obj_json.get("edittext13");
                String edittext14="";
                if (obj_json.has("edittext14")) {
                    edittext14 = "" + obj_json.get("edittext14");
                }

                HashMap<String, String> inputMap = new HashMap<>();

                inputMap.put("Effect_name", "" + Effect_name);
                inputMap.put("edittext1", "" + edittext1);
                inputMap.put("edittext12", "" + edittext12);
                inputMap.put("edittext13", "" + edittext13);
                inputMap.put("edittext14", "" + edittext14);
                logo_items.add(inputMap);

            }

            logo_adapter.notifyDataSetChanged();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Provides the titles JSON that onCreate passes to parseEffectsJson. It returns null on any
     * IOException.
     */
    public String readTitlesJson() {
        String json = null;
        try {
            InputStream inputStream = Effects_list.this.getApplicationContext().getAssets().open("Titiles_list.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    //////////////////////////////////////////////////ADMOB ///////////////////////////////////////////////////////////////////////////////
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }



    /**
     * Created in startViewPagerSlideshow and cancelled in onDestroy.
     */
    public Timer slideTimer;
    /**
     * Starts at 0 and is never written again by this class. It is public so other classes holding
     * the activity can use it.
     */
    public int currentPage = 0;


    /**
     * Builds a Custom Tabs intent by hand, pins it to one browser package and opens the game
     * portal page. Any exception falls back to the in-app screen in the catch block.
     */
    public final void openPortal() {
        try {
            // Create the intent.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                Bundle extras = new Bundle();
                // Bundle.putBinder exists from API 18, which is JELLY_BEAN_MR2. Older devices go
                // through BundleCompat, which stores the same entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The session extra must be present for the browser to treat the intent as a
                    // custom tab. A null binder means the tab is opened without a session.
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                }
                intent.putExtras(extras);
                // The toolbar color is resolved from a color resource and passed under the raw
                // Custom Tabs extra key.
                int toolbarColor = ContextCompat.getColor(getApplicationContext(), R.color.shrromhaze);


                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor); // custom toolbar color
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true); // for instant app launch
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // putExtras(Intent) copies every extra of the hand-built intent, including the
                // session, toolbar color and instant-app flags, into the intent that
                // CustomTabsIntent built.
                customTabsIntent.intent.putExtras(intent);

                // With the package pinned, the system will not pick another browser. If that
                // package is missing, starting the activity throws.
                customTabsIntent.intent.setPackage("com.android.chrome");
                Uri uri = android.net.Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");    // game portal page
                customTabsIntent.intent.setData(uri);
                // Starts the tab with the builder's start animation bundle, which may be null
                // since no animations were set.
                ContextCompat.startActivity(this, customTabsIntent.intent,customTabsIntent.startAnimationBundle);

        } catch (Exception e) {
            // Any failure while building or launching the tab (no Chrome to open it) is logged, and
            // the portal opens in the app's own web screen instead.
            Log.d(TAG, "openPortal: " + e.getMessage());
            startActivity(new Intent(this, Gamezop.class));

        }
    }

    /**
     * Static pass-through helpers that take the activity as an argument and forward to its
     * instance members.
     */
    public static void startPortal(Effects_list activity) {
        activity.openPortal();
    }

    /**
     * Starts a new interstitial load on the given activity.
     */
    public static void reloadInterstitialAd(Effects_list activity) {
        activity.loadInterstitialAd();
    }

    /**
     * Returns whichever client initBillingClient assigned last.
     */
    public static BillingClient getBillingClient(Effects_list activity) {
        return activity.billingClient;
    }

    public void startViewPagerSlideshow() {
        // The pager and indicator are bound before the timer starts so that the first tick finds
        // an adapter in place.
        viewPager.setAdapter(templatePagerAdapter);
        pageIndicatorView.setViewPager(viewPager);
        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
        // The Handler is built on the thread that calls this method, the main thread from
        // onCreate, and is bound to that thread's Looper. The Timer runs on its own background
        // thread, so HandlerPostTask receives both the handler and the carousel runnable.
        final Handler handler = new Handler();
        final EffectsCarouselRunnable runnable = new EffectsCarouselRunnable(this);
        slideTimer = new Timer();
        // First tick after 800 ms, then every 3000 ms with a fixed delay. For example, ticks come
        // at about 0.8 s, 3.8 s and 6.8 s after the schedule call.
        slideTimer.schedule(new HandlerPostTask(this,handler,runnable), 800, 3000);
        templatePagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The timer's thread would keep ticking for a closed screen, so it ends with it.
        slideTimer.cancel();
        // The timer is cancelled before the base class tears down the activity.
        super.onDestroy();
    }


    /**
     * Filled by parseEffectsJson when isBanner is "true". TemplatePagerAdapter holds this same
     * list.
     */
    public ArrayList<HashMap<String,String>> bannerItems = new ArrayList<>();

    /**
     * Maps each entry of the "Effects_list" array to 21 string keys. Effect_name and edittext1,
     * edittext12 and edittext13 are required, and a missing one throws JSONException, which ends
     * parsing. Every other key becomes "" when absent. Entries reach the screen through
     * bannerItems or text_items, and the returned list is only created and cleared, never added
     * to. Example: an entry with the four required keys plus "ispro": true yields ispro "true" and
     * "" for the other sixteen.
     */
    public ArrayList<HashMap<String,String>> parseEffectsJson(String json, String isBanner) {
        ArrayList<HashMap<String,String>> array_items = new ArrayList<>();

        try {

            JSONObject jobject = new JSONObject(json);
            JSONArray jarray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jarray);
            array_items.clear();


            for (int i = 0; i < jarray.length(); i++) {
                JSONObject obj_json = jarray.getJSONObject(i);
                String Effect_name= "" + obj_json.get("Effect_name");
                String edittext1= "" + obj_json.get("edittext1");
                String edittext12= "" + obj_json.get("edittext12");
                String edittext13= "" + obj_json.get("edittext13");
                String edittext14="";
                if (obj_json.has("edittext14")) {
                    edittext14 = "" + obj_json.get("edittext14");
                }
                String ispro="";
                if (obj_json.has("ispro")) {
                    ispro = "" + obj_json.get("ispro");
                }

                String isnew="";
                if (obj_json.has("isnew")) {
                    isnew = "" + obj_json.get("isnew");
                }
                String isposition="";
                if (obj_json.has("is_position")) {
                    // The JSON key is "is_position", and the map stores it under the same key.
                    isposition = "" + obj_json.get("is_position");
                }
                String bg_url= "";
                if (obj_json.has("bg_url")) {
                    bg_url= "" + obj_json.get("bg_url");
            }
                String thumb_img= "";
                if (obj_json.has("thumb_img")) {
                    thumb_img= "" + obj_json.get("thumb_img");
                }
                String color1 = "";
                if(obj_json.has("color1")){
                    color1 = ""+obj_json.get("color1");
                }
                String color2 = "";
                if(obj_json.has("color2")){
                    color2 = ""+obj_json.get("color2");
                }
                String color_shape = "";
                if(obj_json.has("color_shape")){
                    color_shape = ""+obj_json.get("color_shape");
                }
                String Scale = "";
                if(obj_json.has("Scale")){
                    Scale = ""+obj_json.get("Scale");
                }
                String X_position = "";
                if(obj_json.has("X_position")){
                    X_position = ""+obj_json.get("X_position");
                }
                String Y_position = "";
                if(obj_json.has("Y_position")){
                    Y_position = ""+obj_json.get("Y_position");
                }
                String Opacity = "";
                if(obj_json.has("Opacity")){
                    Opacity = ""+obj_json.get("Opacity");
                }
                String Changetext1 = "";
                if(obj_json.has("Changetext1")){
                    Changetext1 = ""+obj_json.get("Changetext1");
                }
                String Changetext2 = "";
                if(obj_json.has("Changetext2")){
                    Changetext2 = ""+obj_json.get("Changetext2");
                }
                String Changetext3 = "";
                if(obj_json.has("Changetext3")){
                    Changetext3 = ""+obj_json.get("Changetext3");
                }
                String Changetext4 = "";
                if(obj_json.has("Changetext4")){
                    Changetext4 = ""+obj_json.get("Changetext4");
                }

                HashMap<String, String> inputMap = new HashMap<>();

                inputMap.put("Effect_name", "" + Effect_name);
                inputMap.put("edittext1", "" + edittext1);
                inputMap.put("edittext12", "" + edittext12);
                inputMap.put("edittext13", "" + edittext13);
                inputMap.put("edittext14", "" + edittext14);
                inputMap.put("isnew", "" + isnew);
                inputMap.put("ispro", "" + ispro);
                inputMap.put("is_position", "" + isposition);
                inputMap.put("bg_url", "" + bg_url);
                inputMap.put("thumb_img", "" + thumb_img);
                inputMap.put("color1", "" + color1);
                inputMap.put("color2", "" + color2);
                inputMap.put("color_shape", "" + color_shape);
                inputMap.put("Scale", "" + Scale);
                inputMap.put("X_position", "" + X_position);
                inputMap.put("Y_position", "" + Y_position);
                inputMap.put("Opacity", "" + Opacity);
                inputMap.put("Changetext1", "" + Changetext1);
                inputMap.put("Changetext2", "" + Changetext2);
                inputMap.put("Changetext3", "" + Changetext3);
                inputMap.put("Changetext4", "" + Changetext4);

                // isBanner is compared with equals, so only the exact string "true" chooses the
                // carousel. Any other value, including "True", sends the entry to the titles grid.
                if (isBanner.equals("true")) {
                    // The carousel container is shown as soon as any banner entry arrives. Each
                    // add is followed by its own notify.
                    rl_viewpager.setVisibility(View.VISIBLE);

                    bannerItems.add(inputMap);
                    templatePagerAdapter.notifyDataSetChanged();
                } else {
                    // Notifying after every add redraws the titles grid once per entry rather than
                    // once at the end.
                    text_items.add(inputMap);
                    text_adapter.notifyDataSetChanged();
                }
            }

            Log.d("obj_json", "" + jarray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Always the empty list created above. Callers get the parsed data through bannerItems or
        // text_items.
        return array_items;
    }

    /////////////////////////////////////////////////////////////////// CALLBACKS AND SERVER REQUEST ////////////////////////////////////////////////////////

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus state) {
    }

    /**
     * Sends the trending request asynchronously. Timeouts are 40 s to connect and 60 s each to
     * read and write, and the result is handled by TrendingCallback.
     */
    public void fetchRemoteEffects() {
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder okhttpBuilder = baseClient.newBuilder();

        okhttpBuilder.connectTimeout(40L, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(60L, TimeUnit.SECONDS);
        okhttpBuilder.writeTimeout(60L, TimeUnit.SECONDS);

        OkHttpClient okhttpclient = okhttpBuilder.build();

        // The Retrofit instance is cached in a static field on the first call. Only the OkHttp
        // client built on that first call is attached; later calls build one that the cached
        // instance does not use.
        if (ApiClients.effectsClient == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a base URL ending in "/", and relative endpoint paths from
            // RemoteApi resolve against it.
            builder.baseUrl("https://effects-server.example/api/");
            builder.client(okhttpclient);
            // The Gson converter is registered, but getTrending returns ResponseBody, which
            // Retrofit hands over as raw bytes without conversion.
            builder.addConverterFactory(GsonConverterFactory.create());
            ApiClients.effectsClient = builder.build();
        }

        retrofit2.Call<ResponseBody> trendingCall = ApiClients.effectsClient.create(RemoteApi.class).getTrending();

        // request() builds the HTTP request for logging without sending it.
        Log.d("TrenCall", "" + trendingCall.request());
        // enqueue runs the call on OkHttp's background threads. On Android, Retrofit delivers the
        // callback on the main thread, where TrendingCallback can use this activity.
        trendingCall.enqueue(new TrendingCallback(this));
    }

}

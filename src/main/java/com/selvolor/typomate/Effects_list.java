package com.selvolor.typomate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import app.editor.EffectsClick;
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
import app.editor.TitlePackClick;
import app.intro.editor.TrendingCallback;
import app.ui.adapter.TemplatePagerAdapter;
import app.network.api.ApiClients;
import app.network.api.RemoteApi;
import app.ui.BaseActivity;
import app.ui.ProPrefs;
import app.ui.UiMessenger;

import b.b.a.D;
import b.u.S;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import d.b.a.a.B;
import d.b.a.a.g_2;
import d.e.a.k_2;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import g.b.a.f_2;
import g.b.a.i_2;
import g.b.a.l;

import i.H;
import i.U;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import k.w;
import k.y;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: four template grids (effects, social, titles, logos) filled from bundled JSON
 * assets, an auto-advancing banner pager, banner and interstitial ads, a rating prompt and an
 * in-app update check.
 */
public class Effects_list extends BaseActivity implements d.b.a.a.E, InAppUpdateManager.a_2 {

    public RecyclerView effectsRecycler,socialRecycler,logoRecycler,textRecycler;
    /**
     * Each list goes to its adapter in onCreate and is filled afterwards. The adapter reads the
     * same object, so only a notify is needed after adding.
     */
    public ArrayList<HashMap<String,String>> effect_items=new ArrayList<>();
    public ArrayList<HashMap<String,String>> social_items=new ArrayList<>();
    public ArrayList<HashMap<String,String>> text_items=new ArrayList<>();
    public ArrayList<HashMap<String,String>> logo_items=new ArrayList<>();
    public String TAG = Effects_list.class.getSimpleName();
    public FixedEffectAdapter effect_adapter;
    public SocialAdapter social_adapter;
    public LogoAdapter logo_adapter;
    public TextAdapter text_adapter;


    public LinearLayoutManager EffectsLayoutManager,logolayoutmanager,textlayoutmanager;

    public TextView intro_seeall,logoseeall;
    public TextView titles_seeall,socail_seeall;
    public ImageView primemembers,vipbadge;
    public ProPrefs premiumManager;
    public g_2 consentInformation;
    public UiMessenger connectionDetector;
    @Override
    public void a(int errorCode, @NonNull Throwable error) {
        Log.d(TAG, "code: " + errorCode, error);
    }

    @Override
    public void a(B billingResult, @Nullable List<d.b.a.a.D> purchases) {

    }


    ////AdMOB
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;
    /**
     * Rebuilds consentInformation with the same builder settings used in onCreate and registers a
     * BillingSetupListener on it.
     */
    public void initAdConsent() {
        g_2.a_2 consentInformationBuilder = g_2.a(Effects_list.this.getApplicationContext());
        consentInformationBuilder.d = true;
        consentInformationBuilder.e = this;
        consentInformation = consentInformationBuilder.a();

        consentInformation.a(new BillingSetupListener(this));
    }


    public TemplatePagerAdapter templatePagerAdapter;
    public PageIndicatorView pageIndicatorView;
    public ViewPager viewPager;
    public RelativeLayout rl_viewpager;
    public FloatingActionButton fab_game;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects_list);

        effectsRecycler = findViewById(R.id.rv_recylerview);
        socialRecycler=findViewById(R.id.rv_recylerview_social);
        textRecycler = findViewById(R.id.rv_recylerview_text);
        logoRecycler=findViewById(R.id.rv_recylerview_logo);
        intro_seeall=findViewById(R.id.tv_intro_seeall);
        titles_seeall=findViewById(R.id.tv_title_seeall);
        socail_seeall=findViewById(R.id.tv_socialseeall);
        logoseeall=findViewById(R.id.tv_logoseeall);
        primemembers=findViewById(R.id.iv_prime);
        fab_game=findViewById(R.id.fab_game);
        vipbadge=findViewById(R.id.iv_vip);
        rl_viewpager=findViewById(R.id.rl_viewpager);
        premiumManager = new ProPrefs(Effects_list.this.getApplicationContext());
        connectionDetector=  new UiMessenger(this);
         mAdView = findViewById(R.id.adView);

        viewPager = findViewById(R.id.view_pager);
        templatePagerAdapter=new TemplatePagerAdapter(Effects_list.this.getApplicationContext(),bannerItems);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        // Created with the application context and loaded once at the end of ad setup.
        // reloadInterstitialAd loads another.
        mInterstitialAd = new InterstitialAd(this.getApplicationContext());
        mInterstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        EffectsLayoutManager = new GridLayoutManager(this.getApplicationContext(),2);
         logolayoutmanager = new GridLayoutManager(this.getApplicationContext(),2);
        textlayoutmanager = new GridLayoutManager(this.getApplicationContext(),2);
        // Same k(0) setting as the social grid below, applied here to the effects, logo and title
        // grids. Each grid has two spans.
        EffectsLayoutManager.k(0);
        logolayoutmanager.k(0);
        textlayoutmanager.k(0);
         socialLayoutManager = new GridLayoutManager(this.getApplicationContext(),2);
        socialLayoutManager.k(0);   // horizontal orientation
        // The adapters must exist before the load calls further down, since every loader notifies
        // its adapter. Each adapter keeps the same list object the loaders fill, so rows appear
        // after a notify without handing over a new list.
        effect_adapter=new FixedEffectAdapter(effect_items);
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

        // The consentInformation set here is replaced by initAdConsent below, which builds it the
        // same way and also registers BillingSetupListener.
        g_2.a_2 consentInformationBuilder = g_2.a(Effects_list.this.getApplicationContext());
        consentInformationBuilder.d = true;
        consentInformationBuilder.e = this;
        consentInformation = consentInformationBuilder.a();
        AdRequest adRequest = new AdRequest.Builder().a();
        // The banner request is sent for every user. Only non-pro users get AdStatusListener
        // below.
        mAdView.a(adRequest);
        initAdConsent();
        loadInterstitialAd();

        // Pro users see the VIP badge. Others see primemembers, which is wired to OpenProClick
        // below.
        if (premiumManager.isPro()) {
            vipbadge.setVisibility(View.VISIBLE);
            primemembers.setVisibility(View.GONE);
        } else{
            mAdView.setAdListener(new AdStatusListener(this));
            vipbadge.setVisibility(View.GONE);
            primemembers.setVisibility(View.VISIBLE);
        }

        startViewPagerSlideshow();

        loadEffectsList();
        loadSocialList();
        // Titles come from the bundled asset, and the "false" flag routes them to the text grid.
        parseEffectsJson(readTitlesJson(),"false");
        // Without a connection only the bundled asset lists are shown, along with a message.
        if (connectionDetector.isConnected()) {
            fetchRemoteEffects();
        } else
            connectionDetector.showMessage("No Internet connection!!");

        loadLogoList();
        primemembers.setOnClickListener(new OpenProClick(this));
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ APP UPDATER +++++++++++++++++++++++
        if (InAppUpdateManager.a == null) {
            InAppUpdateManager.a = new InAppUpdateManager(this, 530);
        }
        InAppUpdateManager inAppUpdateManager;
        inAppUpdateManager = InAppUpdateManager.a;
        inAppUpdateManager
                .b(true)
                .a(e.a.a.a.a.a_2.FLEXIBLE)
                .c(false)
                .b("An update has just been downloaded.")
                .a("RESTART")
                .a(this)
                .a();
        //++++++++++++++++++++++++++++++++++++++++++++++++Rate*********************************************
        if (l.a == null) {
            l.a = new l();
        }
        l rateDialog = l.a;
        // k is the count at which the prompt shows, checked below.
        rateDialog.k = 3;
        rateDialog.j = R.color.white;
        rateDialog.n = R.color.grey500;
        rateDialog.o = R.color.colorAccent;
        rateDialog.p = R.color.white;
        rateDialog.l = R.drawable.app_logo;
        rateDialog.m = "Loved Our App? Please rate us";
        rateDialog.r = this;
        rateDialog.s = this;
        String packageName = getPackageName();
        // Points S at the file named after the package with "_preferences" appended, the name
        // Android uses for an app's default shared preferences. Mode 0 is MODE_PRIVATE. This must
        // stay ahead of the S.d() and S.b() calls that follow.
        S.j = getSharedPreferences((TextUtils.isEmpty(packageName) ? getPackageName() : packageName) + "_preferences",
                0);
        String initializedKey = g.b.a.a.a_2.a;
        // On the very first run the count is set to 0 and the initialized flag to true. Later runs
        // keep counting from the stored value.
        if (!S.d().getBoolean(initializedKey, false)) {
            S.b(g.b.a.a.a_2.b, 0);
            S.b(g.b.a.a.a_2.a, true);
        }
        // Each onCreate replaces the static dialog with a new one for this activity, and the views
        // below are looked up in it.
        l.b_4 = new Dialog(this);
        l.b_4.setContentView(g.b.a.d_2.rate_dialog);
        rateDialog.c = (TextView) l.b_4.findViewById(g.b.a.c_2.default_rating_msg);
        rateDialog.d = (TextView) l.b_4.findViewById(g.b.a.c_2.default_not_now);
        rateDialog.e = (TextView) l.b_4.findViewById(g.b.a.c_2.default_never);
        rateDialog.g_4 = (RatingBar) l.b_4.findViewById(g.b.a.c_2.default_rate_bar);
        rateDialog.h = (ImageView) l.b_4.findViewById(g.b.a.c_2.default_app_icon);
        rateDialog.i = (RelativeLayout) l.b_4.findViewById(g.b.a.c_2.rate_dialog_bg);
        rateDialog.i.setBackgroundColor(getResources().getColor(rateDialog.j));
        rateDialog.h.setImageDrawable(getResources().getDrawable(rateDialog.l));
        rateDialog.d.setTextColor(getResources().getColor(rateDialog.n));
        rateDialog.c.setTextColor(getResources().getColor(rateDialog.o));
        rateDialog.d.setBackground(getResources().getDrawable(rateDialog.p));
        rateDialog.c.setText(rateDialog.m);
        // count opens and show the dialog once the count reaches the configured value
        String disabledKey = g.b.a.a.a_2.c;
        // Once the disabled flag is set, the count stops rising and the prompt never shows again.
        if (!S.d().getBoolean(disabledKey, false)) {
            String launchCountKey = g.b.a.a.a_2.b;
            S.b(launchCountKey, S.d().getInt(launchCountKey, 0) + 1);
            String launchCountCheckKey = g.b.a.a.a_2.b;
            // Shows only when the stored count equals k exactly, not when it is at or above k.
            // With k = 3 the prompt appears on the third counted onCreate. The fourth and later
            // pass by, since the count keeps rising past 3.
            if (S.d().getInt(launchCountCheckKey, 0) == rateDialog.k) {
                l.b_4.show();
            }
        }
        // Listeners attached after show() still take effect, because input is delivered on the
        // main thread only after onCreate returns.
        rateDialog.d.setOnClickListener(new g.b.a.e_2(rateDialog));
        rateDialog.e.setOnClickListener(new f_2(rateDialog));
        l.b_4.setOnCancelListener(new g.b.a.g_2(rateDialog));
        rateDialog.g_4.setOnRatingBarChangeListener(new i_2(rateDialog));

        S.a(primemembers);
        S.a(intro_seeall);
        S.a(titles_seeall);
        S.a(socail_seeall);
        S.a(logoseeall);
        S.a(fab_game);




        fab_game.setOnClickListener(new EffectsClick(this));
        intro_seeall.setOnClickListener(new IntroPackClick(this));
        titles_seeall.setOnClickListener(new TitlePackClick(this));
        socail_seeall.setOnClickListener(new SocialMediaPackClick(this));
        logoseeall.setOnClickListener(new LogoPackClick(this));


    }



    ////////////////////////////////////////////////////////// ALL EFFECTS ADAPTER /////////////////////////////////////////////
    public class FixedEffectAdapter extends RecyclerView.a_2<FixedEffectAdapter.FixedEffectHolder>{
        public ArrayList<HashMap<String, String>> data;
        public FixedEffectAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public FixedEffectHolder b(@NonNull ViewGroup parent, int switchValue) {
            Log.d(TAG, "Rv_Child_Active.." + switchValue);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new FixedEffectHolder(view);

        }

        @Override
        public void b(@NonNull FixedEffectHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;
            HashMap<String, String> inputMap = new HashMap<>();

            Log.d("Effect_name_name", "" + EffectName);
            // Effect_name doubles as the animation's asset file name and as the card title.
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.g();
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new EffectFontDelegate(FixedEffectAdapter.this));
            ll_lottieanim.a(true);
            // Images the animation references are loaded from the texts/ folder in assets.
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.a(new app.intro.editor.EffectCompositionListener(FixedEffectAdapter.this, holder));
            holder.cv_card.setOnClickListener(new EffectClickListener(FixedEffectAdapter.this, holder));


        }

        @Override
        public void d(@NonNull FixedEffectHolder holder) {
            holder.ll_lottieanim.a();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof d.a.a.H) {
                d.a.a.H lottieDrawable = (d.a.a.H) drawable;
                lottieDrawable.b();
            }

        }

        @Override
        public int a() {
            // Always reports eight rows whatever data holds, so only the first eight effects show.
            // Effects_list.json must supply at least eight entries, or data.get fails during
            // binding.
            return 8;
        }


        public class FixedEffectHolder extends RecyclerView.x {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;

            public FixedEffectHolder(View itemView) {
                super(itemView);
                ll_lottieanim = itemView.findViewById(R.id.ll_lottieanim);
                cv_card = itemView.findViewById(R.id.cv_card);
                tv_frame_title = itemView.findViewById(R.id.tv_frame);
            }
        }
    }


    /////////////////////////////////////////////////// SOCIAL ADAPTER ////////////////////////////////////////////////////////////////////////////////////////////////////
    public LinearLayoutManager socialLayoutManager;
    public class SocialAdapter extends RecyclerView.a_2<SocialAdapter.SocialHolder>{
        public ArrayList<HashMap<String, String>> data;
        public SocialAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public SocialHolder b(@NonNull ViewGroup parent, int switchValue) {
            Log.d(TAG, "Rv_Child_Active.." + switchValue);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new SocialHolder(view);

        }

        @Override
        public void b(@NonNull SocialHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;
            HashMap<String, String> inputMap = new HashMap<>();

            Log.d("Effect_name_name", "" + EffectName);
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.g();
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new SocialFontDelegate(SocialAdapter.this));
            ll_lottieanim.a(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.a(new app.intro.editor.SocialCompositionListener(SocialAdapter.this, holder));
            holder.cv_card.setOnClickListener(new SocialClickListener(SocialAdapter.this, holder));


        }

        @Override
        public void d(@NonNull SocialHolder holder) {
            holder.ll_lottieanim.a();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof d.a.a.H) {
                d.a.a.H lottieDrawable = (d.a.a.H) drawable;
                lottieDrawable.b();
            }

        }

        @Override
        public int a() {
            // The row count follows data, unlike the fixed eight of the effects and titles grids.
            return data.size();
        }


        public class SocialHolder extends RecyclerView.x {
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
    public class LogoAdapter extends RecyclerView.a_2<LogoAdapter.LogoHolder>{
        public ArrayList<HashMap<String, String>> data;
        public LogoAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public LogoHolder b(@NonNull ViewGroup parent, int switchValue) {
            Log.d(TAG, "Rv_Child_Active.." + switchValue);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new LogoHolder(view);

        }

        @Override
        public void b(@NonNull LogoHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;
            HashMap<String, String> inputMap = new HashMap<>();

            Log.d("Effect_name_name", "" + EffectName);
            ll_lottieanim.setAnimation(EffectName);
            ll_lottieanim.g();
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new LogoFontDelegate(LogoAdapter.this));
            ll_lottieanim.a(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.a(new LogoCompositionListener(LogoAdapter.this, holder));
            holder.cv_card.setOnClickListener(new LogoClickListener(LogoAdapter.this, holder));


        }

        @Override
        public void d(@NonNull LogoHolder holder) {
            holder.ll_lottieanim.a();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof d.a.a.H) {
                d.a.a.H lottieDrawable = (d.a.a.H) drawable;
                lottieDrawable.b();
            }

        }

        @Override
        public int a() {
            return data.size();
        }


        public class LogoHolder extends RecyclerView.x {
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


    public class TextAdapter extends RecyclerView.a_2<TextAdapter.TextHolder>{
        public ArrayList<HashMap<String, String>> data;
        public TextAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public TextHolder b(@NonNull ViewGroup parent, int switchValue) {
            Log.d(TAG, "Rv_Child_Active.." + switchValue);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_list_adapter, parent, false);
            return new TextHolder(view);

        }

        @Override
        public void b(@NonNull TextHolder holder, int position) {

            String EffectName = data.get(position).get("Effect_name");
            LottieAnimationView ll_lottieanim = holder.ll_lottieanim;
            HashMap<String, String> inputMap = new HashMap<>();

            Log.d("Effect_name_name", "" + EffectName);
                // These keys exist only on maps built by parseEffectsJson, which stores "" for any
                // that are absent. text_items must be fed only from there, or is_new.equals below
                // meets null.
                String is_new = data.get(position).get("isnew");
                String is_pro = data.get(position).get("ispro");
                String bg_url = data.get(position).get("bg_url");
                String thumb_img = data.get(position).get("thumb_img");


                holder.iv_bg_temp.setVisibility(View.VISIBLE);
                // thumb_img is "" when the entry had no such key.
                k_2.b(Effects_list.this.getApplicationContext())
                        .a(thumb_img)
                        .a(holder.iv_bg_temp);



                // A missing flag arrives as "" and hides the label. A JSON null arrives as "null"
                // and hides it too.
                if (is_new.equals("true")) {
                    holder. tv_lable_new.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_lable_new.setVisibility(View.GONE);

                }

                // The VIP label appears only for pro templates while the user is not pro. Pro
                // users never see it.
                if (is_pro.equals("true") && !premiumManager.isPro()) {
                    holder.tv_lable_vip.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_lable_vip.setVisibility(View.GONE);

                }


            // Unlike the other grids, no animation asset is set here. The Lottie view is hidden
            // and the thumbnail loaded above stands in for it.
            holder.ll_lottieanim.setVisibility(View.GONE);
            holder.tv_frame_title.setText("" + EffectName);


            ll_lottieanim.setFontAssetDelegate(new TextFontDelegate(TextAdapter.this));
            ll_lottieanim.a(true);
            ll_lottieanim.setImageAssetsFolder("texts/");
            ll_lottieanim.a(new TextCompositionListener(TextAdapter.this, holder));
            holder.cv_card.setOnClickListener(new TextClickListener(TextAdapter.this, holder));


        }

        @Override
        public void d(@NonNull TextHolder holder) {
            holder.ll_lottieanim.a();
            Drawable drawable = holder.ll_lottieanim.getDrawable();
            if (drawable instanceof d.a.a.H) {
                d.a.a.H lottieDrawable = (d.a.a.H) drawable;
                lottieDrawable.b();
            }

        }

        @Override
        public int a() {
            // Always reports eight rows, so text_items must hold at least eight maps by the time
            // the grid binds. They come from Titiles_list.json in onCreate.
            return 8;
        }


        public class TextHolder extends RecyclerView.x {
            public TextView tv_frame_title;
            public CardView cv_card;
            public LottieAnimationView ll_lottieanim;
            public TextView tv_lable_vip,tv_lable_new;
            public ImageView iv_bg_temp;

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
        // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8.
        // Returns null when the asset cannot be opened or read.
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
     * Fills effect_items from the "Effects_list" array in the asset. It appends without clearing,
     * unlike the social and logo loaders, so it relies on running once per onCreate.
     */
    public void loadEffectsList(){

        try {
            String jsonLocation = readEffectsJson();
            JSONObject jobject = new JSONObject(jsonLocation);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj_json = jsonArray.getJSONObject(i);
                // obj_json.get throws JSONException when a key is missing, so Effect_name,
                // edittext1, edittext12 and edittext13 are required. One entry lacking any of them
                // ends the loop through the catch below. Entries already added stay in the list,
                // but the adapter is not notified.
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
                effect_items.add(inputMap);

            }

            effect_adapter.d();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as readEffectsJson, for Social_medialist.json.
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
    public void loadSocialList(){
        try {
            String jsonLocation = readSocialJson();
            JSONObject jobject = new JSONObject(jsonLocation);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            // Cleared first, so calling this again replaces the social rows instead of duplicating
            // them.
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

            social_adapter.d();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as readEffectsJson, for logo_list.json.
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
    public void loadLogoList(){
        try {
            String jsonLocation = readLogoJson();
            JSONObject jobject = new JSONObject(jsonLocation);
            JSONArray jsonArray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jsonArray);
            // Cleared first, so calling this again replaces the logo rows instead of duplicating
            // them.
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

            logo_adapter.d();
            Log.d("obj_json", "" + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as readEffectsJson, for Titiles_list.json, whose entries feed parseEffectsJson.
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
        AdRequest adRequest = new AdRequest.Builder().a();
        mInterstitialAd.a(adRequest);

    }



    public Timer slideTimer;
    public int currentPage = 0;


    public final void openPortal() {
        try {
            // Create the intent.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                Bundle extras = new Bundle();
                // Bundle.putBinder exists from API level 18. The session extra has to be present,
                // even as a null binder, for the intent to open as a Custom Tab.
                if (Build.VERSION.SDK_INT >= 18) {
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    // older platforms only expose putIBinder through reflection
                    if (!D.j) {
                        try {
                            D.i = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                            D.i.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", e);
                        }
                        D.j = true;
                    }
                    Method putIBinderMethod = D.i;
                    if (putIBinderMethod != null) {
                        try {
                            putIBinderMethod.invoke(extras, "android.support.customtabs.extra.SESSION", null);
                        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", e);
                            // Clearing D.i after a failed invoke makes later calls skip
                            // reflection.
                            D.i = null;
                        }
                    }
                }
                intent.putExtras(extras);
                int toolbarColor = b.i.b.a_2.a(getApplicationContext(), R.color.shrromhaze);


                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor); // custom toolbar color
                boolean lPreferExternal = true;
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", lPreferExternal); // for instant app launch
                b.d.a.c_2 customTabsIntent = new b.d.a.c_2(intent, null);

                // Pinned to the Chrome package.
                customTabsIntent.a.setPackage("com.android.chrome");
                Uri uri = android.net.Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");    // game portal page
                customTabsIntent.a.setData(uri);
                b.i.b.a_2.a(this, customTabsIntent.a,customTabsIntent.b);

        } catch (Exception e) {
            // Any failure while building or launching the tab ends here and is only logged. The
            // user sees nothing.
            Log.d(TAG, "openPortal: " + e.getMessage());

        }
    }

    public static void startPortal(Effects_list activity) {
        activity.openPortal();
    }

    public static void reloadInterstitialAd(Effects_list activity) {
        activity.loadInterstitialAd();
    }

    public static g_2 getConsentInformation(Effects_list activity) {
        return activity.consentInformation;
    }

    public void startViewPagerSlideshow() {
        // The pager starts with whatever bannerItems holds at this point. Entries added later
        // reach it through the same list.
        viewPager.setAdapter(templatePagerAdapter);
        pageIndicatorView.setViewPager(viewPager);
        pageIndicatorView.setAnimationType(d.p.a.c.a_2.THIN_WORM);
        // Created on onCreate's thread, so it is bound to the main looper.
        final Handler handler = new Handler();
        final EffectsCarouselRunnable runnable = new EffectsCarouselRunnable(this);
        // slideTimer holds the only reference to the timer.
        slideTimer = new Timer();
        // The first tick comes 800 ms after scheduling, then every 3000 ms, giving 0.8 s, 3.8 s,
        // 6.8 s. Timer runs tasks on its own background thread, which is why the Handler is handed
        // to the task.
        slideTimer.schedule(new HandlerPostTask(this,handler,runnable), 800, 3000);
        templatePagerAdapter.b();
    }


    public ArrayList<HashMap<String,String>> bannerItems = new ArrayList<>();

    /**
     * Turns each "Effects_list" entry into a map holding every known key, with absent optional
     * keys stored as "". An isBanner of "true" sends entries to the banner pager. Any other value,
     * including "false", sends them to the titles grid. The same four required keys as in the
     * loaders apply, and a missing one ends parsing at that entry.
     */
    public ArrayList<HashMap<String,String>> parseEffectsJson(String paramString1, String isBanner) {
        ArrayList<HashMap<String,String>> array_items = new ArrayList<>();

        try {

            JSONObject jobject = new JSONObject(paramString1);
            JSONArray jarray = jobject.getJSONArray("Effects_list");
            Log.d("jsonArray", "" + jarray);
            array_items.clear();


            for (int i = 0; i < jarray.length(); i++) {
                JSONObject obj_json = jarray.getJSONObject(i);
                // "" + value turns any JSON type into text, and a JSON null becomes the text
                // "null".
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

                // The adapter is notified after every single entry, so n entries cause n
                // notifications. The banner container turns visible with the first banner entry
                // and is not hidden here.
                if (isBanner.equals("true")) {
                    rl_viewpager.setVisibility(View.VISIBLE);

                    // bannerItems is the list templatePagerAdapter was built with in onCreate, so
                    // adding here feeds the pager directly.
                    bannerItems.add(inputMap);
                    templatePagerAdapter.b();
                } else {
                    text_items.add(inputMap);
                    text_adapter.d();
                }
            }

            Log.d("obj_json", "" + jarray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array_items;
    }

    /////////////////////////////////////////////////////////////////// CALLBACKS AND SERVER REQUEST ////////////////////////////////////////////////////////

    @Override
    public void a(e.a.a.a.a.f_2 state) {
    }

    /**
     * Requests trending items from the remote API, with the result handled by TrendingCallback.
     * onCreate calls this only when a connection is reported.
     */
    public void fetchRemoteEffects() {
        H baseClient = new H();
        H.a_2 okhttpBuilder = new H.a_2(baseClient);

        // Timeouts of 40, 60 and 60 seconds. They only apply to the client built on the first
        // call.
        okhttpBuilder.a(40L, TimeUnit.SECONDS);
        okhttpBuilder.b(60L, TimeUnit.SECONDS);
        okhttpBuilder.c(60L, TimeUnit.SECONDS);

        H okhttpclient = okhttpBuilder.a();

        // The client is cached in a static field and built only once, so the base URL and client
        // come from the first call. Later calls still build okhttpclient but do not use it.
        if (ApiClients.tertiaryClient == null) {
            w.a_2 builder = new w.a_2();
            builder.a("http://effects-server.example/api/");
            builder.a(okhttpclient);
            k.a.a.a_2 converterFactory = k.a.a.a_2.a();
            List<k.e_2.a_2> converterFactories = builder.d_4;
            y.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            ApiClients.tertiaryClient = builder.a();
        }

        k.b_2<U> call_singledata = ApiClients.tertiaryClient.a(RemoteApi.class).getTrending();

        Log.d("TrenCall", "" + call_singledata.x());
        call_singledata.a(new TrendingCallback(this));
    }

}

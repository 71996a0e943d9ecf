package com.example.abhishekproject.adsmanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Wraps the UnityAds SDK. Each constructor calls UnityAds.initialize, and the ad unit ids keep
 * their default values until setAdUnit is called.
 */
public class Unity {

    // Unity Ad Ids
    private String bannerId = "Banner_Android"; // Default Banner Ad Id
    private String interstitialId = "Interstitial_Android"; // Default Interstitial Ad Id
    private String rewardedId = "Rewarded_Android"; // Default Rewarded Ad Id

    // Constructor for default Unity initialization (test mode)
    public Unity(Activity act){
        UnityAds.initialize(act, "YOUR_UNITY_GAME_ID", true); // Testing mode enabled
    }

    // Constructor for Unity initialization with test mode flag
    public Unity(Activity act, String id, boolean testMode){
        UnityAds.initialize(act, id, testMode);
    }

    // Constructor for Unity initialization with custom game ID (not in test mode)
    public Unity(Activity act, String id){
        UnityAds.initialize(act, id, false); // Testing mode disabled
    }

    // Method to set custom Ad Unit Ids for Banner, Interstitial, and Rewarded Ads
    public void setAdUnit(String bannerId, String interstitialId, String rewardedId){
        // The load methods read these fields at call time, so only loads started after this call
        // use the new ids. All three are replaced together, even when only one needs to change.
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;
    }

    // Method to load banner ad into the provided LinearLayout
    public void loadBanner(Activity act, LinearLayout ll){
        // The size is fixed at 320 by 50. Every call adds a new BannerView to ll, so calling it
        // twice leaves two banners in the layout.
        BannerView bannerView = new BannerView(act, bannerId, new UnityBannerSize(320, 50));
        ll.addView(bannerView); // Add banner view to the layout
        bannerView.load(); // Load the banner ad
    }

    // Overloaded method for loading banner with a listener for callbacks
    public void loadBanner(Activity act, LinearLayout ll, GlobalAdListener listener){
        // set listener
        BannerView bannerView = new BannerView(act, bannerId, new UnityBannerSize(320, 50));
        // The listener is attached before load() so the loaded or failed callback reaches it.
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // Here onComplete means the banner loaded; it says nothing about display time or
                // clicks.
                listener.onComplete(); // Call onComplete when banner loads successfully
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                listener.onClick(); // Call onClick when banner is clicked
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                // The listener is used without a null check, so callers must always pass one.
                listener.onError(errorInfo.errorMessage); // Call onError on failure
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
                // Not needed
            }
        });
        ll.addView(bannerView); // Add banner view to the layout
        bannerView.load(); // Load the banner ad
    }

    // Method to load Interstitial Ad and display it immediately
    public void loadInterstitialAd(Activity act){
        // The dialog cannot be cancelled, so every branch of the load listener has to dismiss it
        // or it stays on screen.
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show(); // Show loading dialog

        // The ad is shown as soon as it loads; s is the id that loaded and is passed on to show.
        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                pd.dismiss(); // Dismiss dialog on successful load
                UnityAds.show(act, s, new IUnityAdsShowListener() {
                    // In this overload, show failures, clicks and completion are all ignored, so
                    // the caller gets no signal.
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        // Not needed
                    }
                    @Override
                    public void onUnityAdsShowStart(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Not needed
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                // The caller is not told about the failure; only the dialog goes away.
                pd.dismiss(); // Dismiss dialog on failure
            }
        });
    }

    // Overloaded method for loading Interstitial Ad with listener for callbacks
    public void loadInterstitialAd(Activity act, GlobalAdListener globalAdListener){
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show(); // Show loading dialog

        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                // Dismissed before show, so the dialog is gone whether showing succeeds or fails.
                pd.dismiss(); // Dismiss dialog on successful load
                UnityAds.show(act, s, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        // s1 is the message text. Load and show failures both reach onError, so
                        // the caller cannot tell which step failed.
                        globalAdListener.onError(s1); // Call onError on failure
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        globalAdListener.onClick(); // Call onClick when ad is clicked
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Called for every completion state, including a skipped ad.
                        globalAdListener.onComplete(); // Call onComplete when the ad show completes
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                pd.dismiss(); // Dismiss dialog on failure
                globalAdListener.onError(s1); // Call onError on ad load failure
            }
        });
    }

    // Method to load Rewarded Ad and display it immediately
    public void loadRewardedAd(Activity act){
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show(); // Show loading dialog

        UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                pd.dismiss(); // Dismiss dialog on successful load
                UnityAds.show(act, s, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Not needed
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                pd.dismiss(); // Dismiss dialog on failure
            }
        });
    }

    // Overloaded method for loading Rewarded Ad with listener for callbacks
    public void loadRewardedAd(Activity act, GlobalAdListener globalAdListener){
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show(); // Show loading dialog

        UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                pd.dismiss(); // Dismiss dialog on successful load
                UnityAds.show(act, s, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        globalAdListener.onError(s1); // Call onError on failure
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        // Not needed
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        globalAdListener.onClick(); // Call onClick when ad is clicked
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Fires for every completion state, skipped as well as completed. The
                        // state is not passed on, so onComplete alone does not mean the reward was
                        // earned.
                        globalAdListener.onComplete(); // Call onComplete when the ad show completes
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                pd.dismiss(); // Dismiss dialog on failure
                globalAdListener.onError(s1); // Call onError on ad load failure
            }
        });
    }

    // Listener interface for handling ad callbacks (click, complete, error)
    public interface GlobalAdListener{
        void onClick(); // Called when the ad is clicked
        void onComplete(); // Called when the ad show completes or the banner loads successfully
        void onError(String message); // Called when the ad fails to load or show
    }
}

// Stand-in for the Unity Ads SDK (an ad service, not served by the registry): no real ads; loads
// and shows report back through the listeners at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
  public enum UnityAdsInitializationError { INVALID_ARGUMENT }
  public enum UnityAdsLoadError { INVALID_ARGUMENT }
  public enum UnityAdsShowError { NOT_READY }
  public enum UnityAdsShowCompletionState { COMPLETED }

  private UnityAds() {
  }

  public static void initialize(Context context, String gameId, boolean testMode) {
    initialize(context, gameId, testMode, null);
  }

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    if (listener != null) {
      listener.onInitializationComplete();
    }
  }

  /** A non-empty placement id loads; an empty one fails with a message. */
  public static void load(String placementId, IUnityAdsLoadListener listener) {
    if (placementId == null || placementId.isEmpty()) {
      listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
    } else {
      listener.onUnityAdsAdLoaded(placementId);
    }
  }

  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    listener.onUnityAdsShowStart(placementId);
    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
  }
}

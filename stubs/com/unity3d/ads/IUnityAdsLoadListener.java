// Stand-in for the Unity Ads SDK (an ad service, not served by the registry): no real ads; see UnityAds.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
  void onUnityAdsAdLoaded(String placementId);

  void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}

// Stand-in for the Unity Ads SDK (an ad service, not served by the registry): no real ads; why a banner did not load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
  public final String errorMessage;

  public BannerErrorInfo(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}

// Stand-in for the Unity Ads SDK (an ad service, not served by the registry): no real ads; the banner is a
// plain grey box that says "Ad"; load() reports loaded for a non-empty placement id, else failed.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerView extends RelativeLayout {
  public interface IListener {
    void onBannerLoaded(BannerView bannerView);

    void onBannerClick(BannerView bannerView);

    void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

    void onBannerLeftApplication(BannerView bannerView);
  }

  private final String placementId;
  private IListener listener;

  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
    this.placementId = placementId;
    float density = activity.getResources().getDisplayMetrics().density;
    setLayoutParams(new LayoutParams((int) (size.width * density), (int) (size.height * density)));
    setBackgroundColor(Color.LTGRAY);
    TextView label = new TextView(activity);
    label.setText("Ad");
    label.setTextColor(Color.BLACK);
    label.setGravity(Gravity.CENTER);
    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    setOnClickListener(v -> {
      if (listener != null) {
        listener.onBannerClick(this);
      }
    });
  }

  public void setListener(IListener listener) {
    this.listener = listener;
  }

  public void load() {
    if (listener == null) {
      return;
    }
    if (placementId != null && !placementId.isEmpty()) {
      listener.onBannerLoaded(this);
    } else {
      listener.onBannerFailedToLoad(this, new BannerErrorInfo("No placement id"));
    }
  }
}

// Stand-in for the Unity Ads SDK (an ad service, not served by the registry): no real ads; the banner is a
// plain grey box that says "Ad" once load() succeeded (blank before, as a real banner is); load() succeeds
// and reports loaded for a non-empty placement id, else reports failed.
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
  private final TextView label;

  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
    this.placementId = placementId;
    float density = activity.getResources().getDisplayMetrics().density;
    setLayoutParams(new LayoutParams((int) (size.width * density), (int) (size.height * density)));
    setBackgroundColor(Color.LTGRAY);
    label = new TextView(activity);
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
    boolean ok = placementId != null && !placementId.isEmpty();
    if (ok) {
      label.setText("Ad");
    }
    if (listener == null) {
      return;
    }
    if (ok) {
      listener.onBannerLoaded(this);
    } else {
      listener.onBannerFailedToLoad(this, new BannerErrorInfo("No placement id"));
    }
  }
}

// Stand-in for XBanner's com.stx.xhb.xbanner.entity.BaseBannerInfo (library not served): what a
// banner page's model provides.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}

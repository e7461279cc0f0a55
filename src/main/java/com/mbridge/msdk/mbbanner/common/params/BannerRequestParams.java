/*
 * Adds a banner request's device, app, network and locale fields to a RequestParams set. The
 * parent's extra parameters go in first, then this class's fixed keys, then the context, base and
 * additional parameter groups from the EditorState static helpers. Most values are read from the
 * Context held by the parent class, with SaveBitmapContinuation doing the lookups.
 */
package com.mbridge.msdk.mbbanner.common.params;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.customview.labels.AdViewStrings;
import com.mbridge.msdk.foundation.same.net.request.EditorMenuState;
import com.mbridge.msdk.foundation.same.net.request.EditorState;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.AdvertisingIdUtil;
import com.mbridge.msdk.foundation.tools.SaveBitmapContinuation;

public final class BannerRequestParams extends EditorMenuState {

    public BannerRequestParams(Context context) {
        super(context);
    }

    @Override
    public void addExtraParams(String url, RequestParams rp) {
        // The parent's parameters are added before any key here, so these fields always follow
        // them in the same set.
        super.addExtraParams(url, rp);
        rp.add("platform", "1");
        rp.add("os_version",
                Build.VERSION.RELEASE);
        rp.add("package_name",
                SaveBitmapContinuation.getPackageName(
                        this.mContext));
        rp.add("app_version_name",
                SaveBitmapContinuation.getAppVersionName(
                        this.mContext));
        rp.add("app_version_code",
                "" + SaveBitmapContinuation.getAppVersionCode(
                        this.mContext));
        rp.add("orientation",
                "" + SaveBitmapContinuation.getOrientation(
                        this.mContext));
        rp.add("model",
                SaveBitmapContinuation.getModel());
        rp.add(AdViewStrings.requestParamKey,
                SaveBitmapContinuation.getDeviceProperty());
        rp.add("gaid", "");
        rp.add("gaid2",
                AdvertisingIdUtil.getGaid2());
        // The network type is read once and reused for both the numeric field and its name, so the
        // two fields always describe the same reading.
        int networkType =
                SaveBitmapContinuation.getNetworkType(
                        this.mContext);
        rp.add("network_type", "" + networkType);
        rp.add("network_str", "" + SaveBitmapContinuation.getNetworkTypeName(mContext, networkType));
        rp.add("language",
                SaveBitmapContinuation.getLanguage(
                        this.mContext));
        rp.add("timezone",
                SaveBitmapContinuation.getTimeZone());
        rp.add("useragent",
                SaveBitmapContinuation.getUserAgent());
        rp.add("sdk_version", "");
        // Width and height are joined with no separator, so a 1080 by 1920 screen is sent as
        // "10801920".
        rp.add("screen_size",
                SaveBitmapContinuation.getScreenWidth(this.mContext) + "" + SaveBitmapContinuation.getScreenHeight(mContext));
        rp.add("version_flag", "1");
        // These three helper groups are added last, after every device field set above.
        EditorState.addContextParams(rp,
                this.mContext);
        EditorState.addBaseParams(rp);
        EditorState.addAdditionalParams(
                rp);
    }
}

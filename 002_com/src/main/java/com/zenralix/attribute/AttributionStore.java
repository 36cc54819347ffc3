/*
 * Holds the fields of one install attribution and reads them back from the attribute_helper
 * preferences. Attribute is built empty and filled from a server answer by AttributionHelper, or
 * read from preferences whose keys match the ones message 4 of AttributionHelper writes. load
 * returns a stored attribution only when it is valid.
 */
package com.zenralix.attribute;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsManager;

public final class AttributionStore {

    public static String cached;

    /**
     * Valid once it has a non-empty media source; the string fields start as empty strings.
     */
    public static final class Attribute {
        public String mediaSource = "";
        public String clickTime = "";
        public String installTime = "";
        public String adSiteId = "";
        public String adPlanId = "";
        public String adCampaignId = "";
        public String adCreativeId = "";
        public String mtParams = "";
        public JSONObject extraInfo = new JSONObject();

        public Attribute() {
        }

        /**
         * Missing keys read as empty; missing or malformed extra_info text, including the empty
         * default that JSONObject rejects, gives an empty object.
         */
        public Attribute(SharedPreferences preferences) {
            mediaSource = preferences.getString("media_source", "");
            clickTime = preferences.getString("click_time", "");
            installTime = preferences.getString("install_time", "");
            adSiteId = preferences.getString("ad_site_id", "");
            adPlanId = preferences.getString("ad_plan_id", "");
            adCampaignId = preferences.getString("ad_campaign_id", "");
            adCreativeId = preferences.getString("ad_creative_id", "");
            mtParams = preferences.getString("mt_Params", "");
            try {
                extraInfo = new JSONObject(preferences.getString("extra_info", ""));
            } catch (JSONException e) {
                extraInfo = new JSONObject();
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Attribute)) {
                return false;
            }
            Attribute attribute = (Attribute) obj;
            if (!TextUtils.equals(mediaSource, attribute.mediaSource)) {
                return false;
            }
            if (!TextUtils.equals(clickTime, attribute.clickTime)) {
                return false;
            }
            if (!TextUtils.equals(installTime, attribute.installTime)) {
                return false;
            }
            if (!TextUtils.equals(adSiteId, attribute.adSiteId)) {
                return false;
            }
            if (!TextUtils.equals(adPlanId, attribute.adPlanId)) {
                return false;
            }
            if (!TextUtils.equals(adCampaignId, attribute.adCampaignId)) {
                return false;
            }
            if (!TextUtils.equals(adCreativeId, attribute.adCreativeId)) {
                return false;
            }
            if (!TextUtils.equals(mtParams, attribute.mtParams)) {
                return false;
            }
            return TextUtils.equals(extraInfo.toString(), attribute.extraInfo.toString());
        }

        public final boolean isValid() {
            return !TextUtils.isEmpty(mediaSource);
        }

        @Override
        public final String toString() {
            return "Attribute{" +
                    "mediaSource='" + mediaSource + '\'' +
                    ", clickTime='" + clickTime + '\'' +
                    ", installTime='" + installTime + '\'' +
                    ", adSiteId='" + adSiteId + '\'' +
                    ", adPlanId='" + adPlanId + '\'' +
                    ", adCampaignId='" + adCampaignId + '\'' +
                    ", adCreativeId='" + adCreativeId + '\'' +
                    ", extraInfo='" + extraInfo.toString() + '\'' +
                    ", mtParams='" + mtParams + '\'' +
                    '}';
        }
    }

    /**
     * Reads the same store AttributionHelper uses, falling back to the platform file only when the
     * store holds nothing; returns null unless media_source is non-empty.
     */
    public static Attribute load(Context context) {
        SharedPreferences prefs = PrefsManager.get(context).getEditor("attribute_helper");
        if (prefs.getAll().isEmpty()) {
            prefs = context.getSharedPreferences("attribute_helper", Context.MODE_MULTI_PROCESS);
        }
        Attribute attribute = new Attribute(prefs);
        if (attribute.isValid()) {
            return attribute;
        }
        return null;
    }
}

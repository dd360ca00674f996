/*
 * Holds the data part of a version response, filled by Gson from the JSON keys named in
 * @SerializedName. SplashActivity saves the interstitial limit and link to preferences and
 * compares versionCode with the installed one.
 */
package com.evtatec.funnywords.data.pojo.version;

import com.google.gson.annotations.SerializedName;

public class Data{
	/**
	 * Gson matches these keys exactly; a key absent from the JSON leaves its field at 0 or null.
	 */
	@SerializedName(value = "interstitialLimit")
	private int interstitialLimit;

	@SerializedName(value = "link")
	private String link;

	@SerializedName(value = "versionCode")
	private int versionCode;

	@SerializedName(value = "versionName")
	private String versionName;

	public void setInterstitialLimit(int interstitialLimit){
		this.interstitialLimit = interstitialLimit;
	}

	public int getInterstitialLimit(){
		return interstitialLimit;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		return "Data{" +
				"link = '" + link + '\'' +
				",versionName = '" + versionName + '\'' +
				",interstitialLimit = '" + interstitialLimit + '\'' +
				",versionCode = '" + versionCode + '\'' +
				"}";
	}
}

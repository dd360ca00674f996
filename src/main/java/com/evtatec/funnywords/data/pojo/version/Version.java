package com.evtatec.funnywords.data.pojo.version;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the version response: {"data": {...}}.
 */
public class Version {
	@SerializedName(value = "data")
	private Data data;

	public Data getData() {
		return data;
	}
}

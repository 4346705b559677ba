/*
 * Describes a release with a numeric code, a display name and a url.
 */
package com.wz66.app.wzjcy.model;

public class Version {

	public int versionCode;

	public String versionName;

	public String url;
}

/*
 * A telephone number and an authentication code, in public fields read straight from the account
 * replies.
 */
package com.wz66.app.wzjcy.model;

public class User {

	public String telephone;

	public String authenticationCode;
}

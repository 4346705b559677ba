/*
 * Carries one telephone number in a single public field.
 */
package com.wz66.app.wzjcy.model;

public class VerificationCode {

	public String telephone;
}

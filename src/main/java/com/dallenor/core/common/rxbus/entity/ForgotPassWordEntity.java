/*
 * Immutable holder of three strings (country code, phone and verification code), each set once.
 * Because it is a separate class, RxBus.toObservable's isInstance filter matches it apart from
 * SignUpEntity, which has the same fields.
 */
package com.dallenor.core.common.rxbus.entity;

public class ForgotPassWordEntity {
  private final String countryCode;
  private final String phone;
  private final String verifyCode;

  public String getCountryCode() {
    return countryCode;
  }

  public String getPhone() {
    return phone;
  }

  public String getVerifyCode() {
    return verifyCode;
  }

  public ForgotPassWordEntity(String countryCode, String phone, String verifyCode) {
    this.countryCode = countryCode;
    this.phone = phone;
    this.verifyCode = verifyCode;
  }
}

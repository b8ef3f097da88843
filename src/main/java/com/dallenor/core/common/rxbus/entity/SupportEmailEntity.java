/*
 * Immutable holder of a single support email string, fixed at construction.
 */
package com.dallenor.core.common.rxbus.entity;

public class SupportEmailEntity {
  private final String supportEmail;

  public String getSupportEmail() {
    return supportEmail;
  }

  public SupportEmailEntity(String supportEmail) {
    this.supportEmail = supportEmail;
  }
}

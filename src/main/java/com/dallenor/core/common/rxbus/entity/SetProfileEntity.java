/*
 * Immutable holder of an avatar path, which is read back through getSetProfile.
 */
package com.dallenor.core.common.rxbus.entity;

public class SetProfileEntity {
  private final String avatarPath;

  public String getSetProfile() {
    return avatarPath;
  }

  public SetProfileEntity(String avatarPath) {
    this.avatarPath = avatarPath;
  }
}

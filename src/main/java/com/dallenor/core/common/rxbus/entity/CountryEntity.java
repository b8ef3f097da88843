/*
 * Immutable holder of a single country string, set at construction.
 */
package com.dallenor.core.common.rxbus.entity;

public class CountryEntity {
  private final String country;

  public String getCountry() {
    return country;
  }

  public CountryEntity(String country) {
    this.country = country;
  }
}

/*
 * Login request for third-party accounts. It stores the given int as type without checking it
 * against the BaseLoginEntity codes, and it holds an identifier and keypass. The one-argument
 * constructor leaves both of these null, to be filled in through the setters.
 */
package com.dallenor.core.entity.login;

public class ThirdPartyLoginEntity extends BaseLoginEntity {

    private String identifier;
    private String keypass;

    public ThirdPartyLoginEntity(int thirdPartyId) {
        this.type = thirdPartyId;
    }

    public ThirdPartyLoginEntity(int thirdPartyId, String identifier, String keypass) {
        this.type = thirdPartyId;
        this.identifier = identifier;
        this.keypass = keypass;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getKeypass() {
        return keypass;
    }

    public void setKeypass(String keypass) {
        this.keypass = keypass;
    }
}

package com.garvovel.tvMexicoLDerect;

/**
 * The record that the email screen pushes under "email"; the database reads it through its getters.
 */
public class Member {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

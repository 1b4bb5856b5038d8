package com.teltevik.models;

import java.io.Serializable;

/**
 * One entry of the countries_code list: name, dial code ("+91") and ISO code ("IN").
 */
public class Country implements Serializable {
    private String name;
    private String dialCode;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

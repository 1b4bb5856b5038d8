package com.teltevik.models;

import java.util.List;

/**
 * The "callRates" JSON: {"data":[{"name","dialCode","code","price"}]}, price in coins a minute.
 */
public class CallRatesBean {
    private List<Rates> data;

    public List<Rates> getData() {
        return data;
    }

    public static class Rates {
        private String name;
        private String dialCode;
        private String code;
        private String price;

        public String getName() {
            return name;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getCode() {
            return code;
        }

        public String getPrice() {
            return price;
        }
    }
}

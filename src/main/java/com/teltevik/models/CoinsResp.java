package com.teltevik.models;

import java.util.List;

/**
 * The coin packs JSON: {"data":[{"coinId","coinValue","coinPrice","coinAmount"}]}.
 */
public class CoinsResp {
    private List<Coins> data;

    public List<Coins> getData() {
        return data;
    }

    public static class Coins {
        private String coinId;
        private String coinValue;
        private String coinPrice;
        private String coinAmount;

        public String getCoinId() {
            return coinId;
        }

        public String getCoinValue() {
            return coinValue;
        }

        public String getCoinPrice() {
            return coinPrice;
        }

        public String getCoinAmount() {
            return coinAmount;
        }
    }
}

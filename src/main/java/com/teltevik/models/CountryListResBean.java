package com.teltevik.models;

/**
 * Country list rows as CountryDbHelper stores them.
 */
public class CountryListResBean {

    public static class ResultBean {
        private String countryId;
        private String countryCode;
        private String countryName;
        private String countryPhoneCode;
        private String flag;

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getCountryPhoneCode() {
            return countryPhoneCode;
        }

        public void setCountryPhoneCode(String countryPhoneCode) {
            this.countryPhoneCode = countryPhoneCode;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}

/*
 * Gson decodes a status flag, a message and one nested Data object holding a single bank account
 * record. The accessors only pass values through, and Data is a static nested class so Gson can
 * create it without an outer instance.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of get_bank_account and delete_bank_account: status, message and the bank account.
 */
public class Getbankdetailmodel {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Check this for null before reading account fields, since an absent data key leaves it unset.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The bank account.
     */
    public static class Data {
        /**
         * This is a primitive int, so an absent id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        /**
         * The account number is text rather than a number, so long digit strings and any leading
         * zeros survive, which an int or long could lose.
         */
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        @SerializedName("account_name")
        @Expose
        private String accountName;
        @SerializedName("IBAN")
        @Expose
        private String IBAN;
        @SerializedName("swift_code")
        @Expose
        private String swiftCode;
        /**
         * The country name and its id arrive under separate keys as strings. They are filled
         * independently, so one can be null while the other is set.
         */
        @SerializedName("bank_country")
        @Expose
        private String bank_country;
        @SerializedName("bank_country_id")
        @Expose
        private String bank_country_id;
        /**
         * This is a plain string like the other bank codes, and no format check happens here.
         */
        @SerializedName("sort_code")
        @Expose
        private String sort_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getIBAN() {
            return IBAN;
        }

        public void setIBAN(String IBAN) {
            this.IBAN = IBAN;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public String getBank_country() {
            return bank_country;
        }

        public void setBank_country(String bank_country) {
            this.bank_country = bank_country;
        }

        public String getBank_country_id() {
            return bank_country_id;
        }

        public void setBank_country_id(String bank_country_id) {
            this.bank_country_id = bank_country_id;
        }

        public String getSort_code() {
            return sort_code;
        }

        public void setSort_code(String sort_code) {
            this.sort_code = sort_code;
        }
    }
}

/*
 * Gson target for the price-list reply: status, message and a list of the nested Data entries,
 * each pairing an id with a price.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of price_list: status, message and the prices.
 */
public class Price_Model {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This Data is Price_Model.Data, not the nested Data of other models. The list's declared type
     * decides which class Gson builds.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One price.
     */
    public static class Data {
        /**
         * This is a boxed Integer, so it is null when "id" is missing.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * The price stays a String, so any formatting the server uses is kept as sent. Arithmetic
         * needs an explicit parse first, which can fail on non-numeric text.
         */
        @SerializedName("product_price")
        @Expose
        private String productPrice;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}

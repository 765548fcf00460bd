/*
 * Gson model of notification preferences: one id plus six Integer settings, split into message
 * channels and promotion channels. Every field is a boxed Integer, so an absent key gives null
 * rather than 0, and unboxing that null into an int throws NullPointerException. The class stores
 * and returns the values unchanged and does not define what each number means.
 */
package com.telmevia.androidgrantedapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notidata {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Message settings cover only push and email, while the promotion settings below also have
     * text-message and phone-call fields, so code that walks through these settings cannot treat
     * the two groups the same way.
     */
    @SerializedName("messages_push_notifications")
    @Expose
    private Integer messagesPushNotifications;
    @SerializedName("messages_email_notifications")
    @Expose
    private Integer messagesEmailNotifications;
    @SerializedName("promotions_push_notifications")
    @Expose
    private Integer promotionsPushNotifications;
    @SerializedName("promotions_email_notifications")
    @Expose
    private Integer promotionsEmailNotifications;
    @SerializedName("promotions_textmessage_notifications")
    @Expose
    private Integer promotionsTextmessageNotifications;
    @SerializedName("promotions_phonecalls_notifications")
    @Expose
    private Integer promotionsPhonecallsNotifications;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMessagesPushNotifications() {
        return messagesPushNotifications;
    }

    public void setMessagesPushNotifications(Integer messagesPushNotifications) {
        this.messagesPushNotifications = messagesPushNotifications;
    }

    public Integer getMessagesEmailNotifications() {
        return messagesEmailNotifications;
    }

    public void setMessagesEmailNotifications(Integer messagesEmailNotifications) {
        this.messagesEmailNotifications = messagesEmailNotifications;
    }

    public Integer getPromotionsPushNotifications() {
        return promotionsPushNotifications;
    }

    public void setPromotionsPushNotifications(Integer promotionsPushNotifications) {
        this.promotionsPushNotifications = promotionsPushNotifications;
    }

    public Integer getPromotionsEmailNotifications() {
        return promotionsEmailNotifications;
    }

    public void setPromotionsEmailNotifications(Integer promotionsEmailNotifications) {
        this.promotionsEmailNotifications = promotionsEmailNotifications;
    }

    public Integer getPromotionsTextmessageNotifications() {
        return promotionsTextmessageNotifications;
    }

    public void setPromotionsTextmessageNotifications(Integer promotionsTextmessageNotifications) {
        this.promotionsTextmessageNotifications = promotionsTextmessageNotifications;
    }

    public Integer getPromotionsPhonecallsNotifications() {
        return promotionsPhonecallsNotifications;
    }

    public void setPromotionsPhonecallsNotifications(Integer promotionsPhonecallsNotifications) {
        this.promotionsPhonecallsNotifications = promotionsPhonecallsNotifications;
    }
}

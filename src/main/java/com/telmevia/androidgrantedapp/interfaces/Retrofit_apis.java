/*
 * Declares the app's HTTP API as a Retrofit service interface: Retrofit builds an implementation
 * at runtime, and each method turns its arguments into one request against a path relative to the
 * base URL of the Retrofit instance. Most calls send application/x-www-form-urlencoded bodies
 * built from @Field arguments; the @Multipart calls send named RequestBody parts plus, in most of
 * them, one unnamed MultipartBody.Part holding a file; one call is a plain GET. Each method
 * returns an unsent Call, which the caller must execute or enqueue once, cloning it to retry, and
 * the converter on the Retrofit instance maps the reply body to the model type. LoginModel is the
 * reply type for many unrelated endpoints.
 */
package com.telmevia.androidgrantedapp.interfaces;

import com.telmevia.androidgrantedapp.Models.Bookingdetailmodel;
import com.telmevia.androidgrantedapp.Models.Bookingmodel;
import com.telmevia.androidgrantedapp.Models.Celebritydetailmodel;
import com.telmevia.androidgrantedapp.Models.CelebritydshboardModel;
import com.telmevia.androidgrantedapp.Models.Countriesmodel;
import com.telmevia.androidgrantedapp.Models.CoupenModel;
import com.telmevia.androidgrantedapp.Models.CustomerdashboardModel;
import com.telmevia.androidgrantedapp.Models.Discovergranted_modal;
import com.telmevia.androidgrantedapp.Models.Downloadmodel;
import com.telmevia.androidgrantedapp.Models.EdittimelineModel;
import com.telmevia.androidgrantedapp.Models.Genratelinkmodel;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelineModel;
import com.telmevia.androidgrantedapp.Models.Getbankdetailmodel;
import com.telmevia.androidgrantedapp.Models.GetrequestModel;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.Models.Myvideoslistmodel;
import com.telmevia.androidgrantedapp.Models.Notificationlistmodel;
import com.telmevia.androidgrantedapp.Models.Notificationssettingmodel;
import com.telmevia.androidgrantedapp.Models.Prefrancesmodel;
import com.telmevia.androidgrantedapp.Models.Price_Model;
import com.telmevia.androidgrantedapp.Models.Seealllistmodel;
import com.telmevia.androidgrantedapp.Models.Termsandprivacymodel;
import com.telmevia.androidgrantedapp.Models.Uploadbestvideomodel;
import com.telmevia.androidgrantedapp.Models.VideorequesrdetailModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Retrofit_apis {
    /**
     * Fifteen form fields in a fixed order. Any that the caller passes as null, such as the
     * profile fields when it has none, are dropped from the body instead of being posted blank.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> getlogin(@Field("email") String email,
                              @Field("password") String password,
                              @Field("fcm_token") String fcm_token,
                              @Field("device_type") String device_type,
                              @Field("ip_address") String ip_address,
                              @Field("login_type") String login_type,
                              @Field("firstname") String firstname,
                              @Field("lastname") String lastname,
                              @Field("profile_image") String profile_image,
                              @Field("device_id") String device_id,
                              @Field("social_id") String social_id,
                              @Field("gender") String gender,
                              @Field("dob") String dob,
                              @Field("telephone") String telephone,
                              @Field("Pref_lang") String Pref_lang);


    /**
     * Reads the same LoginModel reply as login but sends only the credential, device and language
     * fields, seven in all, in this order.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<LoginModel> getsignup(@Field("email") String email,
                               @Field("password") String password,
                               @Field("fcm_token") String fcm_token,
                               @Field("device_type") String device_type,
                               @Field("ip_address") String ip_address,
                               @Field("device_id") String device_id,
                               @Field("Pref_lang") String Pref_lang);


    /**
     * Posts only the email and language; the reply is read into LoginModel, the same type login
     * uses.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    Call<LoginModel> forgotpass(@Field("email") String email,
                                @Field("Pref_lang") String Pref_lang);

    /**
     * Carries no email or user id alongside the code; the otp and language are the only fields
     * posted.
     */
    @FormUrlEncoded
    @POST("verify_otp")
    Call<LoginModel> otpverification(@Field("otp") String otp,
                                     @Field("Pref_lang") String Pref_lang);


    /**
     * Sends the same device fields as signup (device_type, fcm_token, ip_address, device_id) but
     * in a different argument order, so check callers against this signature and not against
     * signup's.
     */
    @FormUrlEncoded
    @POST("reset_password")
    Call<LoginModel> resetpassword(@Field("email") String email,
                                   @Field("password") String password,
                                   @Field("device_type") String device_type,
                                   @Field("fcm_token") String fcm_token,
                                   @Field("ip_address") String ip_address,
                                   @Field("device_id") String device_id,
                                   @Field("Pref_lang") String Pref_lang);


    /**
     * Form-encoded POST whose only field is the language; the country data comes back in
     * Countriesmodel.
     */
    @FormUrlEncoded
    @POST("countries")
    Call<Countriesmodel> getcountries(@Field("Pref_lang") String Pref_lang);


    /**
     * Posts a page id and the language, and reads the reply into Termsandprivacymodel.
     */
    @FormUrlEncoded
    @POST("pages")
    Call<Termsandprivacymodel> getpages(@Field("id") String id,
                                        @Field("Pref_lang") String Pref_lang);


    /**
     * The paging fields limit and offset are Strings, so callers format the numbers themselves,
     * for example "10" and "0". The record_session, device_type, ip_address and fcm_token fields
     * go in this same request, after Pref_lang.
     */
    @FormUrlEncoded
    @POST("customer_dashboard")
    Call<CustomerdashboardModel> getcelebritieslist(@Field("user_id") String user_id,
                                                    @Field("limit") String limit,
                                                    @Field("offset") String offset,
                                                    @Field("Pref_lang") String Pref_lang,
                                                    @Field("record_session") String record_session,
                                                    @Field("device_type") String device_type,
                                                    @Field("ip_address") String ip_address,
                                                    @Field("fcm_token") String fcm_token);


    /**
     * The argument order is celebrity_id, Pref_lang, user_id, with the language in the middle,
     * unlike most other calls here.
     */
    @FormUrlEncoded
    @POST("celebrity_details")
    Call<Celebritydetailmodel> getceledetail(@Field("celebrity_id") String celebrity_id,
                                             @Field("Pref_lang") String Pref_lang,
                                             @Field("user_id") String user_id);

    /**
     * The video is sent as a string form value, not as a file part; Downloadmodel receives the
     * reply.
     */
    @FormUrlEncoded
    @POST("download_video")
    Call<Downloadmodel> downloadvideo(@Field("video") String video,
                                       @Field("Pref_lang") String Pref_lang);




    @FormUrlEncoded
    @POST("")
    Call<CoupenModel> validateCoupen(@Field("coupen") String coupen);

    /**
     * Form-encoded variant of video_request_action, in which the video goes as a string field;
     * capturepayment posts a multipart file to this same path.
     */
    @FormUrlEncoded
    @POST("video_request_action")
    Call<LoginModel> declinerequest(@Field("celebrity_id") String celebrity_id,
                                    @Field("request_id") String request_id,
                                    @Field("action") String action,
                                    @Field("decline_reason") String decline_reason,
                                    @Field("ip_address") String ip_address,
                                    @Field("video") String video,
                                    @Field("video_duration") String video_duration);


    /**
     * Takes the same seven fields as declinerequest but posts them to the _IOS path;
     * uoloadrecordedvideo_ios sends a multipart file to that same path.
     */
    @FormUrlEncoded
    @POST("video_request_action_IOS")
    Call<LoginModel> declinerequest_ios(@Field("celebrity_id") String celebrity_id,
                                        @Field("request_id") String request_id,
                                        @Field("action") String action,
                                        @Field("decline_reason") String decline_reason,
                                        @Field("ip_address") String ip_address,
                                        @Field("video") String video,
                                        @Field("video_duration") String video_duration);


    /**
     * Takes declinerequest's seven fields in the same order, plus request_time as an eighth and
     * last argument.
     */
    @FormUrlEncoded
    @POST("void_request")
    Call<LoginModel> voidrequest(@Field("celebrity_id") String celebrity_id,
                                 @Field("request_id") String request_id,
                                 @Field("action") String action,
                                 @Field("decline_reason") String decline_reason,
                                 @Field("ip_address") String ip_address,
                                 @Field("video") String video,
                                 @Field("video_duration") String video_duration,
                                 @Field("request_time") String request_time);


    /**
     * Paged listing by category, with limit and offset passed as Strings in the same way as the
     * dashboard call.
     */
    @FormUrlEncoded
    @POST("celebrities_by_category")
    Call<Seealllistmodel> getseeall(@Field("user_id") String user_id,
                                    @Field("limit") String limit,
                                    @Field("offset") String offset,
                                    @Field("category_id") String category_id,
                                    @Field("Pref_lang") String Pref_lang);

    /**
     * search_word is the fifth argument, between category_id and Pref_lang, so from that position
     * on the order differs from getseeall's.
     */
    @FormUrlEncoded
    @POST("celebrities_by_category_search")
    Call<Seealllistmodel> getseeall_search(@Field("user_id") String user_id,
                                           @Field("limit") String limit,
                                           @Field("offset") String offset,
                                           @Field("category_id") String category_id,
                                           @Field("search_word") String search_word,
                                           @Field("Pref_lang") String Pref_lang);


    /**
     * Request whose only field is the language; the reply is read into GetrequestModel.
     */
    @FormUrlEncoded
    @POST("request_type")
    Call<GetrequestModel> getrequesttype(@Field("Pref_lang") String Pref_lang);

    /**
     * Paged like customer_dashboard, with limit and offset as Strings, but without the session,
     * device and token fields.
     */
    @FormUrlEncoded
    @POST("discover_granted")
    Call<Discovergranted_modal> getdiscover(@Field("user_id") String user_id,
                                            @Field("limit") String limit,
                                            @Field("offset") String offset,
                                            @Field("Pref_lang") String Pref_lang);

    /**
     * booking_id comes before user_id here.
     */
    @FormUrlEncoded
    @POST("booking_details")
    Call<Bookingdetailmodel> getbookingdetail(@Field("booking_id") String booking_id,
                                              @Field("user_id") String user_id);


    /**
     * Sends the same two ids as getbookingdetail but with user_id first; mixing up the two orders
     * swaps the values without any error.
     */
    @FormUrlEncoded
    @POST("get_booking_data")
    Call<VideorequesrdetailModel> getvideorequest(@Field("user_id") String user_id,
                                                  @Field("booking_id") String booking_id);


    /**
     * Posts a search term with the user id and IP, and the reply is read into LoginModel.
     */
    @FormUrlEncoded
    @POST("save_search")
    Call<LoginModel> save_search_result(@Field("user_id") String user_id,
                                        @Field("search_word") String search_word,
                                        @Field("ip_address") String ip_address);

    /**
     * Has no paging fields, unlike the dashboard call, yet it reuses CustomerdashboardModel as its
     * reply type.
     */
    @FormUrlEncoded
    @POST("home_search")
    Call<CustomerdashboardModel> getsearch(@Field("user_id") String user_id,
                                           @Field("search_word") String search_word,
                                           @Field("Pref_lang") String Pref_lang,
                                           @Field("ip_address") String ip_address);


    /**
     * Each named RequestBody becomes a form-data part under its quoted name. The unnamed file Part
     * carries its own name, set when the caller builds it, for example with
     * MultipartBody.Part.createFormData. A null file Part is skipped and the other parts are still
     * sent.
     */
    @Multipart
    @POST("send_video")
    Call<LoginModel> uoloadrecordedvideo(@Part("celebrity_id") RequestBody celebrity_id,
                                         @Part("request_id") RequestBody request_id,
                                         @Part("action") RequestBody action,
                                         @Part("decline_reason") RequestBody decline_reason,
                                         @Part("ip_address") RequestBody ip_address,
                                         @Part MultipartBody.Part file,
                                         @Part("video_duration") RequestBody video_duration);

    /**
     * Multipart counterpart of declinerequest_ios on the same path, with the same argument order
     * and the file sixth.
     */
    @Multipart
    @POST("video_request_action_IOS")
    Call<LoginModel> uoloadrecordedvideo_ios(@Part("celebrity_id") RequestBody celebrity_id,
                                             @Part("request_id") RequestBody request_id,
                                             @Part("action") RequestBody action,
                                             @Part("decline_reason") RequestBody decline_reason,
                                             @Part("ip_address") RequestBody ip_address,
                                             @Part MultipartBody.Part file,
                                             @Part("video_duration") RequestBody video_duration);


    /**
     * Sends the same seven parts in the same order as uoloadrecordedvideo, but to
     * video_request_action rather than send_video.
     */
    @Multipart
    @POST("video_request_action")
    Call<LoginModel> capturepayment(@Part("celebrity_id") RequestBody celebrity_id,
                                    @Part("request_id") RequestBody request_id,
                                    @Part("action") RequestBody action,
                                    @Part("decline_reason") RequestBody decline_reason,
                                    @Part("ip_address") RequestBody ip_address,
                                    @Part MultipartBody.Part file,
                                    @Part("video_duration") RequestBody video_duration);


    /**
     * Twelve parts. The unnamed file is eighth, between ip_address and request_type.
     * transaction_response and cost are separate text parts that the caller builds as RequestBody
     * values.
     */
    @Multipart
    @POST("booking_celebrity")
    Call<Bookingmodel> bookingrequest(@Part("user_id") RequestBody user_id,
                                      @Part("name") RequestBody name,
                                      @Part("their_name") RequestBody their_name,
                                      @Part("instructions") RequestBody instructions,
                                      @Part("transaction_response") RequestBody transaction_response,
                                      @Part("cost") RequestBody cost,
                                      @Part("ip_address") RequestBody ip_address,
                                      @Part MultipartBody.Part file,
                                      @Part("request_type") RequestBody request_type,
                                      @Part("video_public") RequestBody video_public,
                                      @Part("celebrity_id") RequestBody celebrity_id,
                                      @Part("device_type") RequestBody device_type);


    /**
     * The first parameter is named user_id but goes out under the part name celebrity_id, because
     * the annotation string sets the key.
     */
    @Multipart
    @POST("upload_timeline_video")
    Call<Uploadbestvideomodel> upload_timeline_video(@Part("celebrity_id") RequestBody user_id,
                                                     @Part("video_duration") RequestBody video_duration,
                                                     @Part MultipartBody.Part file);

    /**
     * The only GET here: it takes no parameters, so nothing is sent beyond the path.
     */
    @GET("price_list")
    Call<Price_Model> getprices();

    /**
     * Sends only the user id, and the reply is read into Genratelinkmodel.
     */
    @FormUrlEncoded
    @POST("generate_share_link")
    Call<Genratelinkmodel> generate_share_link(@Field("user_id") String user_id);


    /**
     * Posts refer_code with the device identity fields device_id, ip_address and device_type.
     */
    @FormUrlEncoded
    @POST("open_share_link")
    Call<LoginModel> openrefreralapi(@Field("refer_code") String refer_code,
                                     @Field("device_id") String device_id,
                                     @Field("ip_address") String ip_address,
                                     @Field("device_type") String device_type);


    /**
     * type, month and year are plain Strings, so callers choose their format. The last four fields
     * match the session, device and token fields at the end of customer_dashboard.
     */
    @FormUrlEncoded
    @POST("celebrity_dashboard")
    Call<CelebritydshboardModel> getmyprogress(@Field("celebrity_id") String celebrity_id,
                                               @Field("type") String type,
                                               @Field("month") String month,
                                               @Field("year") String year,
                                               @Field("record_session") String record_session,
                                               @Field("device_type") String device_type,
                                               @Field("ip_address") String ip_address,
                                               @Field("fcm_token") String fcm_token);

    /**
     * Two-field form post in which type is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("my_videos")
    Call<Myvideoslistmodel> getmyvideoslisting(@Field("user_id") String user_id,
                                               @Field("type") String type);

    /**
     * action is a free String that is sent as-is; the client checks none of these values.
     */
    @FormUrlEncoded
    @POST("video_action")
    Call<LoginModel> makepublic_private(@Field("celebrity_id") String celebrity_id,
                                        @Field("request_id") String request_id,
                                        @Field("action") String action,
                                        @Field("ip_address") String ip_address);


    /**
     * Twenty-four arguments: twenty-three named text parts and one unnamed file Part in third
     * place, after profile_img_update. profile_video and best_videos are RequestBody text parts,
     * not file parts. Any argument passed as null is left out of the multipart body, so callers
     * can omit the parts they don't have.
     */
    @Multipart
    @POST("update_celebrity_profile")
    Call<EdittimelineModel> save_edittimelineprofile(
            @Part("celebrity_id") RequestBody celebrity_id,
            @Part("profile_img_update") RequestBody profile_img_update,
            @Part MultipartBody.Part profile_img,
            @Part("profile_video_update") RequestBody profile_video_update,
            @Part("profile_video") RequestBody profile_video,
            @Part("videos_update") RequestBody videos_update,
            @Part("best_videos") RequestBody best_videos,
            @Part("category_update") RequestBody category_update,
            @Part("categories") RequestBody categories,
            @Part("description") RequestBody description,
            @Part("ip_address") RequestBody ip_address,
            @Part("title") RequestBody title,
            @Part("price") RequestBody price,
            @Part("device_type") RequestBody device_type,
            @Part("deleted_videos") RequestBody deleted_videos,
            @Part("instagram") RequestBody instagram,
            @Part("facebook") RequestBody facebook,
            @Part("twitter") RequestBody twitter,
            @Part("youtube") RequestBody youtube,
            @Part("tiktok") RequestBody tiktok,
            @Part("soundcloud") RequestBody soundcloud,
            @Part("twitch") RequestBody twitch,
            @Part("snapchat") RequestBody snapchat,
            @Part("social_media_update") RequestBody social_media_update
    );


    /**
     * Keyed by celebrity_id alone, and its reply model differs from the one getceledetail uses.
     */
    @FormUrlEncoded
    @POST("get_celebrity_details")
    Call<GetCelebritydetails_edittimelineModel> geteditceledetail(@Field("celebrity_id") String celebrity_id);


    /**
     * Nine String fields in order, ending with bank_country and then sort_code; the reply is read
     * into Bookingdetailmodel, the same type booking_details uses.
     */
    @FormUrlEncoded
    @POST("add_bank_account")
    Call<Bookingdetailmodel> addbankdetails(@Field("celebrity_id") String celebrity_id,
                                            @Field("bank_name") String bank_name,
                                            @Field("account_name") String account_name,
                                            @Field("account_number") String account_number,
                                            @Field("IBAN") String IBAN,
                                            @Field("swift_code") String swift_code,
                                            @Field("ip_address") String ip_address,
                                            @Field("bank_country") String bank_country,
                                            @Field("sort_code") String sort_code);

    /**
     * Keyed by celebrity_id only, and the account data is read into Getbankdetailmodel.
     */
    @FormUrlEncoded
    @POST("get_bank_account")
    Call<Getbankdetailmodel> getbankdetail(@Field("celebrity_id") String celebrity_id);


    /**
     * Uses Getbankdetailmodel as its reply type, like getbankdetail; bank_id is sent together with
     * celebrity_id and the IP.
     */
    @FormUrlEncoded
    @POST("delete_bank_account")
    Call<Getbankdetailmodel> deletebank(@Field("celebrity_id") String celebrity_id,
                                        @Field("bank_id") String bank_id,
                                        @Field("ip_address") String ip_address);


    /**
     * type, reaction and video_like are all Strings, passed through in whatever format the caller
     * gives them.
     */
    @FormUrlEncoded
    @POST("video_reaction")
    Call<LoginModel> sendvideoreaction(@Field("user_id") String user_id,
                                       @Field("booking_id") String booking_id,
                                       @Field("type") String type,
                                       @Field("reaction") String reaction,
                                       @Field("video_like") String video_like,
                                       @Field("ip_address") String ip_address);


    /**
     * Sends the request_id with a free-text reason, plus the user and IP.
     */
    @FormUrlEncoded
    @POST("report_video")
    Call<LoginModel> report_video(@Field("user_id") String user_id,
                                  @Field("request_id") String request_id,
                                  @Field("reason") String reason,
                                  @Field("ip_address") String ip_address);


    /**
     * Single-field request; the reply is read into Notificationlistmodel.
     */
    @FormUrlEncoded
    @POST("get_alerts_data")
    Call<Notificationlistmodel> getnotifications(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("get_notification_setting")
    Call<Notificationssettingmodel> getnotisettings(@Field("user_id") String user_id);


    /**
     * The six settings are ints, which Retrofit sends as decimal text, so 1 goes out as "1". The
     * argument order is the two messages settings (push, then email) followed by the four
     * promotions settings.
     */
    @FormUrlEncoded
    @POST("update_notification_setting")
    Call<LoginModel> savenotisettings(@Field("user_id") String user_id,
                                      @Field("messages_push_notifications") int messages_push_notifications,
                                      @Field("messages_email_notifications") int messages_email_notifications,
                                      @Field("promotions_push_notifications") int promotions_push_notifications,
                                      @Field("promotions_email_notifications") int promotions_email_notifications,
                                      @Field("promotions_textmessage_notifications") int promotions_textmessage_notifications,
                                      @Field("promotions_phonecalls_notifications") int promotions_phonecalls_notifications);

    /**
     * alert_id and type are sent together; the reply is read into Markallreadmodel, not
     * LoginModel.
     */
    @FormUrlEncoded
    @POST("mark_notification_read")
    Call<Markallreadmodel> read_notification(@Field("user_id") String user_id,
                                             @Field("alert_id") String alert_id,
                                             @Field("type") String type,
                                             @Field("ip_address") String ip_address);


    /**
     * current_password and new_password are the second and third Strings, and swapping them still
     * compiles.
     */
    @FormUrlEncoded
    @POST("update_password")
    Call<LoginModel> changepass(@Field("user_id") String user_id,
                                @Field("current_password") String current_password,
                                @Field("new_password") String new_password);


    /**
     * Sends fcm_token together with the user id.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<LoginModel> logout(@Field("user_id") String user_id,
                            @Field("fcm_token") String fcm_token);

    /**
     * type and feedback_for are two separate Strings that come before the message text.
     */
    @FormUrlEncoded
    @POST("help_feedback")
    Call<LoginModel> gethelp(@Field("user_id") String user_id,
                             @Field("type") String type,
                             @Field("feedback_for") String feedback_for,
                             @Field("message") String message,
                             @Field("ip_address") String ip_address);


    /**
     * The method name differs from the path: it posts device identity fields to add_device.
     */
    @FormUrlEncoded
    @POST("add_device")
    Call<LoginModel> getcountnewusers(@Field("device_id") String device_id,
                                      @Field("ip_address") String ip_address,
                                      @Field("device_type") String device_type);


    /**
     * Uses the key language rather than Pref_lang, together with user_id and device_id.
     */
    @FormUrlEncoded
    @POST("language_preferences")
    Call<LoginModel> language_preferences(@Field("user_id") String user_id,
                                          @Field("language") String language,
                                          @Field("device_id") String device_id);


    /**
     * Two-part multipart upload: the user id as a text part and the unnamed file Part.
     */
    @Multipart
    @POST("upload_image")
    Call<LoginModel> saveprofileimage(@Part("user_id") RequestBody user_id,
                                      @Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST("complete_profile_customer")
    Call<LoginModel> completeprofile(@Field("user_id") String user_id,
                                     @Field("firstname") String firstname,
                                     @Field("lastname") String lastname,
                                     @Field("gender") String gender,
                                     @Field("dob") String dob,
                                     @Field("telephone") String telephone,
                                     @Field("nationality") String nationality,
                                     @Field("profile_img") String profile_img,
                                     @Field("categories") JSONArray categories);


    /**
     * Posted to complete_customer_profile, a different path from completeprofile's
     * complete_profile_customer, with the file eighth. ip_address is the only part typed String,
     * so the request-body converter of the Retrofit instance, not the caller, builds that part's
     * body.
     */
    @Multipart
    @POST("complete_customer_profile")
    Call<LoginModel> saveprofile(@Part("user_id") RequestBody user_id,
                                 @Part("firstname") RequestBody firstname,
                                 @Part("lastname") RequestBody lastname,
                                 @Part("gender") RequestBody gender,
                                 @Part("dob") RequestBody dob,
                                 @Part("telephone") RequestBody telephone,
                                 @Part("nationality") RequestBody nationality,
                                 @Part MultipartBody.Part file,
                                 @Part("category_update") RequestBody category_update,
                                 @Part("profile_img_update") RequestBody profile_img_update,
                                 @Part("categories") RequestBody categories,
                                 @Part("dialing_code") RequestBody dialing_code,
                                 @Part("device_type") RequestBody device_type,
                                 @Part("email") RequestBody email,
                                 @Part("ip_address") String ip_address);


    /**
     * Keyed by user_id only; the reply is read into Prefrancesmodel.
     */
    @FormUrlEncoded
    @POST("prefrences")
    Call<Prefrancesmodel> getprefrances(@Field("user_id") String user_id);

    /**
     * Sends the user id and an email address, and reads the reply into LoginModel.
     */
    @FormUrlEncoded
    @POST("validate_email")
    Call<LoginModel> validate_email(@Field("user_id") String user_id,
                                    @Field("email") String email);
}

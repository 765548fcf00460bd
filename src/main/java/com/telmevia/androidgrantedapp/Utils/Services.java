/*
 * Wraps the server endpoints of Retrofit_apis in static methods. Each method packs the caller's
 * arguments, sends the request off the main thread and hands the parsed model back through
 * GetResponseCallback. A typical method shows a Loading dialog, builds a lenient Gson converter
 * and a Retrofit instance on BASE_URL (some with a longer-timeout OkHttpClient), creates the
 * proxy, enqueues the call, and hides the dialog in whichever callback fires. Upload methods first
 * wrap each text value as a text/plain RequestBody and an optional file as a MultipartBody.Part.
 * Apart from BASE_URL and the log tag, the methods share no state and need no calling order.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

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
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.dialoges.Capturemoneydialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Retrofit_apis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static wrappers, one per endpoint of Retrofit_apis. Each call builds its own lenient Gson,
 * Retrofit instance and service proxy, all on the same base URL, and then enqueues the request
 * asynchronously. Nothing is cached between calls. Results reach the caller only through
 * GetResponseCallback.onResponse. Apart from voidrequest, a failure that ends in a toast never
 * calls the callback, so callers must not wait on it for that case.
 */
public class Services {
    /** The API server's base URL: the system property api.base.url, else the given server. */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://api.service.example/api/v2/");
    private static String TAG;

    /**
     * Sends the login form to getlogin with all fifteen values in the order received, so the
     * proxy's parameter order must match this one exactly. The reply is a LoginModel, and the
     * callback receives it whether its status is true or false.
     */
    public static void getlogin(final Activity activity, String email_id, String password, String fcm_token, String device_type, String device_ip, String login_type, String fname, String lname, String image, String deviceid, String userid, String gender, String dob, String countrycode, String Pref_lang, final GetResponseCallback getResponseCallback) {
        // The dialog is shown before the Retrofit objects are built, so it covers the setup as
        // well as the network wait. It is hidden again in whichever of onResponse or onFailure
        // runs.
        Loading loading = new Loading(activity);
        loading.showDialog();
        // setLenient lets Gson read replies that are not strict JSON, for example unquoted names
        // or single-quoted strings, rather than failing the call with a parse error.
        Gson gson = new GsonBuilder().setLenient().create();
        // No client() is set, so Retrofit uses a default OkHttpClient, whose connect, read and
        // write timeouts are ten seconds each.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // create builds a proxy whose methods turn each call into an HTTP request, as described by
        // the annotations on Retrofit_apis.
        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.getlogin(email_id, password, fcm_token, device_type, device_ip, login_type, fname, lname, image, deviceid, userid, gender, dob, countrycode, Pref_lang);
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which is why the dialog and the Toast can be used directly inside them.
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                // Both branches forward response.body(). For a non-2xx status Retrofit gives a
                // null body, so the callback must handle null as well as a false status.
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                // The dialog is hidden before the failure is shown to the user.
                loading.hideDialog();
                // printStackTrace only writes to the log output. It does not change what the user
                // sees.
                e.printStackTrace();
                // The request is not sent again automatically. The user sees the network error
                // and can try again. The callback is not invoked here.
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Reports a device id and IP address to getcountnewusers. It shows no dialog, so the screen
     * stays usable while the request runs. A transport failure is logged and toasted.
     */
    public static void countnewusers(final Activity activity, String device_id, String ip_address, final GetResponseCallback getResponseCallback) {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // The third argument is a constant, so every call made through this method identifies the
        // platform as android, whatever the caller runs on.
        Call<LoginModel> call = retrofit_apis.getcountnewusers(device_id, ip_address, "android");
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                // With no dialog to close, the reply goes straight to the callback, null body
                // included.
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * Registers an account through getsignup and returns the LoginModel. Both connect and read
     * timeouts are raised to 100 seconds, so a slow sign-up can wait that long before onFailure
     * runs and the toast appears.
     */
    public static void getsignup(final Activity activity, String email_id, String password, String fcm_token, String device_type, String device_ip, String device_id, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        // connectTimeout bounds opening the connection and readTimeout bounds each wait for reply
        // data. No write timeout is set here, so OkHttp's ten-second default still applies to
        // sending the form.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        // client(okHttpClient) replaces Retrofit's default client, and that replacement is what
        // makes the longer timeouts take effect.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.getsignup(email_id, password, fcm_token, device_type, device_ip, device_id, Pref_lang);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                // The dialog is hidden before the failure is shown to the user.
                loading.hideDialog();
                e.printStackTrace();

                // The message is logged next to the stack trace. getMessage may return null, which
                // string concatenation prints as the text null.
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Asks forgotpass to start password recovery for emailIds in language Pref_lang. A success or
     * a refusal both come back as a LoginModel in the callback. Only a transport failure or a
     * reply that cannot be converted ends in the toast.
     */
    public static void forgotpass(final Activity activity, String emailIds, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.forgotpass(emailIds, Pref_lang);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Fetches the preference data for one user as a Prefrancesmodel. getStatus is read only in the
     * if test, and the callback gets the same object either way.
     */
    public static void getprefrances(final Activity activity, String userIds, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Prefrancesmodel> call = retrofit_apis.getprefrances(userIds);
        call.enqueue(new Callback<Prefrancesmodel>() {
            @Override
            public void onResponse(Call<Prefrancesmodel> call, Response<Prefrancesmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Prefrancesmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Sends profile fields to completeprofile as a plain request. category goes over as the
     * JSONArray object itself rather than as a string, so its encoding is decided by the converter
     * and the proxy's declaration.
     */
    public static void saveprofile(final Activity activity, String firstname, String lastname, String gender, String dob, String phno, String nationality, JSONArray category, String user_id, final GetResponseCallback getResponseCallback) {
        // String concatenation calls the array's toString, so the log shows its JSON text, for
        // example ["2","5"].
        Log.e(TAG, "saveprofile: " + category);
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // user_id moves to the front here, although it is the eighth parameter of saveprofile. The
        // other fields keep their relative order.
        Call<LoginModel> call = retrofit_apis.completeprofile(user_id, firstname, lastname, gender, dob, phno, nationality, "", category);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Loads the country list in language Pref_lang as a Countriesmodel. It accepts any Context,
     * not only an Activity, because the dialog, the resources lookup and the Toast here are all
     * given a Context.
     */
    public static void getcountries(final Context activity, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Countriesmodel> call = retrofit_apis.getcountries(Pref_lang);
        call.enqueue(new Callback<Countriesmodel>() {
            @Override
            public void onResponse(Call<Countriesmodel> call, Response<Countriesmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Countriesmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Triggers the otpverification endpoint for userIds in the chosen language. The reply arrives
     * as a LoginModel whose status tells the caller whether the server accepted it.
     */
    public static void otpverfication(final Activity activity, String userIds, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.otpverification(userIds, Pref_lang);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Sends the new password and the device details to resetpassword. This method takes
     * device_type before fcm_token, unlike getsignup and getlogin, and passes them on in that same
     * order. Swapping them at the call site would send each value under the other's field.
     */
    public static void resetpass(final Activity activity, String email, String password, String device_type, String fcm_token, String device_ip, String device_id, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.resetpassword(email, password, device_type, fcm_token, device_ip, device_id, Pref_lang);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Loads the customer dashboard from getcelebritieslist, paged by offsets and limit, and sends
     * the session, device, IP and push-token values with it. The 100-second client keeps a slow
     * dashboard load from being cut off at the ten-second default.
     */
    public static void customerdashboard(final Activity activity, String userid, String offsets, String limit, boolean hideloader, String Pref_lang, String record_session, String devicetype,
                                         String ip_address, String fcm_token, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // offsets and limit are strings and are sent exactly as given. Nothing here checks that
        // they are numeric.
        Call<CustomerdashboardModel> call = retrofit_apis.getcelebritieslist(userid, offsets, limit, Pref_lang, record_session, devicetype, ip_address, fcm_token);
        call.enqueue(new Callback<CustomerdashboardModel>() {
            @Override
            public void onResponse(Call<CustomerdashboardModel> call, Response<CustomerdashboardModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<CustomerdashboardModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Lists the entries of one category, named by categot_id, page by page through getseeall.
     */
    public static void seeallcele(final Activity activity, String userid, String offsets, String limit, boolean hideloader, String categot_id, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        // When hideloader is true, the request runs with no dialog on screen, but the hideDialog
        // calls in both callbacks still run.
        if (!hideloader)
            loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // The argument order is user, paging pair, category, then language. This differs from the
        // signature, which puts hideloader between limit and categot_id.
        Call<Seealllistmodel> call = retrofit_apis.getseeall(userid, offsets, limit, categot_id, Pref_lang);
        call.enqueue(new Callback<Seealllistmodel>() {
            @Override
            public void onResponse(Call<Seealllistmodel> call, Response<Seealllistmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Seealllistmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Fetches one celebrity's detail as a Celebritydetailmodel. It takes two ids, userid and
     * user_id, and passes them to getceledetail as the first and third arguments with the language
     * between them, so callers must keep that order.
     */
    public static void celedetail(final Activity activity, String userid, String Pref_lang, String user_id, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Celebritydetailmodel> call = retrofit_apis.getceledetail(userid, Pref_lang, user_id);
        call.enqueue(new Callback<Celebritydetailmodel>() {
            @Override
            public void onResponse(Call<Celebritydetailmodel> call, Response<Celebritydetailmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Celebritydetailmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Pages through the discover feed via getdiscover using offsets and limit. The dialog is shown
     * for every page requested.
     */
    public static void discovergranted(final Activity activity, String userid, String offsets, String limit, boolean hideloader, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Discovergranted_modal> call = retrofit_apis.getdiscover(userid, offsets, limit, Pref_lang);
        call.enqueue(new Callback<Discovergranted_modal>() {
            @Override
            public void onResponse(Call<Discovergranted_modal> call, Response<Discovergranted_modal> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Discovergranted_modal> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Sends the full profile, optionally with a new photo, as a multipart request to saveprofile.
     * Each text field becomes its own text/plain part, and the photo, if given, becomes a file
     * part.
     */
    public static void saveprofilemultipart(final Activity activity, String fname, String lname, String gender, String dob, String phnno, String phncode, String country,
                                            JSONArray category_change, String userid, File image_of_user, String profile_img_update, String category_update, String email, String ip_address, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        // Each value is wrapped with the media type text/plain, so the server reads the part as
        // text rather than as a file.
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userid);
        RequestBody emailid = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody fnme = RequestBody.create(MediaType.parse("text/plain"), fname);
        RequestBody lnme = RequestBody.create(MediaType.parse("text/plain"), lname);
        RequestBody gen = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody dobs = RequestBody.create(MediaType.parse("text/plain"), dob);
        RequestBody pho = RequestBody.create(MediaType.parse("text/plain"), phnno);
        RequestBody phcode = RequestBody.create(MediaType.parse("text/plain"), phncode);
        RequestBody countr = RequestBody.create(MediaType.parse("text/plain"), country);
        // String.valueOf turns the array into text. A null array is sent as the four letters null,
        // and a filled one as its JSON text, for example ["1","4"].
        RequestBody cate_changes = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(category_change));
        RequestBody profile_update = RequestBody.create(MediaType.parse("text/plain"), profile_img_update);
        RequestBody cate_update = RequestBody.create(MediaType.parse("text/plain"), category_update);
        // The device type part is fixed to android for every call.
        RequestBody device_type = RequestBody.create(MediaType.parse("text/plain"), "android");
        // body1 stays null when no image is given, and that null is what saveprofile receives in
        // place of the file part.
        MultipartBody.Part body1 = null;
        if (image_of_user != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image_of_user);
            body1 = MultipartBody.Part.createFormData("profile_img", image_of_user.getName(), requestFile);
        }

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // ip_address goes over as a plain String rather than a RequestBody like the other fields,
        // so the proxy's declaration decides how it is encoded. The part order here also differs
        // from this method's parameter order.
        Call<LoginModel> call = retrofit_apis.saveprofile(user_id, fnme, lnme, gen, dobs, pho, countr, body1, cate_update, profile_update, cate_changes, phcode, device_type, emailid, ip_address);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches one content page from getpages, chosen by pagenumber, in the given language. The
     * same method serves whichever page number the caller names.
     */
    public static void gettermsandcondition(Context activity, String pagenumber, String language, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Termsandprivacymodel> call = retrofit_apis.getpages(pagenumber, language);
        call.enqueue(new Callback<Termsandprivacymodel>() {
            @Override
            public void onResponse(Call<Termsandprivacymodel> call, Response<Termsandprivacymodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Termsandprivacymodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Reads a user's notification switches as a Notificationssettingmodel. The switches can then
     * be changed and written back through savenotificationsetting.
     */
    public static void getnotificationsetting(Context activity, String userid, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Notificationssettingmodel> call = retrofit_apis.getnotisettings(userid);
        call.enqueue(new Callback<Notificationssettingmodel>() {
            @Override
            public void onResponse(Call<Notificationssettingmodel> call, Response<Notificationssettingmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Notificationssettingmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Writes six notification switches for a user through savenotisettings, in the order push,
     * email, then the four pro switches. The ints are passed straight through, and nothing here
     * limits them to particular values.
     */
    public static void savenotificationsetting(Context activity, String userid, int push_switch, int email_swicth, int pro_push_switch, int pro_email_switch, int pro_text_switch, int pro_phone_switch, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.savenotisettings(userid, push_switch, email_swicth, pro_push_switch, pro_email_switch, pro_text_switch, pro_phone_switch);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Sends the current and the new password to changepass. Any reply the server sends, including
     * a refusal, reaches the callback as a LoginModel. Only transport or conversion errors reach
     * onFailure.
     */
    public static void changepassword(Context activity, String userid, String cuurentpas, String newpas, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.changepass(userid, cuurentpas, newpas);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Submits a help message with its category, subcategory and the sender's IP address to
     * gethelp, and returns the LoginModel.
     */
    public static void gethelp(Context activity, String userid, String category, String subcat, String msgs, String ip_address, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.gethelp(userid, category, subcat, msgs, ip_address);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Loads the user's videos filtered by type through getmyvideoslisting and returns a
     * Myvideoslistmodel.
     */
    public static void myvideoslist(Context activity, String userid, String type, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Myvideoslistmodel> call = retrofit_apis.getmyvideoslisting(userid, type);
        call.enqueue(new Callback<Myvideoslistmodel>() {
            @Override
            public void onResponse(Call<Myvideoslistmodel> call, Response<Myvideoslistmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Myvideoslistmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Searches by keyword through getsearch and returns the same CustomerdashboardModel type that
     * customerdashboard uses. The Loading object is created, but showDialog is not called, so no
     * dialog appears while a search runs.
     */
    public static void searchcelebrity(final Activity activity, String userid, String keyword, String Pref_lang, String ip_address, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<CustomerdashboardModel> call = retrofit_apis.getsearch(userid, keyword, Pref_lang, ip_address);
        call.enqueue(new Callback<CustomerdashboardModel>() {
            @Override
            public void onResponse(Call<CustomerdashboardModel> call, Response<CustomerdashboardModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<CustomerdashboardModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Pages through search results for search_keyword of one type via getseeall_search and returns
     * a Seealllistmodel, the same type as seeallcele. Here the dialog is shown for every page.
     */
    public static void seeallcele_search(final Activity activity, String userid, String offset, String limit, boolean hideloader, String type, String search_keyword, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Seealllistmodel> call = retrofit_apis.getseeall_search(userid, offset, limit, type, search_keyword, Pref_lang);
        call.enqueue(new Callback<Seealllistmodel>() {
            @Override
            public void onResponse(Call<Seealllistmodel> call, Response<Seealllistmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Seealllistmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }



    /**
     * Declines a request, sending the reason, IP and amount. The client waits up to 200 seconds
     * both to connect and to read. payment_type picks the endpoint: 1 calls declinerequest, and 2
     * or 3 call declinerequest_ios.
     */
    public static void declinevideo(Context activity, String userid, String requestid, String action_type, String declinereason, String ip, String amount, int payment_type, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        // These are the longest connect and read limits after capturepayment. No write timeout is
        // set, so sending keeps the ten-second default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // the endpoint depends on the payment type
        Call<LoginModel> call=null;
        // For example, payment_type 3 fails this test, matches the next one, and the request goes
        // to declinerequest_ios with the same seven arguments.
        if (payment_type == 1) {
            call = retrofit_apis.declinerequest(userid, requestid, action_type, declinereason, ip, amount, "");
        } else if (payment_type == 2 || payment_type == 3) {
            call = retrofit_apis.declinerequest_ios(userid, requestid, action_type, declinereason, ip, amount, "");
        }

        // payment_type must be 1, 2 or 3 so that call has been set by one of the branches above
        // before enqueue runs.
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Voids a payment request with action, amount, IP and payment_id, using the 100-second client.
     * It shows no dialog, so nothing on screen blocks while it waits.
     */
    public static void voidrequest(Context activity, String userid, String requestid, String action, String amount, String ip, String payment_id, String is_mobile, final GetResponseCallback getResponseCallback) {

        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // is_mobile is passed last, after a constant argument, so it does not follow the
        // signature's order.
        Call<LoginModel> call = retrofit_apis.voidrequest(userid, requestid, action, amount, ip, payment_id, "",is_mobile);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            // A failure here is logged, with no retry, and the callback receives a null body, which
            // the caller reports as a network error.
            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                // The cast gives the null a static type of LoginModel, which fixes which
                // onResponse signature the compiler binds to.
                getResponseCallback.onResponse((LoginModel) null);


            }
        });


    }

    /**
     * Changes a video's visibility through makepublic_private, sending userid, request_id, the
     * voded value and the IP address.
     */
    public static void videopublic_private(Context activity, String userid, String celeid, String request_id, String voded, String ip, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.makepublic_private(userid, request_id, voded, ip);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Loads the request types in the given language as a GetrequestModel. No dialog is shown
     * before the call, although the callbacks still call hideDialog.
     */
    public static void getrequesttype(final Activity activity, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<GetrequestModel> call = retrofit_apis.getrequesttype(Pref_lang);
        call.enqueue(new Callback<GetrequestModel>() {
            @Override
            public void onResponse(Call<GetrequestModel> call, Response<GetrequestModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<GetrequestModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Books a request as a multipart upload with an optional voice recording. payment_method must
     * be non-null, because toString is called on it. Its compact JSON text is carried by the part
     * named amount, and the cost value goes in the part named amountss.
     */
    public static void bookrequest(Context activity, String yourname, String forname, String requesttype, String instruction, String userid, JSONObject payment_method,
                                   String cost, File voice, String ip_address, String public_private, String celeid, String device_type, final GetResponseCallback getResponseCallback) {
        // Concatenation prints the JSONObject as its JSON text, so the log shows the payment data
        // as it will be sent.
        Log.e(TAG, "bookrequest: " + payment_method);
        Loading loading = new Loading(activity);
        loading.showDialog();
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userid);
        RequestBody firstname = RequestBody.create(MediaType.parse("text/plain"), yourname);
        RequestBody sebjectname = RequestBody.create(MediaType.parse("text/plain"), forname);
        RequestBody descrption = RequestBody.create(MediaType.parse("text/plain"), instruction);
        RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), payment_method.toString());
        RequestBody amountss = RequestBody.create(MediaType.parse("text/plain"), cost);
        RequestBody iiipp = RequestBody.create(MediaType.parse("text/plain"), ip_address);
        RequestBody requesttypes = RequestBody.create(MediaType.parse("text/plain"), requesttype);
        RequestBody celebritid = RequestBody.create(MediaType.parse("text/plain"), celeid);
        RequestBody pubilcprivate = RequestBody.create(MediaType.parse("text/plain"), public_private);
        RequestBody devicetype = RequestBody.create(MediaType.parse("text/plain"), device_type);
        MultipartBody.Part body = null;
        if (voice != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), voice);
            body = MultipartBody.Part.createFormData("audio", voice.getName(), requestFile);
        }
        Log.e(TAG, "bookrequest: "+amount );
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // The file part sits between the IP part and the request type, which differs from this
        // method's parameter order. The proxy's declared order has to match this line.
        Call<Bookingmodel> call = retrofit_apis.bookingrequest(user_id, firstname, sebjectname, descrption, amount, amountss, iiipp, body, requesttypes, pubilcprivate, celebritid, devicetype);
        call.enqueue(new Callback<Bookingmodel>() {
            @Override
            public void onResponse(Call<Bookingmodel> call, Response<Bookingmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Bookingmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                // The booking is not sent again, since the server may already have accepted it.
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Fetches one booking, named by request_id, for userids and returns a Bookingdetailmodel.
     */
    public static void getbookingdetails(final Activity activity, String userids, String request_id, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Bookingdetailmodel> call = retrofit_apis.getbookingdetail(userids, request_id);
        call.enqueue(new Callback<Bookingdetailmodel>() {
            @Override
            public void onResponse(Call<Bookingdetailmodel> call, Response<Bookingdetailmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Bookingdetailmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });
    }


    /**
     * Saves bank account fields for a user via addbankdetails, with the country id and sort code
     * last. The reply is parsed as a Bookingdetailmodel, the same type getbookingdetails returns,
     * so the callback must expect that type.
     */
    public static void addbank(Context activity, String userids, String bname, String aname, String fnameno, String ibannumber, String swiftcode, String ip, String countryid, String sortcode, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Bookingdetailmodel> call = retrofit_apis.addbankdetails(userids, bname, aname, fnameno, ibannumber, swiftcode, ip, countryid, sortcode);
        call.enqueue(new Callback<Bookingdetailmodel>() {
            @Override
            public void onResponse(Call<Bookingdetailmodel> call, Response<Bookingdetailmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Bookingdetailmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Reads a user's saved bank details and returns a Getbankdetailmodel.
     */
    public static void getbankdetail(final Activity activity, String userids, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Getbankdetailmodel> call = retrofit_apis.getbankdetail(userids);
        call.enqueue(new Callback<Getbankdetailmodel>() {
            @Override
            public void onResponse(Call<Getbankdetailmodel> call, Response<Getbankdetailmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Getbankdetailmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Deletes a bank entry. The parameters arrive as userids, iip, bankid, but deletebank receives
     * userids, bankid, iip, so the IP and the bank id change places here. The reply is a
     * Getbankdetailmodel.
     */
    public static void deletebank(final Activity activity, String userids, String iip, String bankid, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Getbankdetailmodel> call = retrofit_apis.deletebank(userids, bankid, iip);
        call.enqueue(new Callback<Getbankdetailmodel>() {
            @Override
            public void onResponse(Call<Getbankdetailmodel> call, Response<Getbankdetailmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Getbankdetailmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Loads progress figures through getmyprogress, filtered by type, month and year and sent with
     * the session, device, IP and push-token values. It uses the default ten-second client, unlike
     * customerdashboard.
     */
    public static void celebritydashboard(final Activity activity, final String userid, String type, String month, String year, String record_session, String devicetype, final String ip_address, String fcm_token, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<CelebritydshboardModel> call = retrofit_apis.getmyprogress(userid, type, month, year, record_session, devicetype, ip_address, fcm_token);
        call.enqueue(new Callback<CelebritydshboardModel>() {
            @Override
            public void onResponse(Call<CelebritydshboardModel> call, Response<CelebritydshboardModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<CelebritydshboardModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Sends the whole edited celebrity profile as one multipart call to save_edittimelineprofile,
     * with an optional new profile image. The three JSONArrays are turned into text first.
     */
    public static void savecelebrityprofile(Activity activity, String userid, String prize, String celebritytitle, String bestvideoupdate, String ip, String profile_img_update, File profile_image, String videos_update, String videoid, String category_update,
                                            JSONArray celebrity_category_edit, String bestvideo_edit, JSONArray bestvieoids, JSONArray deleted_videos, String facebook, String instagram, String twitter, String youtube, String tiktok, String soundcloud, String twitch, String snapchat, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();

        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userid);
        RequestBody reqprice = RequestBody.create(MediaType.parse("text/plain"), prize);
        RequestBody celetile = RequestBody.create(MediaType.parse("text/plain"), celebritytitle);
        // besbodshobd carries bestvideoupdate, while bestvideo_update carries bestvideo_edit. The
        // two names cross over, so check which value goes where before changing either.
        RequestBody besbodshobd = RequestBody.create(MediaType.parse("text/plain"), bestvideoupdate);
        RequestBody ips = RequestBody.create(MediaType.parse("text/plain"), ip);
        RequestBody pro_update = RequestBody.create(MediaType.parse("text/plain"), profile_img_update);
        RequestBody vid_update = RequestBody.create(MediaType.parse("text/plain"), videos_update);
        RequestBody videoids = RequestBody.create(MediaType.parse("text/plain"), videoid);
        RequestBody cate_update = RequestBody.create(MediaType.parse("text/plain"), category_update);
        // String.valueOf gives the array's JSON text, or the word null when the array is null. For
        // example, an empty deleted-videos array is sent as [].
        RequestBody cat_edit = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(celebrity_category_edit));
        RequestBody del_videos_vid = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(deleted_videos));
        RequestBody bestvi_idslist = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(bestvieoids));
        RequestBody bestvideo_update = RequestBody.create(MediaType.parse("text/plain"), bestvideo_edit);
        // The device part is the constant android, as in saveprofilemultipart.
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody facebook_body = RequestBody.create(MediaType.parse("text/plain"), facebook);
        RequestBody instagram_body = RequestBody.create(MediaType.parse("text/plain"), instagram);
        RequestBody youtube_body = RequestBody.create(MediaType.parse("text/plain"), youtube);
        RequestBody tiktok_body = RequestBody.create(MediaType.parse("text/plain"), tiktok);
        RequestBody twitter_body = RequestBody.create(MediaType.parse("text/plain"), twitter);
        RequestBody twitch_body = RequestBody.create(MediaType.parse("text/plain"), twitch);
        RequestBody snapchat_body = RequestBody.create(MediaType.parse("text/plain"), snapchat);
        RequestBody soundcloud_body = RequestBody.create(MediaType.parse("text/plain"), soundcloud);
        // add_edit_social is always on, so every save also sends all eight social link fields,
        // even when they are unchanged.
        RequestBody add_edit_social = RequestBody.create(MediaType.parse("text/plain"), "on");
        MultipartBody.Part body2 = null;
        // With no new image, body2 stays null and the call goes ahead with the text parts only.
        if (profile_image != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), profile_image);
            body2 = MultipartBody.Part.createFormData("profile_img", profile_image.getName(), requestFile1);
        }
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        // The part order differs from the parameter order. The id, update flags and lists come
        // first, then IP, title and price, then device and deleted videos. The social parts come
        // last in the order instagram, facebook, twitter, youtube, tiktok, soundcloud, twitch,
        // snapchat.
        Call<EdittimelineModel> call = retrofit_apis.save_edittimelineprofile(user_id, pro_update, body2, vid_update, videoids, bestvideo_update, bestvi_idslist, cate_update, cat_edit, besbodshobd, ips, celetile, reqprice,
                device, del_videos_vid, instagram_body, facebook_body, twitter_body, youtube_body, tiktok_body, soundcloud_body, twitch_body, snapchat_body, add_edit_social);
        call.enqueue(new Callback<EdittimelineModel>() {
            @Override
            public void onResponse(Call<EdittimelineModel> call, Response<EdittimelineModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<EdittimelineModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                // The failure is toasted without a Log.e line, so only the stack trace reaches the
                // log.
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the celebrity fields used for editing via geteditceledetail and returns
     * GetCelebritydetails_edittimelineModel. It is a different call from celedetail, which uses
     * getceledetail and returns a Celebritydetailmodel.
     */
    public static void getceledetail(final Activity activity, String userids, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<GetCelebritydetails_edittimelineModel> call = retrofit_apis.geteditceledetail(userids);
        call.enqueue(new Callback<GetCelebritydetails_edittimelineModel>() {
            @Override
            public void onResponse(Call<GetCelebritydetails_edittimelineModel> call, Response<GetCelebritydetails_edittimelineModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<GetCelebritydetails_edittimelineModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    public static void uploadvideo(final Activity activity, String userids, String duration, File videoids, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userids);
        RequestBody durations = RequestBody.create(MediaType.parse("text/plain"), duration);
        MultipartBody.Part body2 = null;
        if (videoids != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("video/*"), videoids);
            body2 = MultipartBody.Part.createFormData("video", videoids.getName(), requestFile1);
        }
        Gson gson = new GsonBuilder().setLenient().create();
        // The default client is used, so a stall of more than ten seconds while sending the file
        // fails the call and leads to the toast.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Uploadbestvideomodel> call = retrofit_apis.upload_timeline_video(user_id, durations, body2);
        call.enqueue(new Callback<Uploadbestvideomodel>() {
            @Override
            public void onResponse(Call<Uploadbestvideomodel> call, Response<Uploadbestvideomodel> response) {
                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Uploadbestvideomodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Fetches the detail of one video request for userid and the booking id bookingisds, and
     * returns a VideorequesrdetailModel.
     */
    public static void getvideorequesrdetail(final Activity activity, String userid, String bookingisds, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<VideorequesrdetailModel> call = retrofit_apis.getvideorequest(userid, bookingisds);
        call.enqueue(new Callback<VideorequesrdetailModel>() {
            @Override
            public void onResponse(Call<VideorequesrdetailModel> call, Response<VideorequesrdetailModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<VideorequesrdetailModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Posts a reaction for a booking to sendvideoreaction, with two message texts and the device
     * IP.
     */
    public static void sendreaction(Context activity, String userid, String bookingid, String reaciton, String messagereaction, String messageapp, String device_ip, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.sendvideoreaction(userid, bookingid, reaciton, messagereaction, messageapp, device_ip);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Completes a request by uploading its video and capturing the amount. It shows
     * Capturemoneydialog instead of Loading. Its client allows 300 seconds to connect, write and
     * read, so a large video upload is not cut off at OkHttp's ten-second defaults.
     */
    public static void capturepayment(final Activity activity, String userid, String request_id, String action_type, String message, String ip_address, File video, String amount,
                                      final GetResponseCallback getResponseCallback) {
        Capturemoneydialog loading = new Capturemoneydialog(activity);
        loading.showDialog();
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userid);
        RequestBody reqids = RequestBody.create(MediaType.parse("text/plain"), request_id);
        RequestBody action_types = RequestBody.create(MediaType.parse("text/plain"), action_type);
        RequestBody messages = RequestBody.create(MediaType.parse("text/plain"), message);
        RequestBody ips = RequestBody.create(MediaType.parse("text/plain"), ip_address);
        // durations carries the amount, not a duration, and the call passes it after the video
        // part.
        RequestBody durations = RequestBody.create(MediaType.parse("text/plain"), amount);
        MultipartBody.Part body = null;
        if (video != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), video);
            body = MultipartBody.Part.createFormData("video", video.getName(), requestFile);
        }


        Gson gson = new GsonBuilder().setLenient().create();
        // writeTimeout is set only here. It bounds each stall while the request body, including
        // the video, is being sent.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.capturepayment(user_id, reqids, action_types, messages, ips, body, durations);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                // The reply is logged as JSON before it is forwarded. A null body is written as
                // the text null.
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                // The capture is not sent again, since the server may already have processed it.
                // The failure message is shown once.
                if (e != null && e.getMessage() != null) {
                    // When the exception has a message, such as a timeout description, that text
                    // is shown. Otherwise the generic network error string is used.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * Sends userid and fcmtoken to logout and forwards the LoginModel. Nothing stored on the
     * device is cleared by this method.
     */
    public static void userlogout(Context activity, String userid, String fcmtoken, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.logout(userid, fcmtoken);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Loads the notification list for a user and returns a Notificationlistmodel.
     */
    public static void getnotifications(final Activity activity, String userids, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Notificationlistmodel> call = retrofit_apis.getnotifications(userids);
        call.enqueue(new Callback<Notificationlistmodel>() {
            @Override
            public void onResponse(Call<Notificationlistmodel> call, Response<Notificationlistmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Notificationlistmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Marks notifications as read via read_notification, sending alertid and allalerts together
     * with the IP. It uses the 100-second client for both connect and read.
     */
    public static void readnotifications(Context activity, String userid, String alertid, String allalerts, String ip_address, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Markallreadmodel> call = retrofit_apis.read_notification(userid, alertid, allalerts, ip_address);
        call.enqueue(new Callback<Markallreadmodel>() {
            @Override
            public void onResponse(Call<Markallreadmodel> call, Response<Markallreadmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Markallreadmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    /**
     * Asks generate_share_link for a link for userid. The result comes back in a Genratelinkmodel.
     */
    public static void genratelink(Context activity, String userid, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Genratelinkmodel> call = retrofit_apis.generate_share_link(userid);
        call.enqueue(new Callback<Genratelinkmodel>() {
            @Override
            public void onResponse(Call<Genratelinkmodel> call, Response<Genratelinkmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Genratelinkmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Reports the opening of a referral id from a device and IP to openrefreralapi, with the
     * platform fixed as android, as in countnewusers.
     */
    public static void openrefrel(Context activity, String refreid, String deveiui, String ip, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.openrefreralapi(refreid, deveiui, ip, "android");
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Reports a booking's video to report_video with a message and the IP address.
     */
    public static void sendreport(Context activity, String userid, String bookingid, String message, String ip, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.report_video(userid, bookingid, message, ip);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Sends the links value and the language to downloadvideo and returns a Downloadmodel. No file
     * is written by this method itself.
     */
    public static void videodownload(Context activity, String links, String Pref_lang, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Downloadmodel> call = retrofit_apis.downloadvideo(links, Pref_lang);
        call.enqueue(new Callback<Downloadmodel>() {
            @Override
            public void onResponse(Call<Downloadmodel> call, Response<Downloadmodel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Downloadmodel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Checks an email for a user through validate_email. A failure is toasted with no Log.e line.
     */
    public static void validatemail(Context activity, String userid, String emaill, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.validate_email(userid, emaill);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }


    public static void saveprofilimageemultipart(final Activity activity, String userid, File image_of_user, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userid);
        MultipartBody.Part body1 = null;
        if (image_of_user != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image_of_user);
            body1 = MultipartBody.Part.createFormData("profile_img", image_of_user.getName(), requestFile);
        }

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.saveprofileimage(user_id, body1);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Stores the chosen language for a user and device through language_preferences and returns
     * the LoginModel.
     */
    public static void saveLanguage(final Activity activity, String userid, String Languages, String device_id, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.language_preferences(userid, Languages, device_id);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Records a search keyword with the user and IP via save_search_result. No dialog is shown,
     * but a transport failure still produces the network error toast.
     */
    public static void save_search_result(Activity activity, String userid, String keyword, String ipadress, final GetResponseCallback getResponseCallback) {

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<LoginModel> call = retrofit_apis.save_search_result(userid, keyword, ipadress);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * Loads the price list through getprices, which takes no arguments, and returns a Price_Model.
     */
    public static void getprices_list(Context activity, final GetResponseCallback getResponseCallback) {
        Loading loading = new Loading(activity);
        loading.showDialog();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<Price_Model> call = retrofit_apis.getprices();
        call.enqueue(new Callback<Price_Model>() {
            @Override
            public void onResponse(Call<Price_Model> call, Response<Price_Model> response) {

                loading.hideDialog();
                if (response.body() != null && response.body().getStatus())
                    getResponseCallback.onResponse(response.body());
                else
                    getResponseCallback.onResponse(response.body());

            }

            @Override
            public void onFailure(Call<Price_Model> call, Throwable e) {
                loading.hideDialog();
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
                Toast.makeText(activity, activity.getResources().getString(R.string.networkerror), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Sends a coupon code to validateCoupen with no dialog and the default ten-second client.
     */
    public static void validateCoupenCode(Context activity, String code, final GetResponseCallback getResponseCallback) {

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final Retrofit_apis retrofit_apis = retrofit.create(Retrofit_apis.class);
        Call<CoupenModel> call = retrofit_apis.validateCoupen(code);
        call.enqueue(new Callback<CoupenModel>() {
            @Override
            public void onResponse(Call<CoupenModel> call, Response<CoupenModel> response) {


            }

            // A failure here is only logged. No toast is shown and the callback is not called.
            @Override
            public void onFailure(Call<CoupenModel> call, Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "onFailure: " + e.getMessage());
            }
        });


    }


}

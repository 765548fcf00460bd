/*
 * Shows a dashboard of request, visit and video figures plus a line chart of cost for the period
 * named by tabat, fetched from the server for the signed-in user. A fetch starts in onCreateView
 * when getdata was set earlier, on swipe refresh, when setUserVisibleHint reports the page
 * visible, and after a month is picked; every one goes through myprogesswebservice, which reads
 * the shared month, year and ip_address fields. A good response fills the text views, notifies
 * updatevideosdetail and rebuilds the chart through setgraph, setData, setXAxisValues and then
 * setYAxisValues. An inactive account or a language mismatch instead runs logout_webservice, which
 * clears stored data, signs out of Google and Facebook and restarts at Welcome.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Models.CelebritydshboardModel;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own chart gesture and value listener, which setgraph registers on mChart, and as the
 * click listener for selmonth and pendingreq.
 */
public class Myprogressfragment extends Fragment implements OnChartValueSelectedListener,
        OnChartGestureListener, View.OnClickListener {

    @BindView(R.id.linechart)
    LineChart mChart;
    @BindView(R.id.penreq)
    TextView penreq;
    @BindView(R.id.penammount)
    TextView penammount;
    @BindView(R.id.receivedreq)
    TextView receivedreq;
    @BindView(R.id.profilevisit)
    TextView profilevisit;
    @BindView(R.id.videolike)
    TextView videolike;
    @BindView(R.id.videoavg)
    TextView videoavg;
    @BindView(R.id.videocompleted)
    TextView videocompleted;
    @BindView(R.id.videocancel)
    TextView videocancel;
    @BindView(R.id.videoscompleted)
    TextView videoscompleted;
    @BindView(R.id.nodatafound)
    TextView no_data_found;
    @BindView(R.id.selmonth)
    TextView selmonth;
    /**
     * Rebuilt on every datepicker call, so it only ever holds the builder of the most recent
     * picker.
     */
    SingleDateAndTimePickerDialog.Builder singleBuilder;
    @BindView(R.id.pendingreq)
    CardView pendingreq;

    /**
     * Chart labels built by setXAxisValues; setYAxisValues reads this field to find the x index of
     * each point, so it must be filled first.
     */
    ArrayList<String> xVals;
    /**
     * Last dashboard response; setgraph and both axis builders read its graph data, so they may
     * only run once this is set.
     */
    CelebritydshboardModel celebritydshboardModel;

    SwipeRefreshLayout mSwipeRefreshLayout;

    String type = "";
    /**
     * month holds the two-digit month number as formatted, for example "03", and year the
     * four-digit year; both are parsed with Integer.parseInt by the request, the axis builder and
     * the picker.
     */
    String month = "", year = "";
    int currentyear = 0;

    boolean isLeapYear = false;
    /**
     * Days per month indexed by month minus one; leapmonthdays differs only at index 1, February,
     * with 29.
     */
    private Integer[] monthdays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private Integer[] leapmonthdays = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private int mDay;
    private int mMonth;
    private int mYear;
    private int monthSelected;
    private int yearSelected;
    private int currentYear;

    Networkhandling networkhandling;

    /**
     * Dotted Wi-Fi address taken in onCreateView and sent with every dashboard request.
     */
    String ip_address = "";
    /**
     * Set when the page becomes visible before its view exists, so onCreateView makes the fetch
     * once the views are bound.
     */
    boolean getdata = false;

    Context context;
    /**
     * Period name: "monthly" shows the month selector, "all-time" and "weekly" get their own axis
     * handling, and any other value is charted as a month.
     */
    String tabat;
    Showerror showerror;
    Updatevideosdetail updatevideosdetail;
    Updatetabs updatetabs;

    /**
     * Keeps the host context, period name and the three callbacks used later for errors, request
     * details and switching tabs.
     */
    public Myprogressfragment(Context context, String tabat,
                              Updatevideosdetail updatevideosdetail,
                              Showerror showerror,
                              Updatetabs updatetabs) {
        this.context = context;
        this.tabat = tabat;
        this.showerror = showerror;
        this.updatevideosdetail = updatevideosdetail;
        this.updatetabs = updatetabs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind must run before any @BindView field is touched below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_myprogressfragment, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);


        networkhandling = new Networkhandling(context);

        DateFormat dateFormat, month_dateFormat, year_dateFormat;
        // Arabic (Qatar) formats are used when the stored language is "ar", otherwise the device
        // default locale.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            dateFormat = new SimpleDateFormat("MM", new Locale("ar", "QA"));
            month_dateFormat = new SimpleDateFormat("MMMM", new Locale("ar", "QA"));
            year_dateFormat = new SimpleDateFormat("yyyy", new Locale("ar", "QA"));
        } else {
            dateFormat = new SimpleDateFormat("MM");
            month_dateFormat = new SimpleDateFormat("MMMM");
            year_dateFormat = new SimpleDateFormat("yyyy");
        }
        Date date = new Date();

        // For a date in March 2024 this gives month "03", year "2024" and a selector text like
        // "March-2024".
        month = dateFormat.format(date);
        year = year_dateFormat.format(date);

        selmonth.setText(month_dateFormat.format(date) + "-" + year);

        currentyear = Integer.parseInt(year);

        selmonth.setOnClickListener(this);

        pendingreq.setOnClickListener(this);

        // Formatter.formatIpAddress turns the integer address from the current Wi-Fi connection
        // into dotted text.
        WifiManager wifiManager = (WifiManager) FacebookSdk.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        ip_address = ipAddress;

        // The month selector only makes sense for the monthly tab, so other tabs hide it.
        if (tabat.equalsIgnoreCase("monthly")) {
            selmonth.setVisibility(View.VISIBLE);
        } else {
            selmonth.setVisibility(View.GONE);
        }

        // Runs the fetch deferred by setUserVisibleHint, after a network check.
        if (getdata) {
            // Call the dashboard api
            if (networkhandling.isNetworkAvailable()) {
                myprogesswebservice();
            } else {
                CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
            }
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_gray);

        // The spinner is stopped at once, before the request, so it never waits for the response;
        // a missing connection shows an error dialog instead.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);

                // Call the dashboard api
                if (networkhandling.isNetworkAvailable()) {
                    myprogesswebservice();
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });

        return view;
    }

    /**
     * Sends the user id, the lowercased period, month and year as plain integers (month "03" goes
     * out as "3"), the stored session value, the platform "android", the IP address and the FCM
     * token; the callback fills the screen.
     */
    public void myprogesswebservice() {
        Services.celebritydashboard(
                getActivity(),
                SharedPreferenceHelper.get("UserId"),
                tabat.toLowerCase(),
                String.valueOf(Integer.parseInt(month)),
                String.valueOf(Integer.parseInt(year)),
                SharedPreferenceHelper.get("record_session"),
                "android",
                ip_address,
                SharedPreferenceHelper.get("Fcmtoken"),
                new GetResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        // An answer that arrives after the dashboard has closed has no screen
                        // left to fill.
                        if (!isAdded()) {
                            return;
                        }

                        if (object instanceof CelebritydshboardModel) {
                            celebritydshboardModel = (CelebritydshboardModel) object;

                            // A true status clears the stored record_session, so later requests
                            // send an empty value until something saves it again.
                            if (celebritydshboardModel.getStatus()) {

                                SharedPreferenceHelper.save("record_session", "");


                                // The account must be "active" and the server's language must
                                // match the stored one, both compared ignoring case; otherwise the
                                // user is logged out.
                                if ((celebritydshboardModel.getUser_status().equalsIgnoreCase("active")) && celebritydshboardModel.getLanguage().equalsIgnoreCase(SharedPreferenceHelper.get("pref_lang"))) {

                                    if (celebritydshboardModel != null) {
                                        penreq.setText(translate_apicontent(celebritydshboardModel.getData().getPendingRequest()));
                                        // The Arabic layout puts the currency text after the
                                        // amount, the other layout puts "$" before it.
                                        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                                            penammount.setText(translate_apicontent(celebritydshboardModel.getData().getPendingReqCost()) + context.getResources().getString(R.string.usd));
                                        } else {
                                            penammount.setText("$" + translate_apicontent(celebritydshboardModel.getData().getPendingReqCost()));
                                        }
                                        videoscompleted.setText(translate_apicontent(celebritydshboardModel.getData().getVideoCompleted()));
                                        receivedreq.setText(translate_apicontent(celebritydshboardModel.getData().getReceivedRequest()));
                                        profilevisit.setText(translate_apicontent(celebritydshboardModel.getData().getProfileVisits()));

                                        videocompleted.setText(translate_apicontent(celebritydshboardModel.getData().getVideoCompleted()));
                                        videocancel.setText(translate_apicontent(celebritydshboardModel.getData().getVideoCancelled()));
                                        videolike.setText(translate_apicontent(celebritydshboardModel.getData().getVideoLikes()));
                                        videoavg.setText(translate_apicontent(celebritydshboardModel.getData().getAvgVideoDuration()) + getResources().getString(R.string.sec_myprogress));

                                        // save the flag for updating alert count
                                        if (celebritydshboardModel.isAll_alert_read()) {
                                            SharedPreferenceHelper.save("", "false");
                                        } else {
                                            SharedPreferenceHelper.save("", "true");
                                        }

                                        // Notifies the host before the chart is rebuilt.
                                        updatevideosdetail.updaterequestdetail();

                                        setgraph();
                                    }
                                } else {
                                    logout();
                                }
                            } else {
                                // A false status shows the server's own message.
                                CheckValidations.geterror(getActivity(), celebritydshboardModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            // Any response that is not a dashboard model is shown as a generic
                            // network error.
                            CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }
                    }
                });
    }

    /**
     * Only delegates to logout_webservice; nothing here is cleared before the server answers.
     */
    private void logout() {

        logout_webservice();

    }

    /**
     * Rebuilds the chart from celebritydshboardModel: clears it, styles the x-axis, loads data
     * through setData, then sets axes, animation, text size and the marker. The legend is read
     * only after setData because the chart creates it from the data.
     */
    private void setgraph() {
        mChart.clear();

        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);

        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setLabelRotationAngle(0);
        xl.setLabelsToSkip(0);


        mChart.setDescription("");

        mChart.setDrawGridBackground(true);


        xl.setEnabled(true);

        // add data
        setData();


        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();

        l.setEnabled(false);


        mChart.setTouchEnabled(true);


        // 31 x positions fit the longest month, so a whole month shows without scrolling.
        mChart.setVisibleXRange(0, 31);


        mChart.getAxisLeft().setDrawGridLines(false);

        mChart.getXAxis().setDrawGridLines(false);

        mChart.getAxisLeft().setDrawGridLines(false);

        mChart.getAxisRight().setDrawGridLines(false);

        mChart.setTouchEnabled(true);

        mChart.setDragEnabled(true);

        mChart.setScaleEnabled(true);

        YAxis yAxis = mChart.getAxisRight();
        // Six value labels, not forced, so the chart may round them to tidy steps.
        yAxis.setLabelCount(6, false);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);


        yAxis.setValueFormatter(new Labelformatter());

        yAxis.setDrawZeroLine(false);

        // The Arabic layout uses the left value axis and converts digits on both axes; otherwise
        // only the right value axis is shown, with Western digits.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {


            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisLeft().setEnabled(true);
            mChart.getAxisLeft().setDrawGridLines(true);


            mChart.getAxisLeft().setValueFormatter(new Labelformatter());
            xl.setValueFormatter(new Labelx_Axisformatter());

        } else {
            mChart.getAxisRight().setEnabled(true);
            mChart.getAxisLeft().setEnabled(false);

        }


        // The line draws from left to right over 2500 ms.
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);


        mChart.invalidate();


        // isTablet decides the label size: 10 on large screens, 7 otherwise.
        if (isTablet(context)) {
            mChart.getXAxis().setTextSize(10);
            yAxis.setTextSize(10);
        } else {
            mChart.getXAxis().setTextSize(7);
            yAxis.setTextSize(7);
        }


        CustomMarkerView mv = new CustomMarkerView(context, R.layout.markerlayout);
        mChart.setMarkerView(mv);


    }

    /**
     * Value-axis labels: the value is cut to an int, so 12.7 becomes "$12", and in Arabic its
     * digits are converted.
     */
    public class Labelformatter implements YAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {

            int distance = (int) value;


            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {

                return "$" + translate_numbers(distance);

            } else {
                return "$" + distance;
            }
        }


    }

    /**
     * X-axis labels in the Arabic layout; every label built by setXAxisValues is a plain integer,
     * so parseInt accepts it, for example "15" is shown in Arabic digits.
     */
    public class Labelx_Axisformatter implements XAxisValueFormatter {

        @Override
        public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {

            int value = Integer.parseInt(original);
            return translate_numbers(value);

        }

    }

    /**
     * Builds the x labels for the period. All-time uses each graph point's day value in server
     * order, weekly uses the seven day-of-month numbers from Monday to Sunday of the current week,
     * and any other period uses 1 up to the month's day count.
     */
    private ArrayList<String> setXAxisValues() {
        xVals = new ArrayList<String>();

        xVals.clear();

        if (tabat.equalsIgnoreCase("all-time")) {

            for (int k = 0; k < celebritydshboardModel.getData().getGraphData().size(); k++) {
                xVals.add((celebritydshboardModel.getData().getGraphData().get(k)).getDayname() + "");
            }
        } else if (tabat.equalsIgnoreCase("weekly")) {


            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            Calendar c = Calendar.getInstance(); // this takes current date
            c.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as first day, setting DAY_OF_WEEK to Monday moves the calendar to the
            // Monday of the current week.
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String[] dates = new String[7];


            for (int i = 0; i < 7; i++) {

                dates[i] = sdf.format(c.getTime());

                c.add(Calendar.DATE, 1);
                // parseInt drops the leading zero of "05", so labels read "5" and match the day
                // values in setYAxisValues; a week across a month end gives, for example, 29, 30,
                // 1, 2, 3, 4, 5.
                int value = Integer.parseInt(dates[i]);

                xVals.add(value + "");
            }


        } else {
            // Years divisible by 4 take the February count of 29; for month "02" of 2024 this
            // gives labels 1 to 29.
            if (Integer.parseInt(year) % 4 == 0) {

                for (int k = 1; k <= (leapmonthdays[Integer.parseInt(month) - 1]); k++) {
                    xVals.add(k + "");
                }

            } else {
                for (int k = 1; k <= (monthdays[Integer.parseInt(month) - 1]); k++) {
                    xVals.add(k + "");
                }
            }

        }
        return xVals;
    }


    /**
     * Turns the graph data into chart points and must run after setXAxisValues. No graph data
     * hides the chart, shows the no-data label and returns an empty list.
     */
    private ArrayList<Entry> setYAxisValues() {

        //  x,y
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        yVals.clear();

        int xgval = 0;
        if (celebritydshboardModel.getData().getGraphData().size() > 0) {
            mChart.setVisibility(View.VISIBLE);
            no_data_found.setVisibility(View.GONE);
            for (int k = 0; k < celebritydshboardModel.getData().getGraphData().size(); k++) {

                if (tabat.equalsIgnoreCase("all-time")) {

                    // A point is placed at every label that equals its day value as text; a day
                    // with no label gets no point.
                    for (int j = 0; j < xVals.size(); j++) {

                        if (xVals.get(j).equalsIgnoreCase(celebritydshboardModel.getData().getGraphData().get(k).getDayname() + "")) {
                            xgval = j;
                            yVals.add(new Entry(celebritydshboardModel.getData().getGraphData().get(k).getCost(), xgval));

                        }
                    }

                } else if (tabat.equalsIgnoreCase("weekly")) {

                    for (int j = 0; j < xVals.size(); j++) {

                        if (xVals.get(j).equalsIgnoreCase(celebritydshboardModel.getData().getGraphData().get(k).getDayname() + "")) {
                            xgval = j;
                            yVals.add(new Entry(celebritydshboardModel.getData().getGraphData().get(k).getCost(), xgval));

                        }
                    }

                } else {
                    // The monthly case needs no lookup because labels run 1 to N: day 15 lands at
                    // index 14.
                    selmonth.setVisibility(View.VISIBLE);
                    xgval = celebritydshboardModel.getData().getGraphData().get(k).getDayname() - 1;
                    yVals.add(new Entry(celebritydshboardModel.getData().getGraphData().get(k).getCost(), xgval));
                }

            }
        } else {
            mChart.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);

        }

        return yVals;
    }

    /**
     * Labels are built before points because setYAxisValues reads the xVals field that
     * setXAxisValues assigns; both lists then go into one LineData.
     */
    private void setData() {
        ArrayList<String> xVals = setXAxisValues();
        ArrayList<Entry> yVals = setYAxisValues();
        // create a dataset and give it a type
        LineDataSet set;
        set = new LineDataSet(yVals, "");


        // A filled line with a gradient, no visible circles, no value text and only the vertical
        // highlight line.
        set.setFillAlpha(50);
        set.setFillDrawable(getResources().getDrawable(R.drawable.graphbggradiant));


        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set.setLineWidth(2f);
        set.setCircleRadius(0f);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setValueTextSize(9f);
        set.setDrawFilled(true);
        set.setDrawHorizontalHighlightIndicator(false);

        set.setHighLightColor(getResources().getColor(R.color.colorPrimary));

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set);

        Log.e("Constraints", "setData: " + xVals.size() + "");
        Log.e("Constraints", "setData: " + dataSets.size());

        LineData data = new LineData(xVals, dataSets);

        mChart.setData(data);

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Any gesture other than a single tap, such as a drag or zoom, clears the highlighted
        // point and its marker.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
            mChart.highlightValues(null);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View view) {
        // The month selector opens the picker; the pending-request card asks the host to switch
        // tabs.
        switch (view.getId()) {
            case R.id.selmonth:
                // show month picker dialog
                datepicker();
                break;

            case R.id.pendingreq:
                updatetabs.updatetabs();

                break;
        }
    }

    /**
     * Opens a month-and-year picker that starts at day 1 of the chosen month and cannot go past
     * today. Calendar months start at zero, so month "03" of year "2024" opens on 1 March 2024.
     */
    public void datepicker() {

        Calendar c = Calendar.getInstance();

        Date datemax = Calendar.getInstance().getTime();

        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        c.set(Calendar.YEAR, Integer.parseInt(year));

        final Date defaultdate = c.getTime();

        singleBuilder = new SingleDateAndTimePickerDialog.Builder(context)
                .mainColor(getResources().getColor(R.color.starscolor))
                .backgroundColor(getResources().getColor(R.color.picbg))
                .bottomSheet()
                .curved()
                .displayMinutes(false)
                .displayHours(false)
                .displayDays(false)
                .displayMonth(true)
                .displayYears(true)
                .displayDaysOfMonth(false)
                .maxDateRange(datemax)
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {


                        SimpleDateFormat monthNumberFormat;
                        SimpleDateFormat monthNameFormat;
                        SimpleDateFormat yearFormat;

                        // The picked date is formatted like onCreateView, except the selector text
                        // uses " - " between month and year.
                        boolean isArabic = SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar");
                        if (isArabic) {
                            monthNumberFormat = new SimpleDateFormat("MM", new Locale("ar", "QA"));
                            monthNameFormat = new SimpleDateFormat("MMMM", new Locale("ar", "QA"));
                            yearFormat = new SimpleDateFormat("yyyy", new Locale("ar", "QA"));
                        } else {

                            monthNameFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
                            monthNumberFormat = new SimpleDateFormat("MM", Locale.getDefault());
                            yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                        }

                        String month = monthNameFormat.format(date);

                        String month_year = yearFormat.format(date);

                        String date_time = monthNumberFormat.format(date);


                        selmonth.setText(String.format("%s - %s", month, month_year));

                        // Both fields are set before the fetch because myprogesswebservice reads
                        // them.
                        Myprogressfragment.this.month = String.valueOf(date_time);
                        Myprogressfragment.this.year = month_year;

                        myprogesswebservice();
                    }
                })
                .displayListener(new SingleDateAndTimePickerDialog.DisplayListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        // The start date can only be applied once the picker is on screen.
                        picker.setDefaultDate(defaultdate);
                    }

                    @Override
                    public void onClosed(SingleDateAndTimePicker picker) {

                    }
                });

        singleBuilder.display();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser) {
                // Call the dashboard api
                myprogesswebservice();
            } else {
                Log.e(OTPFullScreenDialog.TAG, "setUserVisibleHint: release");
            }
        } else {
            if (isVisibleToUser) {
                getdata = true;
            }
        }
    }

    /**
     * Marker shown above a selected point with its cost.
     */
    public class CustomMarkerView extends MarkerView {

        /**
         * Field initializers run after the super constructor has inflated the layout, so the
         * lookup finds the text view.
         */
        private TextView tvContent = (TextView) findViewById(R.id.tvContent);

        public CustomMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // The Arabic layout cuts the value to an int before converting digits; otherwise the
            // float prints as is, like "$12.5".
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {

                tvContent.setText("$" + translate_numbers((int) e.getVal())); // set the entry-value as the display text

            } else {
                tvContent.setText("$" + e.getVal());

            }

        }

        @Override
        public int getXOffset(float xpos) {
            // this will center the marker-view horizontally
            if (xpos < 50) {
                return 0;
            } else {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                return -(width - xpos < 50 ? getWidth() : width - xpos < 0 ? getWidth() : getWidth() / 2);
            }
        }

        @Override
        public int getYOffset(float ypos) {
            // this will cause the marker-view to be above the selected value
            return -getHeight();
        }
    }


    /**
     * Compares the screen size class with 4, the extra-large value, and with the large value;
     * either counts as a tablet.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * On a successful logout the language is read before clearing stored data, since cleardata
     * removes it, and setLocale saves it again and restarts at Welcome.
     */
    private void logout_webservice() {

        Services.userlogout(context, SharedPreferenceHelper.get("UserId"), SharedPreferenceHelper.get("Fcmtoken"),
                new GetResponseCallback() {
                    @Override
                    public void onResponse(Object object) {

                        if (object instanceof LoginModel) {
                            LoginModel loginModel = (LoginModel) object;

                            if (loginModel.getStatus()) {
                                if (loginModel != null) {


                                    String language = SharedPreferenceHelper.get("pref_lang");


                                    SharedPreferenceHelper.cleardata();


                                    // Builds the same Google sign-in options so that client can
                                    // sign the user out.
                                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .requestIdToken(context.getString(R.string.default_web_client_id))
                                            .requestEmail()
                                            .requestProfile()
                                            .build();

                                    GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
                                    mGoogleSignInClient.signOut();

                                    // Deletes the app's Facebook permissions and, once the call
                                    // completes, logs out of Facebook whatever the result.
                                    GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
                                        @Override
                                        public void onCompleted(GraphResponse response) {
                                            LoginManager.getInstance().logOut();
                                        }
                                    });

                                    request.executeAsync();


                                    setLocale(language);


                                }
                            } else {
                                CheckValidations.geterror(getActivity(), loginModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                            }
                        } else {
                            CheckValidations.geterror(getActivity(), getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                        }
                    }
                });


    }

    /**
     * Replaces each ASCII digit with its Arabic-Indic form, for example 250 becomes "٢٥٠"; a minus
     * sign stays.
     */
    public String translate_numbers(int number) {

        return ("" + number)
                .replaceAll("1", "١")
                .replaceAll("2", "٢")
                .replaceAll("3", "٣")
                .replaceAll("4", "٤")
                .replaceAll("5", "٥")
                .replaceAll("6", "٦")
                .replaceAll("7", "٧")
                .replaceAll("8", "٨")
                .replaceAll("9", "٩")
                .replaceAll("0", "٠");

    }

    /**
     * Same digit swap for server strings, applied only when the stored language is "ar"; otherwise
     * the text comes back unchanged.
     */
    public String translate_apicontent(String number) {

        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {


            return ("" + number)
                    .replaceAll("1", "١")
                    .replaceAll("2", "٢")
                    .replaceAll("3", "٣")
                    .replaceAll("4", "٤")
                    .replaceAll("5", "٥")
                    .replaceAll("6", "٦")
                    .replaceAll("7", "٧")
                    .replaceAll("8", "٨")
                    .replaceAll("9", "٩")
                    .replaceAll("0", "٠");

        } else {

            return number;
        }

    }

    /**
     * Applies the locale and its layout direction to the context's resources, saves the language,
     * then starts Welcome in a new, cleared task, so the current screens are dropped.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        conf.setLayoutDirection(conf.locale);
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());

        SharedPreferenceHelper.save("pref_lang", lang);


        Intent refresh = new Intent(context, Welcome.class);
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(refresh);

    }

}

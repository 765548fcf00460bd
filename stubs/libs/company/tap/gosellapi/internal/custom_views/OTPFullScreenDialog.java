// Stand-in for goSell's OTPFullScreenDialog (the Tap payment SDK is not served here). The app names
// only its TAG, which it uses as a log tag. No card is charged anywhere in this stand-in: the
// booking's payment goes through company.tap.gosellapi.GoSellPayment, which answers unpaid.
package company.tap.gosellapi.internal.custom_views;

public class OTPFullScreenDialog {

    public static final String TAG = "OTPFullScreenDialog";
}

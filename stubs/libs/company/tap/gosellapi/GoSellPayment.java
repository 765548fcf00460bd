// Stand-in for the goSell (Tap) payment step of a booking (the SDK is not served here). No card can
// be charged on this machine, so pay() ALWAYS answers unpaid (null); nothing here can turn that off.
// Only test code, by setting the private flag paid itself, makes it answer with a transaction JSON
// object the way a paid checkout would: id, amount, currency and status "AUTHORIZED" (the app
// captures the payment later, when the celebrity sends the video).
package company.tap.gosellapi;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoSellPayment {

    private static boolean paid = false;
    private static int transactions = 0;

    private GoSellPayment() {
    }

    /**
     * Charges amount in currency. Returns the transaction when paid, or null when unpaid (always,
     * outside tests).
     */
    public static JSONObject pay(String amount, String currency) {
        if (!paid) {
            return null;
        }
        transactions++;
        try {
            JSONObject transaction = new JSONObject();
            transaction.put("id", "chg_test_" + transactions);
            transaction.put("amount", amount);
            transaction.put("currency", currency);
            transaction.put("status", "AUTHORIZED");
            return transaction;
        } catch (JSONException e) {
            return null;
        }
    }
}

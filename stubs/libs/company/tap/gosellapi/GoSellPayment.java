// Stand-in for the goSell (Tap) payment step of a booking (the SDK is not served here). No card can
// be charged on this machine, so pay() ALWAYS answers unpaid (null), unless test code has called
// setPaidForTests(true). Only then does it answer with a transaction JSON object the way a paid
// checkout would: id, amount, currency and status "AUTHORIZED" (the app captures the payment later,
// when the celebrity sends the video).
package company.tap.gosellapi;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoSellPayment {

    private static boolean paidForTests = false;
    private static int transactions = 0;

    private GoSellPayment() {
    }

    /**
     * Test seam only: no app code calls this. true makes pay() answer paid; false (the default)
     * makes it answer unpaid again.
     */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Charges amount in currency. Returns the transaction when paid, or null when unpaid (always,
     * outside tests).
     */
    public static JSONObject pay(String amount, String currency) {
        if (!paidForTests) {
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

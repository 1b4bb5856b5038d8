package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpServer;
import com.teltevik.activity.HomeActivity;
import com.teltevik.inapppurchase.InAppBillingActivity;
import com.teltevik.utils.PrefUtils;

import checksumserver.ChecksumServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Buying coins: the packs, Google Play and Paytm through the stand-ins, and a paid answer. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private InAppBillingActivity open(Intent intent) {
        PrefUtils.setSharedPrefStringData(context, "userId", "+919000000010");
        return Robolectric.buildActivity(InAppBillingActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void packsSelectionAndUnpaidGooglePlay() {
        InAppBillingActivity buy = open(null);
        assertEquals("500 Coins $0.99 2500 Coins $3.99", text(buy, R.id.coins_1_tv) + " " + text(buy, R.id.coins_1_amount_tv)
                + " " + text(buy, R.id.coins_4_tv) + " " + text(buy, R.id.coins_4_amount_tv));
        assertEquals(View.GONE, buy.findViewById(R.id.buy_ptm_now).getVisibility());
        buy.findViewById(R.id.buy_now).performClick();
        assertEquals(context.getString(R.string.select_coins_alert), ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.coins_1100_layout).performClick();
        assertEquals(R.drawable.circle_blue, background(buy, R.id.coins_1100_layout));
        assertEquals(R.drawable.circle_grey, background(buy, R.id.coins_500_layout));
        assertEquals(R.drawable.circle_grey, background(buy, R.id.coins_2500_layout));
        buy.findViewById(R.id.buy_now).performClick();
        TestSupport.idle(0);
        assertEquals(context.getString(R.string.invalid_payment), message());

        PrefUtils.setSharedPrefStringData(context, "coinsData",
                "{\"data\":[{\"coinId\":\"c9\",\"coinValue\":\"900\",\"coinPrice\":\"Rs 9\",\"coinAmount\":\"9\"}]}");
        buy = open(null);
        assertEquals("900 Coins Rs 9", text(buy, R.id.coins_1_tv) + " " + text(buy, R.id.coins_1_amount_tv));
    }

    @Test
    public void paytmInIndiaAsksChecksumServer() throws Exception {
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        InAppBillingActivity buy = open(null);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.buy_ptm_now).getVisibility());
        buy.findViewById(R.id.coins_500_layout).performClick();
        HttpServer server = ChecksumServer.start(8089);
        try {
            buy.findViewById(R.id.buy_ptm_now).performClick();
            for (long end = System.currentTimeMillis() + 5000; ShadowLog.getLogsForTag("InAppBilling").isEmpty()
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                TestSupport.idle(0);
            }
        } finally {
            server.stop(0);
        }
        TestSupport.idle(0);
        assertTrue(ShadowLog.getLogsForTag("InAppBilling").get(0).msg.matches("[0-9a-f]{64}"));
        assertEquals(context.getString(R.string.invalid_payment), message());
    }

    private static TransactionDetails paid(String orderId) {
        PurchaseData data = new PurchaseData();
        data.orderId = orderId;
        data.purchaseToken = "token";
        return new TransactionDetails(new PurchaseInfo(data));
    }

    @Test
    public void paidAnswerSavesPaymentAndProfileAddsCoins() {
        PrefUtils.setSharedPrefBooleanData(context, "is_logged_in", true);
        PrefUtils.setSharedPrefStringData(context, "userId", "+919000000010");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_profile).performClick();
        TestSupport.idle(0);
        home.findViewById(R.id.inApp_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        InAppBillingActivity buy = open(request.intent);
        buy.findViewById(R.id.coins_1800_layout).performClick();
        buy.onProductPurchased("coins_1800", paid("refund.1"));
        assertEquals(context.getString(R.string.invalid_payment), message());
        assertFalse(buy.isFinishing());
        buy.onProductPurchased("coins_1800", paid("GPA.x"));
        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        Intent result = shadowOf(buy).getResultIntent();
        assertEquals(1800, result.getIntExtra("coins", 0));
        DocumentSnapshot payment = FirebaseFirestore.getInstance().collection("payments")
                .whereEqualTo("orderId", "GPA.x").get().getResult().getDocuments().get(0);
        assertEquals("+919000000010 1800 coins_1800", payment.getString("mobileNo") + " "
                + payment.getString("purchaseCoins") + " " + payment.getString("purchaseId"));
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestSupport.idle(0);
        assertEquals("You have successfully purchased 1800 coins", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(1500);
        assertEquals(1800, PrefUtils.getSharedPrefInt(context, "coins"));
    }
}

/*
 * Sells coin packs in two ways, Google Play in-app billing and the Paytm payment gateway, and
 * hands the number of coins bought back to the caller as an activity result. The screen fills four
 * coin tiles from JSON, and tapping a tile stores that tile's Coins object in selectedProduct,
 * which both purchase paths read. A Play purchase goes through BillingProcessor and comes back in
 * onProductPurchased. A Paytm purchase first gets a checksum from the server for the order
 * parameters, then starts the gateway with those same parameters. A successful payment is written
 * to the Firestore "payments" collection, then the activity finishes with RESULT_OK and a "coins"
 * extra.
 */
package com.teltevik.inapppurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.databinding.ActivityBuyPointsBinding;
import com.teltevik.interfaces.DialogCallBack;
import com.teltevik.models.CoinsResp;
import com.teltevik.retrofit.RestClient;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InAppBillingActivity extends BaseActivity
        implements View.OnClickListener, BillingProcessor.IBillingHandler {

    /**
     * Null until a coin tile that carries a tag is tapped. onClick checks it before either
     * purchase starts, and the order parameters, the Firestore record and the coin count all read
     * from it.
     */
    CoinsResp.Coins selectedProduct;
    private static final String TAG = "InAppBilling";
    private BillingProcessor bp;
    private ActivityBuyPointsBinding mBinding;
    /**
     * Filled from the checksum server's reply body in getPayTmCheckSum, and sent as CHECKSUMHASH
     * in paytmPurchase.
     */
    private String mCheckSum;
    /**
     * Set in onClick just before the checksum request, so the checksum and the gateway order both
     * use the same ORDER_ID.
     */
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Billing is set up when the activity is created, so bp exists before any click or
        // activity result that uses it.
        initialiseBilling();
    }

    private void initialiseBilling() {
        String licenseKey = getString(R.string.base64_encoded_public_key);
        bp = new BillingProcessor(this, licenseKey, this);
        bp.initialize();
        // The availability check only shows a toast. The processor is still kept, so a later
        // purchase call still goes to it.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            DialogUtil.showToast(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
    }

    @Override
    public void onBillingInitialized() {
    }

    private void getPayTmCheckSum() {
        showProgressDialog();
        // The server signs the parameter map from getOrderParams. The gateway is started only once
        // the reply arrives, and a failed request just logs and closes the progress dialog, so no
        // payment starts.
        new RestClient("/genrateCheckSum").getApiService().callGetCheckSum(getOrderParams()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                closeProgressDialog();
                try {
                    Log.d(TAG, response.body());
                    mCheckSum = response.body();
                    // paytmPurchase rebuilds the parameter map. It matches the signed map only
                    // while orderID and selectedProduct stay unchanged between the request and the
                    // reply.
                    paytmPurchase();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                closeProgressDialog();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.purchase_coins));
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        mBinding = (ActivityBuyPointsBinding) viewDataBinding;
        Utils.logFireEvents(this, "InApp Billing Screen Launch", getClass().getCanonicalName());
        mBinding.coins500Layout.setOnClickListener(this);
        mBinding.coins1100Layout.setOnClickListener(this);
        mBinding.coins1800Layout.setOnClickListener(this);
        mBinding.coins2500Layout.setOnClickListener(this);
        mBinding.buyNow.setOnClickListener(this);
        mBinding.buyPtmNow.setOnClickListener(this);
        // Country check comes first, so the Paytm button is shown or hidden before the tiles are
        // filled.
        checkCountry();
        getCoinsData();
    }

    private void checkCountry() {
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeIso = manager.getNetworkCountryIso();
            // The Paytm button is shown only when the network country code is "in" in any letter
            // case. An empty code or any exception, such as no telephony service, hides it.
            if (!TextUtils.isEmpty(countryCodeIso) && countryCodeIso.equalsIgnoreCase("IN")) {
                mBinding.buyPtmNow.setVisibility(View.VISIBLE);
            } else {
                mBinding.buyPtmNow.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            mBinding.buyPtmNow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_points;
    }

    private void savePaymentToFirebase(String bankTxnId, String txnId) {
        Map<String, Object> docData = new HashMap<>();
        // The user id from preferences doubles as the mobile number in this record, as it does in
        // getOrderParams.
        docData.put("mobileNo", PrefUtils.getSharedPrefString(this, "userId"));
        docData.put("purchaseAmount", selectedProduct.getCoinPrice());
        docData.put("purchaseCoins", selectedProduct.getCoinValue());
        docData.put("purchaseId", selectedProduct.getCoinId());
        docData.put("updatedTime", System.currentTimeMillis());
        // Both callers pass their gateway ids here: Paytm gives BANKTXNID and TXNID, and Play
        // gives the order id and purchase token.
        docData.put("orderId", bankTxnId);
        docData.put("token", txnId);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Configuration config = getResources().getConfiguration();
        // "location" comes from the device locale, while "countryID" comes from the mobile
        // network, so the two can differ, for example with an English-US locale on an Indian
        // network.
        Locale locl = config.locale;
        String country = locl.getCountry();
        docData.put("location", country);
        if (tm != null) {
            String countryCodeIso = tm.getNetworkCountryIso();
            docData.put("countryID", countryCodeIso);
        }
        // add() creates a document with a generated id. The callers set the result and finish
        // without waiting for this write, so the coins are returned whether or not it succeeds. A
        // failure is only logged.
        MyApplication.getGlobalInstance().getFireDatabase()
                .collection("payments")
                .add(docData)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Error adding document", e);
                    }
                });
    }

    private void getCoinsData() {
        try {
            // Server-provided coin data saved in preferences is preferred. The bundled string
            // resource is used only when nothing has been saved.
            String coinsData = PrefUtils.getSharedPrefString(this, "coinsData");
            if (TextUtils.isEmpty(coinsData)) {
                coinsData = getString(R.string.coins_data);
            }
            CoinsResp coins = new Gson().fromJson(coinsData.trim(), CoinsResp.class);
            // Only the first four entries map to tiles, in list order. Extra entries are ignored,
            // and with fewer entries the remaining tiles keep no tag, so tapping them changes the
            // highlight but not the selection.
            for (int i = 0; i < coins.getData().size(); i++) {
                if (i == 0) {
                    mBinding.coins1Tv.setText(coins.getData().get(i).getCoinValue() + " " + getString(R.string.coins));
                    mBinding.coins1AmountTv.setText(coins.getData().get(i).getCoinPrice());
                    mBinding.coins500Layout.setTag(coins.getData().get(i));
                } else if (i == 1) {
                    mBinding.coins2Tv.setText(coins.getData().get(i).getCoinValue() + " " + getString(R.string.coins));
                    mBinding.coins1100Layout.setTag(coins.getData().get(i));
                    mBinding.coins2AmountTv.setText(coins.getData().get(i).getCoinPrice());
                } else if (i == 2) {
                    mBinding.coins3Tv.setText(coins.getData().get(i).getCoinValue() + " " + getString(R.string.coins));
                    mBinding.coins1800Layout.setTag(coins.getData().get(i));
                    mBinding.coins3AmountTv.setText(coins.getData().get(i).getCoinPrice());
                } else if (i == 3) {
                    mBinding.coins4Tv.setText(coins.getData().get(i).getCoinValue() + " " + getString(R.string.coins));
                    mBinding.coins2500Layout.setTag(coins.getData().get(i));
                    mBinding.coins4AmountTv.setText(coins.getData().get(i).getCoinPrice());
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the result first, and only results it does not handle go on
        // to the base class. This is how a Play purchase reaches onProductPurchased.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The click listener is set on the toolbar back button, the four tiles and the two buy
        // buttons, so the final else branch receives only the tiles.
        if (v.getId() == R.id.buy_now || v.getId() == R.id.buy_ptm_now) {
            if (selectedProduct == null) {
                Toast.makeText(this, R.string.select_coins_alert, Toast.LENGTH_SHORT).show();
            } else {
                if (v.getId() == R.id.buy_now) {
                    bp.purchase(InAppBillingActivity.this, selectedProduct.getCoinId());
                } else {
                    // Coin id plus the current time in milliseconds, for example "coin1" at 123456
                    // gives "coin1123456", so each attempt gets a fresh ORDER_ID.
                    orderID = selectedProduct.getCoinId() + System.currentTimeMillis();
                    getPayTmCheckSum();
                }
            }
        } else if (v.getId() == R.id.toolbar_back) {
            finish();
        } else {
            selectCoins(v);
        }
    }

    private void selectCoins(View view) {
        // A tile without a tag keeps the earlier selection, but it is still highlighted below.
        if (view.getTag() != null) {
            selectedProduct = (CoinsResp.Coins) view.getTag();
        }
        // The tapped tile turns blue and each of the other three turns grey, so at most one tile
        // is highlighted at a time.
        mBinding.coins500Layout.setBackground(ContextCompat.getDrawable(this, view.getId() == mBinding.coins500Layout.getId() ? R.drawable.circle_blue : R.drawable.circle_grey));
        mBinding.coins1100Layout.setBackground(ContextCompat.getDrawable(this, view.getId() == mBinding.coins1100Layout.getId() ? R.drawable.circle_blue : R.drawable.circle_grey));
        mBinding.coins1800Layout.setBackground(ContextCompat.getDrawable(this, view.getId() == mBinding.coins1800Layout.getId() ? R.drawable.circle_blue : R.drawable.circle_grey));
        mBinding.coins2500Layout.setBackground(ContextCompat.getDrawable(this, view.getId() == mBinding.coins2500Layout.getId() ? R.drawable.circle_blue : R.drawable.circle_grey));
    }

    private void paytmPurchase() {
        PaytmPGService mPaytmPGService;
        // Uses the production gateway environment. The map passed to it is the same one the server
        // signed, with the checksum added.
        mPaytmPGService = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = getOrderParams();
        paramMap.put("CHECKSUMHASH", mCheckSum);
        PaytmOrder order = new PaytmOrder(paramMap);

        mPaytmPGService.initialize(order, null);
        mPaytmPGService.startPaymentTransaction(this, true, true,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void someUIErrorOccurred(String inErrorMessage) {
                        Toast.makeText(getApplicationContext()
                                , "UI Error " + inErrorMessage
                                , Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onTransactionResponse(Bundle inResponse) {
                        if (inResponse != null) {
                            // Only a STATUS of TXN_SUCCESS, in any letter case, counts as paid. A
                            // missing status, any other status or a null bundle shows the same
                            // payment alert.
                            if (TextUtils.isEmpty(inResponse.getString("STATUS")) ||
                                    !inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                                showAlert(getString(R.string.payment_issue_title), getString(R.string.invalid_payment));
                            } else {
                                savePaymentToFirebase(inResponse.getString("BANKTXNID"), inResponse.getString("TXNID"));
                                int coins = 0;
                                // A coin value such as "500" becomes 500. An empty value, or no
                                // selection, sends 0 coins.
                                if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct.getCoinValue())) {
                                    coins = Integer.parseInt(selectedProduct.getCoinValue());
                                }
                                Intent i = new Intent();
                                // The caller reads the coin count from the "coins" extra, which
                                // has the same key on both purchase paths.
                                i.putExtra("coins", coins);
                                setResult(Activity.RESULT_OK, i);
                                finish();
                            }
                        } else {
                            showAlert(getString(R.string.payment_issue_title), getString(R.string.invalid_payment));
                        }
                    }

                    @Override
                    public void networkNotAvailable() { // If network is not
                        // available, then this
                        // method gets called.
                        showAlert(getString(R.string.payment_issue_title), "Network connection error: Check your internet connectivity");
                    }

                    @Override
                    public void clientAuthenticationFailed(String inErrorMessage) {
                        // This method gets called if client authentication
                        // failed.
                        showAlert(getString(R.string.payment_issue_title), "Authentication failed: Server error " + inErrorMessage);
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                        showAlert(getString(R.string.payment_issue_title), "Unable to load webpage " + inErrorMessage);

                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                        // Cancelling only shows a toast. The activity stays open with the same
                        // selection, so the user can try again.
                        Toast.makeText(getApplicationContext(), "Transaction cancelled", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                        Toast.makeText(getApplicationContext(),
                                "Transaction cancelled " + inErrorMessage.toString(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showAlert(String title, String body) {
        // The dialog's callback does nothing, so dismissing it just leaves the user on this
        // screen.
        DialogUtil.showDialog(this, title, body, () -> {
        }, 1);
    }

    /**
     * Builds the gateway order map. It needs orderID and selectedProduct to be set already, as
     * onClick does. Leading "+" signs are removed from the stored user id, so "+15550100" gives
     * CUST_ID "CUS_15550100" and MOBILE_NO "15550100".
     */
    private HashMap<String, String> getOrderParams() {
        String userID = PrefUtils.getSharedPrefString(this, "userId");
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", PrefUtils.getSharedPrefString(this, "paytm_mid"));
        paramMap.put("ORDER_ID", orderID);
        paramMap.put("CUST_ID", "CUS_" + userID.replace("+", ""));
        paramMap.put("MOBILE_NO", userID.replace("+", ""));
        paramMap.put("EMAIL", "");
        paramMap.put("CHANNEL_ID", "WAP");
        // The amount comes from getCoinAmount, while the Firestore record stores getCoinPrice.
        paramMap.put("TXN_AMOUNT", selectedProduct.getCoinAmount() + "");
        paramMap.put("WEBSITE", "DEFAULT");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail");
        paramMap.put("REQUEST_TYPE", "DEFAULT");
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderID);
        return paramMap;
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // The purchase is consumed before any check, so the same coin pack can be bought again
        // later.
        bp.consumePurchase(productId);
        // A purchase is credited only when it matches the pack now selected on this screen.
        if (productId.equals(selectedProduct.getCoinId())) {
            // Only order ids starting with "GPA" are accepted. Any other id shows the
            // invalid-payment dialog, and the activity stays open.
            if (details.purchaseInfo.purchaseData.orderId != null && details.purchaseInfo.purchaseData.orderId.startsWith("GPA")) {
                savePaymentToFirebase(details.purchaseInfo.purchaseData.orderId, details.purchaseInfo.purchaseData.purchaseToken);
                int coins = 0;
                if (selectedProduct != null && !TextUtils.isEmpty(selectedProduct.getCoinValue())) {
                    coins = Integer.parseInt(selectedProduct.getCoinValue());
                }
                Intent i = new Intent();
                i.putExtra("coins", coins);
                setResult(Activity.RESULT_OK, i);
                finish();
            } else {
                DialogUtil.showDialog(this, getString(R.string.payment_issue_title), getString(R.string.invalid_payment), null, 1);
            }
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Every billing error, whatever its code, shows the same generic payment alert.
        showAlert(getString(R.string.payment_issue_title), getString(R.string.invalid_payment));
    }
}

/*
 * Signs a user in by phone number through Firebase Authentication and then ties the session to a
 * Firestore users document. The send button first requests a code. After onCodeSent stores
 * verificationId and relabels the button, the same button verifies the typed code, while the
 * resend button always requests a new code. After a successful sign-in, the number and a starting
 * coin count go to preferences and Firestore is queried by mobileNo. An existing document supplies
 * documentId, coins, userId and the blocked flag, a missing one leads to a new document, and home
 * opens unless the user is blocked.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.databinding.ActivityPhoneAuthBinding;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Login Screen Extends base activity and is responsible for user Login
 */

public class PhoneAuthActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPhoneAuthBinding mBinding;
    /**
     * Set in onCodeSent, which is also where the button label becomes verify_otp, so verifyCode
     * only runs once this has been assigned.
     */
    private String verificationId;
    /**
     * Starting coin count read from preferences as text; when it is empty, 500 is used instead.
     */
    private String mNewUserCoins;

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityPhoneAuthBinding) viewDataBinding;
        mBinding.tvSendOtp.setOnClickListener(this);
        // Registers the number field with the country code picker, which then handles that number
        // together with the selected country.
        mBinding.cpp.registerCarrierNumberEditText(mBinding.phoneNumberEdt);
        mNewUserCoins = PrefUtils.getSharedPrefString(this,"newUserCoins");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_auth;
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this path, and both refuse to continue with an empty number.
        if (view.getId() == mBinding.tvSendOtp.getId() || view.getId() == mBinding.buttonResendOtp.getId()) {
            if (TextUtils.isEmpty(mBinding.phoneNumberEdt.getText().toString())) {
                DialogUtil.showToast(this, "Please enter valid phone number");
                return;
            }
            // The button label acts as state: after onCodeSent the send button verifies the code,
            // while the resend button still goes to phoneLogin to request a new one.
            if (mBinding.tvSendOtp.getText().toString().equalsIgnoreCase(getString(R.string.verify_otp)) && view.getId() != mBinding.buttonResendOtp.getId()) {
                verifyCode();
            } else {
                phoneLogin(view);
            }
        }
    }

    private void verifyCode() {
        // Joins the country code with its plus sign to the typed digits, so +1 and 5551234 give
        // +15551234; it must match what phoneLogin sent.
        String number = String.format(Locale.ENGLISH, "%s%s", mBinding.cpp.getSelectedCountryCodeWithPlus(), mBinding.phoneNumberEdt.getText().toString());
        showProgressDialog();
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, mBinding.venficationEdt.getText().toString());
        signInWithPhoneAuthCredential(credential, number);
    }

    private void phoneLogin(View view) {
        showProgressDialog();
        String phone = String.format(Locale.ENGLISH, "%s%s", mBinding.cpp.getSelectedCountryCodeWithPlus(), mBinding.phoneNumberEdt.getText().toString());
        // Uses a 60-second timeout and binds the callbacks to this activity. Automatic
        // verification signs in directly, failure hides the progress and shows a toast, and a sent
        // code reveals the code field.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, this, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {

                Log.d(TAG, "onVerificationCompleted:" + credential);
                // On automatic verification the code field is skipped and sign-in goes ahead with
                // the formatted number.
                signInWithPhoneAuthCredential(credential, phone);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                hideProgressDialog();
                e.printStackTrace();
                DialogUtil.showToast(PhoneAuthActivity.this, getString(R.string.some_thing_went));
            }

            @Override
            public void onCodeSent(String verification, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verification, token);
                hideProgressDialog();
                mBinding.verificationLl.setVisibility(View.VISIBLE);
                mBinding.buttonResendOtp.setVisibility(View.VISIBLE);
                mBinding.tvSendOtp.setText(R.string.verify_otp);
                verificationId = verification;
            }
        });
    }

    // function for otp sign in
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential, String phone) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // The listener is scoped to this activity, and the progress is hidden before either branch
        // runs.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            hideProgressDialog();
            if (task.isSuccessful()) {
                Log.d(TAG, "signInWithCredential:success");
                // Preferences are written before the Firestore lookup, so coins start at the
                // new-user value and are overwritten if a document already exists.
                saveUserInPreference(phone);
                isUserExistToFirebase(phone);
            } else {
                Log.e(TAG, "signInWithCredential:failure", task.getException());
                // A rejected code gets its own message, and every other failure gets the general
                // error.
                boolean invalidCode = task.getException() instanceof FirebaseAuthInvalidCredentialsException;
                DialogUtil.showToast(PhoneAuthActivity.this, getString(invalidCode ? R.string.invalid_code : R.string.some_thing_went));
            }
        });
    }

    private void saveUserInPreference(String phone) {
        PrefUtils.setSharedPrefBooleanData(this, "is_logged_in", true);
        PrefUtils.setSharedPrefStringData(this, "userId", phone);
        // An empty newUserCoins gives 500; otherwise the text is parsed, so "250" gives 250, and
        // non-numeric text throws NumberFormatException.
        int coins = TextUtils.isEmpty(mNewUserCoins) ? 500 : Integer.parseInt(mNewUserCoins);
        PrefUtils.setSharedPrefIntData(this, "coins", coins);
    }

    private void saveUserToFirebase() {
        // Uses the same default as saveUserInPreference, so the new document and the stored coin
        // count start equal.
        Map<String, Object> user = Utils.getUser(this,TextUtils.isEmpty(mNewUserCoins)?500:Integer.parseInt(mNewUserCoins));
        MyApplication.getGlobalInstance().getFireDatabase()
                .collection("users")
                .add(user)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        closeProgressDialog();
                        // Saves the new document id, which HomeActivity's invite link reads back.
                        PrefUtils.setSharedPrefStringData(PhoneAuthActivity.this, "documentId", documentReference.getId());
                        navigateToHomeScreen();
                        Log.e(TAG, "DocumentSnapshot added with ID: " + documentReference.getId());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        closeProgressDialog();
                        DialogUtil.showToast(PhoneAuthActivity.this, getString(R.string.some_thing_went));
                        Log.e(TAG, "Error adding document", e);
                    }
                });
    }

    private void isUserExistToFirebase(String number) {
        // Looks up the user by mobileNo with the same formatted number that was just signed in.
        MyApplication.getGlobalInstance().getFireDatabase().collection("users").whereEqualTo("mobileNo", number).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // A null result or no matching document means a new user, so a document is
                    // created instead.
                    if (task.getResult() == null || task.getResult().getDocuments().isEmpty()) {
                        saveUserToFirebase();
                    } else {
                        closeProgressDialog();
                        // Only the first match is used, even if several documents share the
                        // number.
                        DocumentSnapshot result = task.getResult().getDocuments().get(0);
                        PrefUtils.setSharedPrefStringData(PhoneAuthActivity.this, "documentId", result.getId());
                        PrefUtils.setSharedPrefIntData(PhoneAuthActivity.this, "coins", result.getLong("coins").intValue());
                        // The userId stored in the document replaces the value saved just before
                        // the lookup.
                        PrefUtils.setSharedPrefStringData(PhoneAuthActivity.this, "userId", result.getString("mobileNo"));

                        if (result.getBoolean("isBlocked") != null) {
                            PrefUtils.setSharedPrefBooleanData(PhoneAuthActivity.this, "isBlocked", result.getBoolean("isBlocked"));
                        }
                        // A blocked user stays on this screen with the alert and never reaches
                        // home.
                        if (PrefUtils.getSharedPrefBoolean(PhoneAuthActivity.this, "isBlocked")) {
                            showBlockAlert();
                        } else {
                            navigateToHomeScreen();
                        }
                    }
                } else {
                    closeProgressDialog();
                    DialogUtil.showToast(PhoneAuthActivity.this, getString(R.string.some_thing_went));
                    Log.d(TAG, "Error getting documents: ", task.getException());
                }
            }
        });

    }

    private void navigateToHomeScreen(){
        Intent mIntent = new Intent(PhoneAuthActivity.this, HomeActivity.class);
        // Clears the task so that back from home does not return to the sign-in screen.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }
}

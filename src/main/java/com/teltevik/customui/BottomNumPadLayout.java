/*
 * A dialing keypad view that keeps a StringBuilder buffer, mirrors it into a number field and
 * reports each key to an OnNumpadClickListener. initView inflates the keypad layout, then
 * initListener seeds the buffer from the field's starting text and routes the keys' clicks to this
 * view, with the 0 key also taking long presses. Each click works out the key's text, hands it to
 * the listener, updates the buffer and field, then vibrates and plays a tone if the saved
 * preferences allow. The listener must be set before any key is pressed, since the handlers call
 * it without a check.
 */
package com.teltevik.customui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teltevik.R;
import com.teltevik.utils.PrefUtils;

public class BottomNumPadLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    Context mContext;
    private Vibrator vibrator;
    private MediaPlayer mPlayer;
    OnNumpadClickListener onNumpadClickListener;
    /**
     * Number field found in the inflated layout; it is rewritten from stringBuilder after every
     * key that changes the text.
     */
    private EditText mNumberEdit;

    /**
     * Holds the typed text and is what the field shows; it is seeded in initListener and changed
     * only by onClick and onLongClick.
     */
    private StringBuilder stringBuilder;

    public BottomNumPadLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BottomNumPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnNumpadClickListener(OnNumpadClickListener listener) {
        onNumpadClickListener = listener;
    }
    @Override
    public void onClick(View v) {
        // For the hide key this stays empty, so after onHideView the listener still gets
        // onNumberClick with an empty string and the buffer is left as it was.
        String number = "";
        switch (v.getId()) {
            case R.id.btn_hide:
                onNumpadClickListener.onHideView();
                break;
            case R.id.btn_0:
                number += mContext.getString(R.string.btn_0);
                break;
            case R.id.btn_1:
                number += mContext.getString(R.string.btn_1);
                break;
            case R.id.btn_2:
                number += mContext.getString(R.string.btn_2);
                break;
            case R.id.btn_3:
                number += mContext.getString(R.string.btn_3);
                break;
            case R.id.btn_4:
                number += mContext.getString(R.string.btn_4);
                break;
            case R.id.btn_5:
                number += mContext.getString(R.string.btn_5);
                break;
            case R.id.btn_6:
                number += mContext.getString(R.string.btn_6);
                break;
            case R.id.btn_7:
                number += mContext.getString(R.string.btn_7);
                break;
            case R.id.btn_8:
                number += mContext.getString(R.string.btn_8);
                break;
            case R.id.btn_9:
                number += mContext.getString(R.string.btn_9);
                break;
            case R.id.btn_h:
                number += "#";
                break;
            case R.id.delete_Iv:
                // Delete drops the last character and sets number to all the remaining text, not
                // one key; for example, buffer 123 gives number 12. On an empty buffer it returns
                // before any listener call, vibration or tone.
                if (stringBuilder.length() <= 0)
                    return;
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                number = stringBuilder.toString();
                break;
        }

        // The listener is called before the buffer changes, so for a digit key it gets only that
        // key's text.
        onNumpadClickListener.onNumberClick(number);

        // Delete has already edited the buffer, so appending number, which is the remaining text,
        // would double it; for example, 12 would become 1212.
        if (v.getId() != R.id.delete_Iv) {
            stringBuilder.append(number);
        }
        // The field is replaced with the buffer's text, so anything typed straight into the field
        // is lost on the next key.
        mNumberEdit.setText(stringBuilder.toString());

        vibrateButton();
        playToneButton();
    }

    private void initView() {
        // Old children are cleared, then the keypad layout is inflated with no parent and added as
        // the only child. A single tone player is created here and reused for every press.
        removeAllViewsInLayout();
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mPlayer = MediaPlayer.create(mContext, R.raw.key_press_tone_2);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_number_pad, null);
        initListener(rootView);
        addView(rootView);
    }

    private void vibrateButton() {

        // Both feedback preferences default to true, so feedback stays on until the saved flags
        // are turned off; the vibration lasts 50 ms.
        if (!PrefUtils.getSharedPrefBoolean(mContext, "IS_VIBRATION", true)) return;
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }

    private void playToneButton() {
        if (!PrefUtils.getSharedPrefBoolean(mContext, "IS_DIAL_TONE", true)) return;
        mPlayer.start();
    }


    private void initListener(View rootView) {
        // The field must be found before the buffer is made, because the buffer copies its text at
        // this moment.
        mNumberEdit = rootView.findViewById(R.id.numberEt);
        String number = mNumberEdit.getText().toString();
        stringBuilder = new StringBuilder(number);
        rootView.findViewById(R.id.btn_0).setOnClickListener(this);
        (rootView.findViewById(R.id.btn_0)).setOnLongClickListener(this);
        rootView.findViewById(R.id.btn_1).setOnClickListener(this);
        rootView.findViewById(R.id.btn_2).setOnClickListener(this);
        rootView.findViewById(R.id.btn_3).setOnClickListener(this);
        rootView.findViewById(R.id.btn_4).setOnClickListener(this);
        rootView.findViewById(R.id.btn_5).setOnClickListener(this);
        rootView.findViewById(R.id.btn_6).setOnClickListener(this);
        rootView.findViewById(R.id.btn_7).setOnClickListener(this);
        rootView.findViewById(R.id.btn_8).setOnClickListener(this);
        rootView.findViewById(R.id.btn_9).setOnClickListener(this);
        rootView.findViewById(R.id.btn_hide).setOnClickListener(this);
        rootView.findViewById(R.id.btn_h).setOnClickListener(this);
        rootView.findViewById(R.id.delete_Iv).setOnClickListener(this);
    }

    /**
     * Only the 0 key has this handler, and unlike a click it gives no vibration or tone.
     */
    @Override
    public boolean onLongClick(View v) {
        // "+" goes to the listener, the buffer and the field. Returning true consumes the long
        // press, so no click on the 0 key follows.
        onNumpadClickListener.onNumberClick("+");
        stringBuilder.append("+");
        mNumberEdit.setText(stringBuilder.toString());
        return true;
    }

    /**
     * onNumberClick gets a key's text, or all the remaining text after a delete; onHideView is
     * called for the hide key.
     */
    public interface OnNumpadClickListener {
        void onNumberClick(String number);

        void onHideView();
    }
}

/*
 * A keypad view that reports each key as text to an OnNumpadClickListener and keeps no typed text
 * of its own. initView inflates the keypad layout, and initListener routes twelve keys' clicks,
 * plus long presses on 0, back to this view. Each click maps the key id to its text, taking digits
 * from string resources and * and # as literals, then vibrates and plays a tone when the saved
 * preferences allow. A long press on 0 sends + with no feedback. The listener has to be set before
 * any key is pressed, as the handlers call it without a check.
 */
package com.teltevik.customui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevik.R;
import com.teltevik.utils.PrefUtils;

public class NumPadLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    Context mContext;
    private Vibrator vibrator;
    private MediaPlayer mPlayer;
    /**
     * Receives every key's text; it is called directly, so it must be set before the view takes
     * input.
     */
    OnNumpadClickListener onNumpadClickListener;

    public NumPadLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NumPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnNumpadClickListener(OnNumpadClickListener listener) {
        onNumpadClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every key wired in initListener has a case here, so each click sends exactly one string,
        // and the feedback below follows for all of them.
        switch (v.getId()) {
            case R.id.btn_0:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_0));
                break;
            case R.id.btn_1:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_1));
                break;
            case R.id.btn_2:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_2));
                break;
            case R.id.btn_3:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_3));
                break;
            case R.id.btn_4:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_4));
                break;
            case R.id.btn_5:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_5));
                break;
            case R.id.btn_6:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_6));
                break;
            case R.id.btn_7:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_7));
                break;
            case R.id.btn_8:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_8));
                break;
            case R.id.btn_9:
                onNumpadClickListener.onNumberClick(mContext.getString(R.string.btn_9));
                break;
            case R.id.btn_s:
                onNumpadClickListener.onNumberClick("*");
                break;
            case R.id.btn_h:
                onNumpadClickListener.onNumberClick("#");
                break;
        }
        vibrateButton();
        playToneButton();
    }

    private void initView() {
        // Old children are cleared, then the keypad layout is inflated with no parent and added as
        // the only child. A single tone player is created here and reused for every press.
        removeAllViewsInLayout();
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mPlayer = MediaPlayer.create(mContext, R.raw.key_press_tone_2);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_number_pad, null);
        initListener(rootView);
        addView(rootView);
    }

    private void vibrateButton() {

        // The preference defaults to true, so vibration stays on until the saved flag is turned
        // off; each pulse lasts 50 ms.
        if (!PrefUtils.getSharedPrefBoolean(mContext, "IS_VIBRATION", true)) return;
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }

    private void playToneButton() {

        // The tone also defaults to on, and it plays only when both the preference and the player
        // allow it.
        if (!PrefUtils.getSharedPrefBoolean(mContext, "IS_DIAL_TONE", true)) return;
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    private void initListener(View rootView) {
        // Only the 0 key gets a long-press handler, so + can be entered from that key alone.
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
        rootView.findViewById(R.id.btn_s).setOnClickListener(this);
        rootView.findViewById(R.id.btn_h).setOnClickListener(this);
    }

    /**
     * No vibration or tone is given here, unlike a click.
     */
    @Override
    public boolean onLongClick(View v) {
        onNumpadClickListener.onNumberClick("+");
        // Returning true consumes the long press, so the release delivers no click and the
        // listener sees "+" alone.
        return true;
    }

    /**
     * Has only the key-text callback; this layout wires no hide key, so it has no hide callback.
     */
    public interface OnNumpadClickListener {
        void onNumberClick(String number);
    }

}

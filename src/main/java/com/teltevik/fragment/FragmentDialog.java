/*
 * Shows a full-screen daily check-in dialog with one cell per weekday and awards coins for
 * check-ins. onCreateDialog builds the dialog and calls updateCheckedInUI. That method reads the
 * date saved under "last_date" and highlights this week's days up to it. Pressing the button runs
 * checkLastCheckInDate and then updateLastCheckIn, which save the new date and highlight each
 * newly covered day. Highlighting a tagged cell with add true adds the tag's number to
 * mTotalCoins, and the total goes to the OnCoinUpdateListener.
 */
package com.teltevik.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.teltevik.R;
import com.teltevik.interfaces.OnCoinUpdateListener;
import com.teltevik.utils.DateUtils;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DialogFragment";
    private Dialog dialog;
    /**
     * "last_date" is stored in this pattern, and the same-day test compares strings in this
     * pattern.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /** Week of month, month and year: two dates of the same week give the same text. */
    SimpleDateFormat weekFormat = new SimpleDateFormat("W/MM/yyyy");
    OnCoinUpdateListener onCoinUpdateListener;
    /**
     * Coins earned by this instance, starting at 0. updateUI adds to it only when add is true.
     */
    private int mTotalCoins;

    public static FragmentDialog newInstance() {
        return new FragmentDialog();
    }

    public void setOnCoinUpdateListener(OnCoinUpdateListener onCoinUpdateListener) {
        this.onCoinUpdateListener = onCoinUpdateListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so closing is left to the code paths that call dismiss.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.fragment_dialog_check_in);
        dialog.findViewById(R.id.btn_checkIn).setOnClickListener(this);
        DialogUtil.styleDialog(dialog);
        updateCheckedInUI();
        dialog.show();
        return dialog;
    }

    /**
     * checked in
     */
    private void updateCheckedInUI() {
        // Nothing is highlighted until a first check-in has been saved.
        String lastCheckIn = PrefUtils.getSharedPrefString(getActivity(), "last_date");
        if (TextUtils.isEmpty(lastCheckIn)) {
            return;
        }

        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(simpleDateFormat.parse(lastCheckIn));

            Calendar todayCalender = Calendar.getInstance();
            // When the saved string equals today's formatted date, the button reads Close and the
            // already-checked note is shown.
            if (lastCheckIn.equalsIgnoreCase(simpleDateFormat.format(todayCalender.getTime()))) {
                ((TextView) dialog.findViewById(R.id.btn_checkIn)).setText(R.string.close);
                dialog.findViewById(R.id.already_checked).setVisibility(View.VISIBLE);
            } else {
                ((TextView) dialog.findViewById(R.id.btn_checkIn)).setText(R.string.check_in);
                dialog.findViewById(R.id.already_checked).setVisibility(View.INVISIBLE);
            }

            // mark every day from the start of the week up to the last check-in, when that was
            // this week
            Calendar temp = Calendar.getInstance();
            temp.setTime(cal.getTime());
            if (weekFormat.format(cal.getTime()).equals(weekFormat.format(todayCalender.getTime()))) {
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. For a Wednesday (4) check-in the
                // loop marks Wednesday, Tuesday, Monday and Sunday, because temp steps back one
                // day after the first pass. add is false, so no coins are counted.
                for (int pos = 0; pos < cal.get(Calendar.DAY_OF_WEEK); pos++) {
                    Log.e("pos", "Pos " + pos);
                    if (pos != 0) temp.add(Calendar.DAY_OF_MONTH, -1);
                    checkInDate(temp, false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        // The button text doubles as state: once it reads Close, a press reports the coins and
        // closes the dialog.
        if (((TextView) dialog.findViewById(R.id.btn_checkIn)).getText().toString().equalsIgnoreCase(getString(R.string.close))) {
            onCoinUpdateListener.onCoinsUpdate(mTotalCoins);
            dismiss();
            return;
        }
        ((TextView) dialog.findViewById(R.id.btn_checkIn)).setText(getString(R.string.close));
        
        // The text changes to Close before the check-in, so the next press takes the branch above.
        checkLastCheckInDate();

    }

    /**
     * compare lastDate
     */
    private void checkLastCheckInDate() {
        String lastCheckIn = PrefUtils.getSharedPrefString(getActivity(), "last_date");
        // On the first check-in ever, today is saved and highlighted with add true, so today's
        // cell tag counts toward the coins.
        if (TextUtils.isEmpty(lastCheckIn)) {
            PrefUtils.setSharedPrefStringData(getActivity(), "last_date",
                    simpleDateFormat.format(Calendar.getInstance().getTime()));
            checkInDate(Calendar.getInstance(), true);
        } else {
            updateLastCheckIn(lastCheckIn);
        }
    }

    /**
     * update count and week
     */
    private void updateLastCheckIn(String lastCheckIn) {
        try {
            Calendar lastDate = Calendar.getInstance();
            Calendar todayCalender = Calendar.getInstance();

            lastDate.setTime(simpleDateFormat.parse(lastCheckIn));

            // The week of month is compared together with month and year.
            if (weekFormat.format(todayCalender.getTime()).equals(weekFormat.format(lastDate.getTime()))) {
                long diff = DateUtils.printDifference(lastDate.getTime(), todayCalender.getTime(), 2);
                // The loop runs diff minus 1 times. With diff 3, lastDate advances twice, and each
                // new day is saved and awarded.
                for (int counter = 1; counter < diff; counter++) {
                    lastDate.add(Calendar.DAY_OF_MONTH, 1);
                    PrefUtils.setSharedPrefStringData(getActivity(), "last_date", simpleDateFormat.format(lastDate.getTime()));
                    checkInDate(lastDate, true);
                }

            } else {
                // The last check-in was in another week, month or year, so only today is saved and
                // awarded.
                PrefUtils.setSharedPrefStringData(getActivity(), "last_date",
                        simpleDateFormat.format(Calendar.getInstance().getTime()));
                checkInDate(Calendar.getInstance(), true);
            }

        } catch (Exception e) {

        }

        // When coins were earned and a listener is set, the total is reported and the dialog
        // closes. With 0 coins the dialog stays open and shows Close.
        if (mTotalCoins != 0 && onCoinUpdateListener != null) {
            onCoinUpdateListener.onCoinsUpdate(mTotalCoins);
            dismiss();
        }
    }


    /**
     * update date ui
     */
    private void checkInDate(Calendar calendar, boolean add) {
        int weekDayDate = calendar.get(Calendar.DAY_OF_WEEK);
        updateUI(weekDayDate, add);
    }

    /**
     * update UI of week day
     */
    private void updateUI(int weekDayPos, boolean add) {
        TextView mTextView = null;
        // Each Calendar weekday constant maps to its cell. Any other value leaves mTextView null,
        // and nothing changes.
        switch (weekDayPos) {
            case Calendar.SUNDAY:
                mTextView = dialog.findViewById(R.id.sun_tv);
                break;
            case Calendar.MONDAY:
                mTextView = dialog.findViewById(R.id.mon_tv);
                break;
            case Calendar.TUESDAY:
                mTextView = dialog.findViewById(R.id.tue_tv);
                break;
            case Calendar.WEDNESDAY:
                mTextView = dialog.findViewById(R.id.wed_tv);
                break;
            case Calendar.THURSDAY:
                mTextView = dialog.findViewById(R.id.thurs_tv);
                break;
            case Calendar.FRIDAY:
                mTextView = dialog.findViewById(R.id.fri_tv);
                break;
            case Calendar.SATURDAY:
                mTextView = dialog.findViewById(R.id.sat_tv);
                break;
        }

        if (mTextView != null) {
            mTextView.setBackgroundResource(R.drawable.rounded_rectangle_blue);
            mTextView.setTextColor(Color.WHITE);

            // The cell's tag holds its coin value as text, so a tag "5" adds 5 when add is true.
            // The highlight is applied whatever add is.
            if (mTextView.getTag() != null) {
                if (add)
                    mTotalCoins += Integer.parseInt(String.valueOf(mTextView.getTag()));
            }
        }

    }


}

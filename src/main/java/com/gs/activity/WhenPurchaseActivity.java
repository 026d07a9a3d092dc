/*
 * Lets the user pick an earliest purchase date and then continue. The back image closes the
 * screen, the earliest field opens a calendar dialog whose chosen date is written back into that
 * field, and the next button opens ConfirmPurchaseActivity. The nested dialog fragment formats
 * each selected day and passes the string both to its own label and to a listener that the
 * activity sets after showing it.
 */
package com.gs.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calendar.materialcalendarview.CalendarDay;
import com.calendar.materialcalendarview.MaterialCalendarView;
import com.calendar.materialcalendarview.OnDateSelectedListener;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class WhenPurchaseActivity extends BaseActivity {

    /**
     * A date-only formatter for the default locale. It is static, so every dialog instance formats
     * days the same way.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();

    @BindView(R.id.earliest_purch)
    TextView mEarliestPurch;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_when_purchase);
        ButterKnife.bind(this);
        Log.i("WhenPurchaseActivity", "== onCreate == ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("WhenPurchaseActivity", "== onResume == ");
        // The title is set again on every resume, not only on first creation.
        title.setText("何时采购");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("WhenPurchaseActivity", "== onRestart == ");
    }

    @OnClick({R.id.actionbar_img_left, R.id.earliest_purch, R.id.latest_purch, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                this.finish();
                break;
            case R.id.earliest_purch:
                onSimpleCalendarDialogClick();
                break;
            case R.id.latest_purch:
                break;
            case R.id.next_btn:
                startActivity(new Intent(WhenPurchaseActivity.this, ConfirmPurchaseActivity.class));
                break;
        }
    }


    /**
     * The listener is attached just after show(). This is early enough because no date can be
     * picked before the dialog is on screen. Each chosen date replaces the text of the earliest
     * field.
     */
    void onSimpleCalendarDialogClick() {
        SimpleCalendarDialogFragment dialog = new SimpleCalendarDialogFragment();
        dialog.show(getSupportFragmentManager(), "test-simple-calendar");
        dialog.setOnDialogDateListener(new SimpleCalendarDialogFragment.DialogDateListener() {
            @Override
            public void setDialoDate(String data) {
                mEarliestPurch.setText(data);
            }
        });
    }

    /**
     * Static, so the fragment holds no hidden reference to the activity. It reaches the activity
     * only through the listener it is given.
     */
    public static class SimpleCalendarDialogFragment extends AppCompatDialogFragment implements OnDateSelectedListener {

        private TextView textView;
        /**
         * Null until setOnDialogDateListener is called, which is why onDateSelected checks it
         * first.
         */
        DialogDateListener mDialogDateListenner;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with no parent because the AlertDialog takes it as its content view.
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_basic, null);
            textView = (TextView) dialogView.findViewById(R.id.textView);
            MaterialCalendarView widget = (MaterialCalendarView) dialogView.findViewById(R.id.calendarView);
            // The fragment itself receives date changes, so every tap on a day comes through
            // onDateSelected.
            widget.setOnDateChangedListener(this);
            return new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDateSelected(
                @NonNull MaterialCalendarView widget,
                @NonNull CalendarDay date,
                boolean selected) {
            // Runs whether selected is true or false. The label and the listener both get the same
            // formatted date string.
            textView.setText(FORMATTER.format(date.getDate()));
            if (null != mDialogDateListenner) {
                mDialogDateListenner.setDialoDate(FORMATTER.format(date.getDate()));
            }
        }

        /**
         * Must be called for the activity to receive dates. Without it, picks only update the
         * dialog's own label.
         */
        public void setOnDialogDateListener(DialogDateListener dialogDateListener) {
            this.mDialogDateListenner = dialogDateListener;
        }

        /**
         * Callback that receives each picked date already formatted by FORMATTER.
         */
        public interface DialogDateListener {
            void setDialoDate(String data);
        }
    }


}

/*
 * Robolectric tests for the wallet history and withdrawal adapters. Every payment is built from
 * one template that differs only in type and status. Rows are laid out through ListHost and
 * checked for text, colour, divider and background. Where an adapter is expected to leave a view
 * as it is, the test compares it with a freshly inflated copy of the row layout instead of fixing
 * the layout's defaults in the test. The last test swaps the list after the rows are drawn, to
 * check that leftover state and extra rows go away.
 */
package com.zenvetec.gama555.ZENVETECAdapter;

import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.row;
import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.show;
import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gama555.R;
import com.zenvetec.gama555.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentListTest {

    /**
     * A new Activity for each test, since JUnit makes a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static PaymentResponseData payment(String type, String status) {
        // Remark, date, time, amount "500" and mode "UPI" are the same in every row; the date
        // column is expected as "12-12-2026 , 10:30 AM".
        return new PaymentResponseData("Added by UPI", "12-12-2026", "10:30 AM", type, "500", status, "UPI");
    }

    /** A view of the layout as it comes, before any adapter sets it. */
    private View fresh(int layout) {
        // Inflated with no parent and attached nowhere, so it shows the layout's own text, colours
        // and backgrounds.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    private static int colourOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static int backgroundOf(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int dividerOf(View row) {
        // Reads the divider only if its background is a plain colour drawable.
        return ((ColorDrawable) row.findViewById(R.id.div).getBackground()).getColor();
    }

    @Test
    public void walletHistorySignsAndColoursTheAmountByType() {
        RecyclerView list = show(activity, new WalletHistoryAdapter(activity, Arrays.asList(
                payment("received", ""), payment("sent", ""), payment("", ""))));
        View layout = fresh(R.layout.wallet_data);

        View received = row(list, 0);
        assertEquals("Added by UPI", text(received, R.id.remark));
        assertEquals("12-12-2026 , 10:30 AM", text(received, R.id.date));
        // A credit gets a plus sign and the green "#349738".
        assertEquals("+ 500", text(received, R.id.amount));
        assertEquals(Color.parseColor("#349738"), colourOf(received, R.id.amount));

        assertEquals("- 500", text(row(list, 1), R.id.amount));
        // A debit gets a minus sign but keeps the layout's own colour.
        assertEquals(colourOf(layout, R.id.amount), colourOf(row(list, 1), R.id.amount));
        // With an empty type the amount is left as the layout has it: no sign, no "500".
        assertEquals(text(layout, R.id.amount), text(row(list, 2), R.id.amount));
        assertEquals(colourOf(layout, R.id.amount), colourOf(row(list, 2), R.id.amount));
    }

    @Test
    public void withdrawalsShowTheModeAndColoursOfTheirStatus() {
        RecyclerView list = show(activity, new WithdrawAdapter(activity, Arrays.asList(
                payment("", "success"), payment("", "pending"), payment("", "rejected"), payment("", ""))));
        // Indexed by position: success, pending, rejected. Each status sets the mode's background,
        // the divider colour and the amount colour together.
        int[] backgrounds = {R.drawable.button_design3, R.drawable.button_design6, R.drawable.button_design2};
        String[] colours = {"#4bab43", "#FFC107", "#ea3333"};

        for (int position = 0; position < 3; position++) {
            View row = row(list, position);
            assertEquals("Added by UPI", text(row, R.id.remark));
            assertEquals("12-12-2026 , 10:30 AM", text(row, R.id.date));
            // All these payments have an empty type, yet each withdrawal amount still shows as a
            // debit.
            assertEquals("- 500", text(row, R.id.amount));
            assertEquals("UPI", text(row, R.id.type));
            assertEquals(backgrounds[position], backgroundOf(row, R.id.type));
            assertEquals(Color.parseColor(colours[position]), dividerOf(row));
            assertEquals(Color.parseColor(colours[position]), colourOf(row, R.id.amount));
        }

        View layout = fresh(R.layout.withdraw_data);
        // With an empty status only the amount is set; the mode, its background, the divider and
        // the amount colour all stay as the layout has them.
        View empty = row(list, 3);
        assertEquals("- 500", text(empty, R.id.amount));
        assertEquals(text(layout, R.id.type), text(empty, R.id.type));
        assertEquals(layout.findViewById(R.id.type).getBackground(), empty.findViewById(R.id.type).getBackground());
        assertEquals(dividerOf(layout), dividerOf(empty));
        assertEquals(colourOf(layout, R.id.amount), colourOf(empty, R.id.amount));
    }

    @Test
    public void setListReplacesTheRowsShown() {
        List<PaymentResponseData> two = Arrays.asList(payment("received", "success"), payment("sent", "pending"));
        List<PaymentResponseData> one = Collections.singletonList(payment("sent", "pending"));

        // The credit row comes back as a debit and the debit row with no type.
        WalletHistoryAdapter wallet = new WalletHistoryAdapter(activity, Arrays.asList(
                payment("received", ""), payment("sent", ""), payment("sent", "")));
        RecyclerView list = show(activity, wallet);
        // Lays out all three rows before the swap, so the views still hold the green credit and
        // the debit sign.
        row(list, 2);
        // Row 0 goes from credit to debit and row 1 from debit to an empty type, so both must drop
        // what they showed before.
        wallet.set_list(Arrays.asList(payment("sent", ""), payment("", "")));
        View layout = fresh(R.layout.wallet_data);
        assertEquals("- 500", text(row(list, 0), R.id.amount));
        assertEquals(colourOf(layout, R.id.amount), colourOf(row(list, 0), R.id.amount));
        assertEquals(text(layout, R.id.amount), text(row(list, 1), R.id.amount));
        assertEquals(2, list.getChildCount());

        WithdrawAdapter withdraw = new WithdrawAdapter(activity, two);
        list = show(activity, withdraw);
        row(list, 1);
        withdraw.set_list(one);
        // Row 0 was a success, so the yellow divider shows that the pending status replaced the
        // green one.
        assertEquals(Color.parseColor("#FFC107"), dividerOf(row(list, 0)));
        assertEquals(1, list.getChildCount());
    }
}

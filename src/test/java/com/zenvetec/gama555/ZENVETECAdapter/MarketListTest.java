/*
 * Robolectric tests for the two market list adapters, Referal and SReferal, each fed the same four
 * markets: one open, one closed, one on holiday and one whose close time cannot be parsed. Each
 * test shows an adapter in a plain Activity through ListHost, lays the rows out, and reads their
 * text, background and mark. A tap clears the shadow vibrator before clicking. The effects are
 * then read back from three places: the intent the shadow Activity records as started, the
 * vibration length, and the messages the adapter hands its click listener, which collect in told.
 */
package com.zenvetec.gama555.ZENVETECAdapter;

import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.row;
import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.show;
import static com.zenvetec.gama555.ZENVETECAdapter.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gama555.NewGameFinal;
import com.zenvetec.gama555.R;
import com.zenvetec.gama555.ZENVETECGameStage;
import com.zenvetec.gama555.model.DashboardGame;
import com.zenvetec.gama555.webactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarketListTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own Activity,
     * started-intent queue and told list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Never cleared, so each assert on it checks the whole sequence of messages since the test
     * began, in tap order.
     */
    private final List<String> told = new ArrayList<>();
    /**
     * Computed once so the rows and the intent asserts use the same string; at 14:05 it is "15:5",
     * because minutes are not zero-padded.
     */
    private final String later = clock(1);

    /** Rows 0 to 3: open, closed, holiday, and a close time that does not parse. */
    private List<DashboardGame> markets() {
        return Arrays.asList(
                market("MORNING", "1", later),
                market("DAY", "1", clock(0)),
                market("NIGHT", "0", later),
                market("LATE", "1", "late"));
    }

    private static DashboardGame market(String name, String status, String close) {
        // Only name, status and close time vary between rows; result, shown times and the open
        // time "10:00" are shared by all.
        return new DashboardGame(name, status, "123-45-6", "10:00 AM", "11:00 PM", "10:00", close);
    }

    /** The clock as "H:m", hours ahead; "24:m" parses as the next day's 00:m, after any time today. */
    private static String clock(int hoursAhead) {
        Calendar now = Calendar.getInstance();
        // At 23:40, clock(0) gives "23:40" and clock(1) gives "24:40". The closed row's close time
        // is the current minute, which the test expects to count as closed.
        return (now.get(Calendar.HOUR_OF_DAY) + hoursAhead) + ":" + now.get(Calendar.MINUTE);
    }

    private RecyclerView showReferal(String playGate) {
        Referal adapter = new Referal(activity, markets(), playGate);
        // The adapters hand the listener a String, so told::add records each message as given.
        adapter.setOnItemClickListener(told::add);
        return show(activity, adapter);
    }

    private RecyclerView showSReferal(String para) {
        SReferal adapter = new SReferal(activity, markets(), para);
        adapter.setOnItemClickListener(told::add);
        return show(activity, adapter);
    }

    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        // Returns the resource id the drawable was loaded from, or 0 when there is none, so
        // assertState can expect "no background" or "no mark" as 0.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static void assertState(View row, String status, int background, int mark) {
        assertEquals(status, text(row, R.id.availble));
        assertEquals(background, resourceOf(row.findViewById(R.id.redimg).getBackground()));
        assertEquals(mark, resourceOf(((ImageView) row.findViewById(R.id.imggg)).getDrawable()));
    }

    private void tap(RecyclerView list, int position, int button) {
        // Without the reset, the 100 ms from an earlier tap would still be read by vibrated() and
        // hide a tap that did not vibrate.
        ShadowVibrator.reset();
        row(list, position).findViewById(button).performClick();
    }

    private long vibrated() {
        // The length of the last vibration recorded since the reset in tap.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** The screen that the last tap started, after checking that it opens with the market as title. */
    private Intent started(Class<? extends Activity> screen, String title) {
        // Taking the intent removes it from the queue, so each started screen is checked once; it
        // is null when a tap started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting the screen from that intent checks that the adapter put the market under the
        // very extra the screen reads for its title.
        assertEquals(title, Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString());
        return intent;
    }

    @Test
    public void rowsShowEachMarketAndItsBettingState() {
        // The third argument differs for each adapter, yet both must draw the rows the same way.
        for (RecyclerView list : new RecyclerView[] {showReferal("0"), showSReferal("1")}) {
            View open = row(list, 0);
            assertEquals("MORNING", text(open, R.id.gamename1));
            assertEquals("Open : 10:00 AM", text(open, R.id.time1));
            assertEquals("Close : 11:00 PM", text(open, R.id.time2));
            assertEquals("123-45-6", text(open, R.id.result));
            assertState(open, "Betting is Open", R.drawable.greenimg, 0);
            assertState(row(list, 1), "Betting is Close", R.drawable.redshapeee, R.drawable.newclosed);
            assertState(row(list, 2), "Today is Holiday", R.drawable.redshapeee, R.drawable.newclosed);
            // For the close time "late", the test expects the raw status "1" and neither
            // background nor mark.
            assertState(row(list, 3), "1", 0, 0);
        }
    }

    @Test
    public void chartTapOpensTheChartOfThatMarket() {
        for (RecyclerView list : new RecyclerView[] {showReferal("1"), showSReferal("1")}) {
            // Row 1 is the closed market, so the chart opens whatever the betting state.
            tap(list, 1, R.id.chart);
            assertEquals("DAY", started(webactivity.class, "DAY").getStringExtra("name"));
        }
    }

    @Test
    public void referalPlayOpensAnOpenMarketAndRefusesOthersOnlyWhenPlayGateIsZero() {
        RecyclerView list = showReferal("0");
        tap(list, 0, R.id.play);
        Intent intent = started(ZENVETECGameStage.class, "MORNING");
        assertEquals("10:00", intent.getStringExtra("opentime"));
        assertEquals(later, intent.getStringExtra("closetime"));
        assertEquals("0", intent.getStringExtra("para"));

        // The holiday row, then the closed one: each buzzes 100 ms and sends its message, in that
        // order, to told.
        tap(list, 2, R.id.play);
        assertEquals(100, vibrated());
        tap(list, 1, R.id.play);
        assertEquals(100, vibrated());
        assertEquals(Arrays.asList("Today is Holiday", "Betting is Closed For Today"), told);

        // With playGate "1" no tap does anything, not even on the open row; told keeps the two
        // messages from the first half.
        list = showReferal("1");
        for (int position = 0; position < 3; position++) {
            tap(list, position, R.id.play);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, vibrated());
        assertEquals(2, told.size());
    }

    @Test
    public void sreferalPlayChoosesTheGameScreenByParaAndRefusesClosedMarkets() {
        // With para "1" SReferal opens the same screen as Referal and passes para along.
        tap(showSReferal("1"), 0, R.id.play);
        assertEquals("1", started(ZENVETECGameStage.class, "MORNING").getStringExtra("para"));

        // With para "0" it opens NewGameFinal instead, with fixed extras: game "1", disabled
        // "enable", and empty maxtime and gamenamehindi.
        RecyclerView list = showSReferal("0");
        tap(list, 0, R.id.play);
        Intent intent = started(NewGameFinal.class, "MORNING");
        assertEquals("1", intent.getStringExtra("game"));
        assertEquals("10:00", intent.getStringExtra("opentime"));
        assertEquals(later, intent.getStringExtra("closetime"));
        assertEquals("enable", intent.getStringExtra("disabled"));
        assertEquals("", intent.getStringExtra("maxtime"));
        assertEquals("", intent.getStringExtra("gamenamehindi"));

        tap(list, 2, R.id.play);
        assertEquals(100, vibrated());
        // Unlike Referal, a holiday tap here also shows a toast, besides sending its message to
        // the listener.
        assertEquals("Betting is Closed", ShadowToast.getTextOfLatestToast());
        tap(list, 1, R.id.play);
        assertEquals(100, vibrated());
        assertEquals(Arrays.asList("Today is Holiday", "Betting is Closed For Today"), told);
    }

    @Test
    public void setListReplacesTheRowsShown() {
        // Row 1 was closed and row 2 a holiday; both come back open.
        List<DashboardGame> three = Arrays.asList(market("EVENING", "1", later),
                market("NOON", "1", later), market("MIDNIGHT", "1", later));

        Referal referal = new Referal(activity, markets(), "0");
        assertReplaced(show(activity, referal), () -> referal.set_list(three));
        SReferal sreferal = new SReferal(activity, markets(), "1");
        assertReplaced(show(activity, sreferal), () -> sreferal.set_list(three));
    }

    /** Shows all four markets, runs setList, then checks that the three open markets replaced them. */
    private static void assertReplaced(RecyclerView list, Runnable setList) {
        // Draws all four rows first, so the closed and holiday rows already exist when the list is
        // swapped; the later asserts then show that their views were set back to the open state.
        row(list, 3);
        setList.run();
        assertEquals("EVENING", text(row(list, 0), R.id.gamename1));
        assertState(row(list, 1), "Betting is Open", R.drawable.greenimg, 0);
        assertState(row(list, 2), "Betting is Open", R.drawable.greenimg, 0);
        // The fourth row must go, so the adapter has to report the smaller count and not just
        // redraw the rows.
        assertEquals(3, list.getChildCount());
    }
}

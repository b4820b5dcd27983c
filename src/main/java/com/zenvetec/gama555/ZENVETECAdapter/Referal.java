/*
 * Turns a list of DashboardGame markets into rows of the referal layout, showing each market's
 * name, open and close times, result and a betting status. onBindViewHolder decides the status
 * once per bind: market_status "0" means a holiday, and any other value compares the current clock
 * time with close_time to mark betting open or closed. The chart button opens webactivity for the
 * market. The play button, only when playGate is "0", vibrates and reports a holiday or closed
 * market through the registered OnItemClickListener, or otherwise starts ZENVETECGameStage.
 * set_list replaces the list and redraws every row.
 */
package com.zenvetec.gama555.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gama555.ZENVETECGameStage;
import com.zenvetec.gama555.R;
import com.zenvetec.gama555.api.api;
import com.zenvetec.gama555.model.DashboardGame;
import com.zenvetec.gama555.webactivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGame> userList;
    private api api;
     String playGate="";

    private OnItemClickListener mListener;


    /**
     * Receives the message text to show when a tap is refused; the String passed is a notice such
     * as the holiday message, not a row position.
     */
    public interface OnItemClickListener {

        void onViewClick(String position);
    }

    /**
     * playGate gates the play button: a tap does anything only when it equals "0".
     */
    public Referal(Context mCtx, List<DashboardGame> userList,String playGate) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.playGate = playGate;
    }
    /**
     * Keeps the given list itself rather than a copy and redraws all rows; the list must be
     * non-null, since getItemCount calls size on it.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    /**
     * The play handler reads mListener when tapped, not when bound, so a listener set after rows
     * appear is still used; it must be set before a holiday or closed row is tapped, as the
     * handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, parent, false);
        UserViewHolder holder = new UserViewHolder(view,mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        DashboardGame data =  userList.get(position);

        holder.TextName.setText(data.getGame_name());
        holder.TextStatus.setText(data.getMarket_status());
        holder.TextResult.setText(data.getResult());
        holder.ChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mCtx is an application or
                // other non-Activity context.
                Intent intent = new Intent(mCtx, webactivity.class);
                intent.putExtra("name", data.getGame_name());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);

            }
        });

        // Time1 and Time2 are only displayed; the betting decision below uses close_time instead.
        holder.TextTime1.setText("Open : "+data.getTime1());
        holder.TextTime2.setText("Close : "+data.getTime2());
        // Stays "" unless the time check succeeds; "1" means before close, "2" means at or after
        // close.
        String bettingState="";

        if(!data.getMarket_status().equals("0")) {

            // Betting stays open until the market's close time (HH:mm) is reached
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            try {
                // Both times go through the same HH:mm parser onto the same base day, so before()
                // compares time of day only, and unpadded values such as 9:5 still parse as 09:05.
                // With close_time 15:30, a bind at 15:29 gives open, while a bind at exactly 15:30
                // gives closed, because equal times are not before.
                Date ten = parser.parse(data.getClose_time());

                Calendar rightNow = Calendar.getInstance();
                String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

                Date userDate = parser.parse(Hr + ":" + Mm);

                if (userDate.before(ten)) {
                    bettingState ="1";
                    holder.TextStatus.setText("Betting is Open");
                    holder.redimg.setBackgroundResource(R.drawable.greenimg);
                    holder.closedImage.setImageDrawable(null);
                } else {
                    bettingState ="2";
                    holder.TextStatus.setText("Betting is Close");
                    holder.redimg.setBackgroundResource(R.drawable.redshapeee);
                    holder.closedImage.setImageResource(R.drawable.newclosed);
                    holder.closedImage.setMaxWidth(100);
                }
            } catch (ParseException e) {
                // If the close time won't parse, bettingState stays "" and the status keeps the raw
                // market_status text, so a later tap takes the open path.
                e.printStackTrace();
            }
        }else {
            holder.TextStatus.setText("Today is Holiday");
            holder.redimg.setBackgroundResource(R.drawable.redshapeee);
            holder.closedImage.setImageResource(R.drawable.newclosed);
            holder.closedImage.setMaxWidth(100);
        }

        // bettingState is reassigned above, so the click handler captures this effectively final
        // copy; the open or closed choice therefore stays as it was at bind time until the row is
        // bound again.
        String finalBettingState = bettingState;
        holder.PlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(playGate.equals("0")) {
                    if(data.getMarket_status().equals("0")){
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                        mListener.onViewClick("Today is Holiday");
                    }else {

                        // Only a bind at or after close time yields "2"; every other state
                        // reaching here starts the game screen.
                        if (finalBettingState.equals("2")) {
                            Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                            vibe.vibrate(100);
                            mListener.onViewClick("Betting is Closed For Today");

                        } else {
                            // para is always "0" from this adapter, whereas SReferal forwards its
                            // own value.
                            Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.putExtra("para", "0");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(intent);
                        }
                    }
                }


            }
        });

    }

    /**
     * Ids equal positions, so after set_list the same id may refer to a different market than
     * before.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is never rebound to another position.
     * set_list can still rebind it to another market, so the open branch clears the closed image.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        return userList.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets text, images
     * and listeners.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView  TextName,TextTime1,TextTime2,TextResult,TextStatus;
        ImageView redimg,closedImage;
        RelativeLayout PlayButton,ChartButton;
        CardView card;

        public UserViewHolder(View itemView,OnItemClickListener listner) {
            super(itemView);



            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            redimg = itemView.findViewById(R.id.redimg);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            PlayButton = itemView.findViewById(R.id.play);
            ChartButton = itemView.findViewById(R.id.chart);
            card = itemView.findViewById(R.id.card);
            closedImage = itemView.findViewById(R.id.imggg);

        }


    }
}

/*
 * Builds sreferal layout rows from a list of DashboardGame markets, showing each market's name,
 * times and result, then fixing a betting state from market_status and the current time against
 * close_time. The chart button opens webactivity for that market. The play button has no outer
 * gate: it vibrates and reports a holiday or a closed market through OnItemClickListener, and
 * otherwise picks the next screen from para, ZENVETECGameStage for "1" and NewGameFinal for
 * anything else. set_list replaces the whole list and redraws every row.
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gama555.ZENVETECGameStage;
import com.zenvetec.gama555.NewGameFinal;
import com.zenvetec.gama555.R;
import com.zenvetec.gama555.api.api;
import com.zenvetec.gama555.model.DashboardGame;
import com.zenvetec.gama555.webactivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SReferal extends RecyclerView.Adapter<SReferal.UserViewHolder> {

    private Context mCtx;
    private List<DashboardGame> userList;
    private api api;
    /**
     * Read only by the play handler, at tap time, to route open rows.
     */
    String para =  null;

    private OnItemClickListener mListener;


    /**
     * Receives a refusal message such as the holiday notice; the String is message text, not a row
     * position.
     */
    public interface OnItemClickListener {

        void onViewClick(String position);
    }

    public SReferal(Context mCtx, List<DashboardGame> userList,String para) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.para = para;
    }
    /**
     * Keeps the given list itself and redraws all rows; it must be non-null, because getItemCount
     * calls size on it.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    /**
     * The play handler reads mListener at tap time, so it must be set before a holiday or closed
     * row is tapped, since it is called directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while parent still supplies
        // layout params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.sreferal, parent, false);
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

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mCtx is not an Activity
                // context.
                Intent intent = new Intent(mCtx, webactivity.class);
                intent.putExtra("name", data.getGame_name());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);

            }
        });

        // These two times are display text only; the open or closed decision uses close_time.
        holder.TextTime1.setText("Open : "+data.getTime1());
        holder.TextTime2.setText("Close : "+data.getTime2());
        // "1" marks before close, "2" marks at or after close, and "" remains when no time check
        // ran or parsing failed.
        String bettingState="";

        if(!data.getMarket_status().equals("0")) {

            // Betting stays open until the market's close time (HH:mm) is reached
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            try {
                // Both values are parsed by one HH:mm parser onto the same base day, so before()
                // compares only the time of day. With close_time 21:00, a bind at 20:59 is open,
                // while binds at 21:00 or 23:10 are closed, since an equal time is not before.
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
                // If the close time won't parse, bettingState stays "", so the tap falls through to
                // the open branch and starts a game screen.
                e.printStackTrace();
            }
        }else {
            holder.TextStatus.setText("Today is Holiday");
            holder.redimg.setBackgroundResource(R.drawable.redshapeee);
            holder.closedImage.setImageResource(R.drawable.newclosed);
            holder.closedImage.setMaxWidth(100);
        }

        // The handler captures this effectively final copy, so its choice reflects the clock at
        // bind time, not at tap time, until the row is rebound.
        String finalBettingState = bettingState;
        holder.PlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    // This check runs on every tap, because this adapter has no playGate-style
                    // gate.
                    if(data.getMarket_status().equals("0")){
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                        mListener.onViewClick("Today is Holiday");
                        // The Toast appears in addition to the listener's message, and its wording
                        // differs from that message.
                        Toast.makeText(mCtx, "Betting is Closed", Toast.LENGTH_SHORT).show();
                    }else {

                        // Only "2" refuses the tap; a row bound before close still reaches the
                        // routing below.
                        if (finalBettingState.equals("2")) {
                            Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                            vibe.vibrate(100);
                            mListener.onViewClick("Betting is Closed For Today");

                        } else {
                            // para "1" opens ZENVETECGameStage and forwards para. Any other value
                            // opens NewGameFinal with game "1", enabled, and a blank max time and
                            // Hindi name. para is stored as given, so it must be non-null before
                            // an open row is tapped.
                            if(para.equals("1")) {
                                Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                                intent.putExtra("gamename", data.getGame_name());
                                intent.putExtra("opentime", data.getOpen_time());
                                intent.putExtra("closetime", data.getClose_time());
                                intent.putExtra("para", para);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mCtx.startActivity(intent);
                            }else {
                                Intent intent = new Intent(mCtx, NewGameFinal.class);
                                intent.putExtra("game", "1");
                                intent.putExtra("gamename", data.getGame_name());
                                intent.putExtra("opentime", data.getOpen_time());
                                intent.putExtra("closetime", data.getClose_time());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("disabled","enable");
                                intent.putExtra("maxtime","");
                                intent.putExtra("gamenamehindi","");
                                mCtx.startActivity(intent);
                            }
                        }
                    }



            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after set_list an id can point to a different market.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single position. set_list can
        // still rebind it to another market, so the open branch clears the closed image.
        return position;
    }

    @Override
    public int getItemCount() {

        return userList.size();
    }

    /**
     * Finds each row view once at creation, so binding only sets text, images and click handlers.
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

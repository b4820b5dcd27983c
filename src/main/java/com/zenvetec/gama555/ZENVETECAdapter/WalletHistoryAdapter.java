/*
 * Lists PaymentResponseData records as wallet history rows, each showing the remark, the date and
 * time joined by " , ", and a signed amount. onBindViewHolder first resets the amount text and
 * colour. It then writes "+ " with the #349738 colour for type "received", and "- " in the reset
 * colour for any other non-empty type. set_list swaps in a new list and redraws every row.
 */
package com.zenvetec.gama555.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gama555.R;
import com.zenvetec.gama555.api.api;
import com.zenvetec.gama555.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private api api;

    private WalletHistoryAdapter.OnItemClickListener mListener;


    public interface OnItemClickListener {

        void onViewClick(int position, String data, int para);
    }

    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }
    /**
     * Stores the given list itself and redraws all rows; the list must be non-null, because
     * getItemCount calls size on it.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(WalletHistoryAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public WalletHistoryAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, parent, false);
        WalletHistoryAdapter.UserViewHolder holder = new WalletHistoryAdapter.UserViewHolder(view,mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(WalletHistoryAdapter.UserViewHolder holder, int position) {
        PaymentResponseData data =  userList.get(position);

        holder.TextRemark.setText(data.getRemark());
        // For date D and time T this shows "D , T"; a null part appears as the text null, since
        // string concatenation turns null into "null".
        holder.TextDate.setText(data.getDate()+" , "+data.getTime());

        // A null or empty type leaves the amount at its layout default, with no sign. set_list can
        // rebind this holder to another record, so the layout's text and colour are set first.
        holder.TextAmount.setText("");
        holder.TextAmount.setTextColor(Color.parseColor("#212121"));
        if(!TextUtils.isEmpty(data.getType())) {
            // The match is exact and case-sensitive: "received" gives "+ 250" in #349738, while
            // "Received" or "debit" gives "- 250" in the #212121 set above.
            if(data.getType().equals("received")){
                holder.TextAmount.setText("+ "+data.getAmount());
                holder.TextAmount.setTextColor(Color.parseColor("#349738"));
            }else {
                holder.TextAmount.setText("- "+data.getAmount());

            }
        }


    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row's place in the list rather than the record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so one row's green colour is
        // never reused on another position's debit row.
        return position;
    }

    @Override
    public int getItemCount() {

        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextRemark,TextDate,TextAmount;

        public UserViewHolder(View itemView, WalletHistoryAdapter.OnItemClickListener listner) {
            // Looks up the three text views once so that each bind only sets their text and
            // colour.
            super(itemView);



            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);



        }


    }
}

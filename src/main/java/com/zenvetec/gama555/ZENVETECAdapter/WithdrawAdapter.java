/*
 * Lists PaymentResponseData records as withdrawal rows with remark, date and time, and an amount
 * that always carries a "- " prefix. onBindViewHolder styles each row from its status. "success",
 * "pending" and every other non-empty value each get their own badge drawable, divider colour and
 * amount colour, with the mode shown as badge text. A null or empty status clears the badge and
 * uses #BDBDBD and #212121. set_list replaces the list and redraws every row.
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

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.UserViewHolder> {

    private Context mCtx;
    private List<PaymentResponseData> userList;
    private api api;

    private WithdrawAdapter.OnItemClickListener mListener;


    public interface OnItemClickListener {

        void onViewClick(int position, String data, int para);
    }

    public WithdrawAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }
    /**
     * Stores the given list itself and redraws all rows; it must be non-null, as getItemCount
     * calls size on it.
     */
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(WithdrawAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public WithdrawAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.withdraw_data, parent, false);
        WithdrawAdapter.UserViewHolder holder = new WithdrawAdapter.UserViewHolder(view,mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(WithdrawAdapter.UserViewHolder holder, int position) {
        PaymentResponseData data =  userList.get(position);

        holder.TextRemark.setText(data.getRemark());
        holder.TextDate.setText(data.getDate()+" , "+data.getTime());
        // The sign does not depend on status, so an amount of 500 shows as "- 500" on every row.
        holder.TextAmount.setText("- "+data.getAmount());
        // A null or empty status sets the mode label, divider and amount colour back to their
        // layout defaults, in case set_list rebinds this holder from another record.
        if(!TextUtils.isEmpty(data.getStatus())) {
            // Statuses match exactly and by case: "success" and "pending" get their own styles,
            // while any other text, such as "failed" or "Success", takes the last branch with
            // button_design2 and #ea3333.
            if(data.getStatus().equals("success")){
                holder.Texttype.setBackgroundResource(R.drawable.button_design3);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#4bab43"));
                holder.TextAmount.setTextColor(Color.parseColor("#4bab43"));
            }else if(data.getStatus().equals("pending")){
                holder.Texttype.setBackgroundResource(R.drawable.button_design6);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#FFC107"));
                holder.TextAmount.setTextColor(Color.parseColor("#FFC107"));
            }else {
                holder.Texttype.setBackgroundResource(R.drawable.button_design2);
                holder.Texttype.setText(data.getMode());
                holder.div.setBackgroundColor(Color.parseColor("#ea3333"));
                holder.TextAmount.setTextColor(Color.parseColor("#ea3333"));
            }
        }else {
            holder.Texttype.setBackground(null);
            holder.Texttype.setText("");
            holder.div.setBackgroundColor(Color.parseColor("#BDBDBD"));
            holder.TextAmount.setTextColor(Color.parseColor("#212121"));
        }


    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row's place in the list rather than the record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, holders are never shared between positions, so the
        // colours set here stay with their own position.
        return position;
    }

    @Override
    public int getItemCount() {

        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        /**
         * div is a TextView used only for its background colour, which onBindViewHolder sets from
         * the status.
         */
        TextView TextRemark,TextDate,TextAmount,Texttype,div;

        public UserViewHolder(View itemView, WithdrawAdapter.OnItemClickListener listner) {
            super(itemView);



            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            Texttype = itemView.findViewById(R.id.type);
            TextAmount = itemView.findViewById(R.id.amount);
            div = itemView.findViewById(R.id.div);



        }


    }
}

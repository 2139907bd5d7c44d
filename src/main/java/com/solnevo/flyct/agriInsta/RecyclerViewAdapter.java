/*
 * Binds a list of DrawerListItem entries to rows inflated from recyle_row, each showing the item's
 * name and icon. Each view holder registers itself as its row's click handler and forwards taps,
 * with the row position, to the ClickListener set through setClickListener. Until a listener is
 * set, taps are only logged. The adapter keeps the list reference it was given rather than a list
 * of its own.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    Context context;
    List<DrawerListItem> dataList = new ArrayList<>();

    public RecyclerViewAdapter(Context context, List<DrawerListItem> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recyle_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes directly into dataList, so the list must not shrink without the adapter
        // being told.
        DrawerListItem current = dataList.get(position);
        holder.txtName.setText(current.name);
        holder.imgIcon.setImageResource(current.iconId);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtName;
        RelativeLayout r_add_catlog, r_add_local_bussines;
        TextView txt_add_catlog, txt_add_local_bussiness;
        ImageView imgIcon;


        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txtName = (TextView) itemView.findViewById(R.id.txtDrawerName);
            imgIcon = (ImageView) itemView.findViewById(R.id.drawerIcon);
        }

        @Override
        public void onClick(View v) {
            Log.i("##", "## Click event ");
            // getPosition is read at tap time, so the position reflects the holder's current row.
            if (clickListener != null) {
                clickListener.itemClicked(v, getPosition());

            }
        }
    }

    /**
     * One listener is shared by all holders and read on each tap, so a listener set after rows are
     * bound still receives clicks.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}

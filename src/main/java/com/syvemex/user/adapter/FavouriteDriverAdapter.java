/*
 * Binds a list of favourite drivers to RecyclerView rows showing each driver's full name and
 * photo, and turns taps into calls on two abstract methods that a subclass supplies. Tapping the
 * photo or the name calls onClickView, and tapping the delete icon calls onClickRemove, each with
 * the row's layout position. The list is read on every bind and count, so removals made by the
 * caller show only once the adapter is notified.
 */
package com.syvemex.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvemex.user.R;
import com.syvemex.user.models.FavouriteDriver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public abstract class FavouriteDriverAdapter extends RecyclerView.Adapter<FavouriteDriverAdapter.FavViewHolder> {
    private ArrayList<FavouriteDriver> favouriteDrivers;
    private Context context;

    public FavouriteDriverAdapter(Context context, ArrayList<FavouriteDriver> favouriteDrivers) {
        this.favouriteDrivers = favouriteDrivers;
        this.context = context;
    }

    @Override
    public FavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_list_item, parent, false);
        return new FavViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavViewHolder holder, int position) {

        holder.tvDriverNameDialog.setText(favouriteDrivers.get(position).getFirst_name() + " " + favouriteDrivers.get(position).getLast_name());
        // Glide shows the ellipse drawable while loading and when the picture is null, and sizes
        // the image to 200 by 200 pixels before showing it.
        Glide.with(context).load(favouriteDrivers.get(position).getPicture())
                .crossFade()
                .fallback(R.drawable.ellipse)
                .override(200, 200)
                .placeholder(R.drawable.ellipse)
                .into(holder.ivDriverPhotoDialog);
    }

    @Override
    public int getItemCount() {
        return favouriteDrivers.size();
    }

    /**
     * Called for a tap on a row's photo or name, with the row's layout position.
     */
    public abstract void onClickView(int position);

    public abstract void onClickRemove(int position);

    protected class FavViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDriverNameDialog;
        CircleImageView ivDriverPhotoDialog;
        ImageView ivDeleteDriver;

        public FavViewHolder(View v) {
            super(v);
            tvDriverNameDialog = (TextView) v.findViewById(R.id.tvDriverNameDialog);
            ivDriverPhotoDialog = (CircleImageView) v.findViewById(R.id.ivDriverPhotoDialog);
            ivDeleteDriver = (ImageView) v.findViewById(R.id.ivDeleteDriver);
            // All three views share this holder as their listener, and onClick picks the action by
            // view id.
            ivDriverPhotoDialog.setOnClickListener(this);
            tvDriverNameDialog.setOnClickListener(this);
            ivDeleteDriver.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivDriverPhotoDialog:
                    // getLayoutPosition gives the position as currently laid out, which can differ
                    // from the adapter position while updates are pending.
                    onClickView(getLayoutPosition());
                    break;
                case R.id.tvDriverNameDialog:
                    onClickView(getLayoutPosition());
                    break;
                case R.id.ivDeleteDriver:
                    onClickRemove(getLayoutPosition());
                    break;
                default:
                    break;
            }
        }
    }
}

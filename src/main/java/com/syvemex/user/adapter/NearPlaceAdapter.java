/*
 * Lists nearby places in a RecyclerView, one row per place showing only its name, with rows
 * inflated through the drawer activity passed in.
 */
package com.syvemex.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvemex.user.MainDrawerActivity;
import com.syvemex.user.R;
import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.NearPlace;

import java.util.ArrayList;

public class NearPlaceAdapter extends RecyclerView.Adapter<NearPlaceAdapter.ViewHolder> {
    /**
     * Used as the inflation context, so rows take on that activity's theme.
     */
    private MainDrawerActivity drawerActivity;
    private ArrayList<NearPlace> nearPlacesList;

    public NearPlaceAdapter(MainDrawerActivity drawerActivity, ArrayList<NearPlace> nearPlacesList) {
        this.drawerActivity = drawerActivity;
        this.nearPlacesList = nearPlacesList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is given only for layout parameters; attachToRoot is false since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(drawerActivity).inflate(R.layout.item_fare_place_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvNearPlaceName.setText(nearPlacesList.get(position).getPlaceName());
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so an empty list shows no rows.
        return nearPlacesList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        MyFontTextView tvNearPlaceName;
        public ViewHolder(View itemView) {
            super(itemView);
            tvNearPlaceName = (MyFontTextView) itemView.findViewById(R.id.tvNearPlaceName);
        }
    }
}

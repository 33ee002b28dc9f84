/*
 * Shows trip history entries in a RecyclerView, one row per entry with the start date and time and
 * the source address. The adapter keeps the list reference it is given and reads it on every bind
 * and count, so changes to that list appear only after the RecyclerView is told to refresh.
 */
package com.syvemex.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvemex.user.R;
import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.TripHistory;

import java.util.ArrayList;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {
    private ArrayList<TripHistory> tripBookingList;

    public BookingAdapter(ArrayList<TripHistory> tripBookingList) {
        this.tripBookingList = tripBookingList;
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_trip, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingViewHolder holder, int position) {
        // Date and time are joined with a comma and a space, so a start date D and time T show as
        // "D, T".
        holder.tvBookingDate.setText(tripBookingList.get(position).getTripStartDate() + ", " + tripBookingList.get(position).getTripStartTime());
        holder.tvBookingAddress.setText(tripBookingList.get(position).getSrcAddress());
    }

    @Override
    public int getItemCount() {
        return tripBookingList.size();
    }

    protected class BookingViewHolder extends RecyclerView.ViewHolder {
        MyFontTextView tvBookingDate, tvBookingAddress;

        public BookingViewHolder(View itemView) {
            super(itemView);
            tvBookingDate = (MyFontTextView) itemView.findViewById(R.id.tvBookingDate);
            tvBookingAddress = (MyFontTextView) itemView.findViewById(R.id.tvBookingAddress);
        }
    }
}

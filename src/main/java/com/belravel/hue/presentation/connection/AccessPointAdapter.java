/*
 * Shows Hue bridges found on the network as rows with a fixed label, an IP address and a MAC
 * address, and reports a tapped row's access point to a listener. The list passed to the
 * constructor is kept as given, while setAccessPointList stores a copy and redraws all rows.
 */
package com.belravel.hue.presentation.connection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.belravel.hue.R;

import java.util.ArrayList;
import java.util.List;

class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.AccessPointViewHolder> {

    private List<PHAccessPoint> mAccessPointList;
    private OnItemClickListener mOnClickListener;

    AccessPointAdapter(List<PHAccessPoint> accessPointList) {
        mAccessPointList = accessPointList;
    }

    @Override
    public AccessPointAdapter.AccessPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_access_point, parent, false);
        rowView.setFocusable(true);
        return new AccessPointViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(AccessPointAdapter.AccessPointViewHolder holder, int position) {
        holder.bind(mAccessPointList.get(position));
    }

    void setAccessPointList(List<PHAccessPoint> accessPointList) {
        // Copying separates the rows from later changes the caller makes to its own list, such as
        // the SDK's found list being cleared and refilled.
        mAccessPointList = new ArrayList<>(accessPointList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows instead of failing.
        return mAccessPointList == null ? 0 : mAccessPointList.size();
    }

    class AccessPointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mBridgeTextView;
        private TextView mIPTextView;
        private TextView mMACTextView;

        AccessPointViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the row's click handler, so one object serves as both holder
            // and handler for each row.
            itemView.setOnClickListener(this);
            mBridgeTextView = (TextView) itemView.findViewById(R.id.text_view_bridge);
            mIPTextView = (TextView) itemView.findViewById(R.id.text_view_ip_address);
            mMACTextView = (TextView) itemView.findViewById(R.id.text_view_mac_address);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set.
            if (mOnClickListener != null) {
                // getAdapterPosition gives the row's current place in the list, which can differ
                // from the position it was bound at once the list has changed.
                PHAccessPoint accessPoint = mAccessPointList.get(getAdapterPosition());
                mOnClickListener.onItemClick(accessPoint);
            }
        }

        void bind(PHAccessPoint accessPoint) {
            mBridgeTextView.setText("Philips Hue Bridge");
            mIPTextView.setText(accessPoint.getIpAddress());
            mMACTextView.setText(accessPoint.getMacAddress());
        }
    }

    interface OnItemClickListener {
        void onItemClick(PHAccessPoint accessPoint);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }
}

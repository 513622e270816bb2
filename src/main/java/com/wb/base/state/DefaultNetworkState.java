/*
 * Supplies the network-error view from `base_network`. The whole area acts as a retry button that
 * calls the `OnRetryListener` handed to the constructor. The `showNetwork` overloads do nothing,
 * so the icon and text always come from the layout.
 */
package com.wb.base.state;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wb.base.R;
import com.sytelio.basic.state.NetworkState;
import com.sytelio.basic.state.OnRetryListener;

public class DefaultNetworkState extends NetworkState {

    private TextView tv_message;
    private LinearLayout ll_network;

    @Override
    public int onCreateView() {
        return R.layout.base_network;
    }

    public DefaultNetworkState(@Nullable OnRetryListener listener) {
        super(listener);
    }

    @Override
    public void onViewCreated(Context context, LinearLayout containerLayout) {
        super.onViewCreated(context, containerLayout);
        tv_message = containerLayout.findViewById(R.id.tv_message);
        ll_network = containerLayout.findViewById(R.id.ll_network);

        ll_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is declared nullable, so a tap without one is ignored.
                if(listener != null){
                    listener.onRetry();
                }
            }
        });
    }

    @Override
    public void showNetwork(int iconRes, String... msg) {

    }

    @Override
    public void showNetwork(int iconRes) {

    }

    @Override
    public void showNetwork(String... msg) {

    }
}

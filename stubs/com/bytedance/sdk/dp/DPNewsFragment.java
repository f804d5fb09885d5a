// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members the app calls. No network.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The news widget's page: one plain item. Showing it reports a finished refresh; a click on the
 * item reports the click and opens (enter) the detail, a second click closes (exit) it.
 */
public class DPNewsFragment extends Fragment {
    IDPNewsListener listener;
    private boolean inDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TextView item = new TextView(inflater.getContext());
        item.setText("news");
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", 1L);
                if (!inDetail) {
                    inDetail = true;
                    listener.onDPNewsItemClick(map);
                    listener.onDPNewsDetailEnter(map);
                } else {
                    inDetail = false;
                    listener.onDPNewsDetailExit(map);
                }
            }
        });
        return item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDPRefreshFinish();
                }
            }
        });
    }
}

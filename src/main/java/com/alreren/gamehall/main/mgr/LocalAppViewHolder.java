/*
 * Holds one installed-app row's views so that getView can rebind without repeated findViewById
 * calls. owner is the adapter that created it.
 */
package com.alreren.gamehall.main.mgr;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LocalAppViewHolder {
    final LocalAppAdapter owner;
    RelativeLayout background;
    ImageView iconView;

    TextView ownerText;
    TextView actionButton;
    TextView nameText;
    TextView onlineNumText;

    public LocalAppViewHolder(LocalAppAdapter owner) {
        this.owner = owner;
    }
}

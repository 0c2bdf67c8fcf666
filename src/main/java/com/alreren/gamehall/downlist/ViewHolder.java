/*
 * Holds one row's child views, looked up once at inflation and stored as the row's tag so recycled
 * rows skip findViewById. The fields are package-visible so the adapter and click listeners can
 * set text and visibility directly.
 */
package com.alreren.gamehall.downlist;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.widget.WebImageView;

public class ViewHolder {
        RelativeLayout itemBg;
        TextView actionButton;
        TextView nameText;
        WebImageView iconView;
        TextView ownerText;
        TextView onlineNumText;   
        TextView progressText;
        final DownGameListAdapter adapter;		
        public ViewHolder (DownGameListAdapter adapter) {  
            this.adapter = adapter;  
        }        
        
}

/*
 * Backs the More-screen list. It holds the activity and a list of FunctionItem entries. getView
 * inflates or reuses a function_item row, fills its icon and title from the item, and attaches a
 * fresh ItemTouchListener that carries the row's position. Rows are recycled through an
 * ItemViewHolder stored as the view's tag.
 */
package com.alreren.gamehall.main.more;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.lanuch.R;

import java.util.List;
import java.util.Map;

public class FunctionListAdapter extends BaseAdapter
{

    Activity activity;

    /**
     * Raw list; getView and ItemTouchListener cast its entries to FunctionItem.
     */
    List items;

    public FunctionListAdapter(Activity activity, List items)
    {
        this.activity = activity;
        this.items = items;
    }

    public String getMapValue( int position, Object mapKey )
    {
        Map map = (Map) getItem(position);
        return map.get(mapKey).toString();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem( int position )
    {
        return items.get(position);
    }

    @Override
    public long getItemId( int position )
    {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView( final int position, View itemView, ViewGroup parent )
    {
        final ItemViewHolder holder;
        if (itemView == null)
        {
            itemView = LayoutInflater.from(activity).inflate(R.layout.function_item, null);
            holder = new ItemViewHolder(this);
            holder.background = (RelativeLayout) itemView.findViewById(R.id.function_item_bg);
            holder.icon = (ImageView) itemView.findViewById(R.id.function_icon);
            holder.title = (TextView) itemView.findViewById(R.id.function_name);
            itemView.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder) itemView.getTag();
        }
        FunctionItem item = (FunctionItem) items.get(position);
        // The listener is replaced on every bind because a recycled row may now show another
        // position; keeping the old one would act on the wrong item.
        holder.background.setOnTouchListener(new ItemTouchListener(this, holder, position));

        holder.icon.setBackgroundResource(item.getResId());
        holder.title.setText(item.getFunctionName());
        return itemView;
    }
}

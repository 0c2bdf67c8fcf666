/*
 * Binds installed-app GameItems to rows showing name, version, icon and an action button. The
 * button reads "添加" (Add) or "删除" (Delete), depending on DownloadRegistry's installedGames. Rows
 * reuse their views through a LocalAppViewHolder kept as the view tag. LocalAppButtonListener
 * reads the button label back to choose between deleting and saving a record, so the text set here
 * also acts as state.
 */
package com.alreren.gamehall.main.mgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.download.DownloadRegistry;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.GameItem;
import com.alreren.gamehall.util.DrawableUtil;

import java.util.List;
import java.util.Map;

class LocalAppAdapter extends BaseAdapter
{

    private List		items;
    private Context		context;

    public LocalAppAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public String getMapValue(int index, Object key){
        return ((Map<String, Object>)getItem(index)).get(key).toString();
    }

    public int getCount()
    {
        return this.items.size();
    }

    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    public long getItemId(int position)
    {
        // The row's id is simply its position.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        LocalAppViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_game_item,null);
            // A holder is created only for a new view. Recycled views bring their holder back
            // through getTag.
            holder = new LocalAppViewHolder(this);
            holder.background = (RelativeLayout)convertView.findViewById(R.id.my_game_item_bg);
            holder.iconView = (ImageView)convertView.findViewById(R.id.game_icon_imageview);
            holder.actionButton = (TextView) convertView.findViewById(R.id.start_btn);
            holder.nameText = (TextView)convertView.findViewById(R.id.game_name_txt);
            holder.ownerText = (TextView)convertView.findViewById(R.id.game_owner);
            holder.onlineNumText = (TextView)convertView.findViewById(R.id.online_num);
            convertView.setTag(holder);
        } else {
            holder = (LocalAppViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled view may come from any row.
        holder.actionButton.setOnTouchListener(SYYApp.touchButtonStyle);

        final GameItem bean = (GameItem)items.get(position);
        holder.ownerText.setText(context.getString(R.string.game_version,
                bean.versionname));

        if (null!=bean.drawable){
            // Scales the icon to a square whose side is the layX_100 dimension in pixels, cut to
            // an int. Example: 99.75 becomes 99.
            int realSize = (int) (context.getResources().getDimension(R.dimen.layX_100));
            holder.iconView.setBackgroundDrawable(DrawableUtil.zoomDrawable(bean.drawable,realSize,realSize));
        }else{
            holder.iconView.setBackgroundResource(R.drawable.apk_icon_background);
        }
        // The label stays "添加" unless the registry holds a non-null record with the same
        // softIdentifier and a versioncode at least the bean's. The search stops at the first
        // matching id. Example: record 5 and bean 3 gives "删除". Record 2 and bean 3 gives "添加".
        List<GameItem> installedGame = DownloadRegistry.getInstance().installedGames;
        for (int i = 0; i < items.size(); i++){
        	holder.actionButton.setText("添加");
        	for (int j = 0; j < installedGame.size(); j++){
	 			GameItem item = installedGame.get(j);
	 			if (null == item){
	 				continue;
	 			}
				if (item.softIdentifier.equals(bean.softIdentifier)){
					if (item.versioncode>=bean.versioncode){
						holder.actionButton.setText("删除");
					}
					break;
				}
			}
        }
        
        
        // A new listener on each bind ties the button to this row's current bean and holder, not
        // to whatever item the recycled view showed before.
        holder.actionButton.setOnClickListener(new LocalAppButtonListener(this,holder,bean));
        holder.nameText.setText(bean.gameName);

        return convertView;
    }
}

/*
 * Renders gift messages in a list view: each row shows the sender name, the gift name, a count
 * prefixed with X and an avatar. Rows come from the inherited datas list and are recycled through
 * convertView. A ViewHolder stored as the view's tag avoids repeating the findViewById lookups.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.entity.Gift;

public class GiftAdapter extends BaseListAdapter<Gift> {

    public GiftAdapter(Context context) {
        super(context);
    }

    public class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView giftName;
        ImageView giftType;
        TextView giftNum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View targetView = convertView;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder attached. Otherwise the holder stored earlier is read back from the tag.
        if (targetView == null) {
            holder = new ViewHolder();

            targetView = inflater.inflate(R.layout.item_gift_message, null, false);
            holder.avatar = (ImageView) targetView.findViewById(R.id.avatar);
            holder.name = (TextView) targetView.findViewById(R.id.name);
            holder.giftName = (TextView) targetView.findViewById(R.id.gift_name);
            holder.giftType = (ImageView) targetView.findViewById(R.id.gift_type);
            holder.giftNum = (TextView) targetView.findViewById(R.id.gift_num);
            targetView.setTag(holder);
        } else {
            holder = (ViewHolder) targetView.getTag();
        }

        Gift gift = datas.get(position);
        holder.name.setText(gift.name);
        holder.giftName.setText(gift.giftName);
        // A gift with num 3 shows X3.
        holder.giftNum.setText("X" + gift.num);
        // Every row gets the same gift-type drawable, whatever the gift.
        holder.giftType.setImageResource(R.drawable.yipitiezhi001);
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the default head
        // image. That branch also replaces the avatar a recycled row showed before.
        if(!TextUtils.isEmpty(gift.img)){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_head);
            Glide
                    .with(ctx)
                    .load(gift.img)
                    .apply(options)
                    .into(holder.avatar);
        }else{
            holder.avatar.setImageResource(R.drawable.default_head);
        }


        return targetView;
    }
}

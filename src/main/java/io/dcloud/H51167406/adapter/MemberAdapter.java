/*
 * Shows one avatar per Member in a list view. Row views are recycled, and each keeps a ViewHolder
 * in its tag so a reused row skips the findViewById lookup.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.entity.Member;

public class MemberAdapter extends BaseListAdapter<Member> {

    public MemberAdapter(Context context) {
        super(context);
    }

    public class ViewHolder {
        ImageView avatar;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_menber, null, false);
            vh.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Member m = datas.get(position);
        // A Member with a null or empty img gets the default head set directly. Otherwise Glide
        // loads the URL with the default head as placeholder. Both branches set the image, so a
        // recycled row never keeps the previous member's avatar.
        if (!TextUtils.isEmpty(m.img)) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_head);
            Glide.with(ctx).load(m.img).apply(options).into(vh.avatar);
        } else {
            vh.avatar.setImageResource(R.drawable.default_head);
        }
        return convertView;
    }
}

/*
 * Renders chat-style rows from Message entries: the level in one TextView and "name:message" in
 * another, with the name part coloured yellow and the rest white. Row views are recycled through a
 * ViewHolder kept in each view's tag.
 */
package io.dcloud.H51167406.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H51167406.R;
import io.dcloud.H51167406.entity.Message;

public class MessageAdapter extends BaseListAdapter<Message> {

    public class ViewHolder {
        TextView level;
        TextView message;
    }

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message, null, false);
            vh.level = (TextView) convertView.findViewById(R.id.level);
            vh.message = (TextView) convertView.findViewById(R.id.message);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final Message m = datas.get(position);
        // Concatenating with an empty string turns the level into text, so setText treats it as
        // plain text rather than a resource id.
        vh.level.setText("" + m.level);
        vh.message.setText(m.name + ":" + m.message);
        // The builder copies the text set just above, so the plain setText must come before the
        // spans are built.
        SpannableStringBuilder builder = new SpannableStringBuilder(vh.message.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.YELLOW);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.WHITE);
        // The yellow span covers the name plus the colon. For name "Tom" and message "hi" the text
        // is "Tom:hi": yellow over 0 to 4 and white over 4 to 6.
        builder.setSpan(blueSpan, 0, m.name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(redSpan, m.name.length() + 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.message.setText(builder);
        return convertView;
    }
}
